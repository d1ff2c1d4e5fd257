/*
 * Static helpers, each of which collapses a repeated call sequence into one call. They append
 * values, and text from StringHelper.getString, to a caller's StringBuilder; write entries into
 * SparseArray, ContentValues and maps; log through Logger5, android Log or a kwad logger; create
 * views with ids; and pass arguments into ad SDK chains and reporters. The builders, maps and
 * views passed in are changed in place, so callers can keep using one builder across several
 * helpers and read its text afterwards. The class itself holds no state.
 */
package app.download.core;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.protobuf.DescriptorProtos;
import com.kwad.components.ad.splashscreen.monitor.SplashMonitorInfo;
import com.umeng.commonsdk.debug.UMLogUtils;

import java.io.File;
import java.io.PrintWriter;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

/**
 * 通用辅助函数 - 字符串拼接、映射写入、日志与组件构建
 */
public class UiStringHelper {

    /**
     * Plain concatenation; a null argument becomes the text null, so concatStrings(null, "x")
     * gives "nullx".
     */
    public static String concatStrings(String s1, String s2) {
        return s1 + s2;
    }

    /**
     * Writes id under key1, then clazz under key2; if the two keys are equal, the class replaces
     * the id because SparseArray.put overwrites.
     */
    public static void putIntAndClassSparse(int id, SparseArray sparse, int key1, int key2, Class clazz) {
        sparse.put(key1, id);
        sparse.put(key2, clazz);
    }

    /**
     * Appends number then ch and returns the whole builder text: builder "a" with 5 and ':' gives
     * "a5:", and the builder keeps it.
     */
    public static String appendCharAndBuild(StringBuilder sb, int number, char ch) {
        sb.append(number);
        sb.append(ch);
        return sb.toString();
    }

    public static String appendTwoCharsAndBuild(StringBuilder sb, String prefix, char ch1, char ch2) {
        sb.append(prefix);
        sb.append(ch1);
        sb.append(ch2);
        return sb.toString();
    }

    /**
     * Appends the runtime class name of val, such as java.lang.Integer, rather than its value; a
     * null val throws NullPointerException.
     */
    public static String appendNumberClassName(Number val, StringBuilder sb, String suffix) {
        sb.append(val.getClass().getName());
        sb.append(StringHelper.getString(suffix));
        return sb.toString();
    }

    /**
     * Same put order as putIntAndClassSparse, but any object may go under key2.
     */
    public static void putIntAndObjectSparse(int id, SparseArray sparse, int key1, int key2, Object obj) {
        sparse.put(key1, id);
        sparse.put(key2, obj);
    }

    /**
     * Looks up a message descriptor of protobuf's own descriptor.proto by position; an index
     * outside the list throws IndexOutOfBoundsException.
     */
    public static Object getProtoMessageType(int index) {
        return DescriptorProtos.getDescriptor().getMessageTypes().get(index);
    }

