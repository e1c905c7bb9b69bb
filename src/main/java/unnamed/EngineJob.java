/*
 * Runs one Glide decode and fans its single outcome, a resource or a GlideException, out to every
 * registered callback on that callback's own executor. start hands the DecodeJob to the disk-cache
 * executor or to one of three source executors, and the DecodeJob reports back through
 * onResourceReady or onLoadFailed, which record the outcome and queue callback runnables.
 * pendingCallbacks counts deliveries still in flight plus one held by the notifying thread; when
 * it falls to zero the engine resource is released and the job resets itself and goes back to the
 * pool. Callbacks added after completion are served at once, and removing the last one cancels a
 * job that is still running.
 */
package unnamed;

import androidx.annotation.GuardedBy;
import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;
import androidx.core.util.Pools;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.CallbackException;
import com.bumptech.glide.load.engine.DecodeJob;
import com.bumptech.glide.load.engine.GlideException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

public class EngineJob<R> implements DecodeJob.Callback<R>, FactoryPools.Poolable {
  /**
   * Shared by the public constructor; the test constructor can pass a different factory.
   */
  public static final EngineResourceFactory DEFAULT_FACTORY = new EngineResourceFactory();
  /**
   * Live registrations. The notify methods iterate over a copy outside the lock, so adds and
   * removes made during dispatch do not disturb the loop.
   */
  public final CallbackList callbacks = new CallbackList();

  public final StateVerifier stateVerifier = StateVerifier.newInstance();

  /**
   * release ends by handing this job back to this pool, so one job object is reused across loads.
   */
  public final Pools.Pool<EngineJob<?>> resourcePool;
  public final EngineResourceFactory engineResourceFactory;
  public final EngineJobListener engineJobListener;
  public final GlideExecutor diskCacheExecutor;
  public final GlideExecutor sourceExecutor;
  public final GlideExecutor sourceUnlimitedExecutor;
  public final GlideExecutor animationExecutor;
  /**
   * Queued or running notification runnables, plus one while a notify method is dispatching. The
   * engine resource is acquired when this rises from zero and released when it comes back to zero.
   */
  public final AtomicInteger pendingCallbacks = new AtomicInteger();
  public final EngineResource.ResourceListener resourceListener;
  public Key key;
  public boolean isMemoryCacheable;
  public boolean useUnlimitedSourceExecutor;
  public boolean useAnimationPool;
  public boolean onlyRetrieveFromCache;
  public Resource<?> resource;
  public DataSource dataSource;
  /**
   * Set only in notifyResourceCallbacks, after engineResource exists; together with hasFailed and
   * cancelled it makes isDone true.
   */
  public boolean hasResource;
  public GlideException exception;
  public boolean hasFailed;
  public EngineResource<?> engineResource;
  public DecodeJob<R> decodeJob;
  /**
   * Volatile because cancel and isDone read it without taking the job's lock.
   */
  public volatile boolean cancelled;

  public EngineJob(
      GlideExecutor diskCacheExecutor,
      GlideExecutor sourceExecutor,
      GlideExecutor sourceUnlimitedExecutor,
      GlideExecutor animationExecutor,
      EngineJobListener engineJobListener,
      EngineResource.ResourceListener resourceListener,
      Pools.Pool<EngineJob<?>> pool) {
    this(
        diskCacheExecutor,
        sourceExecutor,
        sourceUnlimitedExecutor,
        animationExecutor,
        engineJobListener,
        resourceListener,
        pool,
        DEFAULT_FACTORY);
  }

  @VisibleForTesting
  public EngineJob(
      GlideExecutor diskCacheExecutor,
      GlideExecutor sourceExecutor,
      GlideExecutor sourceUnlimitedExecutor,
      GlideExecutor animationExecutor,
      EngineJobListener engineJobListener,
      EngineResource.ResourceListener resourceListener,
      Pools.Pool<EngineJob<?>> pool,
      EngineResourceFactory engineResourceFactory) {
    this.diskCacheExecutor = diskCacheExecutor;
    this.sourceExecutor = sourceExecutor;
    this.sourceUnlimitedExecutor = sourceUnlimitedExecutor;
    this.animationExecutor = animationExecutor;
    this.engineJobListener = engineJobListener;
    this.resourceListener = resourceListener;
    this.resourcePool = pool;
    this.engineResourceFactory = engineResourceFactory;
  }

  public boolean isOnlyRetrieveFromCache() {
    return onlyRetrieveFromCache;
  }

