package unnamed;

/** What a metadata version tells about the tables written with it. */
public final class MetadataVersionUtil {
    private MetadataVersionUtil() {
    }

    /** Whether the version requirement table was written correctly: from metadata version 1.4 on. */
    public static boolean isCompatible(MetadataVersion version) {
        return version.major > 1 || version.major == 1 && version.minor >= 4;
    }
}
