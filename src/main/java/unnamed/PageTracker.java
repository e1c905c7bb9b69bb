package unnamed;

/** Page analytics: an event (shown, left) of a page. */
public final class PageTracker {
    private PageTracker() {
    }

    public static void trackPage(String page, String event) {
        EventTracker.track(event, "page", page);
    }
}
