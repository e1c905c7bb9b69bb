package unnamed;

/** Where the app's servers are: one base-URL setting, pointing at this machine unless the "server.url" property says otherwise. */
public final class ApiConfig {
    public static final String BASE_URL = System.getProperty("server.url", "http://localhost:18080/");
    /** The VIP purchase web page. */
    public static final String VIP_PAGE_URL = BASE_URL + "vip/page";
    /** The VIP info: member or not, and whether the VIP gate applies. */
    public static final String VIP_INFO_URL = BASE_URL + "vip/info";
    /** The VIP info asked again right away (after a purchase). */
    public static final String VIP_INFO_URL_ONCE = BASE_URL + "vip/info-once";

    private ApiConfig() {
    }
}
