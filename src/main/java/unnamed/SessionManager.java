package unnamed;

import java.util.UUID;

/** The statistics session: one id from the start, a new one when the session is refreshed. */
public final class SessionManager {
    private static volatile String sessionId = UUID.randomUUID().toString();

    private SessionManager() {
    }

    public static String getSessionId() {
        return sessionId;
    }

    public static void newSession() {
        sessionId = UUID.randomUUID().toString();
    }
}
