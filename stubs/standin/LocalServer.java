// Stand-in for the maker's servers (VIP info, ad user group and app config, attribution) and the Sensors analytics
// receiver: one small local HTTP server on this machine. The app reaches it through its one base-URL setting
// (system property "server.url", default http://localhost:18080/); the start runner and the tests start it.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;

public final class LocalServer {
    private static LocalServer running;
    private final HttpServer server;

    private LocalServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        VipEndpoints.register(this);
        AdEndpoints.register(this);
        AttributionEndpoints.register(this);
        SensorsEndpoints.register(this);
        server.start();
    }

    /** Starts the server on the setting's port, once per process. */
    public static synchronized LocalServer start() throws IOException {
        if (running == null) {
            running = new LocalServer(URI.create(System.getProperty("server.url", "http://localhost:18080/")).getPort());
        }
        return running;
    }

    void route(String path, HttpHandler handler) {
        server.createContext(path, exchange -> {
            try {
                handler.handle(exchange);
            } finally {
                exchange.close();
            }
        });
    }

    static String body(HttpExchange exchange) throws IOException {
        InputStream in = exchange.getRequestBody();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toString(StandardCharsets.UTF_8);
    }

    static void reply(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
