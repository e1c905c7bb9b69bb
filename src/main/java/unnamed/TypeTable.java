package unnamed;

/** The table of types that one piece of Kotlin metadata refers to by index. */
public final class TypeTable {
}
