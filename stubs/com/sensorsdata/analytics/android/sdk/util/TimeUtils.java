// Stand-in for the Sensors Analytics SDK (not served here): the locale its messages are formatted in.
package com.sensorsdata.analytics.android.sdk.util;

import java.util.Locale;

public class TimeUtils {
    public static final Locale SDK_LOCALE = Locale.CHINA;
}
