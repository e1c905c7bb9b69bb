package unnamed;

import java.io.File;

/** A factory of the image engine's disk cache: a folder given by its provider, holding at most the given size. */
public class DiskLruCacheBase {
    public final long diskCacheSize;
    public final CacheDirectoryProvider cacheDirectoryProvider;

    public interface CacheDirectoryProvider {
        File getCacheDirectory();
    }

    public DiskLruCacheBase(CacheDirectoryProvider cacheDirectoryProvider, long diskCacheSize) {
        this.diskCacheSize = diskCacheSize;
        this.cacheDirectoryProvider = cacheDirectoryProvider;
    }

    /** The cache folder, made when missing; null when there is none or it cannot be made. */
    public File build() {
        File cacheDir = cacheDirectoryProvider.getCacheDirectory();
        if (cacheDir == null) {
            return null;
        }
        if (!cacheDir.isDirectory() && !cacheDir.mkdirs()) {
            return null;
        }
        return cacheDir;
    }
}
