package unnamed;

/** Where the app's servers are: one base-URL setting, pointing at this machine unless the "server.url" property says otherwise. */
public final class ApiConfig {
    public static final String BASE_URL = System.getProperty("server.url", "http://localhost:18080/");

    private ApiConfig() {
    }
}