    /**
     * Pairs with finish: start("a", "b") followed by finish("c", sb, "d") returns "abcd".
     */
    public static StringBuilder start(String prefix, String s) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(s);
        return sb;
    }

    public static String finish(String middle, StringBuilder sb, String s) {
        return appendTwoStringsAndBuild(sb, middle, s);
    }

    public static String appendTwoStringsAndBuild(StringBuilder sb, String s1, String s2) {
        sb.append(s1);
        sb.append(s2);
        return sb.toString();
    }

    /**
     * Checks existence only, so a directory at the path also returns true.
     */
    public static boolean fileExists(String path) {
        return new File(path).exists();
    }

    /**
     * The colour text goes through StringHelper.getString; if the result does not parse,
     * Color.parseColor throws and r.b is never called. Returns r.b's int for context and dpValue.
     */
    public static int setDrawableColorAndDp(String color, GradientDrawable drawable, Context context, float dpValue) {
        drawable.setColor(Color.parseColor(StringHelper.getString(color)));
        return com.bytedance.sdk.openadsdk.core.fs.r.b(context, dpValue);
    }

    public static SplashMonitorInfo createMonitorInfo(int code) {
        return new SplashMonitorInfo().setStatus(code);
    }

    /**
     * Only suffix passes through StringHelper.getString; s1 and s2 are appended as given, and
     * nothing is returned.
     */
    public static void appendThreeStrings(StringBuilder sb, String s1, String s2, String suffix) {
        sb.append(s1);
        sb.append(s2);
        sb.append(StringHelper.getString(suffix));
    }

    /**
     * Both prefix and url pass through StringHelper.getString, and the url result is then passed
     * to UMLogUtils.makeUrl before it is appended.
     */
    public static String appendMakeUrl(String prefix, StringBuilder sb, String url) {
        sb.append(StringHelper.getString(prefix));
        sb.append(UMLogUtils.makeUrl(StringHelper.getString(url)));
        return sb.toString();
    }

    /**
     * Runs the d() chain with type and then clazz and returns its result without calling hc(),
     * unlike buildAdSparseArray.
     */
    public static com.bytedance.sdk.openadsdk.w.c getAdLoaderForType(int type, Class clazz) {
        return com.bytedance.sdk.openadsdk.w.c.d().d(type).d(clazz);
    }

    public static String appendStringAndDecodedBuild(StringBuilder sb, String s1, String s2) {
        sb.append(s1);
        sb.append(StringHelper.getString(s2));
        return sb.toString();
    }

    /**
     * Appends key, then sends the builder's full text under tag; the builder keeps the appended
     * text.
     */
    public static void logIntToKwad(StringBuilder sb, int key, String tag) {
        sb.append(key);
        com.kwad.sdk.core.d.c.d(tag, sb.toString());
    }

    /**
     * Appends value as lowercase hex without leading zeros (255 gives ff, -1 gives ffffffff), logs
     * it, and only then returns eM(id).
     */
    public static boolean logHexAndCheckFlag(int value, StringBuilder sb, String tag, int id) {
        sb.append(Integer.toHexString(value));
        com.kwad.sdk.core.d.c.d(tag, sb.toString());
        return com.kwad.sdk.n.i.eM(id);
    }

    /**
     * Boxes value as Long before storing; the return value is not tied to the put, only the
     * StringHelper result for encodedAction.
     */
    public static String putLongContentValue(long value, ContentValues cv, String key, String encodedAction) {
        cv.put(key, Long.valueOf(value));
        return StringHelper.getString(encodedAction);
    }

    public static String putIntContentValue(int value, ContentValues cv, String key, String encodedAction) {
        cv.put(key, Integer.valueOf(value));
        return StringHelper.getString(encodedAction);
    }

    /**
     * value is autoboxed to Integer, and an existing key is replaced.
     */
    public static String putIntHashMapEntry(int value, Map map, String key, String encodedAction) {
        map.put(key, value);
        return StringHelper.getString(encodedAction);
    }

    public static String putLinkedMapEntry(String value, LinkedHashMap map, String key, String encodedAction) {
        map.put(key, StringHelper.getString(value));
        return StringHelper.getString(encodedAction);
    }

    /**
     * The value passes through StringHelper.getString before it is stored; the key is stored as
     * given.
     */
    public static String putHashMapEntry(String value, Map map, String key, String encodedAction) {
        map.put(key, StringHelper.getString(value));
        return StringHelper.getString(encodedAction);
    }

    /**
     * Same chain as getAdLoaderForType, followed by hc(), returned as a SparseArray.
     */
    public static SparseArray buildAdSparseArray(int id, Class clazz) {
        return com.bytedance.sdk.openadsdk.w.c.d().d(id).d(clazz).hc();
    }

    /**
     * dimension is the unit argument of setTextSize, such as TypedValue.COMPLEX_UNIT_SP with 14f.
     * If the colour fails to parse, ellipsize and max lines are already set but colour and size
     * are not.
     */
    public static void applyTextViewStyle(TextView textView, TextUtils.TruncateAt ellipsize, int lines, String color, int dimension, float textSize) {
        textView.setEllipsize(ellipsize);
        textView.setMaxLines(lines);
        textView.setTextColor(Color.parseColor(StringHelper.getString(color)));
        textView.setTextSize(dimension, textSize);
    }

    /**
     * holder is passed to checkStateNotNull, with the message from StringHelper.getString, before
     * its context is read.
     */
    public static Context getContextFromHolder(String message, SdkGlobals holder) {
        KotlinChecks.checkStateNotNull(holder, StringHelper.getString(message));
        return holder.getContext();
    }

    /**
     * Computes (start - end) * factor + offset: start 10, end 4, factor 0.5 and offset 1 give 4.
     */
    public static float lerpValue(float start, float end, float factor, float offset) {
        return (start - end) * factor + offset;
    }

    /**
     * Appends the message text and obj's string form (a null obj prints as null), then logs the
     * builder through Logger5.
     */
    public static void logObjectInfo(String message, StringBuilder sb, Object obj) {
        sb.append(StringHelper.getString(message));
        sb.append(obj);
        Logger5.log(sb.toString());
    }

    public static void appendDecodedTwoStrings(StringBuilder sb, String str1, String str2) {
        sb.append(str1);
        sb.append(StringHelper.getString(str2));
    }

    public static void logBooleanKwad(StringBuilder sb, boolean value, String tag) {
        sb.append(value);
        com.kwad.sdk.core.d.c.d(tag, sb.toString());
    }

    public static void logStringKwad(StringBuilder sb, String str, String tag) {
        sb.append(str);
        com.kwad.sdk.core.d.c.d(tag, sb.toString());
    }

    /**
     * Logs, then returns result autoboxed, so a single expression can both log and yield a value.
     */
    public static Integer appendIntAndLog(String message, StringBuilder sb, int num, int result) {
        sb.append(StringHelper.getString(message));
        sb.append(num);
        Logger5.log(sb.toString());
        return result;
    }

    /**
     * encodedKey passes through StringHelper.getString twice, the second time on the first call's
     * output; suffix is appended raw.
     */
    public static void appendEncodedString(String encodedKey, StringBuilder sb, String suffix) {
        sb.append(StringHelper.getString(StringHelper.getString(encodedKey)));
        sb.append(suffix);
    }

    public static String appendDecodedUriAndBuild(String message, StringBuilder sb, Uri uri) {
        sb.append(StringHelper.getString(message));
        sb.append(uri);
        return sb.toString();
    }

    public static String appendDecodedFragmentAndBuild(String message, StringBuilder sb, Fragment fragment, String suffix) {
        sb.append(StringHelper.getString(message));
        sb.append(fragment);
        sb.append(StringHelper.getString(suffix));
        return sb.toString();
    }

    /**
     * Appends throwable's toString(), which is its class name and message and not a stack trace,
     * then logs at error level.
     */
    public static void logThrowableError(String message, StringBuilder sb, Throwable throwable, String tag) {
        sb.append(StringHelper.getString(message));
        sb.append(throwable);
        Log.e(tag, sb.toString());
    }

    /**
     * A null message from the exception appends the text null; a null exception throws
     * NullPointerException.
     */
    public static String appendExceptionMessage(String message, StringBuilder sb, Exception exception) {
        sb.append(StringHelper.getString(message));
        sb.append(exception.getMessage());
        return sb.toString();
    }

    public static String appendDecodedStringAndBuild(String message, StringBuilder sb, String str) {
        sb.append(StringHelper.getString(message));
        sb.append(str);
        return sb.toString();
    }

    /**
     * Runs the two null checks in argument order, each with its own message text.
     */
    public static void checkTwoEntries(String message1, String value1, String message2, String value2) {
        KotlinChecks.checkNotNullParameter(value1, StringHelper.getString(message1));
        KotlinChecks.checkNotNullParameter(value2, StringHelper.getString(message2));
    }

    public static String appendDecodedThreeStrings(String message, StringBuilder sb, String str, String suffix) {
        sb.append(StringHelper.getString(message));
        sb.append(str);
        sb.append(StringHelper.getString(suffix));
        return sb.toString();
    }

    /**
     * The id set here is what RelativeLayout rules, such as those from createRelativeParams, use
     * to refer to this view.
     */
    public static TextView createTextViewWithId(Context context, int id) {
        TextView textView = new TextView(context);
        textView.setId(id);
        return textView;
    }

    public static RelativeLayout createRelativeLayoutWithId(Context context, int id) {
        RelativeLayout layout = new RelativeLayout(context);
        layout.setId(id);
        return layout;
    }

    public static LinearLayout createLinearLayoutWithId(Context context, int id) {
        LinearLayout layout = new LinearLayout(context);
        layout.setId(id);
        return layout;
    }

    public static ImageView createImageViewWithId(Context context, int id) {
        ImageView imageView = new ImageView(context);
        imageView.setId(id);
        return imageView;
    }

    public static void logFragmentVerbose(String message, StringBuilder sb, Fragment fragment, String tag) {
        sb.append(StringHelper.getString(message));
        sb.append(fragment);
        Log.v(tag, sb.toString());
    }

    public static void appendIntAndDecodedTail(StringBuilder sb, int num, String suffix) {
        sb.append(num);
        sb.append(StringHelper.getString(suffix));
    }

    public static void appendFloatAndDecodedString(StringBuilder sb, float value, String suffix) {
        sb.append(value);
        sb.append(StringHelper.getString(suffix));
    }

    public static void logMapInfo(String message, StringBuilder sb, Map map) {
        sb.append(StringHelper.getString(message));
        sb.append(map);
        Logger5.log(sb.toString());
    }

    public static Object applyAdLoader(int id, Class clazz, Function function) {
        return function.apply(com.bytedance.sdk.openadsdk.w.c.d().d(id).d(clazz).hc());
    }

    public static String appendDecodedLongAndBuild(String message, StringBuilder sb, long value) {
        sb.append(StringHelper.getString(message));
        sb.append(value);
        return sb.toString();
    }

    public static String appendIntAndDecodedBuild(StringBuilder sb, int num, String suffix) {
        sb.append(num);
        sb.append(StringHelper.getString(suffix));
        return sb.toString();
    }

    public static void appendIntAndDecodedString(String message, StringBuilder sb, int num, String suffix) {
        sb.append(StringHelper.getString(message));
        sb.append(num);
        sb.append(StringHelper.getString(suffix));
    }

    public static StringBuilder newBuilderWithInt(int num) {
        return new StringBuilder().append(num);
    }

    /**
     * Runs the null check on key and returns a new empty builder, so one call both checks a
     * parameter and starts a message.
     */
    public static StringBuilder logAndNewBuilder(String message, String key) {
        KotlinChecks.checkNotNullParameter(key, StringHelper.getString(message));
        return new StringBuilder();
    }

    /**
     * Adds one rule with alignment as its anchor; for example, RelativeLayout.BELOW with an id
     * places the view under the view with that id.
     */
    public static RelativeLayout.LayoutParams createRelativeParams(int width, int height, int flags, int alignment) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        params.addRule(flags, alignment);
        return params;
    }

    /**
     * Sets textView's id as a side effect and returns new params of the given size that are not
     * yet attached to any view.
     */
    public static LinearLayout.LayoutParams createLinearParams(TextView textView, int id, int width, int height) {
        textView.setId(id);
        return new LinearLayout.LayoutParams(width, height);
    }

    /**
     * Computes (a * b + c) * d in int arithmetic, so large inputs wrap; (2 * 3 + 1) * 4 gives 28.
     */
    public static int computeProduct(int a, int b, int c, int d) {
        return (a * b + c) * d;
    }

    public static String appendFileAndDecodedBuild(StringBuilder sb, File file, String suffix) {
        sb.append(file);
        sb.append(StringHelper.getString(suffix));
        return sb.toString();
    }

    public static StringBuilder newBuilderWithString(String str) {
        return new StringBuilder().append(str);
    }

    /**
     * Three puts in the order key1, key2, key3; if a key repeats, the last value written is kept.
     */
    public static void putIntClassAndIntSparse(int id, SparseArray sparse, int key1, int key2, Class clazz, int value, int key3) {
        sparse.put(key1, id);
        sparse.put(key2, clazz);
        sparse.put(key3, value);
    }

    /** 先上报到 an，再带上全局 Context 上报到 b */
    public static void reportEvents(com.bytedance.msdk.u.c target, com.bytedance.msdk.api.d.hc apiArg,
            com.bytedance.msdk.core.tc.tc coreArg, com.bytedance.msdk.hc.b msdkArg, HashMap targetParams,
            com.bytedance.msdk.u.c reportTarget, HashMap reportParams) {
        com.bytedance.msdk.u.an.d(target, apiArg, coreArg, msdkArg, targetParams);
        com.bytedance.msdk.u.b.d(com.bytedance.msdk.core.hc.getContext(), reportTarget, reportParams);
    }

    /**
     * Fills the report fields on target before reportTarget is reported with the AdManager
     * context, the same two-step order as the overload above.
     */
    public static void reportEvents(com.bytedance.msdk.report.ReportBuilder target, com.bytedance.msdk.api.slot.AdSlot2 adSlot,
            com.bytedance.msdk.core.adinfo.AdInfo2 adInfo, com.bytedance.msdk.sdkinfo.AdEventCallback callback, Map<String, Object> targetParams,
            com.bytedance.msdk.report.ReportBuilder reportTarget, Map<String, Object> reportParams) {
        com.bytedance.msdk.report.AdEventReporter.fillReportFields(target, adSlot, adInfo, callback, targetParams);
        com.bytedance.msdk.report.EventReporter.reportEvent(com.bytedance.msdk.core.AdManager.getContext(), reportTarget, reportParams);
    }

    /**
     * Prints str as given and then the StringHelper result for suffix, with no line break.
     */
    public static void printWithDecodedSuffix(PrintWriter writer, String str, String suffix) {
        writer.print(str);
        writer.print(StringHelper.getString(suffix));
    }

    /**
     * Appends str.length() modulo divisor, so "hello" with 3 gives 2; a divisor of 0 throws
     * ArithmeticException.
     */
    public static void appendLengthModulo(String str, int divisor, StringBuilder sb) {
        sb.append(str.length() % divisor);
    }

    /**
     * A null Boolean is appended as the text null before the Logger5 call.
     */
    public static void logBooleanInfo(String message, StringBuilder sb, Boolean value) {
        sb.append(StringHelper.getString(message));
        sb.append(value);
        Logger5.log(sb.toString());
    }

    public static void appendLongAndDecodedString(StringBuilder sb, long value, String suffix) {
        sb.append(value);
        sb.append(StringHelper.getString(suffix));
    }

    public static void appendCharAndDecodedString(StringBuilder sb, String str, char ch, String suffix) {
        sb.append(str);
        sb.append(ch);
        sb.append(StringHelper.getString(suffix));
    }

    public static void appendBooleanAndDecodedString(StringBuilder sb, boolean value, String suffix) {
        sb.append(value);
        sb.append(StringHelper.getString(suffix));
    }

    /**
     * Returns the full builder text, including whatever was appended before this call.
     */
    public static String appendDecodedAndBuild(String message, StringBuilder sb) {
        sb.append(StringHelper.getString(message));
        return sb.toString();
    }

    public static String appendDecodedIntAndBuild(String message, StringBuilder sb, int num) {
        sb.append(StringHelper.getString(message));
        sb.append(num);
        return sb.toString();
    }

    /**
     * Message and suffix both pass through StringHelper.getString; num sits between them as
     * decimal text.
     */
    public static String appendIntBetweenDecodedAndBuild(String message, StringBuilder sb, int num, String suffix) {
        sb.append(StringHelper.getString(message));
        sb.append(num);
        sb.append(StringHelper.getString(suffix));
        return sb.toString();
    }

}
