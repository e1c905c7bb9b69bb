package unnamed;

/** The address of a path on the app's servers. */
public final class UrlHelper {
    private UrlHelper() {
    }

    public static String buildUrl(String path) {
        return ApiConfig.BASE_URL + path;
    }
}
