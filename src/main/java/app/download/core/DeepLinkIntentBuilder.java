/*
 * Builds an Intent whose action and data URI come from settings values, decoded with a key that is
 * itself read from settings. Two decoded settings must each split into exactly two parts, which
 * become fixed query pairs. The payload passed to the constructor is added under a third decoded
 * name, and a fourth decoded string is the URI prefix. Any failed check returns null instead of an
 * intent.
 */
package app.download.core;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class DeepLinkIntentBuilder extends IntentTask {
    public DeepLinkIntentBuilder(Context context, com.ss.android.socialbase.downloader.uo.d settings, String payload) {
        super(context, settings, payload);
    }

    @Override // app.download.core.IntentTask
    public Intent buildIntent() {
        String decodeKey = settings.b(StringHelper.getString(""));
        String decodeXorBase64 = PackageUtils2.decodeXorBase64(settings.b(StringHelper.getString("")), decodeKey);
        if (!TextUtils.isEmpty(decodeXorBase64)) {
            String[] split = decodeXorBase64.split(StringHelper.getString(""));
            // Each fixed entry needs exactly two parts after splitting; any other count makes the
            // method return null.
            if (split.length == 2) {
                String decodeXorBase642 = PackageUtils2.decodeXorBase64(settings.b(StringHelper.getString("")), decodeKey);
                if (!TextUtils.isEmpty(decodeXorBase642)) {
                    String[] split2 = decodeXorBase642.split(StringHelper.getString(""));
                    if (split2.length == 2) {
                        String decodeXorBase643 = PackageUtils2.decodeXorBase64(settings.b(StringHelper.getString("")), decodeKey);
                        String decodeXorBase644 = PackageUtils2.decodeXorBase64(settings.b(StringHelper.getString("")), decodeKey);
                        String decodeXorBase645 = PackageUtils2.decodeXorBase64(settings.b(StringHelper.getString("")), decodeKey);
                        // A later put with an equal key wins, so the payload replaces a fixed
                        // entry that has the same name. HashMap keeps no fixed order, so the order
                        // of the pairs in the URI is unspecified.
                        HashMap hashMap = new HashMap();
                        hashMap.put(split[0], split[1]);
                        hashMap.put(split2[0], split2[1]);
                        hashMap.put(decodeXorBase643, this.payload);
                        Intent intent = new Intent();
                        intent.setAction(decodeXorBase645);
                        StringBuilder newBuilderWithString = UiStringHelper.newBuilderWithString(decodeXorBase644);
                        StringBuffer stringBuffer = new StringBuffer();
                        Iterator it = hashMap.entrySet().iterator();
                        while (it.hasNext()) {
                            Map.Entry entry = (Map.Entry) it.next();
                            stringBuffer.append((String) entry.getKey());
                            stringBuffer.append(StringHelper.getString(""));
                            // Only the values are URL-encoded; keys are appended exactly as
                            // decoded.
                            stringBuffer.append(URLEncoder.encode((String) entry.getValue()));
                            stringBuffer.append(StringHelper.getString(""));
                        }
                        String stringBuffer2 = stringBuffer.toString();
                        // When the text ends with the checked suffix, one trailing character is
                        // cut, which removes the separator left after the last pair.
                        if (stringBuffer2.endsWith(StringHelper.getString(""))) {
                            stringBuffer2 = stringBuffer2.substring(0, stringBuffer2.length() - 1);
                        }
                        intent.setData(Uri.parse(newBuilderWithString.append(stringBuffer2).toString()));
                        // 0x10008000 is FLAG_ACTIVITY_NEW_TASK combined with
                        // FLAG_ACTIVITY_CLEAR_TASK.
                        intent.addFlags(268468224);
                        return intent;
                    }
                    return null;
                }
            }
        }
        return null;
    }
}
