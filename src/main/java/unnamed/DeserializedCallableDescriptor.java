package unnamed;

import java.util.List;

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedMemberDescriptor;

import org.jetbrains.annotations.NotNull;

public interface DeserializedCallableDescriptor extends CallableMemberDescriptor, DeserializedMemberDescriptor {

    final class DeserializedMemberImpls {
        @NotNull
        public static List<DescriptorRequirement> getOverriddenDescriptors(@NotNull DeserializedCallableDescriptor deserializedCallableDescriptor) {
            ViewUtils.checkParameterNotNull(deserializedCallableDescriptor, "this");
            return DeserializedMemberDescriptor.oO0oOooo.oO0oOooo(deserializedCallableDescriptor);
        }

    }
}
