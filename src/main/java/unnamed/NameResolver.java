package unnamed;

/** The string and name tables of one piece of Kotlin metadata. */
public interface NameResolver {
}
