package unnamed;

import android.animation.ValueAnimator;

import com.airbnb.lottie.LottieAnimationView;

/** Plays a Lottie animation from the assets in a loop. */
public final class LottieHelper {
    private LottieHelper() {
    }

    public static void loadAnimation(LottieAnimationView view, String assetName) {
        view.setAnimation(assetName);
        view.setRepeatCount(ValueAnimator.INFINITE);
        view.playAnimation();
    }
}