  /**
   * Sets the per-load flags on a new or pooled job. It must run before start and before any
   * release, because release rejects a null key and getActiveSourceExecutor reads these flags.
   */
  @VisibleForTesting
  public synchronized EngineJob<R> initialize(
      Key key,
      boolean isMemoryCacheable,
      boolean useUnlimitedSourceGeneratorPool,
      boolean useAnimationPool,
      boolean onlyRetrieveFromCache) {
    this.key = key;
    this.isMemoryCacheable = isMemoryCacheable;
    this.useUnlimitedSourceExecutor = useUnlimitedSourceGeneratorPool;
    this.useAnimationPool = useAnimationPool;
    this.onlyRetrieveFromCache = onlyRetrieveFromCache;
    return this;
  }

  @Override
  public void onResourceReady(Resource<R> resource, DataSource dataSource) {
    // Only the fields are stored under the lock; notifyResourceCallbacks takes the lock again and
    // calls the listener and executors outside it.
    synchronized (this) {
      this.resource = resource;
      this.dataSource = dataSource;
    }
    notifyResourceCallbacks();
  }

  @Override
  public void onLoadFailed(GlideException e) {
    synchronized (this) {
      this.exception = e;
    }
    notifyExceptionCallbacks();
  }

  public synchronized void start(DecodeJob<R> decodeJob) {
    this.decodeJob = decodeJob;
    // A DecodeJob that will decode from cache runs on diskCacheExecutor; any other goes to the
    // source executor picked by the flags.
    GlideExecutor executor =
        decodeJob.willDecodeFromCache() ? diskCacheExecutor : getActiveSourceExecutor();
    executor.execute(decodeJob);
  }

  public final GlideExecutor getActiveSourceExecutor() {
    // useUnlimitedSourceExecutor takes precedence: both flags true gives sourceUnlimitedExecutor,
    // only useAnimationPool true gives animationExecutor, and neither gives sourceExecutor.
    return useUnlimitedSourceExecutor
        ? sourceUnlimitedExecutor
        : useAnimationPool
            ? animationExecutor
            : sourceExecutor;
  }

  /**
   * Registers cb and, if the outcome is already known, queues its delivery at once. The count is
   * raised before the runnable is queued, so the resource cannot be released before that runnable
   * runs.
   */
  public synchronized void addCallback(final ResourceCallback cb, Executor callbackExecutor) {
    stateVerifier.throwIfRecycled();
    callbacks.add(cb, callbackExecutor);

    if (hasResource) {
      incrementPendingCallbacks(1);
      callbackExecutor.execute(new ResourceReadyRunnable(cb));
    } else if (hasFailed) {
      incrementPendingCallbacks(1);
      callbackExecutor.execute(new LoadFailedRunnable(cb));
    } else {
      // A job still waiting for its outcome must not already be cancelled; adding to one that is
      // fails this check.
      Preconditions.checkArgument(
          !cancelled, "Cannot add callbacks to a cancelled EngineJob");
    }
  }

  /**
   * Any Throwable from the callback, Errors included, is wrapped in CallbackException and rethrown
   * out of the runnable on the callback's executor.
   */
  @GuardedBy("this")
  public void notifyCallbackOfFailure(ResourceCallback cb) {
    try {
      cb.onLoadFailed(exception);
    } catch (Throwable t) {
      throw new CallbackException(t);
    }
  }

  @GuardedBy("this")
  public void notifyCallbackOfResult(ResourceCallback cb) {
    try {
      // Hands over engineResource, which ResourceReadyRunnable has acquired once for this callback
      // just before.
      cb.onResourceReady(engineResource, dataSource);
    } catch (Throwable t) {
      throw new CallbackException(t);
    }
  }

  /**
   * When the last callback goes, a running job is cancelled and is released later by a notify
   * method that sees cancelled. A finished job is released here only if no delivery is pending;
   * otherwise the final decrementPendingCallbacks releases it.
   */
  public synchronized void removeCallback(ResourceCallback cb) {
    stateVerifier.throwIfRecycled();
    callbacks.remove(cb);

    if (callbacks.isEmpty()) {
      cancel();

      boolean isFinishedRunning = hasResource || hasFailed;
      if (isFinishedRunning && pendingCallbacks.get() == 0) {
        release();
      }
    }
  }

  public void cancel() {
    // Once an outcome or a cancel is recorded, later calls neither cancel the DecodeJob again nor
    // notify the listener.
    if (isDone()) {
      return;
    }

    cancelled = true;
    decodeJob.cancel();
    engineJobListener.onEngineJobCancelled(this, key);
  }

