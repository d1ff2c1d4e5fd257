/*
 * Builds OkHttp GET and POST requests that carry the same set of common headers. addCommonHeaders
 * reads package, version and locale data from AppContextHolder.context, so that context must be
 * set before any request is built. GET requests put the parameters into the URL, and POST requests
 * send them as a form body.
 */
package app.download.core;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.Request;

public class HttpRequestFactory {

    static {
        MediaType.parse(StringHelper.getString(""));
    }

    /**
     * 向请求头添加通用信息
     */
    public static void addCommonHeaders(Request.Builder builder) {
        // The package lookup uses the app's own package name with flags 0.
        PackageManager pm = AppContextHolder.context.getPackageManager();
        int versionCode = 0;
        String versionName = "";
        // If the package lookup fails, versionCode stays 0 and versionName stays "", and both are
        // still sent as headers.
        try {
            PackageInfo packageInfo = pm.getPackageInfo(AppContextHolder.context.getPackageName(), 0);
            versionCode = packageInfo.versionCode;
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        Context context = AppContextHolder.context;
        KotlinChecks.checkArgumentNotNull(context, StringHelper.getString(""));
        Resources resources = context.getResources();
        KotlinChecks.checkStateNotNull(resources, StringHelper.getString(""));

        Configuration configuration = resources.getConfiguration();
        KotlinChecks.checkStateNotNull(configuration, StringHelper.getString(""));

        // Only the first locale in the configuration's list is used.
        Locale locale = configuration.getLocales().get(0);
        KotlinChecks.checkStateNotNull(locale, StringHelper.getString(""));
        String language = locale.getLanguage(); // 语言
        KotlinChecks.checkStateNotNull(language, StringHelper.getString(""));
        // Language and country are lowercased and joined with a separator. For example, "en" and
        // "US" become "en", then the separator, then "us".
        language = language.toLowerCase();
        KotlinChecks.checkStateNotNull(language, StringHelper.getString(""));
        String separator = StringHelper.getString("");
        String country = locale.getCountry();
        KotlinChecks.checkStateNotNull(country, StringHelper.getString(""));
        country = country.toLowerCase();
        KotlinChecks.checkStateNotNull(country, StringHelper.getString(""));
        String local = language + separator + country;
        // addHeader appends rather than replaces, so calling this twice on one builder sends each
        // header twice. Three of the header values are fixed strings.
        builder
                .addHeader(StringHelper.getString(""), StringHelper.getString(""))
                .addHeader(StringHelper.getString(""), AppContextHolder.context.getPackageName())
                .addHeader(StringHelper.getString(""), versionName)
                .addHeader(StringHelper.getString(""), String.valueOf(versionCode))
                .addHeader(StringHelper.getString(""), StringHelper.getString(""))
                .addHeader(StringHelper.getString(""), local)
                .addHeader(StringHelper.getString(""), StringHelper.getString(""));
    }

    public static Request buildGetRequest(String url, RequestParams params) {
        // The URL is followed by one separator, then each entry adds key, separator, value and a
        // trailing separator.
        StringBuilder stringBuilder = new StringBuilder(url).append(StringHelper.getString(""));
        if (params != null) {
            for (Map.Entry<String, String> objectEntry : params.values.entrySet()) {
                stringBuilder.append(objectEntry.getKey())
                        .append(StringHelper.getString(""))
                        .append(objectEntry.getValue())
                        .append(StringHelper.getString(""));
            }
        }
        // 去掉末尾多余的分隔符
        String onlineUrl = stringBuilder.substring(0, stringBuilder.length() - 1);
        // The full URL, with a prefix from StringHelper, goes through SafeChecks.checkName before
        // the request is built.
        SafeChecks.INSTANCE.checkName(StringHelper.getString("") + onlineUrl);
        Request.Builder builder = new Request.Builder();
        addCommonHeaders(builder);
        return builder.url(onlineUrl).get().build();
    }

    /**
     * @param url    请求地址
     * @param params 请求参数
     * @return POST 请求
     */
    public static Request buildPostRequest(String url, RequestParams params) {
        FormBody.Builder formBuilder = new FormBody.Builder();
        StringBuilder paramsBuilder = new StringBuilder();
        // params must be non-null here, unlike in the GET builder, because its map is read
        // directly.
        for (Map.Entry<String, String> objectEntry : params.values.entrySet()) {
            formBuilder.add(objectEntry.getKey(), objectEntry.getValue());
            paramsBuilder.append(objectEntry.getKey())
                    .append(StringHelper.getString(""))
                    .append(objectEntry.getValue())
                    .append(StringHelper.getString(""));
        }
        FormBody formBody = formBuilder.build();
        Request.Builder builder = new Request.Builder();
        addCommonHeaders(builder);
        // The URL is used as given, and the parameters travel only in the form body.
        return builder.url(url).post(formBody).build();
    }
}
