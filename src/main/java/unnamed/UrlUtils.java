package unnamed;

import android.net.Uri;

/** Percent-encodes the characters a URL may not hold, keeping its structure (":/?#[]@!$&'()*+,;=%"). */
public final class UrlUtils {
    private static final String ALLOWED = ":/?#[]@!$&'()*+,;=%";

    private UrlUtils() {
    }

    public static String encode(String url) {
        return Uri.encode(url, ALLOWED);
    }
}
