package unnamed;

/** A request that an ItemFilter is asked about. */
public interface Request2 {
}
