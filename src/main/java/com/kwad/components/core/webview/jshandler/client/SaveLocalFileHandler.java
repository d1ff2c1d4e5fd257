/*
 * Saves a file sent by the page to local storage on a background task and reports the outcome on
 * the UI thread. handle parses the JSON into SaveFileParams, whose afterParseJson splits the data
 * string into a name part and a Base64 payload. It then passes the name, the decoded bytes and a
 * prefixed timestamp to LocalFileWriter. A SUCCESS result is reported as success, FAIL as error
 * -1, any other result as error -2, and an exception as error -3 with its message. Both reporting
 * paths log first and then post the callback to the UI thread.
 */
package com.kwad.components.core.webview.jshandler.client;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.local.LocalFileWriter;
import com.kwad.sdk.core.local.LocalWriteResult;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.json.JsonParsable;
import com.kwad.sdk.core.sign.Base64Codec;
import com.kwad.sdk.core.webview.jsbridge.JsCallback;
import com.kwad.sdk.core.webview.jsbridge.JsHandler;
import com.kwad.sdk.utils.IoUtils;
import com.kwad.sdk.utils.TaskScheduler;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

import app.download.core.StringHelper;

/**
 * 要求客户端存储该文件到本地（存储化文件）
 */
public final class SaveLocalFileHandler implements JsHandler {
    /**
     * A single formatter shared by all instances and read through getDateFormat; its pattern comes
     * from StringHelper.
     */
    public static SimpleDateFormat dateFormat = new SimpleDateFormat(
            StringHelper.getString("")
    );
    public final WeakReference<Context> contextRef;

    public SaveLocalFileHandler(Context context) {
        contextRef = new WeakReference<>(context);
    }

    /**
     * Static bridges that let the anonymous runnable reach the private send methods, with the
     * handler passed explicitly.
     */
    public static void callSuccess(SaveLocalFileHandler handler, JsCallback callback) {
        handler.sendSuccess(callback);
    }

    public static void callError(SaveLocalFileHandler handler, JsCallback callback, String errorMsg, int errorCode) {
        handler.sendError(callback, errorMsg, errorCode);
    }

    /**
     * Logs the message, then posts onError to the UI thread, so the page is answered on the same
     * thread whichever worker hit the failure.
     */
    private void sendError(final JsCallback callback, final String errorMsg, final int errorCode) {
        Logger2.d(
                StringHelper.getString(""),
                StringHelper.getString("") + errorMsg
        );
        IoUtils.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                if (callback != null) {
                    callback.onError(errorCode, errorMsg);
                }
            }
        });
    }

    /**
     * Mirrors sendError: logs, then posts onSuccess with no payload to the UI thread, skipping it
     * if the callback is null.
     */
    private void sendSuccess(final JsCallback callback) {
        Logger2.d(StringHelper.getString(""),
                StringHelper.getString("") + callback);
        IoUtils.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                if (callback != null) {
                    callback.onSuccess(null);
                }
            }
        });
    }

    public static SimpleDateFormat getDateFormat() {
        return dateFormat;
    }

    @Override
    public final void handle(final String jsonParam, @NonNull final JsCallback callback) {
        final Context context = contextRef.get();
        // Without a context nothing is scheduled and the callback is never answered.
        if (context == null) {
            return;
        }
        // JSON parsing, Base64 decoding and file writing all run off the calling thread through
        // TaskScheduler.
        TaskScheduler.execute(new Runnable() {
            @Override
            public final void run() {
                try {
                    SaveFileParams saveFileParams = new SaveFileParams();
                    saveFileParams.parseJson(new JSONObject(jsonParam));
                    Logger2.d(StringHelper.getString(""),
                            StringHelper.getString("") + saveFileParams.getFileName());
                    // A fixed StringHelper prefix plus the current time, formatted by the shared
                    // formatter, goes to the writer as its fourth argument.
                    String nowTime = StringHelper.getString("") + getDateFormat().format(new Date());
                    LocalWriteResult localWriteResult = LocalFileWriter.write(
                            context,
                            saveFileParams.getFileName(),
                            saveFileParams.getBytes(),
                            nowTime
                    );
                    // Only SUCCESS and FAIL are matched by name. Every other LocalWriteResult
                    // falls to the -2 branch, so an unexpected result is reported as an error and
                    // never as success.
                    if (LocalWriteResult.SUCCESS.equals(localWriteResult)) {
                        callSuccess(SaveLocalFileHandler.this, callback);
                    } else if (LocalWriteResult.FAIL.equals(localWriteResult)) {
                        callError(SaveLocalFileHandler.this, callback,
                                StringHelper.getString(""),
                                -1);
                    } else {
                        callError(SaveLocalFileHandler.this, callback,
                                StringHelper.getString(""),
                                -2);
                    }
                } catch (Throwable th) {
                    // Catches bad JSON, a NullPointerException from afterParseJson when data is
                    // absent, and failures inside the writer alike; the exception message is
                    // appended to a fixed prefix.
                    callError(SaveLocalFileHandler.this, callback,
                            StringHelper.getString("") + th.getMessage(),
                            -3
                    );
                }
            }
        });
    }

    @NonNull
    @Override
    public final String getKey() {
        return StringHelper.getString("");
    }

    @Override
    public final void onDestroy() {
    }

    /**
     * After the generic parse, afterParseJson derives bytes and fileName from data. When data
     * yields fewer than two parts, both fields keep whatever the parse left, possibly null, and
     * those values reach the writer.
     */
    @KsJson
    public static class SaveFileParams extends JsonParsable {
        public byte[] bytes;
        public String data;
        public String fileName;

        @Override
        public void afterParseJson(@Nullable JSONObject jsonObject) {
            super.afterParseJson(jsonObject);
            // 第一段取文件名，第二段为 Base64 编码的文件内容
            String[] split = data.split(StringHelper.getString(""));
            // At least two parts are needed, and any parts after the second are ignored.
            // String.split treats the StringHelper separator as a regular expression, not as
            // literal text.
            if (split.length >= 2) {
                String mime = split[0];
                // Drops exactly five leading characters; for example, a first part of
                // "abcdeclip.png" gives "clip.png". When the first part lacks the prefix, fileName
                // keeps its parsed value.
                if (mime.startsWith(StringHelper.getString(""))) {
                    fileName = mime.substring(5);
                }
                // The second part is decoded from Base64 into the bytes handed to the writer.
                byte[] decode = Base64Codec.getInstance().decode(split[1]);
                bytes = decode;
            }
        }

        public final byte[] getBytes() {
            return bytes;
        }

        public final String getFileName() {
            return fileName;
        }
    }
}
