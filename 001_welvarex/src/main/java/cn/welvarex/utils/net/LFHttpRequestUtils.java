/*
 * Writes each entry of the parameter map as one multipart part in entrySet order, terminates the
 * body with the closing boundary, then hands the result to the callback: the body for status 200,
 * otherwise the status and the error text. The request runs and blocks on the thread that calls
 * postSyn.
 */
package cn.welvarex.utils.net;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;

import cn.welvarex.utils.http.LFHttpCode;

/**
 * Posts the parameters as multipart/form-data on the calling thread: a byte[] value is a file part
 * (image/jpeg), any other value its text. Through the platform's HttpURLConnection, so the
 * system's proxy and trust settings apply.
 */
public class LFHttpRequestUtils {

    /**
     * A status other than 200 reaches failed with the status number as text, plus the error body
     * or, when there is none, the status message. An IOException, including a malformed URL,
     * reaches failed with FAIL_NETWORK_ERROR_CODE.
     */
    public static void postSyn(String url, Map<String, Object> params, LFNetworkCallback callback) {
        // A fresh random boundary for each request separates the parts.
        String boundary = UUID.randomUUID().toString();
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            // Both timeouts are in milliseconds: 15 s to connect, 30 s between reads.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
            OutputStream out = connection.getOutputStream();
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                Object value = entry.getValue();
                String head = "--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + entry.getKey() + "\"";
                if (value instanceof byte[]) {
                    // The filename is the key plus .jpg, so the key file gives file.jpg. Every
                    // byte[] is labelled image/jpeg whatever it holds.
                    out.write((head + "; filename=\"" + entry.getKey() + ".jpg\"\r\nContent-Type: image/jpeg\r\n\r\n").getBytes(StandardCharsets.UTF_8));
                    out.write((byte[]) value);
                } else {
                    // Any non-byte[] value is sent as its string form, so a null value is sent as
                    // the text null.
                    out.write((head + "\r\n\r\n" + value).getBytes(StandardCharsets.UTF_8));
                }
                // The CRLF closes the part's content before the next boundary line.
                out.write("\r\n".getBytes(StandardCharsets.UTF_8));
            }
            // The trailing -- after the boundary marks the end of the multipart body.
            out.write(("--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
            out.close();
            // Reading the response code completes the request, so the body must be fully written
            // and closed before this line.
            int status = connection.getResponseCode();
            if (status == HttpURLConnection.HTTP_OK) {
                callback.completed(read(connection.getInputStream()));
            } else {
                InputStream error = connection.getErrorStream();
                callback.failed(String.valueOf(status), error == null ? connection.getResponseMessage() : read(error));
            }
            connection.disconnect();
        } catch (IOException e) {
            callback.failed(LFHttpCode.FAIL_NETWORK_ERROR_CODE, String.valueOf(e.getMessage()));
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        // read returns -1 at end of stream, which ends the loop.
        for (int n; (n = in.read(buffer)) > 0; ) {
            body.write(buffer, 0, n);
        }
        in.close();
        // The body is decoded as UTF-8 whatever charset the response declares.
        return body.toString("UTF-8");
    }
}
