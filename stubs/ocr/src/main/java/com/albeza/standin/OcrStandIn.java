// Stand-in for the SDK's cloud OCR server: answers its recognition requests from a data folder, over HTTPS behind an HTTP proxy on 127.0.0.1.
package com.albeza.standin;

import java.io.File;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;

/**
 * An HTTP proxy on 127.0.0.1 that tunnels every CONNECT into itself and there serves HTTPS with a
 * certificate made at start (by the JDK's keytool) for the host it is given. A JVM reaches it for
 * that host through its standard settings, which {@link #pointJvmHere()} sets: https.proxyHost /
 * https.proxyPort, and javax.net.ssl.trustStore for the certificate. They must be set before the
 * JVM's first HTTPS connection.
 * <p>
 * It reads each request as the SDK sends it: multipart/form-data with the parts sequence_id, api_id,
 * extra, timestamp, token and file. extra is AES/ECB/PKCS5 of the extra-data JSON under the MD5 of
 * api_id, in Base64; a request without api_id, extra or file, or whose extra does not decrypt, is
 * answered 400. Otherwise it answers from the data folder, by the last path segment (the card kind,
 * "idcard" or "bankcard"): {@code <kind>.json} is the reply body, {@code <kind>.status} an HTTP
 * status to answer with instead; no file, 404. Files are read on every request. Each request read
 * is kept, see {@link #requests()}.
 */
public final class OcrStandIn {

    /** One request read: the card kind, its text parts, the decrypted extra JSON and the file. */
    public static final class SentRequest {
        public final String kind;
        public final Map<String, String> fields;
        public final String extra;
        public final byte[] file;

        SentRequest(String kind, Map<String, String> fields, String extra, byte[] file) {
            this.kind = kind;
            this.fields = fields;
            this.extra = extra;
            this.file = file;
        }

        @Override
        public String toString() {
            return kind + " " + fields + " extra=" + extra + " file=" + file.length + " bytes";
        }
    }

    private final MockWebServer server = new MockWebServer();
    private final List<SentRequest> requests = new CopyOnWriteArrayList<>();
    private final File dataDir;
    private File trustStore;
    private String password;

    private OcrStandIn(File dataDir) {
        this.dataDir = dataDir;
    }

