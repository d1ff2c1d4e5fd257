/*
 * Process-wide holder of an app id, secret, timestamp, session id and user id, loaded once from a
 * stored JSON string and written back as encrypted JSON. getInstance creates the singleton and
 * calls load while no application context is known. If any of the four strings is missing, load
 * clears the app id, generates a new secret, session id and user id, and removes the stored entry.
 * saveCredentials sets the id and secret, stamps the time and writes all five fields together.
 */
package app.download.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.security.SecureRandom;

import org.json.JSONObject;

public class SessionStore {

    public static SessionStore instance;
    public String appId;
    public String appSecret;
    public long savedTime;
    public String sessionId;
    public String userId;
    public static final String PREFS_NAME = StringHelper.getString("");
    public static final String PREFS_KEY = StringHelper.getString("");

    public static final String KEY_APP_ID = StringHelper.getString("");
    public static final String KEY_APP_SECRET = StringHelper.getString("");
    public static final String KEY_TIMESTAMP = StringHelper.getString("");
    public static final String KEY_SESSION_ID = StringHelper.getString("");
    public static final String KEY_USER_ID = StringHelper.getString("");
    public static Context appContext = null;

    /**
     * Guards load so the stored data is read at most once per instance.
     */
    public boolean loaded = false;

    /**
     * A first call with a null context still marks the store as loaded, so a later call with a
     * context only records that context and does not read storage again.
     */
    public static synchronized SessionStore getInstance(Context context) {
        if (instance == null) {
            instance = new SessionStore();
        }
        if (appContext == null) {
            instance.load(context);
        }
        return instance;
    }

    public final void load(Context context) {
        if (context != null) {
            // The application context is kept instead of the passed one, so the static field does
            // not hold an activity.
            appContext = context.getApplicationContext();
        }
        if (loaded) {
            return;
        }
        // Set before reading, so a failed read is not retried; the fields then come from the
        // generate branch.
        loaded = true;
        String id = "";
        String secret = "";
        // These defaults are used when nothing is stored or parsing fails; their empty strings
        // force the generate branch.
        long timestamp = System.currentTimeMillis();
        String session = "";
        String user = "";
        
        try {
            String stored = SdkUtils.readPreference(PREFS_NAME, PREFS_KEY, true);
            
            if (!TextUtils.isEmpty(stored)) {
                JSONObject json = new JSONObject(stored);
                id = json.optString(KEY_APP_ID, "");
                secret = json.optString(KEY_APP_SECRET, "");
                // A stored record without a timestamp gets the current time.
                timestamp = json.optLong(KEY_TIMESTAMP, System.currentTimeMillis());
                session = json.optString(KEY_SESSION_ID, "");
                user = json.optString(KEY_USER_ID, "");
            }
        } catch (Exception e) {
            LogUtils.logThrowable(e);
        }
        String tag = StringHelper.getString("");
        String msg = StringHelper.getString("");
        LogUtils.formatPair(tag, msg);
        
        // One missing field discards all stored values; for example, a record with an id and
        // secret but no session id is regenerated entirely.
        boolean shouldGenerate = TextUtils.isEmpty(id) || TextUtils.isEmpty(secret) 
            || TextUtils.isEmpty(session) || TextUtils.isEmpty(user);
        
        if (shouldGenerate) {
            // The app id is left empty in this branch; only saveCredentials fills it in.
            this.appId = "";
            // Generate secret as 10 random hex chars
            byte[] secretBytes = new byte[5];
            new SecureRandom().nextBytes(secretBytes);
            StringBuilder secretHex = new StringBuilder();
            for (byte b : secretBytes) {
                // Masking with 0xff keeps a negative byte as two hex digits; for example, -1
                // becomes ff.
                secretHex.append(String.format("%02x", b & 0xff));
            }
            this.appSecret = secretHex.toString();
            this.savedTime = System.currentTimeMillis();
            this.sessionId = generateSessionId();
            // The user id uses the same generator, so it equals the session id when both calls
            // fall in the same millisecond and draw the same suffix.
            this.userId = generateSessionId();
            
            Context ctx = appContext;
            if (ctx != null) {
                // The incomplete entry is removed so it is not read again; nothing new is written
                // until saveCredentials runs.
                ctx.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().remove(PREFS_KEY).apply();
            }
        } else {
            this.appId = id;
            this.appSecret = secret;
            this.savedTime = timestamp;
            this.sessionId = session;
            this.userId = user;
        }
    }

    public void saveCredentials(String appId, String appSecret) {
        String tag = StringHelper.getString("");
        String msg = StringHelper.getString("");
        LogUtils.formatPair(tag, msg);
        
        // Both values are required; an empty one leaves every field and the stored entry
        // untouched.
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(appSecret)) {
            return;
        }
        this.appId = appId;
        this.appSecret = appSecret;
        // The session and user ids are not regenerated here; they are written as they were loaded
        // or generated.
        this.savedTime = System.currentTimeMillis();
        
        try {
            JSONObject json = new JSONObject();
            json.put(KEY_APP_ID, this.appId);
            json.put(KEY_APP_SECRET, this.appSecret);
            json.put(KEY_TIMESTAMP, this.savedTime);
            json.put(KEY_SESSION_ID, this.sessionId);
            json.put(KEY_USER_ID, this.userId);
            String stored = json.toString();

            String prefsName = PREFS_NAME;
            String prefsKey = PREFS_KEY;
            String jsonStr = stored;
            Context ctx = appContext;

            // Without an application context nothing is persisted, although the in-memory fields
            // have already been updated.
            if (ctx != null) {
                SharedPreferences prefs = ctx.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
                String cipherKey = SdkUtils.getCipherKey();
                // Encrypts with the key from SdkUtils.getCipherKey, passing the JSON string as
                // both the second and the third argument.
                String encrypted = PrefsCipher.encrypt(cipherKey, jsonStr, jsonStr);

                if (TextUtils.isEmpty(encrypted)) {
                    String fmt = StringHelper.getString("");
                    String.format(fmt, jsonStr, cipherKey);
                }
                SharedPreferences.Editor editor = prefs.edit();
                // The value from PrefsCipher.encrypt is written even when it is empty.
                editor.putString(prefsKey, encrypted).apply();
            }
        } catch (Exception e) {
            LogUtils.logThrowable(e);
        }
    }

    public final String generateSessionId() {
        // The hex form of the current time is passed to UiStringHelper.newBuilderWithString, and a
        // four-digit random number is appended to the returned builder.
        String hex = Long.toHexString(System.currentTimeMillis());
        SecureRandom random = new SecureRandom();
        int suffix = 1000 + random.nextInt(9000); // 1000-9999
        StringBuilder sb = UiStringHelper.newBuilderWithString(hex);
        sb.append(suffix);
        return sb.toString();
    }
}
