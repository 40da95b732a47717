/*
 * Writes one Logcat block per OkHttp call: response code and headers, the request line, the
 * request's parameters and body, the response body when it looks like text, and the elapsed
 * milliseconds. intercept proceeds with the call first and formats afterwards. requestToString and
 * buildRequestString render the request, and isPlaintext decides, for request and response bodies
 * alike, whether a body is printed or replaced by a placeholder.
 */
package com.albeza.albeza_v2.interceptor;

import android.util.Log;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

import java.io.EOFException;
import java.io.IOException;
import java.net.URLDecoder;
import java.util.List;

/**
 * Logs each request and its response to Logcat, then hands on the response unread so the caller
 * can still read it.
 */
public final class HttpLogInterceptor implements Interceptor {
    /**
     * Tag shared by every line this interceptor logs.
     */
    private static final String TAG = "a";


    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();

        HttpUrl url = request.url();
        url.scheme();
        url.host();
        url.port();
        url.encodedPath();

        // The timer wraps only chain.proceed, so the logged time covers the exchange and later
        // interceptors, not the formatting below.
        long t1 = System.currentTimeMillis();
        Response response = chain.proceed(chain.request());
        long t2 = System.currentTimeMillis();

        MediaType mediaType = response.body().contentType();
        // The body is only peeked, so the response is handed on unread. Text bodies are logged
        // up to 4096 bytes (about what one Logcat line shows), binary ones are left out.
        Buffer prefix = new Buffer();
        prefix.write(response.peekBody(64).bytes());
        String content = isPlaintext(prefix)
                ? response.peekBody(4096).string()
                : "(binary body omitted)";

        Log.d(TAG, "\n");
        Log.d(TAG, "----------Start----------------");
        Log.d(TAG, "code：| " + response.code());
        Log.d(TAG, "请求头：| " + response.headers());
        Log.d(TAG, "| " + request.toString());
        Log.d(TAG, "\n");
        request.method();

        // requestToString does not throw; at worst it yields the bare URL.
        Log.d(TAG, "| RequestParams:{" + requestToString(request)+"}");
        Log.d(TAG, "\n");
        Log.d(TAG, "| Response:" + content);
        Log.d(TAG, "----------End:" + (t2 - t1) + "毫秒----------");
        return response;
    }


    /**
     * Any failure while building, such as a body whose writeTo throws, falls back to the bare URL.
     * The text is then URL-decoded, so %20 and + both become spaces. If a malformed escape like a
     * lone % makes decoding fail, the undecoded text is returned.
     */
    public static String requestToString(Request request) {
        String result = "";
        try {
            result = buildRequestString(request);
        } catch (Throwable e) {
            e.printStackTrace();
            result = request.url().toString();
        }

        try {
            result = URLDecoder.decode(result);
        } catch (Throwable e) {
            return result;
        }
        return result;
    }

    private static String buildRequestString(Request request) throws IOException {
            RequestBody requestBody = request.body();
            HttpUrl.Builder builder =  request.url().newBuilder();
            if (requestBody instanceof MultipartBody) {
                List<MultipartBody.Part> parts = ((MultipartBody) requestBody).parts();
                StringBuilder fileContent = new StringBuilder();
                for (int i = 0, size = parts.size(); i < size; i++) {
                    MultipartBody.Part part = parts.get(i);//需要处理的参数
                    RequestBody body = part.body();//需要处理的参数
                    Headers headers = part.headers();
                    String key = null;
                    String value = null;
                    if (headers != null && headers.size()!=0) {
                        // Only the first header value is parsed, as a Content-Disposition such as
                        // form-data; name="avatar"; filename="a.png". The form-data piece is
                        // skipped, and each other piece is split on = with its outer quotes
                        // dropped. So key becomes avatar, value becomes a.png, and the scan stops.
                        String headKey = headers.value(0);
                        String[] headKeys = headKey.split(";");
                        for (String item : headKeys) {
                            if (item.equals("form-data")) {
                                continue;
                            }
                            String[] subTemp = item.split("=");
                            if (subTemp.length < 2) {
                                continue;
                            }
                            String finalValue = subTemp[1].substring(1, subTemp[1].length() - 1);
                            if (key == null) {
                                key = finalValue;
                            }else {
                                value = finalValue;
                                break;
                            }
                        }
                    }

                    if (key != null) {
                        // An unknown length is -1, so such parts are read in full like small ones.
                        // Only a known length of 1024 or more keeps the content out and logs
                        // name=filename, or name=null when the part has no filename.
                        if (body.contentLength() < 1024) {//取1024为标志，大于这个值意味着可能上传的是文件，非法值表示拿不到长度。
                            Buffer buffer = new Buffer();
                            body.writeTo(buffer);
                            builder.addQueryParameter(key, buffer.readUtf8());
                        } else {
                            if (fileContent.length() > 0) {
                                fileContent.append("&");
                            }
                            fileContent.append(key);
                            fileContent.append("=");
                            fileContent.append(value);
                        }
                    }
                }

                String string = builder.toString();
                return string +  "\n\nfiles = " + fileContent.toString();

            }else if (requestBody != null) {
                Buffer buffer = new Buffer();
                requestBody.writeTo(buffer);
                if (isPlaintext(buffer)) {
                    return builder.toString()+ "\n\n" + buffer.readUtf8();
                } else {
                    return builder.toString() + "\n\n"  + "(binary " + requestBody.contentLength() + "-byte body omitted)";
                }
            } else {
               return builder.toString();
            }
    }

    /**
     * The source buffer is copied, not consumed. Tab and newline pass because they count as
     * whitespace; a NUL byte fails. An empty buffer counts as text, while a UTF-8 sequence cut off
     * at the 64-byte limit throws EOFException and counts as binary.
     */
    private static boolean isPlaintext(Buffer buffer) {
        try {
            Buffer prefix = new Buffer();
            // 取前 64 字节，检查其中至多 16 个字符是否为可读文本
            long byteCount = buffer.size() < 64 ? buffer.size() : 64;
            buffer.copyTo(prefix, 0, byteCount);
            for (int i = 0; i < 16; i++) {
                if (prefix.exhausted()) {
                    break;
                }
                int codePoint = prefix.readUtf8CodePoint();
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false;
                }
            }
            return true;
        } catch (EOFException e) {
            return false;
        }
    }
}
