/*
 * Stand-in for the geo-IP services (not rebuilt here): /json answers as ip-api.com does and /geoip
 * as www.telize.com did, for the caller's own address, with the place found for it in a table
 * (address, country, region, city, tab-separated).
 */
package servers;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import org.json.JSONObject;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;

class GeoIpService implements HttpHandler {

    private final Path table;

    GeoIpService(Path table) {
        this.table = table;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String address = exchange.getRemoteAddress().getAddress().getHostAddress();
        for (String line : Files.readAllLines(table)) {
            String[] place = line.split("\t");
            if (place[0].equals(address)) {
                Map<String, String> json = new LinkedHashMap<>();
                boolean ipApi = exchange.getRequestURI().getPath().equals("/json");
                json.put(ipApi ? "query" : "ip", address);
                json.put("country", place[1]);
                json.put(ipApi ? "regionName" : "region", place[2]);
                json.put("city", place[3]);
                // Sends only four fields, unlike ip-api.com, whose /json answer also carries
                // status, countryCode, lat, lon and more.
                StandInServers.reply(exchange, 200, new JSONObject(json).toString());
                return;
            }
        }
        StandInServers.reply(exchange, 404, "{}");
    }
}
