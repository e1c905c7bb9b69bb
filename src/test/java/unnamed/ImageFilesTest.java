/*
 * Tests a minimal LocalUriFetcher subclass that opens an InputStream through the ContentResolver:
 * loadData hands the opened stream or the open error to a recording callback, and cleanup closes
 * what was opened. A third test builds the image disk cache folder under the app's cache directory
 * and checks its size limit.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.ContentResolver;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The local URI fetcher (the data of a URI that opens, the failure of one that does not) and the disk cache folder. */
@RunWith(RobolectricTestRunner.class)
public class ImageFilesTest {
    private final ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
    private final File cache = RuntimeEnvironment.getApplication().getCacheDir();

    @Test
    public void opensTheUriAndReportsItsDataThenClosesIt() throws IOException {
        File file = new File(cache, "photo.bin");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Three known bytes to read back through the fetcher.
            out.write(new byte[]{1, 2, 3});
        }
        StreamFetcher fetcher = new StreamFetcher(resolver, Uri.fromFile(file));
        Callback callback = new Callback();

        // The stream is opened synchronously, so the callback is filled when loadData returns.
        fetcher.loadData(Priority.NORMAL, callback);

        assertNull(callback.failure);
        byte[] read = new byte[3];
        assertEquals(3, callback.data.read(read));
        assertArrayEquals(new byte[]{1, 2, 3}, read);
        assertEquals(DataSource.LOCAL, fetcher.getDataSource());
        fetcher.cleanup();
        try {
            // Reading the closed stream throws IOException, which shows cleanup closed it.
            callback.data.read();
            fail("stream still open");
        } catch (IOException expected) {
            // closed by cleanup()
        }
    }

    @Test
    public void missingFileIsReportedAsFailure() {
        StreamFetcher fetcher = new StreamFetcher(resolver, Uri.fromFile(new File(cache, "missing.bin")));
        Callback callback = new Callback();

        fetcher.loadData(Priority.NORMAL, callback);

        // openInputStream throws FileNotFoundException for the absent file, and it is passed to
        // onLoadFailed.
        assertNull(callback.data);
        assertTrue(callback.failure instanceof FileNotFoundException);
        // cleanup after a failed open, with no stream held, must not throw.
        fetcher.cleanup();
    }

    @Test
    public void diskCacheFolderIsMadeUnderTheAppsCache() {
        ImageDiskCacheFactory factory = new ImageDiskCacheFactory(RuntimeEnvironment.getApplication());

        File folder = factory.build();

        // build creates the folder image_manager_disk_cache under getCacheDir.
        assertEquals(new File(cache, "image_manager_disk_cache"), folder);
        assertTrue(folder.isDirectory());
        // 262,144,000 bytes is 250 × 1024 × 1024, i.e. 250 MB.
        assertEquals(262144000L, factory.diskCacheSize);
    }

    static final class StreamFetcher extends LocalUriFetcher<InputStream> {
        /**
         * loadData gets its stream through openData and cleanup passes it to close, as the first
         * test shows.
         */
        StreamFetcher(ContentResolver resolver, Uri uri) {
            super(resolver, uri);
        }

        @Override
        public InputStream openData(Uri uri, ContentResolver contentResolver) throws FileNotFoundException {
            return contentResolver.openInputStream(uri);
        }

        @Override
        public void close(InputStream stream) throws IOException {
            stream.close();
        }

        @NonNull
        @Override
        public Class<InputStream> getDataClass() {
            return InputStream.class;
        }
    }

    /**
     * Keeps whichever of data or failure arrives, for the tests to inspect.
     */
    static final class Callback implements DataFetcher.DataCallback<InputStream> {
        InputStream data;
        Exception failure;

        @Override
        public void onDataReady(InputStream data) {
            this.data = data;
        }

        @Override
        public void onLoadFailed(@NonNull Exception e) {
            failure = e;
        }
    }
}
