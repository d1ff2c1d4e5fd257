/*
 * Manages the signed-in user. The user is kept both in the global SdkGlobals holder and as JSON in
 * a preference entry, and saveUserInfo writes the two together. Loading restores the stored user
 * into the holder, then refreshes its VIP data over the network and saves again when the reply
 * arrives. The other calls read the user from the holder, so a user must be loaded or saved first.
 * They update and upload VIP data, start a storage request for the user's file, work out an
 * install ID, or open the login and pay screens.
 */
package app.download.core;

import com.sdk.globals.payment.ui.LoginActivity;
import com.sdk.globals.payment.ui.PayActivity2;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.sdk.globals.payment.bean.UserInfo;
import com.sdk.globals.payment.bean.UserInfo.VipInfo;

import org.json.JSONObject;

public class UserSession {

    public static final String storeGroup = StringHelper.getString("");
    public static final String userInfoKey = StringHelper.getString("");

    /**
     * 保存用户信息到本地存储和全局单例
     */
    public static void saveUserInfo(UserInfo userInfo, String from) {

        // A null user is stored as an empty string, which loadUserInfo treats as no user.
        if (userInfo == null) {
            // 清空用户信息
            PreferenceStore.Holder.INSTANCE.put(AppContextHolder.context, storeGroup, userInfoKey, "");
        } else {
            String json = DeviceIdUtils.toJson2(userInfo);
            PreferenceStore.Holder.INSTANCE.put(AppContextHolder.context, storeGroup, userInfoKey, json);
        }

        Logger2.info(StringHelper.getString("") + userInfo + StringHelper.getString("") + from);

        // The holder is updated after the preference write, so once this returns both hold the
        // same user.
        SdkGlobals.Holder.INSTANCE.userInfo = userInfo;
    }

