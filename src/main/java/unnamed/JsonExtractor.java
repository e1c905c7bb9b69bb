package unnamed;

/** Tells a JsonParser what it looks for: extract() gives the result when obj (seen as cls) is it, else null. */
public interface JsonExtractor<T> {
    T extract(Object obj, Class<?> cls);

    /** Classes not worth looking into. */
    boolean isExcluded(Class<?> cls);
}
