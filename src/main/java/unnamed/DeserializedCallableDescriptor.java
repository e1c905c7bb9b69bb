/*
 * Joins the callable-member and deserialized-member descriptor contracts into one interface, and
 * adds a nested helper with a static method that looks up version requirements for any such
 * descriptor.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedMemberDescriptor;

import org.jetbrains.annotations.NotNull;

public interface DeserializedCallableDescriptor extends CallableMemberDescriptor, DeserializedMemberDescriptor {

    final class DeserializedMemberImpls {
        @NotNull
        public static List<DescriptorRequirement> getVersionRequirements(@NotNull DeserializedCallableDescriptor deserializedCallableDescriptor) {
            Intrinsics.checkNotNullParameter(deserializedCallableDescriptor, "this");
            // The argument acts as the receiver, which is why its null check is labelled "this";
            // the lookup is passed unchanged to the deserialized-member default implementation.
            return DeserializedMemberDescriptor.DefaultImpls.getVersionRequirements(deserializedCallableDescriptor);
        }

    }
}