    /**
     * 从本地存储加载用户信息并设置到全局单例，随后请求更新VIP信息
     */
    public static UserInfo loadUserInfo() {
        String userInfoStr = PreferenceStore.Holder.INSTANCE.get(AppContextHolder.context, storeGroup, userInfoKey, "");
        Logger2.info(StringHelper.getString("") + userInfoStr);

        UserInfo userInfo = null;
        // An empty or missing entry leaves the user null, and the holder is then set to null as
        // well.
        if (!TextUtils.isEmpty(userInfoStr)) {
            userInfo = DeviceIdUtils.fromJson2(userInfoStr, UserInfo.class);
        }

        SdkGlobals.Holder.INSTANCE.userInfo = userInfo;

        // The VIP refresh is asynchronous. The user is returned at once with its stored VIP data,
        // and the reply may replace that data later.
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getUserId())) {
            // 重新获取VIP信息
            String url = String.format(ApiUrls.VIP_QUERY_URL, userInfo.getUserId());
            okhttp3.Request request = HttpRequestFactory.buildGetRequest(url, null);
            ResponseCallback callback = new ResponseCallback(
                    new ServiceBinding(new ResponseHandler2<VipInfo>() {
                        // Failures are ignored, and the stored VIP data stays as it was.
                        @Override
                        public void process(AdException2 failure) {

                        }

                        @Override
                        public void deliver(VipInfo vipInfo) {
                            Logger2.debug(StringHelper.getString("") + vipInfo + StringHelper.getString("") + retryCount);

                            // The reply is applied only when retryCount equals 200. The user is
                            // re-read from the global holder at that moment, so the update goes to
                            // whichever user is current then.
                            if (retryCount == 200) {
                                // 重新设置用户信息
                                UserInfo userInfo = SdkGlobals.Holder.INSTANCE.userInfo;
                                userInfo.setVipInfo(vipInfo);
                                // 保存用户信息
                                saveUserInfo(userInfo,StringHelper.getString(""));
                            }
                        }
                    }, VipInfo.class, true)
            );
            HttpUtil.enqueue(request, callback);
        }

        return userInfo;
    }

    /**
     * 更新VIP类型与有效期并上传
     */
    public static void updateVipType(int vipType) {
        // Expects a user with VIP info in the global holder. The change is made in place on that
        // object and is not saved to preferences here.
        UserInfo userInfo = SdkGlobals.Holder.INSTANCE.userInfo;
        VipInfo vipInfo = userInfo.getVipInfo();
        vipInfo.setVipType(vipType);

        // The open time is set only once, while it is still 0.
        if (vipInfo.getVipOpenTime() == 0) {
            vipInfo.setVipOpenTime(System.currentTimeMillis());
        }

        // 计算VIP有效期
        int vipPeriod = VipConfig.getVipType();
        if (vipPeriod == 1) {
            // 终身
            vipInfo.setVipValidDays(99999);
        } else if (vipPeriod == 2) {
            // 年度
            vipInfo.setVipValidDays(vipInfo.getVipValidDays() + 365);
        } else if (vipPeriod == 3) {
            // 月度
            vipInfo.setVipValidDays(vipInfo.getVipValidDays() + 31);
        } else if (vipPeriod == 0) {
            // 取消会员
            vipInfo.setVipValidDays(0);
        }

        // 构建要上传的数据
        JSONObject jsonObject = DeviceIdUtils.toJsonObject(vipInfo);
        String content = jsonObject.toString();
        // The JSON is encoded before upload. Both upload callbacks ignore the outcome.
        content = DeviceIdUtils.encodeString(content);
        
        // 上传VIP信息
        String path = String.format(StringHelper.getString(""), userInfo.getUserId());
        AdUtils.uploadFile(path, content, new ResponseHandler2<String>() {
            @Override
            public void process(AdException2 failure) {

            }

            @Override
            public void deliver(String result) {
                // 不需要处理
            }
        });
    }

    /**
     * 以用户ID生成路径，向存储桶发起请求，结果通过 handler 回调给 callback
     */
    public static void uploadUserFile(ResultListener3 callback) {
        // 获取用户信息
        UserInfo userInfo = SdkGlobals.Holder.INSTANCE.userInfo;
        String fileName = String.format(StringHelper.getString(""), userInfo.getUserId());
        // Both outcomes are posted through the global handler, so the callback runs on that
        // handler's thread, and a null callback is skipped.
        ResponseHandler2<Boolean> handler = new ResponseHandler2<Boolean>() {

            @Override
            public void process(final AdException2 failure) {
                SdkGlobals.Holder.INSTANCE.handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onResult(failure.getErrorMessage());
                        }
                    }
                });
            }

            @Override
            public void deliver(Boolean success) {
                // Success calls onCancel whatever the Boolean value is. Failure passes the error
                // message to onResult instead.
                SdkGlobals.Holder.INSTANCE.handler.post(() -> {
                    if (callback != null) {
                        callback.onCancel();
                    }
                });
            }
        };
        // The request names the configured bucket and the per-user file name built above.
        String cosBucketName = SdkGlobals.Holder.INSTANCE.paymentConfig.getCosBucketName();
        EmptyTaskInfo uploadRequest = new EmptyTaskInfo(cosBucketName, fileName);
        UploadClientProvider.Holder.INSTANCE.getRequestManager().execute(uploadRequest, new CheckedHttpResponse(), new RequestResultCallback(fileName, handler));
    }

    /**
     * 优先读取本地缓存的值；若无则返回应用首次安装时间的格式化字符串
     */
    public static String getInstallId() {
        // A non-empty cached value is returned first. This method only reads the cache and never
        // writes it.
        String cachedId = PrefsStore3.getDefault().getString(StringHelper.getString(""), null);
        if (!TextUtils.isEmpty(cachedId)) {
            return cachedId;
        }

        try {
            Context context = SdkGlobals.Holder.INSTANCE.getContext();
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            // Otherwise the package's first install time is formatted. Any exception falls back to
            // the fixed string below.
            return TimeFormatter.format(packageInfo.firstInstallTime);
        } catch (Exception e) {
            // ignore
        }

        return StringHelper.getString("");
    }

    /**
     * 未登录时打开登录页
     */
    public static void requireLogin() {
        LoginActivity.start(AppContextHolder.context);
    }

    /**
     * 当前登录的用户, 未登录时为 null
     */
    public static UserInfo getUserInfo() {
        return SdkGlobals.Holder.INSTANCE.userInfo;
    }

    /**
     * 清除用户信息
     */
    public static void clearUserInfo() {
        saveUserInfo(null, StringHelper.getString(""));
    }

    /**
     * Signs the current user out: the stored user is cleared, then the callback is told.
     */
    public static void checkLogin(LogoutCallback callback) {
        // The user is cleared locally before the callback hears of it, and no network call is
        // made.
        clearUserInfo();
        callback.onSuccess();
    }

    /**
     * Opens the pay page from a VIP entry, handing on the entry's value.
     */
    public static void openLink(String from) {
        Context context = AppInitializer.Holder.INSTANCE.application;
        // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from the application
        // context rather than from an activity.
        context.startActivity(new Intent(context, PayActivity2.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra(StringHelper.getString(""), from));
    }
}
