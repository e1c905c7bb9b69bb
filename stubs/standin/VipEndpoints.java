// Part of the local stand-in server (see LocalServer): its endpoints for one of the maker's services.
// The VIP info (GET /vip/info and /vip/info-once) answers {"code":200,"msg":"success","data":VipBean}: the VIP gate
// applies and the user is not a member. Nothing here sets a purchase as paid: only test code may, through the field.
package standin;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;

public final class VipEndpoints {
    private static volatile boolean paid;

    private VipEndpoints() {
    }

    static void register(LocalServer server) {
        server.route("/vip/info", VipEndpoints::info);
        server.route("/vip/info-once", VipEndpoints::info);
    }

    private static void info(HttpExchange exchange) throws IOException {
        LocalServer.reply(exchange, 200, "{\"code\":200,\"msg\":\"success\",\"data\":{\"isThresholdStatus\":true,"
                + "\"isMember\":" + paid + ",\"permanentMember\":false}}");
    }
}
