/*
 * OkHttp interceptor that turns form bodies into JSON for requests whose method equals
 * POST_METHOD, sending the JSON as the new body with a fixed media type. Unless a marker field is
 * present, the JSON first goes through DigestUtil.encrypt; a marker field that is present is
 * removed before serializing. The URL, the plain JSON and, when encrypting, the encrypted text and
 * its decryption are each passed to SafeChecks.checkKey. Requests with any other method pass
 * through untouched.
 */
package app.download.core;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class EncryptingInterceptor implements Interceptor {
    public static final String POST_METHOD = StringHelper.getString("");
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        RequestBody body = request.body();
        if(POST_METHOD.equals(request.method())) {
            MediaType mediaType = MediaType.parse(StringHelper.getString(""));
            if(body instanceof FormBody) {
                FormBody formBody = (FormBody) body;
                // Duplicate field names keep only their last value, since HashMap.put overwrites.
                HashMap<String,String> paramMap = new HashMap<>();
                for(int i = 0; i < formBody.size(); i++) {
                    paramMap.put(formBody.name(i),formBody.value(i));
                }
                Gson gson = new Gson();
                // The body is encrypted unless the marker parameter is present; the marker itself is dropped.
                int log;
                if(!paramMap.containsKey(StringHelper.getString(""))) {
                    log = 1;
                } else {
                    paramMap.remove(StringHelper.getString(""));
                    log = 0;
                }
                String json = gson.toJson(paramMap);
                SafeChecks.INSTANCE.checkKey(StringHelper.getString("")+request.url());
                SafeChecks.INSTANCE.checkKey(StringHelper.getString("")+json);
                if(log != 0) {

                    json = DigestUtil.encrypt(json);
                    SafeChecks.INSTANCE.checkKey(StringHelper.getString("")+json);

                    SafeChecks safeChecks = SafeChecks.INSTANCE;
                    String prefix = StringHelper.getString("");
                    // The first 8 characters of the encrypted text plus DigestUtil.salt are
                    // MD5-hashed into an AES key, and the rest is the ciphertext. This round trip
                    // only feeds checkKey and leaves json unchanged, so the encrypted text must be
                    // at least 8 characters long.
                    byte[] key = AesCipher.hexToBytes(DigestUtil.md5Hex(json.substring(0,8) + DigestUtil.salt));
                    String payload = json.substring(8,json.length());
                    String decrypted;
                    try {
                        decrypted = AesCipher.decrypt(payload.getBytes(AesCipher.charsetName), key);
                    } catch (Exception e) {
                        throw new RuntimeException(e.getMessage());
                    }
                    safeChecks.checkKey(prefix + decrypted);

                }
                body = RequestBody.create(mediaType, json);
            }
            // Bodies that are not forms are posted again unchanged, and a null body leaves the
            // request as it was.
            if(body != null) {
                request = request.newBuilder()
                        .post(body)
                        .build();
            }
        }

        return chain.proceed(request);
    }


}