    /** Starts the stand-in for the given host name, serving the data folder. */
    public static OcrStandIn start(File dataDir, String host, int port) throws Exception {
        OcrStandIn standIn = new OcrStandIn(dataDir);
        standIn.password = UUID.randomUUID().toString();
        standIn.trustStore = File.createTempFile("ocr-stand-in", ".p12");
        standIn.trustStore.delete();
        standIn.trustStore.deleteOnExit();
        Process keytool = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/keytool").getPath(),
                "-genkeypair", "-alias", "server", "-keyalg", "RSA", "-keysize", "2048", "-validity", "30",
                "-dname", "CN=" + host, "-ext", "SAN=dns:" + host, "-storetype", "PKCS12",
                "-keystore", standIn.trustStore.getPath(), "-storepass", standIn.password, "-keypass", standIn.password)
                .redirectErrorStream(true).start();
        if (keytool.waitFor() != 0) {
            throw new IllegalStateException("keytool: " + new String(readAll(keytool.getInputStream()), StandardCharsets.UTF_8));
        }
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (java.io.InputStream in = Files.newInputStream(standIn.trustStore.toPath())) {
            keyStore.load(in, standIn.password.toCharArray());
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, standIn.password.toCharArray());
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keys.getKeyManagers(), null, null);
        standIn.server.useHttps(tls.getSocketFactory(), true);
        standIn.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return "CONNECT".equals(request.getMethod()) ? peek() : standIn.answer(request);
            }

            @Override
            public MockResponse peek() {
                return new MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END);
            }
        });
        standIn.server.start(InetAddress.getByName("127.0.0.1"), port);
        return standIn;
    }

    /** Points this JVM's HTTPS at the stand-in: its proxy settings and its trust store. */
    public void pointJvmHere() {
        for (String[] setting : settings()) {
            System.setProperty(setting[0], setting[1]);
        }
    }

    private String[][] settings() {
        return new String[][]{{"https.proxyHost", "127.0.0.1"}, {"https.proxyPort", String.valueOf(server.getPort())},
                {"javax.net.ssl.trustStore", trustStore.getPath()}, {"javax.net.ssl.trustStorePassword", password},
                {"javax.net.ssl.trustStoreType", "PKCS12"}};
    }

    public List<SentRequest> requests() {
        return new ArrayList<>(requests);
    }

    public void shutdown() throws Exception {
        server.shutdown();
        trustStore.delete();
    }

    private MockResponse answer(RecordedRequest request) {
        try {
            String path = request.getPath();
            String kind = path.substring(path.lastIndexOf('/') + 1);
            String type = String.valueOf(request.getHeader("Content-Type"));
            Map<String, byte[]> parts = parts(request.getBody().readByteArray(), type.substring(type.indexOf("boundary=") + 9));
            Map<String, String> fields = new LinkedHashMap<>();
            for (Map.Entry<String, byte[]> part : parts.entrySet()) {
                if (!"file".equals(part.getKey())) {
                    fields.put(part.getKey(), new String(part.getValue(), StandardCharsets.UTF_8));
                }
            }
            if (!fields.containsKey("api_id") || !fields.containsKey("extra") || !parts.containsKey("file")) {
                return new MockResponse().setResponseCode(400).setBody("api_id, extra and file are required");
            }
            String extra = decrypt(fields.get("extra"), fields.get("api_id"));
            requests.add(new SentRequest(kind, fields, extra, parts.get("file")));
            File status = new File(dataDir, kind + ".status");
            File json = new File(dataDir, kind + ".json");
            if (!json.isFile() && !status.isFile()) {
                return new MockResponse().setResponseCode(404);
            }
            MockResponse response = new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8");
            if (status.isFile()) {
                response.setResponseCode(Integer.parseInt(new String(Files.readAllBytes(status.toPath()), StandardCharsets.UTF_8).trim()));
            }
            return response.setBody(json.isFile() ? new String(Files.readAllBytes(json.toPath()), StandardCharsets.UTF_8) : "");
        } catch (Exception e) {
            return new MockResponse().setResponseCode(400).setBody("unreadable request: " + e);
        }
    }

    private static String decrypt(String base64, String apiId) throws Exception {
        byte[] key = MessageDigest.getInstance("MD5").digest(apiId.getBytes(StandardCharsets.UTF_8));
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"));
        return new String(cipher.doFinal(Base64.getDecoder().decode(base64)), StandardCharsets.UTF_8);
    }

    /** The parts of a multipart/form-data body by name. */
    private static Map<String, byte[]> parts(byte[] body, String boundary) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        Map<String, byte[]> parts = new LinkedHashMap<>();
        String delimiter = "--" + boundary;
        for (String part : text.split(java.util.regex.Pattern.quote(delimiter))) {
            int headEnd = part.indexOf("\r\n\r\n");
            int nameAt = part.indexOf("name=\"");
            if (headEnd < 0 || nameAt < 0 || nameAt > headEnd) {
                continue;
            }
            String name = part.substring(nameAt + 6, part.indexOf('"', nameAt + 6));
            String content = part.substring(headEnd + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            parts.put(name, content.getBytes(StandardCharsets.ISO_8859_1));
        }
        return parts;
    }

    private static byte[] readAll(java.io.InputStream in) throws java.io.IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** Runs on its own: OcrStandIn dataDir host [port]; prints the settings to start a JVM with. */
    public static void main(String[] args) throws Exception {
        OcrStandIn standIn = start(new File(args[0]), args[1], args.length > 2 ? Integer.parseInt(args[2]) : 0);
        StringBuilder line = new StringBuilder("OCR stand-in ready; give the JVM:");
        for (String[] setting : standIn.settings()) {
            line.append(" -D").append(setting[0]).append('=').append(setting[1]);
        }
        System.out.println(line);
    }
}
