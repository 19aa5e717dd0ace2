/*
 * Stand-in for the install-credit server (an ad service, not rebuilt here): it logs each form
 * posted to /webservice/update_sdk.php and credits one whose refvalue has a '-' and whose key is
 * not empty.
 */
package servers;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import org.json.JSONObject;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.util.LinkedHashMap;
import java.util.Map;

class InstallCreditServer implements HttpHandler {

    private final Path formLog;

    InstallCreditServer(Path formLog) {
        this.formLog = formLog;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> form = new LinkedHashMap<>();
        for (String pair : body.split("&")) {
            String[] nameValue = pair.split("=", 2);
            form.put(URLDecoder.decode(nameValue[0], StandardCharsets.UTF_8),
                    nameValue.length > 1 ? URLDecoder.decode(nameValue[1], StandardCharsets.UTF_8) : "");
        }
        Files.writeString(formLog, new JSONObject(form) + "\n", StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        boolean credited = form.getOrDefault("refvalue", "").contains("-") && !form.getOrDefault("key", "").isEmpty();
        StandInServers.reply(exchange, 200, "{\"success\":\"" + (credited ? "1" : "0") + "\"}");
    }
}
