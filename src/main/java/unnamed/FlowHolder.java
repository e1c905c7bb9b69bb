/*
 * Gives Flow implementations a shared public FlowDelegate field; it implements no Flow method
 * itself.
 */
package unnamed;

public abstract class FlowHolder implements Flow {
   public FlowDelegate delegate;
}
