// Part of the local stand-in server (see LocalServer): its endpoints for one of the maker's services.
// The Sensors analytics receiver at "sa": it keeps each body it is sent and lists them on GET. Settings:
// "standin.sensors.redirect=true" answers 302 to "sa/redirected" (which keeps the body), "standin.sensors.status=N"
// answers status N instead.
package standin;

import com.alibaba.fastjson.JSON;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

final class SensorsEndpoints {
    private static final List<String> received = new CopyOnWriteArrayList<>();

    private SensorsEndpoints() {
    }

    static void register(LocalServer server) {
        server.route("/sa", exchange -> {
            if ("GET".equals(exchange.getRequestMethod())) {
                LocalServer.reply(exchange, 200, JSON.toJSONString(received));
                return;
            }
            String status = System.getProperty("standin.sensors.status");
            if (status != null) {
                LocalServer.reply(exchange, Integer.parseInt(status), "{\"msg\":\"refused\"}");
                return;
            }
            if (Boolean.getBoolean("standin.sensors.redirect") && !exchange.getRequestURI().getPath().endsWith("/redirected")) {
                exchange.getResponseHeaders().set("Location", "/sa/redirected");
                exchange.sendResponseHeaders(302, -1);
                return;
            }
            received.add(LocalServer.body(exchange));
            LocalServer.reply(exchange, 200, "");
        });
    }
}
