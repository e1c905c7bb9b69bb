package unnamed;

/** An APK file with its size in bytes. */
public class ApkFileItem {
    private final String path;
    private final long size;

    public ApkFileItem(String path, long size) {
        this.path = path;
        this.size = size;
    }

    public String getPath() {
        return path;
    }

    public long getSize() {
        return size;
    }
}
