package unnamed;

/** The one value of a call that gives back nothing (Kotlin's Unit), as the copies name it. */
public final class TypeAttributes {
    public static final TypeAttributes EMPTY = new TypeAttributes();

    private TypeAttributes() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