  public final boolean isDone() {
    return hasFailed || hasResource || cancelled;
  }

  /**
   * Resets every per-load field and returns the job to resourcePool. A null key means the job was
   * never initialized or was already released, and is rejected with an exception.
   */
  public final synchronized void release() {
    if (key == null) {
      throw new IllegalArgumentException();
    }
    // Clearing callbacks keeps a reused job from carrying registrations over into its next load.
    callbacks.clear();
    key = null;
    engineResource = null;
    resource = null;
    hasFailed = false;
    cancelled = false;
    hasResource = false;
    decodeJob.release(false);
    decodeJob = null;
    exception = null;
    dataSource = null;
    resourcePool.release(this);
  }

  /**
   * Valid only after an outcome or a cancel. The resource is acquired once per rise from zero:
   * count 3 added to 0 acquires once and leaves 3, and a later 1 added to 3 acquires nothing.
   */
  public synchronized void incrementPendingCallbacks(int count) {
    Preconditions.checkArgument(isDone(), "Not yet complete!");
    boolean activeCallbacks = pendingCallbacks.getAndAdd(count) == 0;
    if (activeCallbacks && engineResource != null) {
      engineResource.acquire();
    }
  }

  /**
   * Reaching zero releases the job under the lock. The resource reference is captured first
   * because release nulls the field, and it is released after the lock is left, so its own release
   * runs without this job's monitor held.
   */
  public void decrementPendingCallbacks() {
    EngineResource<?> release = null;
    synchronized (this) {
      stateVerifier.throwIfRecycled();
      Preconditions.checkArgument(isDone(), "Not yet complete!");
      int decremented = pendingCallbacks.decrementAndGet();
      Preconditions.checkArgument(decremented >= 0, "Can't decrement below 0");

      if (decremented == 0) {
        release = engineResource;
        release();
      }
    }
    if (release != null) {
      release.release();
    }
  }

  public void notifyExceptionCallbacks() {
    Key localKey;
    CallbackList currentCallbacks;
    synchronized (this) {
      stateVerifier.throwIfRecycled();
      // A job cancelled before it failed has no one left to tell, so it is released at once.
      if (cancelled) {
        release();
        return;
      } else if (callbacks.isEmpty()) {
        // removeCallback cancels a running job when its last callback leaves, so a job that is not
        // cancelled should still have callbacks here.
        throw new IllegalStateException("Received an exception without any callbacks to notify");
      } else if (hasFailed) {
        throw new IllegalStateException("Already failed once");
      }
      hasFailed = true;
      localKey = key;
      currentCallbacks = callbacks.copy();

      // The extra one keeps the count above zero while runnables are queued, so a fast runnable
      // cannot release the job in the middle of the loop; the trailing decrement gives it back.
      incrementPendingCallbacks(currentCallbacks.size() + 1);
    }
    // On failure the listener receives null in place of a resource.
    engineJobListener.onEngineJobComplete(this, localKey, null);
    for (final CallbackAndExecutor entry : currentCallbacks) {
      entry.executor.execute(new LoadFailedRunnable(entry.callback));
    }
    decrementPendingCallbacks();
  }

  public void notifyResourceCallbacks() {
    Key localKey;
    EngineResource<?> localResource;
    CallbackList currentCallbacks;

    synchronized (this) {
      stateVerifier.throwIfRecycled();
      if (cancelled) {
        // A cancelled job recycles the raw resource itself, since no EngineResource wraps it yet.
        resource.recycle();
        release();
        return;
      } else if (callbacks.isEmpty()) {
        throw new IllegalStateException("Received a resource without any callbacks to notify");
      } else if (hasResource) {
        throw new IllegalStateException("Already have resource");
      }
      // The wrapper is created before the count is raised, so incrementPendingCallbacks sees it
      // non-null and acquires it once for the whole dispatch.
      engineResource =
          engineResourceFactory.createResource(resource, isMemoryCacheable, key, resourceListener);

      hasResource = true;

      currentCallbacks = callbacks.copy();
      // Size plus one, for the same reason as in notifyExceptionCallbacks: the notifying thread
      // holds one unit until every runnable is queued.
      incrementPendingCallbacks(currentCallbacks.size() + 1);

      localKey = key;
      localResource = engineResource;
    }

    engineJobListener.onEngineJobComplete(this, localKey, localResource);

    for (final CallbackAndExecutor entry : currentCallbacks) {
      entry.executor.execute(new ResourceReadyRunnable(entry.callback));
    }
    decrementPendingCallbacks();
  }

