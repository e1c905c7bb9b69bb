package unnamed;

public final class FlowHolder implements Flow {
   public FlowDelegate delegate;
}
