package unnamed;

/** The image engine's side of a job: told when the job completes (with its resource, or null on failure) or is cancelled. */
public interface EngineJobListener {
    void onEngineJobComplete(EngineJob<?> engineJob, Key key, EngineResource<?> resource);

    void onEngineJobCancelled(EngineJob<?> engineJob, Key key);
}
