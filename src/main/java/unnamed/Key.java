package unnamed;

/** The key of one load in the image engine's caches; keys of the same load are equal. */
public interface Key {
}
