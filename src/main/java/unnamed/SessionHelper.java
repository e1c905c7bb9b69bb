package unnamed;

/** The SDK user's session: refresh() begins a new statistics session (SessionManager), as after a change of user. */
public final class SessionHelper {
    private SessionHelper() {
    }

    public static SessionHelper with(AdSdkManager sdk) {
        return new SessionHelper();
    }

    public void refresh() {
        SessionManager.newSession();
    }
}
