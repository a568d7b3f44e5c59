package apiserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the app's API server, which can't be had here. It listens on this machine only and
 * answers the app's three calls from the accounts in a data file (accounts.csv beside this folder):
 * POST login, POST token/refresh and GET balance. Access tokens expire after the lifetime the server
 * is started with; a refresh token can be used once.
 */
public class StubApiServer {

    private static final Gson GSON = new Gson();

    private final HttpServer server;
    private final String clientId;
    private final long accessTokenLifetimeMillis;
    private final Map<String, String[]> accounts = new HashMap<String, String[]>();
    private final Map<String, String> accessTokens = new ConcurrentHashMap<String, String>();
    private final Map<String, Long> accessTokenExpiry = new ConcurrentHashMap<String, Long>();
    private final Map<String, String> refreshTokens = new ConcurrentHashMap<String, String>();

    public StubApiServer(int port, Path accountsFile, String clientId, long accessTokenLifetimeMillis)
            throws IOException {
        this.clientId = clientId;
        this.accessTokenLifetimeMillis = accessTokenLifetimeMillis;
        for (String line : Files.readAllLines(accountsFile, StandardCharsets.UTF_8)) {
            if (!line.startsWith("#") && !line.trim().isEmpty()) {
                String[] fields = line.split(",", -1);
                accounts.put(fields[0], fields);
            }
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/login", handler("POST", this::login));
        server.createContext("/token/refresh", handler("POST", this::refresh));
        server.createContext("/balance", handler("GET", this::balance));
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    /** A reply: its HTTP status and JSON body. */
    private static class Reply {
        final int status;
        final JsonObject body;

        Reply(int status, JsonObject body) {
            this.status = status;
            this.body = body;
        }
    }

    private interface Call {
        Reply answer(HttpExchange exchange) throws IOException;
    }

    private static HttpHandler handler(final String method, final Call call) {
        return new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                Reply reply = method.equals(exchange.getRequestMethod())
                        ? call.answer(exchange) : new Reply(405, message("method not allowed"));
                byte[] body = GSON.toJson(reply.body).getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                exchange.sendResponseHeaders(reply.status, body.length);
                OutputStream out = exchange.getResponseBody();
                out.write(body);
                out.close();
            }
        };
    }

    private Reply login(HttpExchange exchange) throws IOException {
        JsonObject request = readJson(exchange);
        JsonObject body;
        if (!clientId.equals(string(request, "client_id"))) {
            body = message("unknown client");
            body.addProperty("code", 2);
        } else {
            String number = tenDigits(string(request, "msisdn"));
            if (accounts.containsKey(number)) {
                body = issueTokens(number);
                body.addProperty("code", 0);
                body.addProperty("message", "OK");
            } else {
                body = message("no account for this number");
                body.addProperty("code", 3);
            }
        }
        return new Reply(200, body);
    }

    private Reply refresh(HttpExchange exchange) throws IOException {
        JsonObject request = readJson(exchange);
        String refreshToken = string(request, "refresh_token");
        if (refreshToken == null) {
            return new Reply(400, message("refresh_token is required"));
        }
        String number = refreshTokens.remove(refreshToken);
        if (number == null || !clientId.equals(string(request, "client_id"))) {
            return new Reply(401, message("invalid refresh token"));
        }
        return new Reply(200, issueTokens(number));
    }

    private Reply balance(HttpExchange exchange) {
        String header = exchange.getRequestHeaders().getFirst("X-Authorization");
        String token = header != null && header.startsWith("Bearer ") ? header.substring(7) : "";
        String number = accessTokens.get(token);
        if (number == null || accessTokenExpiry.get(token) < System.currentTimeMillis()) {
            return new Reply(401, message("invalid or expired access token"));
        }
        String[] account = accounts.get(number);
        JsonObject body = new JsonObject();
        if (!account[1].isEmpty()) {
            body.addProperty("current_balance", Double.parseDouble(account[1]));
        }
        body.addProperty("timestamp", System.currentTimeMillis());
        if (!account[2].isEmpty()) {
            body.addProperty("remaining_balance", Long.parseLong(account[2]));
            body.addProperty("total_balance", Long.parseLong(account[3]));
        }
        if (!account[4].isEmpty()) {
            try {
                body.addProperty("killdate", new SimpleDateFormat("yyyy-MM-dd").parse(account[4]).getTime());
            } catch (ParseException e) {
                return new Reply(500, message("bad kill date in the accounts file"));
            }
        }
        return new Reply(200, body);
    }

    private JsonObject issueTokens(String number) {
        String accessToken = UUID.randomUUID().toString();
        String refreshToken = UUID.randomUUID().toString();
        accessTokens.put(accessToken, number);
        accessTokenExpiry.put(accessToken, System.currentTimeMillis() + accessTokenLifetimeMillis);
        refreshTokens.put(refreshToken, number);
        JsonObject body = new JsonObject();
        body.addProperty("access_token", accessToken);
        body.addProperty("refresh_token", refreshToken);
        return body;
    }

    /** The ten digits from 9 of a number written as 09..., 639..., +63 9... or 9... */
    private static String tenDigits(String number) {
        String digits = number == null ? "" : number.replaceAll("\\D", "");
        if ((digits.length() == 11 && digits.startsWith("09")) || (digits.length() == 12 && digits.startsWith("639"))) {
            return digits.substring(digits.length() - 10);
        }
        return digits;
    }

    private static JsonObject readJson(HttpExchange exchange) throws IOException {
        InputStreamReader reader = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8);
        JsonObject json = GSON.fromJson(reader, JsonObject.class);
        reader.close();
        return json == null ? new JsonObject() : json;
    }

    private static String string(JsonObject json, String key) {
        return json.has(key) && !json.get(key).isJsonNull() ? json.get(key).getAsString() : null;
    }

    private static JsonObject message(String text) {
        JsonObject body = new JsonObject();
        body.addProperty("message", text);
        return body;
    }
}
