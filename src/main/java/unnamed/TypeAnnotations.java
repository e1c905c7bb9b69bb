package unnamed;

/** The annotations put on a type. */
public interface TypeAnnotations {
}
