// Stand-in for the maker's ad SDK views (com.xiang.yun, available nowhere): the plain native-ad style the other
// styles build on: the ad's title and a close button, put in the ad container.
package com.xiang.yun.component.views.style;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.AdDisplayable;

public class BaseNativeAdStyle implements INativeAdRender {
    protected final ViewGroup adContainer;
    protected final LinearLayout adView;
    protected final TextView titleView;
    protected final Button closeButton;

    public BaseNativeAdStyle(Context context, ViewGroup adContainer) {
        this.adContainer = adContainer;
        adView = new LinearLayout(context);
        adView.setOrientation(LinearLayout.VERTICAL);
        titleView = new TextView(context);
        closeButton = new Button(context);
        closeButton.setText("Close");
        adView.addView(titleView);
        adView.addView(closeButton);
    }

    @Override
    public void render(AdDisplayable ad) {
        titleView.setText(ad.getTitle());
        adContainer.addView(adView);
        ad.registerView(adView, closeButton);
    }
}
