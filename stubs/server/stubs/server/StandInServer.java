/*
 * STAND-IN for the company's server, which can't be had here. It serves only the calls the app
 * makes, and keeps in memory what it is sent:
 *   GET  api/getBrand                 the brand list from brands.json beside this file
 *   GET  api/dealerProfile?dealerCode= a list with that dealer as kept, or an empty list
 *   POST api                          {"name": "addDealer" | "updateDealer", "params": [dealer]}
 *   POST upload/uploadImage?type=     one multipart part, kept in the upload folder
 *   GET  uploads/image/<name>         the file of that name from the upload folder, or 404
 * Sign-in is not rebuilt: any Authorization and token headers are taken.
 * Run: mvn -q test-compile exec:java -Dexec.mainClass=stubs.server.StandInServer
 *      -Dexec.classpathScope=test [-Dexec.args="<port> <upload folder>"]
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.mail.BodyPart;
import javax.mail.internet.MimeMultipart;
import javax.mail.util.ByteArrayDataSource;

public class StandInServer {

    private final HttpServer server;
    private final File uploadFolder;
    private final JsonElement brands;
    private final Map<String, JsonObject> dealers = Collections.synchronizedMap(new LinkedHashMap<String, JsonObject>());
    private int lastDealerCode = 1000;
    private int uploads;

    public StandInServer(int port, File uploadFolder) throws IOException {
        this.uploadFolder = uploadFolder;
        uploadFolder.mkdirs();
        try (InputStream in = StandInServer.class.getResourceAsStream("brands.json")) {
            brands = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8));
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api", this::api);
        server.createContext("/upload/uploadImage", this::upload);
        server.createContext("/uploads/image/", this::image);
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * The dealers kept so far, by dealer code.
     */
    public Map<String, JsonObject> getDealers() {
        return dealers;
    }

    public File getUploadFolder() {
        return uploadFolder;
    }

    private void api(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if ("GET".equals(exchange.getRequestMethod()) && path.equals("/api/getBrand")) {
            reply(exchange, 200, brands);
        } else if ("GET".equals(exchange.getRequestMethod()) && path.equals("/api/dealerProfile")) {
            JsonArray found = new JsonArray();
            JsonObject dealer = dealers.get(query(exchange, "dealerCode"));
            if (dealer != null) {
                found.add(dealer);
            }
            reply(exchange, 200, found);
        } else if ("POST".equals(exchange.getRequestMethod()) && path.equals("/api")) {
            JsonObject request = new JsonParser().parse(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject();
            String name = request.has("name") ? request.get("name").getAsString() : "";
            JsonArray params = request.has("params") ? request.getAsJsonArray("params") : new JsonArray();
            if (name.equals("addDealer")) {
                JsonObject answer = message("Dealer added");
                for (JsonElement param : params) {
                    String code = String.valueOf(++lastDealerCode);
                    param.getAsJsonObject().addProperty("dealerCode", code);
                    dealers.put(code, param.getAsJsonObject());
                    answer.addProperty("dealerCode", code);
                }
                reply(exchange, 200, answer);
            } else if (name.equals("updateDealer") && params.size() > 0) {
                JsonObject dealer = params.get(0).getAsJsonObject();
                String code = dealer.has("dealerCode") ? dealer.get("dealerCode").getAsString() : "";
                if (dealers.containsKey(code)) {
                    dealers.put(code, dealer);
                    reply(exchange, 200, message("Dealer updated"));
                } else {
                    reply(exchange, 404, error(404, "No dealer with code " + code));
                }
            } else {
                reply(exchange, 400, error(400, "Unknown request " + name));
            }
        } else {
            reply(exchange, 404, error(404, "Not found"));
        }
    }

    private void upload(HttpExchange exchange) throws IOException {
        try {
            byte[] body = exchange.getRequestBody().readAllBytes();
            String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            BodyPart part = new MimeMultipart(new ByteArrayDataSource(body, contentType)).getBodyPart(0);
            String fileName = part.getFileName() == null ? "" : part.getFileName();
            String extension = fileName.contains(".") ? fileName.substring(fileName.lastIndexOf('.')) : "";
            String keptAs = query(exchange, "type") + "_" + (++uploads) + extension;
            try (InputStream in = part.getInputStream()) {
                Files.copy(in, new File(uploadFolder, keptAs).toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("imageUrl", keptAs);
            reply(exchange, 200, answer);
        } catch (Exception e) {
            reply(exchange, 400, error(400, "Not a multipart upload: " + e.getMessage()));
        }
    }

    private void image(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/uploads/image/".length());
        File file = new File(uploadFolder, name);
        if (name.contains("/") || !file.isFile()) {
            reply(exchange, 404, error(404, "No image " + name));
            return;
        }
        exchange.sendResponseHeaders(200, file.length());
        try (OutputStream out = exchange.getResponseBody()) {
            Files.copy(file.toPath(), out);
        }
    }

    private static String query(HttpExchange exchange, String key) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                String[] keyValue = pair.split("=", 2);
                if (keyValue[0].equals(key)) {
                    return keyValue.length > 1 ? URLDecoder.decode(keyValue[1], "UTF-8") : "";
                }
            }
        }
        return "";
    }

    private static JsonObject message(String message) {
        JsonObject object = new JsonObject();
        object.addProperty("message", message);
        return object;
    }

    private static JsonObject error(int status, String message) {
        JsonObject object = message(message);
        object.addProperty("status", status);
        return object;
    }

    private static void reply(HttpExchange exchange, int status, JsonElement body) throws IOException {
        byte[] bytes = new Gson().toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        File folder = new File(args.length > 1 ? args[1] : "target/stand-in-uploads");
        new StandInServer(port, folder);
        System.out.println("Server stand-in listening on http://localhost:" + port + "/ (uploads kept in " + folder + ")");
    }
}
