/*
 * Builds an OkHttp POST request to the given URL whose form body holds every entry of
 * ParamsBody.params, added in the map's iteration order.
 */
package app.download.core;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.Request;

public class FormRequestFactory {

    private static final MediaType MEDIA_TYPE = MediaType.parse(StringHelper.getString(""));

    public static Request buildFormRequest(String url, ParamsBody formCursor) {
        FormBody.Builder builder = new FormBody.Builder();
        Map<String, String> params = formCursor.params;
        StringBuilder logBuilder = new StringBuilder();
        
        // FormBody.Builder form-encodes each name and value as it adds them, so the parameters are
        // passed in unencoded.
        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.add(entry.getKey(), entry.getValue());
            logBuilder.append(entry.getKey());
            logBuilder.append(StringHelper.getString(""));
            UiStringHelper.appendDecodedTwoStrings(logBuilder, entry.getValue(), "");
        }
        
        FormBody body = builder.build();
        return new Request.Builder()
                .url(url)
                .post(body)
                .build();
    }
}
