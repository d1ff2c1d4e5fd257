/*
 * Starts the GDTAdSdk for a mediation adapter and reports the outcome through the adapter
 * configuration. initialize reads the init map to choose whether startSdk runs on AsyncExecutor or
 * on the calling thread. startSdk initializes without starting, starts with a GdtInitListener, and
 * then pushes the config's privacy choices into GlobalSetting through applyPrivacyConfig. The
 * stored initConfig is reused later by showAppDialog to forward dialog clicks to the init
 * callback. getBuyerInfo and showAppDialog query the SDK's ad manager and swallow failures,
 * returning null or zero.
 */
package app.download.core;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import com.bytedance.msdk.adapter.gdt.GdtAdapterConfiguration;
import com.bytedance.msdk.adapter.gdt.base.config.MediationInitConfig;
import com.bytedance.msdk.adapter.gdt.base.utils.MediationApiLog;
import com.qq.e.ads.dfa.GDTAppDialogClickListener;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;

import java.util.HashMap;
import java.util.Map;

public class GdtInitializer {
    /**
     * True only when the init map carried the async-start flag; it is also written into the log
     * line at the end of applyPrivacyConfig.
     */
    public boolean initialized;
    /**
     * Kept so that the dialog listener in showAppDialog can still reach the init callback long
     * after initialization has returned.
     */
    public MediationInitConfig initConfig;

    public GdtInitializer() {
    }


    /**
     * 初始化 SDK
     */
    public void initialize(Context context, GdtAdapterConfiguration adapterConfiguration, MediationInitConfig initConfig) {
        this.initConfig = initConfig;
        // Either of the two map lookups being an Integer equal to 1 sets the flag; a null map,
        // other values, or any exception while reading leave it false, so the SDK then starts
        // synchronously.
        boolean initReflectionUtilFlag = false;
        if (initConfig != null) {
            try {
                Map map = initConfig.getInitAdnMap();
                if (map != null && (map.get(StringHelper.getString("")) instanceof Integer && (Integer) map.get(StringHelper.getString("")) == 1
                        || map.get(StringHelper.getString("")) instanceof Integer && (Integer) map.get(StringHelper.getString("")) == 1)) {
                    initReflectionUtilFlag = true;
                }
            } catch (Throwable e) {
            }
        }

        // Assigned before startSdk runs, so the value logged in applyPrivacyConfig is already set
        // on both the posted and the direct path.
        this.initialized = initReflectionUtilFlag;
        if (initReflectionUtilFlag) {
            // The posted runnable uses the method parameters captured here, not the field.
            AsyncExecutor.post(new Runnable() {
                public void run() {
                    startSdk(context, adapterConfiguration, initConfig);
                }
            });
        } else {
            this.startSdk(context, adapterConfiguration, initConfig);
        }

    }

    public final void startSdk(Context context, GdtAdapterConfiguration adapterConfiguration, MediationInitConfig initConfig) {
        if (initConfig == null) {
            adapterConfiguration.notifyFail(StringHelper.getString(""));
        }

        boolean mInitSuccess = false;
        if (context != null && initConfig != null) {
            try {
                String appId = initConfig.getAppId();
                // A null or empty app id skips initialization, leaving mInitSuccess false so the
                // failure branch below runs.
                if (!TextUtils.isEmpty(appId)) {
                    // The time taken just before initialization is handed to GdtInitListener
                    // together with this initializer and the adapter configuration.
                    long initStartTime = System.currentTimeMillis();
                    GDTAdSdk.initWithoutStart(context, appId);
                    GDTAdSdk.start(new GdtInitListener(this, adapterConfiguration, initStartTime));
                    this.applyPrivacyConfig(initConfig);
                    // Success is decided once start and the privacy settings return without
                    // throwing; it does not wait for any callback on the listener.
                    mInitSuccess = true;
                }
            } catch (Throwable e) {
            }
        }

        if (mInitSuccess) {
            // The success flag is set on the configuration before listeners are notified.
            adapterConfiguration.setInitSuccess(true);
            adapterConfiguration.notifySuccess();
        } else {
            adapterConfiguration.notifyFail(StringHelper.getString(""));
        }

    }

