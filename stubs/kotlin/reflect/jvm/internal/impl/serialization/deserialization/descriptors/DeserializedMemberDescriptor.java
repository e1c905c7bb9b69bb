// Stand-in for kotlin-reflect's DeserializedMemberDescriptor in its older shape, whose default methods sit in the
// nested class DefaultImpls: a member read from Kotlin metadata, with the ids of its version requirements and the
// table they are kept in.
package kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors;

import java.util.ArrayList;
import java.util.List;

import unnamed.DescriptorRequirement;
import unnamed.VersionRequirementTable;

public interface DeserializedMemberDescriptor {
    List<Integer> getVersionRequirementIds();

    VersionRequirementTable getVersionRequirementTable();

    final class DefaultImpls {
        private DefaultImpls() {
        }

        /** The member's version requirements: each of its ids looked up in its table, unknown ids left out. */
        public static List<DescriptorRequirement> getVersionRequirements(DeserializedMemberDescriptor descriptor) {
            List<DescriptorRequirement> result = new ArrayList<>();
            for (int id : descriptor.getVersionRequirementIds()) {
                DescriptorRequirement requirement = descriptor.getVersionRequirementTable().get(id);
                if (requirement != null) {
                    result.add(requirement);
                }
            }
            return result;
        }
    }
}
