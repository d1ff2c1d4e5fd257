/*
 * Opens a private SharedPreferences file, whose name may be replaced by a hex digest, and answers
 * key lookups through PrefConfig's key encoding.
 */
package app.download.core;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefStore {
  public SharedPreferences prefs;
  public PrefConfig config;

  public PrefStore(Context context, String name, PrefConfig config) {
    this.config = config;
    // With a suffix, the file name becomes the digest of name plus suffix; a null digest keeps the
    // plain name.
    if (config.nameSuffix != null) {
      StringBuilder sb = UiStringHelper.newBuilderWithString(name);
      sb.append(config.nameSuffix);
      String hashedName = Prefs.digestToHex(sb.toString());
      if (hashedName != null) {
        name = hashedName;
      }
    }
    prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
  }

  public boolean contains(String k) {
    try {
      // Keys are stored encoded, so the raw key is encoded before lookup; any exception counts as
      // absent.
      return prefs.contains(config.encodeKey(k));
    } catch (Exception e) {
      return false;
    }
  }
}
