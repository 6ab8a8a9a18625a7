package server;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the IP geolocation service the splash asks on a first launch: GET /json answers,
 * in the service's JSON shape, that this machine is in the country given when the server starts.
 */
public final class LocationServer {
    private final HttpServer server;

    private LocationServer(HttpServer server) {
        this.server = server;
    }

    /** Starts on 127.0.0.1 (port 0 picks a free one), placing every caller in countryCode. */
    public static LocationServer start(int port, String countryCode) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/json", exchange -> {
            byte[] body = ("{\"status\":\"success\",\"countryCode\":\"" + countryCode + "\",\"query\":\""
                    + exchange.getRemoteAddress().getAddress().getHostAddress() + "\"}").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return new LocationServer(server);
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Usage: LocationServer PORT COUNTRY_CODE */
    public static void main(String[] args) throws IOException {
        LocationServer server = start(Integer.parseInt(args[0]), args[1]);
        System.out.println("location stand-in at " + server.url() + " for country " + args[1]);
    }
}
