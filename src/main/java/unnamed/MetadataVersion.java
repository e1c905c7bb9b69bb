package unnamed;

/** The version of the Kotlin metadata format a file was written in. */
public final class MetadataVersion {
    public final int major;
    public final int minor;

    public MetadataVersion(int major, int minor) {
        this.major = major;
        this.minor = minor;
    }

    @Override
    public String toString() {
        return major + "." + minor;
    }
}
