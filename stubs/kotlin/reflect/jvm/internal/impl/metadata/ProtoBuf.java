// Stand-in for kotlin-reflect's kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf (the kotlin-reflect jar is not
// used: its deserializers take its own context, not the app's copy): the metadata message types named by the app.
package kotlin.reflect.jvm.internal.impl.metadata;

public final class ProtoBuf {
    private ProtoBuf() {
    }

    /** A type parameter of a class or callable, as written in the Kotlin metadata. */
    public static final class TypeParameter {
    }
}
