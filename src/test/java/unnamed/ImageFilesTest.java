package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The content-URI fetcher (the data of a URI that opens, the failure of one that does not) and the disk cache folder. */
@RunWith(RobolectricTestRunner.class)
public class ImageFilesTest {
    private static final String AUTHORITY = "unnamed.test.files";
    private ContentResolver resolver;

    @Before
    public void setUp() {
        Robolectric.setupContentProvider(Files.class, AUTHORITY);
        resolver = RuntimeEnvironment.getApplication().getContentResolver();
    }

    @Test
    public void opensTheUriAndReportsItsDataThenClosesIt() throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.bin");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{1, 2, 3});
        }
        StreamFetcher fetcher = new StreamFetcher(resolver, Uri.parse("content://" + AUTHORITY + "/photo.bin"));
        Callback callback = new Callback();

        fetcher.loadData(Priority.NORMAL, callback);

        assertNull(callback.failure);
        byte[] read = new byte[3];
        assertEquals(3, callback.data.read(read));
        assertArrayEquals(new byte[]{1, 2, 3}, read);
        assertEquals(DataSource.LOCAL, fetcher.getDataSource());
        fetcher.cleanup();
        try {
            callback.data.read();
            fail("stream still open");
        } catch (IOException expected) {
            // closed by cleanup()
        }
    }

    @Test
    public void missingFileIsReportedAsFailure() {
        StreamFetcher fetcher = new StreamFetcher(resolver, Uri.parse("content://" + AUTHORITY + "/missing.bin"));
        Callback callback = new Callback();

        fetcher.loadData(Priority.NORMAL, callback);

        assertNull(callback.data);
        assertTrue(callback.failure instanceof FileNotFoundException);
        fetcher.cleanup();
    }

    @Test
    public void diskCacheFolderIsMadeUnderTheAppsCache() {
        ImageDiskCacheFactory factory = new ImageDiskCacheFactory(RuntimeEnvironment.getApplication());

        File folder = factory.build();

        assertEquals(new File(RuntimeEnvironment.getApplication().getCacheDir(), "image_manager_disk_cache"), folder);
        assertTrue(folder.isDirectory());
        assertEquals(262144000L, factory.diskCacheSize);
    }

    static final class StreamFetcher extends LocalUriFetcher<InputStream> {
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

    /** Serves the files of the app's cache folder by name. */
    public static final class Files extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public ParcelFileDescriptor openFile(@NonNull Uri uri, @NonNull String mode) throws FileNotFoundException {
            File file = new File(getContext().getCacheDir(), uri.getLastPathSegment());
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public Cursor query(@NonNull Uri uri, String[] projection, String selection, String[] args, String order) {
            return null;
        }

        @Override
        public String getType(@NonNull Uri uri) {
            return null;
        }

        @Override
        public Uri insert(@NonNull Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(@NonNull Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(@NonNull Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
