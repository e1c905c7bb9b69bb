// Stand-in for the maker's ad SDK views (com.xiang.yun, available nowhere): the style of a draw (full-screen video
// feed) ad, whose button takes the colours the request asks for.
package com.xiang.yun.component.views.style;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.ViewGroup;

public class VideoDrawStyle extends BaseNativeAdStyle {
    public VideoDrawStyle(Context context, ViewGroup adContainer) {
        super(context, adContainer);
    }

    public void setBtnBackgroundColors(int[] colors) {
        closeButton.setBackground(new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors));
    }

    public void setBtnTextColor(int color) {
        closeButton.setTextColor(color);
    }
}
