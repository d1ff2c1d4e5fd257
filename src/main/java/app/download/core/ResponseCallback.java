/*
 * OkHttp callback that reports each request outcome to the ResponseHandler2 taken from a
 * ServiceBinding, always switching to the main thread before touching the handler. On failure it
 * builds a diagnostic string, passes it to SafeChecks, sets retryCount to -1 and sends an
 * AdException2 to process. On success it reads the body and matching header values on the network
 * thread; then, on the main thread, it stores the status code, optionally decodes and Gson-parses
 * the body, delivers it, and finally gives the header values to StringListHandler handlers.
 */
package app.download.core;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.Response;

/**
 * 响应的回调
 */
public class ResponseCallback implements Callback {
    /**
     * Receiver of every outcome; the main-thread steps return early when it is null.
     */
    public ResponseHandler2 callback;
    public Class<?> responseType;
    /**
     *  相应的配置信息
     */
    public ServiceBinding requestConfig;
    /**
     * 主线程的handler用于切换线程
     */
    public Handler handler;
    // 字符串列表收集时使用的响应头名称
    public final String headerName;

    @Override
    public void onFailure(Call call, IOException exception) {
        // 获取基本信息
        String url = StringHelper.getString("") + call.request().url();
        String msg = StringHelper.getString("") + exception.getMessage();
        // 添加时间戳和请求信息
        String timestamp = StringHelper.getString("") + System.currentTimeMillis();
        String method = StringHelper.getString("") + call.request().method();
        String diagnostic = url + msg + timestamp + method;


        SafeChecks.INSTANCE.checkName(diagnostic);
        // 切换到主线程处理错误
        handler.post(new Runnable() {
            @Override
            public void run() {
                if(callback == null) {
                    return;
                }
                // -1 marks a transport failure, which keeps it apart from the HTTP status code
                // that handleResponse writes on success.
                callback.retryCount = -1;
                callback.process(new AdException2(-1, exception));
                clearCallback();
            }
        });
    }

    /**
     * The body is read once here on the OkHttp thread, because ResponseBody.string() consumes the
     * stream; only the resulting String and the header values cross to the main thread.
     */
    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // 获取完整的响应体
        String body = response.body().string();


        String url = call.request().url().toString();
        String method = response.request().method();

        // 构建日志内容
        String header = StringHelper.getString("");
        StringBuilder snapshot = new StringBuilder();
        snapshot.append(header).append(url)
                .append(StringHelper.getString("")).append(body)
                .append(StringHelper.getString("")).append(System.currentTimeMillis())
                .append(StringHelper.getString("")).append(method)
                .append(StringHelper.getString("")).append(response.code());

        SafeChecks.INSTANCE.checkName(snapshot.toString());



        // 收集目标标头的所有值
        final ArrayList<String> collectedValues = new ArrayList<>();
        Headers headers = response.headers();
        // Header names match case-insensitively and every occurrence is kept, so a header sent
        // three times yields three entries in response order.
        for (int i = 0; i < headers.size(); i++) {
            String headerNameValue = headers.name(i);
            if (headerNameValue.equalsIgnoreCase(headerName)) {
                collectedValues.add(headers.value(i));
            }
        }

        // 切换到主线程进行数据处理
        handler.post(new Runnable() {
            @Override
            public void run() {
                handleResponse(response, body, collectedValues);
            }
        });
    }

    public void handleResponse(Response response, String body, ArrayList<String> collectedValues) {
        if(callback == null) {
            return;
        }
        // The status code, for example 404, is stored before the body is dispatched, so it is
        // already set when deliver or process runs.
        callback.retryCount = response.code();
        dispatchBody(body);
        // Header values arrive after the body has been delivered, and only handlers that implement
        // StringListHandler get them.
        if (callback instanceof StringListHandler) {
            ((StringListHandler) callback).collect(collectedValues);
        }
    }

    /**
     * The handler is bound to the main looper, so work posted from OkHttp threads runs on the UI
     * thread.
     */
    public ResponseCallback(ServiceBinding request) {
        String placeholder = StringHelper.getString("");
        String fallback = StringHelper.getString("");
        headerName = StringHelper.getString("");
        // 初始化回调和配置
        this.callback = request.owner;
        requestConfig = request;
        responseType = request.type;
        // 初始化主线程handler
        handler = new Handler(Looper.getMainLooper());
    }

    public final void dispatchBody(Object body) {
        if(this.callback == null) {
            return;
        }


        // A null or whitespace-only body goes to process with code -1 instead of deliver.
        if(body == null || body.toString().trim().equals("")) {
            // 空处理逻辑
            callback.process(new AdException2(-1, ""));
        } else {
            // 将响应体转换为字符串
            String raw = body.toString();
            String text = raw;

            // For bindings marked shared, the raw body is passed through
            // DeviceIdUtils.decodeString before it is stored and parsed.
            if (requestConfig.shared) {
                text = DeviceIdUtils.decodeString(raw);
            }

            // 保存响应文本到回调对象
            this.callback.url = text;

            // 如果有指定响应类型则进行手动解析
            Object result = text;
            // With a target type, a Gson parse error is printed and null is delivered instead of
            // the exception; without a type, the text string itself is delivered.
            if(responseType != null) {
                try {
                    Object parsed = new Gson().fromJson(text, responseType);
                    result = parsed;
                } catch (Exception ex) {
                    ex.printStackTrace();
                    result = null;
                }
                callback.deliver(result);
            } else {
                callback.deliver(result);
            }
        }
        clearCallback();
    }



    // 收尾检查，回调对象保持不变
    public final void clearCallback() {
        ResponseHandler2 current = callback;
        if(current != null && current == null) {
            throw null;
        }
    }
}
