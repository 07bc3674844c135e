/*
 * Stand-in for the IP-lookup service, which is not served here. It binds 127.0.0.1 only and does the
 * real work with in-memory state: it answers with the caller's own address and that address's
 * location from a table loaded from stubs/backend/ip-table.json, which a test can change with
 * setLocation. An address not in the table is "未知".
 */
package stubs;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static java.nio.charset.StandardCharsets.UTF_8;

public final class IpLookup {
    private static final Path LOG = Path.of("target/stubs/iplookup.log");
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer server;
    private final Map<String, List<String>> table = new HashMap<>();

    private IpLookup(HttpServer server) throws IOException {
        this.server = server;
        table.putAll(GSON.fromJson(Files.readString(Path.of("stubs/backend/ip-table.json")),
                new TypeToken<Map<String, List<String>>>() {}.getType()));
        Files.createDirectories(LOG.getParent());
        server.createContext("/ip/", this::handle);
        server.start();
    }

    public static IpLookup start() throws IOException {
        return start(0);
    }

    public static IpLookup start(int port) throws IOException {
        return new IpLookup(HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0));
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/ip/?token=test";
    }

    public synchronized void setLocation(String ip, String... location) {
        table.put(ip, List.of(location));
    }

    public void stop() {
        server.stop(0);
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        try {
            String ip = ex.getRemoteAddress().getAddress().getHostAddress();
            List<String> location = table.getOrDefault(ip, List.of("未知"));
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("ret", "ok");
            reply.put("ip", ip);
            reply.put("data", location);
            byte[] body = GSON.toJson(reply).getBytes(UTF_8);
            Files.writeString(LOG, ex.getRequestMethod() + " " + ex.getRequestURI() + " from " + ip + ": " + location + "\n",
                    StandardOpenOption.CREATE, StandardOpenOption.APPEND);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
        } finally {
            ex.close();
        }
    }
}
