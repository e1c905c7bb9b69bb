package unnamed;

/** The rest of a suspended call, resumed with its result of type T. */
public interface Continuation<T> {
}
