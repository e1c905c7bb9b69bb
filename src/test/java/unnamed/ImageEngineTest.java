/*
 * Runs an EngineJob with DecodeJobs that hand back an Image resource directly, checking that a
 * ready result reaches both callbacks and the listener, a failure reaches the callback, and a
 * cancelled job delivers nothing. The source executor runs work inline, the disk cache executor
 * queues it in diskQueue for the test to run later, and the other two fail if used. After each
 * outcome the job is expected back in the two-slot pool. A last test covers LockedResource: the
 * wrapped resource is recycled only once both unlock and recycle have been called.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import androidx.annotation.NonNull;
import androidx.core.util.Pools;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DecodeJob;
import com.bumptech.glide.load.engine.GlideException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** The image engine copies: a job handing its result to its callbacks, and the locked resource. */
public class ImageEngineTest {
    private final List<Runnable> diskQueue = new ArrayList<>();
    /**
     * Queues work instead of running it, so a test can act between start and execution.
     */
    private final GlideExecutor diskCache = new GlideExecutor(diskQueue::add);
    private final GlideExecutor source = new GlideExecutor(Runnable::run);
    /**
     * Fills the two remaining executor slots; any use fails the test.
     */
    private final GlideExecutor unused = new GlideExecutor(r -> fail("wrong executor"));
    /**
     * Receives the job when it is released, so pool.acquire() shows whether that happened.
     */
    private final Pools.Pool<EngineJob<?>> pool = new Pools.SimplePool<>(2);
    private final Listener listener = new Listener();
    /**
     * A bare Key, compared by identity in the tests.
     */
    private final Key key = new Key() {
    };

    @Test
    public void readyResourceGoesToEveryCallbackThenTheJobIsPooled() {
        EngineJob<String> job = newJob();
        Callback first = new Callback();
        Callback second = new Callback();
        // Runnable::run delivers on the calling thread, so results are visible as soon as start
        // returns.
        job.addCallback(first, Runnable::run);
        job.addCallback(second, Runnable::run);
        Image image = new Image();

        // false keeps the decode off the disk cache executor, so the inline source executor
        // completes the job within start.
        job.start(new DecodeJob<>(job, false, DataSource.LOCAL, () -> image));

        EngineResource<?> delivered = (EngineResource<?>) first.resource;
        assertSame(delivered, second.resource);
        assertSame(delivered, listener.completed);
        assertEquals("image", delivered.get());
        assertEquals(DataSource.LOCAL, first.dataSource);
        // One acquire per callback, hence 2.
        assertEquals(2, delivered.acquired);
        assertSame(job, pool.acquire());
        // The job's key is cleared when it goes back to the pool.
        assertNull(job.key);

        // The first release leaves one holder, so the listener is not told yet.
        delivered.release();
        assertNull(listener.released);
        // The count reaches zero and the listener receives the resource.
        delivered.release();
        assertSame(delivered, listener.released);
        // recycle is passed on to the wrapped Image once.
        delivered.recycle();
        assertEquals(1, image.recycled);
    }

    @Test
    public void failureGoesToTheCallback() {
        EngineJob<String> job = newJob();
        Callback callback = new Callback();
        job.addCallback(callback, Runnable::run);
        IOException missing = new IOException("missing");

        job.start(new DecodeJob<String>(job, false, DataSource.LOCAL, () -> {
            throw missing;
        }));

        // The thrown IOException arrives as the cause of the GlideException given to onLoadFailed.
        assertSame(missing, callback.failure.getCause());
        assertNull(callback.resource);
        assertTrue(listener.completedCalled);
        // The listener is told the job finished, but with no resource.
        assertNull(listener.completed);
        assertSame(job, pool.acquire());
    }

    @Test
    public void cancelledJobRunsOnTheDiskCacheExecutorAndDeliversNothing() {
        EngineJob<String> job = newJob();
        Callback callback = new Callback();
        job.addCallback(callback, Runnable::run);
        Image image = new Image();
        // true sends the decode to the disk cache executor, where it waits in diskQueue.
        job.start(new DecodeJob<>(job, true, DataSource.LOCAL, () -> image));
        assertEquals(1, diskQueue.size());

        job.cancel();
        // cancel informs the listener with the job's key before the queued work runs.
        assertSame(key, listener.cancelled);
        // The decode now runs, but its result is dropped.
        diskQueue.get(0).run();

        assertNull(callback.resource);
        assertNull(callback.failure);
        assertFalse(listener.completedCalled);
        assertSame(job, pool.acquire());
    }

    @Test
    public void lockedResourceIsRecycledOnceWhenBothUnlockedAndRecycled() {
        Image image = new Image();
        LockedResource<String> locked = LockedResource.obtain(image);
        // Still locked, so recycling only marks it.
        locked.recycle();
        assertEquals(0, image.recycled);
        locked.unlock();
        // Unlocking after recycle recycles the wrapped resource once.
        assertEquals(1, image.recycled);
        try {
            locked.recycle();
            fail();
        } catch (IllegalStateException expected) {
            assertEquals("Already released", expected.getMessage());
        }
        assertEquals(1, image.recycled);

        Image next = new Image();
        LockedResource<String> reused = LockedResource.obtain(next);
        // obtain hands back the released instance from its pool.
        assertSame(locked, reused);
        reused.unlock();
        try {
            reused.unlock();
            fail();
        } catch (IllegalStateException expected) {
            assertEquals("Already unlocked", expected.getMessage());
        }
        // Recycling after unlock recycles at once.
        reused.recycle();
        assertEquals(1, next.recycled);
    }

    private EngineJob<String> newJob() {
        EngineJob<String> job = new EngineJob<>(diskCache, source, unused, unused, listener, listener, pool);
        // initialize returns the job itself, keyed by key.
        return job.initialize(key, true, false, false, false);
    }

    static final class Image implements Resource<String> {
        /**
         * Counts recycle calls so tests can check it happened exactly once.
         */
        int recycled;

        @NonNull
        @Override
        public Class<String> getResourceClass() {
            return String.class;
        }

        @NonNull
        @Override
        public String get() {
            return "image";
        }

        @Override
        public int getSize() {
            return 5;
        }

        @Override
        public void recycle() {
            recycled++;
        }
    }

    static final class Callback implements ResourceCallback {
        Resource<?> resource;
        DataSource dataSource;
        GlideException failure;

        @Override
        public void onResourceReady(Resource<?> resource, DataSource dataSource) {
            this.resource = resource;
            this.dataSource = dataSource;
        }

        @Override
        public void onLoadFailed(GlideException e) {
            failure = e;
        }

        @Override
        public Object getLock() {
            // The callback serves as its own lock object.
            return this;
        }
    }

    /**
     * One object acts as both job listener and resource listener, recording what each callback
     * got.
     */
    static final class Listener implements EngineJobListener, EngineResource.ResourceListener {
        /**
         * Separates completed with no resource (failure) from never completed (cancel).
         */
        boolean completedCalled;
        EngineResource<?> completed;
        Key cancelled;
        EngineResource<?> released;

        @Override
        public void onEngineJobComplete(EngineJob<?> engineJob, Key key, EngineResource<?> resource) {
            completedCalled = true;
            completed = resource;
        }

        @Override
        public void onEngineJobCancelled(EngineJob<?> engineJob, Key key) {
            cancelled = key;
        }

        @Override
        public void onResourceReleased(Key key, EngineResource<?> resource) {
            released = resource;
        }
    }
}
