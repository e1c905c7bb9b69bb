// Stand-in for Glide's com.bumptech.glide.load.engine.DecodeJob (package-private in Glide 4.12, with a 3-argument
// callback): one decode, run on an engine executor, from the disk cache or from the source. It reports the
// resource or the failure to its callback; a job cancelled before it runs reports a failure.
package com.bumptech.glide.load.engine;

import com.bumptech.glide.load.DataSource;

import java.util.concurrent.Callable;

import unnamed.Resource;

public class DecodeJob<R> implements Runnable {

    public interface Callback<R> {
        void onResourceReady(Resource<R> resource, DataSource dataSource);

        void onLoadFailed(GlideException e);

        void reschedule(DecodeJob<?> job);
    }

    private Callback<R> callback;
    private final boolean decodeFromCache;
    private final DataSource dataSource;
    private Callable<Resource<R>> decoder;
    private volatile boolean isCancelled;

    public DecodeJob(Callback<R> callback, boolean decodeFromCache, DataSource dataSource, Callable<Resource<R>> decoder) {
        this.callback = callback;
        this.decodeFromCache = decodeFromCache;
        this.dataSource = dataSource;
        this.decoder = decoder;
    }

    public boolean willDecodeFromCache() {
        return decodeFromCache;
    }

    public void cancel() {
        isCancelled = true;
    }

    /** Drops the callback and the decoder once the engine is done with this job. */
    public void release(boolean isRemovedFromQueue) {
        callback = null;
        decoder = null;
    }

    @Override
    public void run() {
        Callback<R> cb = callback;
        if (cb == null) {
            return;
        }
        if (isCancelled) {
            cb.onLoadFailed(new GlideException("Failed to load resource"));
            return;
        }
        Resource<R> resource;
        try {
            resource = decoder.call();
        } catch (Exception e) {
            cb.onLoadFailed(new GlideException("Failed to load resource", e));
            return;
        }
        cb.onResourceReady(resource, dataSource);
    }
}
