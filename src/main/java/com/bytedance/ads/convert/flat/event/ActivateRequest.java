/*
 * Sends an activation event. It builds a JSON body from fixed fields, the formatted current time,
 * a random UUID stored under two keys, and a hex digest signature over those values. It posts the
 * body through SdkUtils.postRequest and blocks on a latch until a callback fires or the wait times
 * out. The callbacks write into the inherited result, which performRequest returns for
 * BaseRequest.execute to persist and report.
 */
package com.bytedance.ads.convert.flat.event;

import static app.download.core.StringHelper.getString;

import android.content.Context;
import android.net.Network;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

import app.download.core.KotlinChecks;
import com.bytedance.ads.convert.flat.crypto.AesCipher;
import com.bytedance.ads.convert.flat.crypto.SdkUtils;

public final class ActivateRequest extends BaseRequest {
    @Override // com.bytedance.ads.convert.flat.event.BaseRequest
    @NotNull
    public String getEventType() {
        return getString("");
    }

    public ActivateRequest(@NotNull CacheSettings cacheSettings) {
        super(cacheSettings);
        KotlinChecks.checkNotNullParameter(cacheSettings, getString(""));
    }

    @Override // com.bytedance.ads.convert.flat.event.BaseRequest
    @NotNull
    public EventPayload performRequest(@NotNull Context context, @Nullable Network network) {
        KotlinChecks.checkNotNullParameter(context, getString(""));
        JSONObject requestJson = new JSONObject();
        String leadingValue = getString("");
        // A JSONException ends the put sequence early, so the body keeps only the fields already
        // added.
        try {
            requestJson.put(getString(""), leadingValue);
            String trailingValue = getString("");
            requestJson.put(getString(""), trailingValue);
            long currentTimeMillis = System.currentTimeMillis();
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(getString(""));
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(currentTimeMillis);
            String format = simpleDateFormat.format(calendar.getTime());
            requestJson.put(getString(""), format);
            String closingValue = getString("");
            requestJson.put(getString(""), closingValue);
            String innerValue = getString("");
            requestJson.put(getString(""), innerValue);
            String uuid = UUID.randomUUID().toString();
            requestJson.put(getString(""), uuid);
            requestJson.put(getString(""), uuid);
            // The signature source uses a different order from the puts: leading, inner, uuid,
            // time, uuid, trailing, closing. Reordering it changes the digest.
            String signSource = leadingValue + innerValue + uuid + format + uuid + trailingValue + closingValue;
            String signature = null;
            try {
                // If the algorithm or charset is unavailable, signature stays null. Putting null
                // into a JSONObject removes the key, so the body then has no signature field.
                byte[] digest = MessageDigest.getInstance(getString("")).digest(signSource.getBytes(getString("")));
                signature = AesCipher.toHex(digest);
            } catch (UnsupportedEncodingException ignored) {
            } catch (NoSuchAlgorithmException ignored) {
            }
            requestJson.put(getString(""), signature);
        } catch (JSONException ignored) {
        }
        final String requestBody = requestJson.toString();
        // The count of 1 is released by whichever callback runs first; each callback calls
        // countDown exactly once.
        final CountDownLatch countDownLatch = new CountDownLatch(1);
        SdkUtils.postRequest(network, getString(""), requestBody, new SdkUtils.ResultCallback() {
            @Override // com.bytedance.ads.convert.flat.crypto.SdkUtils.ResultCallback
            public void onSuccess(@NotNull String response) {
                KotlinChecks.checkNotNullParameter(response, getString(""));
                String value = "";
                String code;
                try {
                    // The code is read from a nested data object. When it equals the fixed value,
                    // the code is replaced and the event value is read. Any parse failure sets a
                    // fixed fallback code instead.
                    JSONObject data = new JSONObject(response).getJSONObject(getString(""));
                    code = data.getString(getString(""));
                    KotlinChecks.checkNotNullExpressionValue(code, getString(""));
                    if (KotlinChecks.areEqual(getString(""), code)) {
                        code = getString("");
                        String found = data.getString(getString(""));
                        KotlinChecks.checkNotNullExpressionValue(found, getString(""));
                        value = found;
                    }
                } catch (Exception e) {
                    code = getString("");
                }
                // On success, every field of the shared result is overwritten, with status set to
                // 0 and the timestamp set to the time of the response.
                ActivateRequest.this.result.eventName = value;
                ActivateRequest.this.result.pixelCode = code;
                ActivateRequest.this.result.sessionId = getString("");
                ActivateRequest.this.result.userAgent = getString("");
                ActivateRequest.this.result.status = 0;
                ActivateRequest.this.result.timestamp = System.currentTimeMillis();
                countDownLatch.countDown();
            }

            @Override // com.bytedance.ads.convert.flat.crypto.SdkUtils.ResultCallback
            public void onError() {
                // On error only pixelCode changes, so the other fields keep what result already
                // held.
                ActivateRequest.this.result.pixelCode = getString("");
                countDownLatch.countDown();
            }
        });
        try {
            // The wait is 5000 microseconds, which is 5 ms. On timeout the method returns result
            // as it stands, and a callback arriving later still writes into that same object.
            countDownLatch.await(5000L, TimeUnit.MICROSECONDS);
        } catch (InterruptedException e) {
            // The interrupt is rethrown unchecked through sneakyThrow, so performRequest declares
            // no checked exception.
            throw sneakyThrow(e);
        }
        return this.result;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
