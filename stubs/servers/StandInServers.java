/*
 * Starts the stand-ins for the install-tracking servers (an ad service and a geo-IP service, not
 * rebuilt here) on 127.0.0.1 port 80, where stubs/hosts points their names.
 */
package servers;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;

public final class StandInServers {

    private StandInServers() {
    }

    /** Forms posted to the install-credit stand-in go to formLog, one JSON object a line. */
    public static HttpServer start(Path formLog, Path geoTable) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        server.createContext("/webservice/update_sdk.php", new InstallCreditServer(formLog));
        GeoIpService geo = new GeoIpService(geoTable);
        server.createContext("/json", geo);
        server.createContext("/geoip", geo);
        server.start();
        return server;
    }

    static void reply(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
