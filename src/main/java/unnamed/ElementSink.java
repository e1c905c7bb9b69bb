package unnamed;

/** The scope of a sequence being built, to which elements of type T are yielded. */
public interface ElementSink<T> {
}
