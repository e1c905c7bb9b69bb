/*
 * Builds a disk cache whose directory is resolved lazily from the app's cache directory. The
 * one-argument constructor uses a fixed subfolder name and a size of 262144000, which is 250 ×
 * 1024 × 1024. Both values are handed to the base class together with the directory provider.
 */
package unnamed;

import android.content.Context;

import java.io.File;

public final class ImageDiskCacheFactory extends DiskLruCacheBase {
    public ImageDiskCacheFactory(final Context context) {
        this(context, "image_manager_disk_cache", 262144000L);
    }

    public ImageDiskCacheFactory(final Context context, final String diskCacheName, long diskCacheSize) {
        super(new DiskLruCacheBase.CacheDirectoryProvider() {
            @Override // unnamed.DiskLruCacheBase.CacheDirectoryProvider
            public File getCacheDirectory() {
                // A null cache directory is passed straight back as null rather than turned into a
                // path.
                File cacheDirectory = context.getCacheDir();
                if (cacheDirectory == null) {
                    return null;
                }
                // A null name selects the cache directory itself instead of a subfolder within it.
                if (diskCacheName != null) {
                    return new File(cacheDirectory, diskCacheName);
                }
                return cacheDirectory;
            }
        }, diskCacheSize);
    }
}
