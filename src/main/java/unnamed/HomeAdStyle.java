package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.xiang.yun.component.views.style.BaseNativeAdStyle;

/** The home page's native ad style: one row, the title beside the close button. */
public class HomeAdStyle extends BaseNativeAdStyle {
    public HomeAdStyle(Context context, ViewGroup adContainer) {
        super(context, adContainer);
        adView.setOrientation(LinearLayout.HORIZONTAL);
    }
}
