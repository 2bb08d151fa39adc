/*
 * Blocking HTTP helpers. sendPost writes a JSON body as UTF-8, and sendGet sends a plain request.
 * Both read the reply through read and disconnect afterwards. Because they block, on Android they
 * must run off the main thread.
 */
package torberia.veridium.insolutionsveridiumsdk.Transact;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class RequestHandler {

    public static String sendPost(String url, JSONObject body) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            // Needed before getOutputStream, otherwise the connection refuses to send a body.
            connection.setDoOutput(true);
            // Closing the stream ends the body before read asks for the status code.
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            return read(connection);
        } finally {
            connection.disconnect();
        }
    }

    public static String sendGet(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // With no method set, HttpURLConnection sends GET.
        try {
            return read(connection);
        } finally {
            connection.disconnect();
        }
    }

    private static String read(HttpURLConnection connection) throws IOException {
        int code = connection.getResponseCode();
        // A status of 400 or more, such as 404, becomes an IOException naming the code and URL,
        // and the error body is not read.
        if (code >= 400) {
            throw new IOException("HTTP " + code + " from " + connection.getURL());
        }
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            // read returns -1 at end of stream, which ends the loop.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        }
    }
}
