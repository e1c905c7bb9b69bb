// Stand-in for kotlin-reflect's MemberDeserializer, made on the app's DeserializationContext: the member reader of
// one deserialization context.
package kotlin.reflect.jvm.internal.impl.serialization.deserialization;

import unnamed.DeserializationContext;

public final class MemberDeserializer {
    public final DeserializationContext c;

    public MemberDeserializer(DeserializationContext c) {
        this.c = c;
    }
}
