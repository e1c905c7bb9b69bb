/*
 * Loads data for a content URI through a ContentResolver and hands the result to a callback.
 * Subclasses supply openData and close. loadData stores the opened value in a shared field so that
 * cleanup can close it later. A missing file is reported through onLoadFailed instead of being
 * thrown.
 */
package unnamed;

import android.content.ContentResolver;
import android.net.Uri;
import android.util.Log;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;

import java.io.FileNotFoundException;
import java.io.IOException;

public abstract class LocalUriFetcher<T> implements DataFetcher<T> {
    public T data;
    public final ContentResolver contentResolver;
    public final Uri uri;

    public abstract void close(T t) throws IOException;

    public abstract T openData(Uri uri, ContentResolver contentResolver) throws FileNotFoundException;

    public LocalUriFetcher(ContentResolver contentResolver, Uri uri) {
        this.contentResolver = contentResolver;
        this.uri = uri;
    }

    @Override // unnamed.DataFetcher
    public final void loadData(@NonNull Priority priority, @NonNull DataFetcher.DataCallback<? super T> callback) {
        T result;
        try {
            // The value is kept in the data field as well as returned, because cleanup has no
            // other way to reach the opened object.
            result = this.data = openData(this.uri, this.contentResolver);
        } catch (FileNotFoundException e) {
            Log.isLoggable("LocalUriFetcher", Log.DEBUG);
            callback.onLoadFailed(e);
            return;
        }
        // onDataReady runs only after openData has returned without throwing.
        callback.onDataReady(result);
    }

    @Override // unnamed.DataFetcher
    public void cleanup() {
        // When cleanup runs before any successful load, data is still null and nothing is closed.
        T t = this.data;
        if (t != null) {
            try {
                close(t);
            } catch (IOException e) {
                // Ignored.
            }
        }
    }

    /**
     * cancel does nothing, so a load already under way cannot be interrupted.
     */
    @Override // unnamed.DataFetcher
    public void cancel() {
    }

    @Override // unnamed.DataFetcher
    @NonNull
    public DataSource getDataSource() {
        return DataSource.LOCAL;
    }
}
