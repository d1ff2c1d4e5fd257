/*
 * Handles the reply to a registration request. When the inherited retryCount is 404 or no
 * RegisterInfoBean arrived, it builds a JSON report and uploads it in encoded form to uploadUrl.
 * Otherwise it formats the registration time and stores it in preferences.
 */
package app.download.core;

import android.content.Context;
import android.text.TextUtils;

import com.sdk.globals.payment.bean.RegisterInfoBean;

import org.json.JSONObject;

public final class RegisterRequest extends ResponseHandler2 {

    public final String uploadUrl;

    public RegisterRequest(String str) {
        this.uploadUrl = str;
    }

    @Override
    public void deliver(Object obj) {
        RegisterInfoBean bean = (RegisterInfoBean) obj;
        Logger2.log(StringHelper.getString("") + retryCount);
        long test = retryCount;
        if (test == 404 || bean == null) {
            String url = this.uploadUrl;
            // TextUtils.isEmpty treats both null and empty as empty, so in either case the stored
            // value becomes an empty string before it is added to the JSON.
            String string = MmkvHolder.loadDecryptedValue();
            String id = SdkUtils.getAndroidId();
            JSONObject object = new JSONObject();
            try {
                Context context = SdkGlobals.Holder.INSTANCE.getContext();
                if (TextUtils.isEmpty(string)) {
                    string = "";
                }
                object.put(StringHelper.getString(""), id);
                object.put(StringHelper.getString(""), string);
                object.put(StringHelper.getString(""), SettingsStore.getInstance().value.toLowerCase().trim());
                object.put(StringHelper.getString(""), PackageUtils3.getFirstInstallTime(context));
                object.put(StringHelper.getString(""), PackageUtils3.getUpdateTime(context));
                object.put(StringHelper.getString(""), SdkGlobals.Holder.INSTANCE.paymentConfig.getChannel());
            } catch (Exception e) {
            }
            AdUtils.uploadFile(url, DeviceIdUtils.encodeString(object.toString()), new EmptyCallback());
            return;
        }
        long l = bean.getRegisterTime();
        // A register time of -1 is replaced by the app's first install time, so that time is what
        // gets formatted and stored.
        if (l == -1) {
            l = PackageUtils3.getFirstInstallTime(SdkGlobals.Holder.INSTANCE.getContext());
        }
        String s = TimeFormatter.format(l);
        Logger2.log(StringHelper.getString("") + s);
        PrefsStore3.getDefault().putString3(StringHelper.getString(""), s);
    }

    @Override
    public void process(AdException2 error) {
        Logger2.log(StringHelper.getString("") + retryCount);
        Logger2.log(StringHelper.getString("") + error.getErrorMessage());
        Logger2.log(StringHelper.getString("") + url);
    }
}