    public void applyPrivacyConfig(MediationInitConfig initConfig) {
        if (initConfig == null) {
            return;
        }
        // Limiting personal ads maps to 1 and not limiting maps to 0; that int is what
        // setPersonalizedState receives below.
        boolean currentDoNotTrack = initConfig.isLimitPersonalAds();
        int isDoNotTrack = currentDoNotTrack ? 1 : 0;
        //广点通用户隐私信息
        boolean canUseMacAddress = initConfig.isCanUseMacAddress();
        boolean canUsePhoneState = initConfig.isCanUsePhoneState();
        boolean canUseAndroidId = initConfig.isCanUseAndroidId();
        boolean canUseLocation = initConfig.isCanUseLocation();

        // Each extra privacy lookup passes true as the third argument of getPrivacyFlag.
        boolean extraPrivacyFirst = SdkUtils.getPrivacyFlag(initConfig, StringHelper.getString(""), true);
        boolean extraPrivacySecond = SdkUtils.getPrivacyFlag(initConfig, StringHelper.getString(""), true);
        boolean extraPrivacyThird = SdkUtils.getPrivacyFlag(initConfig, StringHelper.getString(""), true);

        HashMap<String, Boolean> advertisingHashMap = new HashMap<>();
        advertisingHashMap.put(StringHelper.getString(""), canUseMacAddress);
        advertisingHashMap.put(StringHelper.getString(""), canUseAndroidId);
        advertisingHashMap.put(StringHelper.getString(""), canUsePhoneState);
        advertisingHashMap.put(StringHelper.getString(""), canUseLocation);
        advertisingHashMap.put(StringHelper.getString(""), extraPrivacyFirst);
        advertisingHashMap.put(StringHelper.getString(""), extraPrivacySecond);
        advertisingHashMap.put(StringHelper.getString(""), extraPrivacyThird);
        advertisingHashMap.put(StringHelper.getString(""), initConfig.isCanUseWifiState());
        advertisingHashMap.put(StringHelper.getString(""), initConfig.isCanUseWifiState());
        advertisingHashMap.put(StringHelper.getString(""), initConfig.isCanUseOaid());
        advertisingHashMap.put(StringHelper.getString(""), SdkUtils.getPrivacyFlag(initConfig, StringHelper.getString(""), true));

        MediationApiLog.i(StringHelper.getString("") + advertisingHashMap);
        // The same map is logged just before it is handed to the SDK.
        GlobalSetting.setAgreeReadPrivacyInfo(advertisingHashMap);
        //支持获取应用列表， 通过 initConfig.appList() 来控制
        GlobalSetting.setEnableCollectAppInstallStatus(initConfig.appList());
        //是否允许返回广告个性化， 通过 isLimitPersonalAds 来控制
        GlobalSetting.setPersonalizedState(isDoNotTrack);

        boolean extraUserDataFlag = SdkUtils.getPrivacyFlag(initConfig, StringHelper.getString(""), true);

        //设置用户个人信息
        HashMap<String, String> userHashMap = new HashMap();
        // The single user-data entry takes one of two strings depending on extraUserDataFlag.
        userHashMap.put(StringHelper.getString(""), extraUserDataFlag ? StringHelper.getString("") : StringHelper.getString(""));
        GlobalSetting.setExtraUserData(userHashMap);

        boolean convOptimizeFirst = SdkUtils.getPrivacyFlag(initConfig, StringHelper.getString(""), true);
        boolean convOptimizeSecond = SdkUtils.getPrivacyFlag(initConfig, StringHelper.getString(""), true);
        HashMap<String, Boolean> adAttributionHashMap = new HashMap<>();
        adAttributionHashMap.put(StringHelper.getString(""), convOptimizeFirst);
        adAttributionHashMap.put(StringHelper.getString(""), convOptimizeSecond);
        //优化转化率
        GlobalSetting.setConvOptimizeInfo(adAttributionHashMap);

        // One log line collects the effective flags, including the initialized value set in
        // initialize.
        Log.i(StringHelper.getString(""), StringHelper.getString("") + canUseLocation + StringHelper.getString("")
                + extraPrivacyFirst + StringHelper.getString("") + extraPrivacySecond
                + StringHelper.getString("") + extraPrivacyThird
                + StringHelper.getString("") + initConfig.isCanUseWifiState()
                + StringHelper.getString("") + convOptimizeFirst
                + StringHelper.getString("") + initConfig.appList()
                + StringHelper.getString("") + extraUserDataFlag
                + StringHelper.getString("") + initialized
                + StringHelper.getString("") + convOptimizeSecond);

    }

    /**
     * Returns a map holding the buyer id and the SDK info for the given extras, or null when
     * localExtra is null or any step throws. A non-String value under the looked-up key fails the
     * cast, is caught and also yields null.
     */
    public final Map<String, Object> getBuyerInfo(Map localExtra) {
        if (localExtra != null) {
            try {
                Map<String, Object> buyerInfo = new HashMap();
                String sdkInfoArg = (String) localExtra.get(StringHelper.getString(""));
                // The buyer id is requested with a null argument, while the SDK info receives the
                // value read from localExtra.
                String buyerid = GDTAdSdk.getGDTAdManger().getBuyerId(null);
                String sdkInfo = GDTAdSdk.getGDTAdManger().getSDKInfo(sdkInfoArg);
                buyerInfo.put(StringHelper.getString(""), buyerid);
                buyerInfo.put(StringHelper.getString(""), sdkInfo);
                return buyerInfo;
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        return null;
    }

    /**
     * Returns whatever the SDK returns for showing the open-or-install dialog, or 0 when that call
     * throws.
     */
    public final int showAppDialog() {
        int result = 0;

        try {
            result = GDTAdSdk.getGDTAdManger().showOpenOrInstallAppDialog(new GDTAppDialogClickListener() {
                public void onButtonClick(int i) {
                    // A click is forwarded only when both the config and its callback exist;
                    // otherwise it is dropped.
                    if (initConfig != null && initConfig.getInitCallback() != null) {
                        SparseArray<Object> extra = new SparseArray<>();
                        // UiStringHelper fills the message array from these numeric keys together
                        // with Void.class and the clicked button index i.
                        UiStringHelper.putIntClassAndIntSparse(8212, extra, -99999987, -99999985, Void.class, i, 8095);
                        initConfig.getInitCallback().apply(extra);
                    }

                }
            });
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return result;
    }
}
