/*
 * Persists one item under one SharedPreferences key. save takes the item's toString, turns it into
 * bytes and back into text, encodes both key and value through the store's PrefConfig, and writes
 * with apply.
 */
package app.download.core;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsStore<T extends Tag> {
    public PrefStore store;
    public String key;

    // Saves the item's text form under the encoded preference key.
    public void save(Tag content) {
        // null is skipped. Any other Tag is cast to AdConfig2, and a failed cast or an encoding
        // error is caught and only printed.
        if (content == null) {
            return;
        }
        try {
            SharedPreferences.Editor editor = this.store.prefs.edit();
            byte[] content1 = ((AdConfig2) content).toString()
                    .getBytes(AppCharsets.defaultCharset);
            KotlinChecks.checkExpressionValueIsNotNull(content1,
                    StringHelper.getString(StringHelper.getString("")));
            // Decodes with the charset whose name StringHelper returns; an unsupported name throws
            // UnsupportedEncodingException, which is caught below.
            String contentText = new String(content1, StringHelper.getString(""));
            String prefsKey = this.store.config.encodeKey(this.key);
            String prefsValue = this.store.config.encodeValue(contentText);
            editor.putString(prefsKey, prefsValue);
            // apply writes in the background and reports no failure, unlike commit.
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public PrefsStore(Context context, String type, String path) {
        this.store = new PrefStore(context, type, new PrefConfig(
                StringHelper.getString("")));
        context.getAssets();
        this.key = path;
    }
}
