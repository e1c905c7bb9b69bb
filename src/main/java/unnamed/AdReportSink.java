package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.xiang.yun.component.views.style.INativeAdRender;

/** How one ad request shows its native ad: the container it goes in and the factory of its style. */
public class AdReportSink {
    private ViewGroup container;
    private ViewFactory viewFactory;

    public void setContainer(ViewGroup container) {
        this.container = container;
    }

    public ViewGroup getAdContainer() {
        return container;
    }

    public void setViewFactory(ViewFactory viewFactory) {
        this.viewFactory = viewFactory;
    }

    public ViewFactory getViewFactory() {
        return viewFactory;
    }

    /** The button colours a style may take; the app asks for none. */
    public int[] getBtnBackgroundColors() {
        return null;
    }

    public int getBtnTextColor() {
        return 0;
    }

    /** Makes the style that shows an ad in the container. */
    public interface ViewFactory {
        INativeAdRender create(int type, Context context, ViewGroup adContainer, AdDisplayable listener);
    }
}
