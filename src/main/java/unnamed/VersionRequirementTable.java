package unnamed;

import java.util.List;

/** The version requirements of one piece of Kotlin metadata, found by id. */
public final class VersionRequirementTable {
    public final List<DescriptorRequirement> requirements;

    public VersionRequirementTable(List<DescriptorRequirement> requirements) {
        this.requirements = requirements;
    }

    /** The requirement with this id, or null when there is none. */
    public DescriptorRequirement get(int id) {
        return id >= 0 && id < requirements.size() ? requirements.get(id) : null;
    }
}
