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
        MediaType.parse(TextUtil.decode(""));
    }

    /**
     * 向请求头添加通用信息
     */
    public static void addCommonHeaders(Request.Builder builder) {
        PackageManager pm = AppContextHolder.context.getPackageManager();
        int versionCode = 0;
        String versionName = "";
        try {
            PackageInfo packageInfo = pm.getPackageInfo(AppContextHolder.context.getPackageName(), 0);
            versionCode = packageInfo.versionCode;
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        Context context = AppContextHolder.context;
        KotlinChecks.checkArgumentNotNull(context, TextUtil.decode(""));
        Resources resources = context.getResources();
        KotlinChecks.checkStateNotNull(resources, TextUtil.decode(""));

        Configuration configuration = resources.getConfiguration();
        KotlinChecks.checkStateNotNull(configuration, TextUtil.decode(""));

        Locale locale = configuration.getLocales().get(0);
        KotlinChecks.checkStateNotNull(locale, TextUtil.decode(""));
        String language = locale.getLanguage(); // 语言
        KotlinChecks.checkStateNotNull(language, TextUtil.decode(""));
        language = language.toLowerCase();
        KotlinChecks.checkStateNotNull(language, TextUtil.decode(""));
        String separator = TextUtil.decode("");
        String country = locale.getCountry();
        KotlinChecks.checkStateNotNull(country, TextUtil.decode(""));
        country = country.toLowerCase();
        KotlinChecks.checkStateNotNull(country, TextUtil.decode(""));
        String local = language + separator + country;
        builder
                .addHeader(TextUtil.decode(""), TextUtil.decode(""))
                .addHeader(TextUtil.decode(""), AppContextHolder.context.getPackageName())
                .addHeader(TextUtil.decode(""), versionName)
                .addHeader(TextUtil.decode(""), String.valueOf(versionCode))
                .addHeader(TextUtil.decode(""), TextUtil.decode(""))
                .addHeader(TextUtil.decode(""), local)
                .addHeader(TextUtil.decode(""), TextUtil.decode(""));
    }

    public static Request buildGetRequest(String url, RequestParams params) {
        StringBuilder stringBuilder = new StringBuilder(url).append(TextUtil.decode(""));
        if (params != null) {
            for (Map.Entry<String, String> objectEntry : params.values.entrySet()) {
                stringBuilder.append(objectEntry.getKey())
                        .append(TextUtil.decode(""))
                        .append(objectEntry.getValue())
                        .append(TextUtil.decode(""));
            }
        }
        // 去掉末尾多余的分隔符
        String onlineUrl = stringBuilder.substring(0, stringBuilder.length() - 1);
        SafeChecks.INSTANCE.checkName(TextUtil.decode("") + onlineUrl);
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
        for (Map.Entry<String, String> objectEntry : params.values.entrySet()) {
            formBuilder.add(objectEntry.getKey(), objectEntry.getValue());
            paramsBuilder.append(objectEntry.getKey())
                    .append(TextUtil.decode(""))
                    .append(objectEntry.getValue())
                    .append(TextUtil.decode(""));
        }
        FormBody formBody = formBuilder.build();
        Request.Builder builder = new Request.Builder();
        addCommonHeaders(builder);
        return builder.url(url).post(formBody).build();
    }
}
