/*
 * Stand-in for the app's game server, which can't be had here: a small HTTP server on this
 * machine. Each address's path names a table of the JSON data file that it starts on; a POSTed
 * JSON request gets {"status": true, "message", "data"} with the rows whose match_id, user_id and
 * team_id (where a row has them) equal the request's, or {"status": false, "message"} when
 * match_id or user_id is missing or no row matches. An address with no table answers 404.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class GameServer {
    private final JsonObject tables;
    private final HttpServer http;

    /** Port 0 takes any free port. */
    public GameServer(String dataFile, int port) throws IOException {
        tables = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8)).getAsJsonObject();
        http = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        http.createContext("/", this::answer);
        http.start();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        JsonElement table = tables.get(exchange.getRequestURI().getPath().substring(1));
        JsonObject request = JsonParser.parseReader(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject();
        JsonObject reply = new JsonObject();
        JsonArray data = new JsonArray();
        if (table != null && request.has("match_id") && request.has("user_id")) {
            for (JsonElement row : table.getAsJsonArray()) {
                if (matches(row.getAsJsonObject(), request, "match_id") && matches(row.getAsJsonObject(), request, "user_id")
                        && matches(row.getAsJsonObject(), request, "team_id"))
                    data.add(row);
            }
        }
        reply.addProperty("status", data.size() > 0);
        reply.addProperty("message", data.size() > 0 ? "Success" : request.has("match_id") && request.has("user_id") ? "No data found" : "match_id and user_id are required");
        if (data.size() > 0) reply.add("data", data);
        byte[] body = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(table == null ? 404 : 200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static boolean matches(JsonObject row, JsonObject request, String key) {
        return !row.has(key) || row.get(key).equals(request.get(key));
    }
}
