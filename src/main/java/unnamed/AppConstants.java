package unnamed;

/** App-wide keys, ids and flags. */
public final class AppConstants {
    /** The intent extra telling where a screen was opened from. */
    public static final String EXTRA_FROM = "extra_from";
    /** EXTRA_FROM's value when opened from the resident notification. */
    public static final String FROM_NOTIFICATION = "from_notification";
    /** The resident notification's id. */
    public static final int NOTIFICATION_ID = 1001;
    /** The customer-service entry's name. */
    public static final String CUSTOMER_SERVICE_ENTRY = "customer_service";

    /** Whether the user is a VIP member, as last answered by the VIP info. */
    public static boolean isMember;
    /** Whether a screen was left with the back key. */
    public static boolean isBackPressed;

    private AppConstants() {
    }
}
