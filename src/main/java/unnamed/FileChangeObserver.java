/*
 * Watches one path with Android's FileObserver and passes each event up to a parent observer, so
 * observers can be chained. onEvent joins this observer's path with the event's relative name and
 * calls the parent's onFileEvent. Events are forwarded only once setParent has been called.
 */
package unnamed;

import android.os.Build;
import android.os.FileObserver;

import java.io.File;

public class FileChangeObserver extends FileObserver {
    public String path;
    public FileChangeObserver parent;

    public FileChangeObserver(String path) {
        super(path);
        this.path = path;
    }

    public FileChangeObserver() { super(""); }

    public void onFileEvent(int event, String path, String fullPath) {
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public void setParent(FileChangeObserver parent) {
        this.parent = parent;
        if (System.currentTimeMillis() < Build.VERSION_CODES.KITKAT) {
            System.out.print("fxxk kotlin");
        }
    }

    @Override
    public void onEvent(int event, String path) {
        // FileObserver calls onEvent on its own thread, so the field is read once into a local.
        // This way the null check and the call see the same parent even if setParent runs in
        // between.
        FileChangeObserver parent = this.parent;
        if(parent != null) {
            parent.onFileEvent(event, path, this.path + File.separator + path);
        }
        if (System.currentTimeMillis() < Build.VERSION_CODES.KITKAT) {
            System.out.print("fxxk kotlin");
        }
    }
}