  @Override
  public void reschedule(DecodeJob<?> decodeJob) {
    // Resubmits the DecodeJob to the source executor chosen by the current flags, never to
    // diskCacheExecutor.
    getActiveSourceExecutor().execute(decodeJob);
  }

  @NonNull
  @Override
  public StateVerifier getVerifier() {
    return stateVerifier;
  }

  @VisibleForTesting
  public static class EngineResourceFactory {
    /**
     * Kept as a separate class so tests can replace how the acquire-and-release wrapper around the
     * decoded resource is built.
     */
    public <R> EngineResource<R> createResource(Resource<R> resource, boolean isMemoryCacheable,
                                                Key key, EngineResource.ResourceListener resourceListener) {
      return new EngineResource<R>(resource, isMemoryCacheable, true, key, resourceListener);
    }
  }

  public class ResourceReadyRunnable implements Runnable {
    public final ResourceCallback cb;

    public ResourceReadyRunnable(ResourceCallback cb) {
      this.cb = cb;
    }

    @Override
    public void run() {
      // Takes the callback's lock before the job's lock, the same order in both runnables. A
      // callback removed before this runs is skipped but still decrements, so each queued runnable
      // gives back exactly one unit.
      synchronized (cb.getLock()) {
        synchronized (EngineJob.this) {
          if (callbacks.contains(cb)) {
            // Acquires for this callback before handing the resource over. The removeCallback that
            // follows cannot release the job, because this runnable's unit is still counted; the
            // release comes from the decrement after it.
            engineResource.acquire();
            notifyCallbackOfResult(cb);
            removeCallback(cb);
          }
          decrementPendingCallbacks();
        }
      }
    }
  }

  public class LoadFailedRunnable implements Runnable {
    public final ResourceCallback cb;

    public LoadFailedRunnable(ResourceCallback cb) {
      this.cb = cb;
    }

    @Override
    public void run() {
      synchronized (cb.getLock()) {
        synchronized (EngineJob.this) {
          // Failure delivery neither acquires anything nor unregisters the callback.
          if (callbacks.contains(cb)) {
            notifyCallbackOfFailure(cb);
          }
          decrementPendingCallbacks();
        }
      }
    }
  }

  /**
   * Keeps callbacks in insertion order. add allows duplicates, and remove drops only the first
   * matching entry.
   */
  public static final class CallbackList implements Iterable<CallbackAndExecutor> {
    public final List<CallbackAndExecutor> callbacks;

    public CallbackList() {
      this(new ArrayList<CallbackAndExecutor>(2));
    }

    public CallbackList(List<CallbackAndExecutor> callbacks) {
      this.callbacks = callbacks;
    }

    /**
     * Builds a probe for remove and contains; the main-thread executor inside it does not matter,
     * because equality compares only the callback.
     */
    public static CallbackAndExecutor wrapCallback(ResourceCallback cb) {
      return new CallbackAndExecutor(cb, MainThreadExecutor.get());
    }

    public void add(ResourceCallback cb, Executor executor) {
      callbacks.add(new CallbackAndExecutor(cb, executor));
    }

    public void clear() {
      callbacks.clear();
    }

    public void remove(ResourceCallback cb) {
      callbacks.remove(wrapCallback(cb));
    }

    public boolean contains(ResourceCallback cb) {
      return callbacks.contains(wrapCallback(cb));
    }

    public boolean isEmpty() {
      return callbacks.isEmpty();
    }

    public int size() {
      return callbacks.size();
    }

    @NonNull
    @Override
    public Iterator<CallbackAndExecutor> iterator() {
      return callbacks.iterator();
    }

    /**
     * Copies the list only; the entries themselves are shared with the original.
     */
    public CallbackList copy() {
      return new CallbackList(new ArrayList<>(callbacks));
    }

  }

  public static final class CallbackAndExecutor {
    public final ResourceCallback callback;

    public final Executor executor;

    public CallbackAndExecutor(ResourceCallback callback, Executor executor) {
      this.callback = callback;
      this.executor = executor;
    }

    /**
     * Equality and hash use only the callback, so one callback registered with two executors
     * counts as the same entry.
     */
    @Override
    public boolean equals(Object o) {
      if (o instanceof CallbackAndExecutor) {
        CallbackAndExecutor other = (CallbackAndExecutor) o;
        return callback.equals(other.callback);
      }
      return false;
    }

    @Override
    public int hashCode() {
      return callback.hashCode();
    }
  }
}
