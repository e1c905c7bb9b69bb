/*
 * Runs the result pages under Robolectric and checks that the native ad lands in the fl_result_ad
 * container, that its close control hides it, and that nothing shows when the flags.enabled
 * property is false. The expected title is rebuilt from AdUnifiedManager's native position id,
 * since NativeResponse.getTitle prefixes "Baidu ad " to the place id.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorvaria.cleaner.R;
import com.lorvaria.cleaner.module.home.resultpage.activity.NewResultPageActivity;
import com.velratix.fakefunction.GeneralResultsPageActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The result pages' native ad, loaded by AdUnifiedManager.loadAdIntoView into the page's ad container. */
@RunWith(RobolectricTestRunner.class)
public class ResultPageAdTest {
    /**
     * Clears the property after every test so the off switch set below cannot leak into later
     * tests.
     */
    @After
    public void enableFeatures() {
        System.clearProperty("flags.enabled");
    }

    private static ViewGroup resultPageAd() {
        // The extra asks the page to show its ad, and setup() takes the activity through create,
        // start and resume before the container is read.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewResultPageActivity.class)
                .putExtra(NewResultPageActivity.EXTRA_SHOW_AD, true);
        return Robolectric.buildActivity(NewResultPageActivity.class, intent).setup().get().findViewById(R.id.fl_result_ad);
    }

    @Test
    public void theAdShowsOnTheResultPageAndItsCloseHidesIt() {
        ViewGroup container = resultPageAd();
        assertEquals(View.VISIBLE, container.getVisibility());
        assertEquals(1, container.getChildCount());
        ViewGroup adView = (ViewGroup) container.getChildAt(0);
        assertEquals("Baidu ad " + AdUnifiedManager.INSTANCE.getNativeAdPositionId(), ((TextView) adView.getChildAt(0)).getText().toString());

        // The ad view's second child is its close control, and clicking it hides the whole
        // container.
        adView.getChildAt(1).performClick();
        assertEquals(View.GONE, container.getVisibility());
    }

    @Test
    public void theGeneralResultPageShowsItsAd() {
        GeneralResultsPageActivity page = Robolectric.buildActivity(GeneralResultsPageActivity.class).setup().get();
        ViewGroup container = page.findViewById(R.id.fl_result_ad);
        assertEquals(View.VISIBLE, container.getVisibility());
        assertEquals(1, container.getChildCount());
    }

    @Test
    public void noAdWhileTheRemoteFeaturesAreOff() {
        // The property is set before the page is built so it is in force during setup.
        System.setProperty("flags.enabled", "false");
        ViewGroup container = resultPageAd();
        assertEquals(View.GONE, container.getVisibility());
        assertEquals(0, container.getChildCount());
    }
}
