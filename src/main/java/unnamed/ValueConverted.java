package unnamed;

/** What a constant value turns into in a module: its type (see KotlinType). */
public interface ValueConverted {
}
