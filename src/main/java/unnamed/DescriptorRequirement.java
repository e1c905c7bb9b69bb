package unnamed;

/** A declaration's requirement on the Kotlin version that may use it. */
public final class DescriptorRequirement {
    public final String version;

    public DescriptorRequirement(String version) {
        this.version = version;
    }

    @Override
    public String toString() {
        return "since " + version;
    }
}
