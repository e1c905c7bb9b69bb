package unnamed;

/** One frame of a suspended coroutine's call stack. */
public interface CoroutineStackFrame {
}
