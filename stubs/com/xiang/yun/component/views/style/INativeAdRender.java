// Stand-in for the maker's ad SDK views (com.xiang.yun, available nowhere): a style that shows a native ad.
package com.xiang.yun.component.views.style;

import unnamed.AdDisplayable;

public interface INativeAdRender {
    void render(AdDisplayable ad);
}
