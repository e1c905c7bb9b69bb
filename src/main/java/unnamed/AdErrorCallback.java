package unnamed;

/** Implemented by the ad callbacks that want to hear why a reward was not given. */
public interface AdErrorCallback {
    void onRewardError(AdError error);
}
