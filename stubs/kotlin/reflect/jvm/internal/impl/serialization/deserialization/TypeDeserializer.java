// Stand-in for kotlin-reflect's TypeDeserializer, in the older shape the app's DeserializationContext calls (the
// default-arguments constructor with the suspend-function flag): the type reader of one deserialization context,
// chained to the reader of its parent context.
package kotlin.reflect.jvm.internal.impl.serialization.deserialization;

import java.util.List;

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;

import unnamed.DeserializationContext;

public final class TypeDeserializer {
    public final DeserializationContext c;
    public final TypeDeserializer parent;
    public final List<ProtoBuf.TypeParameter> typeParameterProtos;
    public final String debugName;
    public final String containerPresentableName;
    public final boolean experimentalSuspendFunctionTypeEncountered;

    /** Bit 32 of the mask: the flag takes its default, false. */
    public TypeDeserializer(DeserializationContext c, TypeDeserializer parent, List<ProtoBuf.TypeParameter> typeParameterProtos,
                            String debugName, String containerPresentableName,
                            boolean experimentalSuspendFunctionTypeEncountered, int mask, Object marker) {
        this.c = c;
        this.parent = parent;
        this.typeParameterProtos = typeParameterProtos;
        this.debugName = debugName;
        this.containerPresentableName = containerPresentableName;
        this.experimentalSuspendFunctionTypeEncountered = (mask & 32) == 0 && experimentalSuspendFunctionTypeEncountered;
    }

    @Override
    public String toString() {
        return debugName + (parent == null ? "" : ". Child of " + parent.debugName);
    }
}
