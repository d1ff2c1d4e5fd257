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
    public void onSuccess(Object obj) {
        RegisterInfoBean bean = (RegisterInfoBean) obj;
        Logger2.log(TextDecoder.decode("") + statusCode);
        long test = statusCode;
        if (test == 404 || bean == null) {
            String url = this.uploadUrl;
            String string = SdkUtils.getStoredId();
            String id = SdkUtils.getAndroidId();
            JSONObject object = new JSONObject();
            try {
                Context context = SdkGlobals.GlobalsHolder.INSTANCE.getContext();
                if (TextUtils.isEmpty(string)) {
                    string = "";
                }
                object.put(TextDecoder.decode(""), id);
                object.put(TextDecoder.decode(""), string);
                object.put(TextDecoder.decode(""), AppConfig2.getInstance().value.toLowerCase().trim());
                object.put(TextDecoder.decode(""), PackageUtils3.getInstallTime(context));
                object.put(TextDecoder.decode(""), PackageUtils3.getUpdateTime(context));
                object.put(TextDecoder.decode(""), SdkGlobals.GlobalsHolder.INSTANCE.params.getChannel());
            } catch (Exception e) {
            }
            AdUtils.uploadFile(url, DeviceIdUtils.encodeString(object.toString()), new RegisterCallback());
            return;
        }
        long l = bean.getRegisterTime();
        if (l == -1) {
            l = PackageUtils3.getInstallTime(SdkGlobals.GlobalsHolder.INSTANCE.getContext());
        }
        String s = DateFormatter.format(l);
        Logger2.log(TextDecoder.decode("") + s);
        PrefsStore3.getDefault().putString3(TextDecoder.decode(""), s);
    }

    @Override
    public void process(AdException2 error) {
        Logger2.log(TextDecoder.decode("") + statusCode);
        Logger2.log(TextDecoder.decode("") + error.getErrorMessage());
        Logger2.log(TextDecoder.decode("") + url);
    }
}
