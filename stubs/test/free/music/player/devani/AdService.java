package free.music.player.devani;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the ad service that the splash screen calls, on 127.0.0.1:80 (stubs/hosts makes
 * that adservice.example). It answers each package's ad settings from a data file, by default
 * stubs/adservice.json, and counts each package's first launches.
 */
public class AdService {
    private final HttpServer server;
    private final JSONObject ads;
    /** First launches counted, by package name. */
    public final ConcurrentHashMap<String, Integer> downloads = new ConcurrentHashMap<>();

    public AdService() throws IOException, JSONException {
        this(new File("stubs/adservice.json"));
    }

    public AdService(File data) throws IOException, JSONException {
        this.ads = new JSONObject(new String(Files.readAllBytes(data.toPath()), StandardCharsets.UTF_8));
        this.server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        this.server.createContext("/prank_adservice/getalladswithadid.php", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String packageName = packageName(exchange);
                JSONObject answer = AdService.this.ads.optJSONObject(packageName);
                reply(exchange, answer == null ? "{\"success\":0}" : answer.toString());
            }
        });
        this.server.createContext("/prank_adservice/updatedownloadcount.php", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String packageName = packageName(exchange);
                int count = AdService.this.downloads.merge(packageName, 1, Integer::sum);
                System.out.println("AdService: download count of " + packageName + " is " + count);
                reply(exchange, String.valueOf(count));
            }
        });
        this.server.start();
    }

    public void stop() {
        this.server.stop(0);
    }

    /** The packagename field of the request's form body. */
    private static String packageName(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            String[] field = pair.split("=", 2);
            if (field.length == 2 && field[0].equals("packagename")) {
                return URLDecoder.decode(field[1], StandardCharsets.UTF_8);
            }
        }
        return "";
    }

    private static void reply(HttpExchange exchange, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
