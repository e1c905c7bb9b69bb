package com.lorvaria.base.ad.style;

import android.content.Context;
import android.view.ViewGroup;

import com.xiang.yun.component.views.style.BaseNativeAdStyle;

/** The result pages' native ad style: the title above the close button. */
public class ResultAdStyle extends BaseNativeAdStyle {
    public ResultAdStyle(Context context, ViewGroup adContainer) {
        super(context, adContainer);
    }
}
