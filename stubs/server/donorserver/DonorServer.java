/*
 * Stand-in for the app's donor servers, www.blood-donor-api.example and www.blooddonor.example,
 * which can't be had here. An HTTPS server on 127.0.0.1:443 (stubs/hosts points both names there)
 * that keeps the donors of stubs/donors.json in memory and answers the app's two calls:
 *   GET  /blood/api/get_donor_data.php?id=N  {"result":[row]} for that donor, {"result":[]} for none
 *   POST /blood/api/update_profile.php       form fields of the donor with that email: "success",
 *                                            or "failure" when no donor has that email
 * Its key pair is the build's trust store (javax.net.ssl.trustStore), made by keytool.
 */
package donorserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class DonorServer {
    private final HttpsServer server;
    private final JSONArray donors;

    private DonorServer() throws Exception {
        donors = new JSONArray(new String(Files.readAllBytes(Paths.get("stubs/donors.json")), StandardCharsets.UTF_8));
        char[] password = System.getProperty("javax.net.ssl.trustStorePassword").toCharArray();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(System.getProperty("javax.net.ssl.trustStore"))) {
            keys.load(in, password);
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, password);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keyManagers.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.createContext("/blood/api/get_donor_data.php", this::getDonorData);
        server.createContext("/blood/api/update_profile.php", this::updateProfile);
    }

    public static DonorServer start() throws Exception {
        DonorServer donorServer = new DonorServer();
        donorServer.server.start();
        return donorServer;
    }

    public void stop() {
        server.stop(0);
    }

    private void getDonorData(HttpExchange exchange) throws IOException {
        String id = decodeForm(exchange.getRequestURI().getRawQuery()).get("id");
        JSONArray result = new JSONArray();
        synchronized (donors) {
            for (int i = 0; i < donors.length(); i++) {
                JSONObject donor = donors.optJSONObject(i);
                if (donor.optString("id").equals(id)) result.put(donor);
            }
        }
        answer(exchange, put(new JSONObject(), "result", result).toString());
    }

    private void updateProfile(HttpExchange exchange) throws IOException {
        Map<String, String> form = decodeForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        String reply = "failure";
        synchronized (donors) {
            for (int i = 0; i < donors.length(); i++) {
                JSONObject donor = donors.optJSONObject(i);
                if (donor.optString("email").equals(form.get("email"))) {
                    for (Map.Entry<String, String> field : form.entrySet()) put(donor, field.getKey(), field.getValue());
                    reply = "success";
                }
            }
        }
        answer(exchange, reply);
    }

    private static JSONObject put(JSONObject object, String key, Object value) {
        try {
            return object.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private static Map<String, String> decodeForm(String form) {
        Map<String, String> fields = new HashMap<>();
        if (form == null || form.isEmpty()) return fields;
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            fields.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return fields;
    }

    private static void answer(HttpExchange exchange, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
