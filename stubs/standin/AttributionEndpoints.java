// Part of the local stand-in server (see LocalServer): its endpoints for one of the maker's services.
package standin;

final class AttributionEndpoints {
    private AttributionEndpoints() {
    }

    static void register(LocalServer server) {
    }
}
