package unnamed;

/** An item that a PairMatcher compares. */
public interface Item {
}
