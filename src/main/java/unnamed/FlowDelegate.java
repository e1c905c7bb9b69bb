package unnamed;

/** What a FlowHolder holds. */
public interface FlowDelegate {
}
