// Stand-in for the app's backend: serves each API method from the data folder it is given, over the app's own encrypted transport.
package com.albeza.standin;

import com.albeza.albeza_v2.bean.RequestBean;
import com.albeza.albeza_v2.bean.ResponseBean;
import com.albeza.common.lib.crypto.CardNoEncoder;
import com.albeza.common.lib.crypto.CipherUtils;
import com.albeza.common.lib.crypto.EncodeUtil;
import com.albeza.common.lib.crypto.KeyHolder;
import com.albeza.common.lib.crypto.SignUtil;
import com.google.gson.Gson;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyFactory;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.crypto.Cipher;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * An HTTP (or HTTPS, see tls.p12) server on 127.0.0.1 that speaks the app's transport as DataEncryptInterceptor
 * defines it and answers each API method (the last path segment) from a data folder:
 * <ul>
 * <li>{@code <method>.json}: the plain JSON the app should receive, e.g.
 *     {"code":200,"message":"ok","data":{...}}. It is sent back encrypted as a ResponseBean
 *     {encryptData, sign}: encryptData = the JSON encrypted with the request's AES key
 *     (CipherUtils.encryptData), sign = SHA256withRSA over the ciphertext bytes (what
 *     SignUtil.verify checks).</li>
 * <li>{@code <method>.status}: an HTTP status (e.g. 401) to answer with instead, unencrypted, with
 *     the .json file (if any) as body.</li>
 * <li>{@code <method>.png}: the bytes a plain GET of that path gets (the image captcha).</li>
 * <li>no file: 404.</li>
 * <li>{@code tls.p12}: a PKCS#12 key store (password "changeit"); with it the server speaks HTTPS
 *     with that key store's certificate.</li>
 * </ul>
 * Files are read on every request, so a test may change them between calls. Each request is
 * decrypted (RequestBean {data, key, sign}: key = the Base64 AES key RSA-encrypted with the
 * server public key, sign = CardNoEncoder of data + Base64 key, which is checked) and recorded as
 * method + plain JSON body + the URL's query, see {@link #requests()}. A request the app marks
 * "isSkip: 10086" is unencrypted both ways.
 * <p>
 * Keys: the app encrypts each request's key with the server public key it holds (KeyHolder:
 * the key built into the app until app info hands over loginPubkey) and verifies replies with it.
 * The stand-in needs the matching RSA private key, which the runner provides in the data folder as
 * {@code private_key.pem} (PKCS#8, Base64 or PEM). The sample folder stubs/backend/data holds the
 * private key matching KeyHolder.DEFAULT_KEY, and its reqGetAppInfoData.json hands over that same
 * public key as loginPubkey; a runner using another key pair must give loginPubkey its public key.
 * <p>
 * {@link #start(File)} returns the base URL (".../front/"). To point the app at it put it in
 * SharedPrefs "test_key_url" with "test_key" 3, or type it without the trailing "front/" into
 * TestUpdateIPAct's custom address (the screen appends "/front/"); any path prefix is accepted.
 */
public final class BackendStandIn {

    private static final Gson GSON = new Gson();

    /** One decrypted request: the API method, the plain JSON body the app sent and the URL's query. */
    public static final class SentRequest {
        private final String method;
        private final String json;
        private final String query;

        SentRequest(String method, String json, String query) {
            this.method = method;
            this.json = json;
            this.query = query;
        }

        public String getMethod() {
            return method;
        }

        public String getJson() {
            return json;
        }

        /** The query of the request's URL, e.g. "pageNum=2&pageSize=20", or null. */
        public String getQuery() {
            return query;
        }

        @Override
        public String toString() {
            return method + " " + json;
        }
    }

    private final List<SentRequest> requests = new CopyOnWriteArrayList<>();
    private MockWebServer server;
    private File dataDir;
    private PrivateKey privateKey;

    /** Starts on a free port. Returns the base URL, e.g. http://127.0.0.1:40123/front/. */
    public String start(File dataDir) throws Exception {
        return start(dataDir, 0);
    }

    public String start(File dataDir, int port) throws Exception {
        this.dataDir = dataDir;
        this.privateKey = readPrivateKey(new File(dataDir, "private_key.pem"));
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                try {
                    return answer(request);
                } catch (Exception e) {
                    e.printStackTrace();
                    return new MockResponse().setResponseCode(500).setBody(String.valueOf(e));
                }
            }
        });
        File tls = new File(dataDir, "tls.p12");
        if (tls.exists()) {
            KeyStore store = KeyStore.getInstance("PKCS12");
            store.load(new ByteArrayInputStream(Files.readAllBytes(tls.toPath())), "changeit".toCharArray());
            KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keys.init(store, "changeit".toCharArray());
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(keys.getKeyManagers(), null, null);
            server.useHttps(context.getSocketFactory(), false);
        }
        server.start(InetAddress.getByName("127.0.0.1"), port);
        return (tls.exists() ? "https" : "http") + "://127.0.0.1:" + server.getPort() + "/front/";
    }

    /** The requests received so far, oldest first. */
    public List<SentRequest> requests() {
        return new ArrayList<>(requests);
    }

    public void shutdown() throws IOException {
        server.shutdown();
    }

    private MockResponse answer(RecordedRequest request) throws Exception {
        String path = request.getRequestUrl().encodedPath();
        String method = path.substring(path.lastIndexOf('/') + 1);
        if ("GET".equals(request.getMethod())) {
            // a plain fetch, such as the image captcha: the bytes of <method>.png (not recorded)
            File image = new File(dataDir, method + ".png");
            return image.isFile() ? new MockResponse().setHeader("Content-Type", "image/png")
                    .setBody(new Buffer().write(Files.readAllBytes(image.toPath())))
                    : new MockResponse().setResponseCode(404).setBody("no data for " + method);
        }
        String body = request.getBody().readUtf8();
        boolean skip = "10086".equals(request.getHeader("isSkip"));

        byte[] aesKey = null;
        if (skip) {
            requests.add(new SentRequest(method, body, request.getRequestUrl().query()));
        } else {
            RequestBean bean = GSON.fromJson(body, RequestBean.class);
            String base64Key = new String(rsaDecrypt(EncodeUtil.decode(bean.getKey())), StandardCharsets.UTF_8);
            if (!CardNoEncoder.encode(bean.getData() + base64Key).equals(bean.getSign())) {
                return new MockResponse().setResponseCode(400).setBody("sign mismatch");
            }
            aesKey = EncodeUtil.decode(base64Key);
            requests.add(new SentRequest(method, CipherUtils.decryptData(EncodeUtil.decode(bean.getData()), aesKey),
                    request.getRequestUrl().query()));
        }

        File json = new File(dataDir, method + ".json");
        File status = new File(dataDir, method + ".status");
        String reply = json.isFile() ? new String(Files.readAllBytes(json.toPath()), StandardCharsets.UTF_8) : null;
        if (status.isFile()) {
            int code = Integer.parseInt(new String(Files.readAllBytes(status.toPath()), StandardCharsets.UTF_8).trim());
            return new MockResponse().setResponseCode(code).setBody(reply != null ? reply : "");
        }
        if (reply == null) {
            return new MockResponse().setResponseCode(404).setBody("no data for " + method);
        }
        if (skip) {
            return new MockResponse().setHeader("Content-Type", "application/json; charset=UTF-8").setBody(reply);
        }
        ResponseBean responseBean = new ResponseBean();
        String encryptData = CipherUtils.encryptData(reply, aesKey);
        responseBean.setEncryptData(encryptData);
        responseBean.setSign(sign(EncodeUtil.decode(encryptData)));
        return new MockResponse().setHeader("Content-Type", "application/json; charset=UTF-8")
                .setBody(GSON.toJson(responseBean));
    }

    private byte[] rsaDecrypt(byte[] data) throws Exception {
        Cipher cipher = Cipher.getInstance(KeyHolder.TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, privateKey);
        return cipher.doFinal(data);
    }

    private String sign(byte[] data) throws Exception {
        Signature signature = Signature.getInstance(SignUtil.ALGORITHM);
        signature.initSign(privateKey);
        signature.update(data);
        return EncodeUtil.encode(signature.sign());
    }

    private static PrivateKey readPrivateKey(File file) throws Exception {
        String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.US_ASCII)
                .replaceAll("-----[A-Z ]+-----", "").replaceAll("\\s", "");
        return KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(EncodeUtil.decode(text)));
    }

    /** Runs until killed: args = data folder [, port]. Prints the base URL. */
    public static void main(String[] args) throws Exception {
        BackendStandIn standIn = new BackendStandIn();
        String url = standIn.start(new File(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 0);
        System.out.println("Backend stand-in serving " + new File(args[0]).getAbsolutePath() + " at " + url);
        Thread.currentThread().join();
    }
}
