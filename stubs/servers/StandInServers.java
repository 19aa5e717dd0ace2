/*
 * Starts the stand-ins for the install-tracking servers (an ad service and a geo-IP service, not
 * rebuilt here) on 127.0.0.1, where stubs/hosts points their names: the install-credit server over
 * HTTPS on port 443, with the certificate for adsample.example in the store that the tests' JVM
 * trusts (javax.net.ssl.trustStore, stubs/adsample.p12), and the geo-IP services on port 80.
 */
package servers;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StandInServers {

    private StandInServers() {
    }

    /**
     * Forms posted to the install-credit stand-in go to formLog, one JSON object a line. The
     * returned servers are the install-credit one and the geo-IP one.
     */
    public static HttpServer[] start(Path formLog, Path geoTable) throws IOException {
        HttpServer credit = installCreditServer(new InstallCreditServer(formLog));
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        GeoIpService geo = new GeoIpService(geoTable);
        server.createContext("/json", geo);
        server.createContext("/geoip", geo);
        server.start();
        return new HttpServer[] { credit, server };
    }

    /** Serves /webservice/update_sdk.php with handler over HTTPS on 127.0.0.1 port 443. */
    public static HttpServer installCreditServer(HttpHandler handler) throws IOException {
        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        char[] password = System.getProperty("javax.net.ssl.trustStorePassword").toCharArray();
        try (InputStream in = new FileInputStream(System.getProperty("javax.net.ssl.trustStore"))) {
            KeyStore store = KeyStore.getInstance("PKCS12");
            store.load(in, password);
            KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keys.init(store, password);
            SSLContext tls = SSLContext.getInstance("TLS");
            tls.init(keys.getKeyManagers(), null, null);
            server.setHttpsConfigurator(new HttpsConfigurator(tls));
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
        server.createContext("/webservice/update_sdk.php", handler);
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
