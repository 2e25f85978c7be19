/*
 * Performs a blocking HTTP GET and returns the whole body as UTF-8 text, or null after any
 * failure, which is logged. makeServiceCall builds the URL and may rebase it, then opens the
 * connection and hands the stream to convertStreamToString.
 */
package com.bravalia.hindicalender.Utils;

import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * GETs a feed and returns its body as a String, or null on any failure. The setting "feed.host"
 * (a system property such as http://127.0.0.1:3004) names the server to ask instead of the
 * URL's own host; the path stays.
 */
public class HttpHandler {
    private static final String TAG = "HttpHandler";

    public String makeServiceCall(String reqUrl) {
        String response = null;
        try {
            URL url = new URL(reqUrl);
            String host = System.getProperty("feed.host");
            if (host != null && !host.isEmpty()) {
                // getFile keeps the path and query. It starts with "/", so it replaces any path in
                // feed.host, which then supplies only the scheme, host and port.
                url = new URL(new URL(host), url.getFile());
            }
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("GET");
            // Allows up to 15 s to connect and 15 s per read stall. On the main thread Android
            // refuses the network call, which ends in the catch and a null result.
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(15000);
            // A non-2xx status makes getInputStream throw IOException, so error answers also come
            // back as null.
            try (InputStream in = conn.getInputStream()) {
                response = convertStreamToString(in);
            } finally {
                conn.disconnect();
            }
        } catch (Exception e) {
            Log.e(TAG, "makeServiceCall: " + e.getMessage());
        }
        return response;
    }

    private String convertStreamToString(InputStream is) throws java.io.IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(is, StandardCharsets.UTF_8));
        StringBuilder sb = new StringBuilder();
        String line;
        while ((line = reader.readLine()) != null) {
            // Every line, the last one included, gets "\n", so "\r\n" endings are normalized and a
            // non-empty body always ends with a newline.
            sb.append(line).append('\n');
        }
        return sb.toString();
    }
}
