/*
 * A stand-in for the app's API server, which can't be had here. It serves the two calls of the
 * address form, POST fetchCountries and GET getStateCodes, from the JSON files it is given, on
 * 127.0.0.1. Arguments: PORT (0 for any free port), COUNTRIES_FILE, STATES_FILE.
 */
package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * Reads both JSON arrays once in start and keeps them for the server's life; main then prints url,
 * which carries the real port when 0 was asked for. Each handler answers through send, so its
 * status follows only from whether data is given: a 405 or an unmatched country id gives false.
 * fetchCountries deep-copies each country before dropping countryConfig, so the held array is
 * never changed between requests.
 */
public final class ApiServer {
    private final HttpServer server;
    private final JsonArray countries;
    private final JsonArray states;

    private ApiServer(HttpServer server, JsonArray countries, JsonArray states) {
        this.server = server;
        this.countries = countries;
        this.states = states;
    }

    public static void main(String[] args) throws IOException {
        ApiServer api = start(Integer.parseInt(args[0]), Paths.get(args[1]), Paths.get(args[2]));
        System.out.println(api.url());
    }

    public static ApiServer start(int port, Path countries, Path states) throws IOException {
        HttpServer server = HttpServer.create(
                new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        ApiServer api = new ApiServer(server, read(countries), read(states));
        server.createContext("/fetchCountries", api::fetchCountries);
        server.createContext("/getStateCodes", api::getStateCodes);
        server.start();
        return api;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private static JsonArray read(Path file) throws IOException {
        return JsonParser.parseString(Files.readString(file)).getAsJsonArray();
    }

    /**
     * The body's specificCountryID picks one country (absent or 0: all; unknown: a failed answer);
     * each country keeps its countryConfig only when the body's countryConfig is true.
     */
    private void fetchCountries(HttpExchange exchange) throws IOException {
        if (!exchange.getRequestMethod().equals("POST")) {
            send(exchange, 405, "Method not allowed", null);
            return;
        }
        JsonElement body = JsonParser.parseReader(
                new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8));
        JsonObject query = body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        int id = given(query, "specificCountryID") ? query.get("specificCountryID").getAsInt() : 0;
        boolean withConfig =
                given(query, "countryConfig") && query.get("countryConfig").getAsBoolean();
        JsonArray found = new JsonArray();
        for (JsonElement element : countries) {
            JsonObject country = element.getAsJsonObject().deepCopy();
            if (id == 0 || country.get("id").getAsInt() == id) {
                if (!withConfig) {
                    country.remove("countryConfig");
                }
                found.add(country);
            }
        }
        if (found.isEmpty()) {
            send(exchange, 200, "No such country", null);
            return;
        }
        JsonObject data = new JsonObject();
        data.add("countries", found);
        send(exchange, 200, "OK", data);
    }

    private void getStateCodes(HttpExchange exchange) throws IOException {
        boolean get = exchange.getRequestMethod().equals("GET");
        send(exchange, get ? 200 : 405, get ? "OK" : "Method not allowed", get ? states : null);
    }

    private static boolean given(JsonObject query, String key) {
        return query.has(key) && query.get(key).isJsonPrimitive();
    }

    /**
     * Answers {"status", "msg", "data"}; status is false when there is no data.
     */
    private static void send(HttpExchange exchange, int code, String msg, JsonElement data)
            throws IOException {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", data != null);
        answer.addProperty("msg", msg);
        answer.add("data", data);
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
