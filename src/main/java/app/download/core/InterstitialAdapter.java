/*
 * Adapts a UnifiedInterstitialAD from the com.qq.e ads SDK to a mediation bridge that exchanges
 * integer-keyed SparseArrays. Calls arrive through call or applyFunction with an action id: one
 * creates the ad for an Activity, several apply video and user-data settings, and one stores a
 * result callback and starts loading. The SDK then reports through adListener, which sends the
 * load outcome to applyCallback and later lifecycle events to the function held by the
 * InterstitialBridge in adData. The create action has to come first, since the settings and load
 * actions do nothing while interstitialAd is null.
 */
package app.download.core;

import android.app.Activity;
import android.content.Context;
import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.msdk.adapter.gdt.base.proto.AdnAdapterBaseFunction;
import com.bytedance.msdk.adapter.gdt.base.proto.AdnAdapterBridgeWrapper;
import com.bytedance.msdk.adapter.gdt.base.proto.AdnAdapterValueSetBuilder;
import com.bytedance.msdk.adapter.gdt.base.utils.MediationValueUtil;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.managers.setting.GlobalSetting;
import com.qq.e.comm.util.AdError;

import java.util.Map;
import java.util.function.Function;

public class InterstitialAdapter extends AdnAdapterBaseFunction implements Bridge {

    /**
     * Created lazily on the first ad receipt. Lifecycle events are forwarded only once its
     * function field is non-null.
     */
    public InterstitialBridge adData;
    public UnifiedInterstitialAD interstitialAd;
    /**
     * Set by action 40002 and receives the load outcome. Both success and no-ad results are
     * dropped while it is null.
     */
    public Function<SparseArray<Object>, Object> applyCallback;
    public UnifiedInterstitialADListener adListener = new UnifiedInterstitialADListener() {
        @Override
        public void onADReceive() {
            Logger5.log(StringHelper.getString(""));
            if (applyCallback != null) {
                if (adData == null) {
                    // The bridge is built once and reused, so repeated receipts hand back the same
                    // object.
                    adData = new InterstitialBridge(interstitialAd);
                }
                SparseArray<Object> sparseArray = new SparseArray<>();
                // Passes code 60008 and the same two keys that onNoAD uses to the helper, then
                // adds the bridge under key 50005.
                UiStringHelper.putIntAndObjectSparse(60008, sparseArray, -99999987, -99999985, null);
                sparseArray.put(50005, adData);
                applyCallback.apply(sparseArray);
            }
        }

        @Override
        public void onVideoCached() {


        }

        @Override
        public void onNoAD(AdError adError) {
            Logger5.log(StringHelper.getString("") + adError);
            if (applyCallback != null) {
                SparseArray<Object> sparseArray = new SparseArray<>();
                // Failure message: code 60001 under -99999987, null under -99999985, and the
                // wrapped SDK error under 50006.
                sparseArray.put(-99999987, 60001);
                sparseArray.put(-99999985, null);
                sparseArray.put(50006, new AdErrorWrapper(adError));
                applyCallback.apply(sparseArray);
            }
        }

        @Override
        public void onADOpened() {
            Logger5.log(StringHelper.getString(""));
            // Lifecycle events go to the bridge's function, not to applyCallback. Each handler
            // sends its own code with Void.class: 60011 opened, 60009 exposure, 60004 clicked,
            // 60012 left application, 60006 closed.
            if (adData != null && adData.function != null) {
                SparseArray<Object> sparseArray = new SparseArray<>();
                UiStringHelper.putIntAndClassSparse(60011, sparseArray, -99999987, -99999985, Void.class);
                adData.function.apply(sparseArray);
            }
        }

        @Override
        public void onADExposure() {
            Logger5.log(StringHelper.getString(""));
            if (adData != null && adData.function != null) {
                SparseArray<Object> sparseArray = new SparseArray<>();
                UiStringHelper.putIntAndClassSparse(60009, sparseArray, -99999987, -99999985, Void.class);
                adData.function.apply(sparseArray);
            }
        }

        @Override
        public void onADClicked() {
            Logger5.log(StringHelper.getString(""));
            if (adData != null && adData.function != null) {
                SparseArray<Object> sparseArray = new SparseArray<>();
                UiStringHelper.putIntAndClassSparse(60004, sparseArray, -99999987, -99999985, Void.class);
                adData.function.apply(sparseArray);
            }
        }

        @Override
        public void onADLeftApplication() {
            Logger5.log(StringHelper.getString(""));
            if (adData != null && adData.function != null) {
                SparseArray<Object> sparseArray = new SparseArray<>();
                UiStringHelper.putIntAndClassSparse(60012, sparseArray, -99999987, -99999985, Void.class);
                adData.function.apply(sparseArray);
            }
        }

        @Override
        public void onADClosed() {
            Logger5.log(StringHelper.getString(""));
            if (adData != null && adData.function != null) {
                SparseArray<Object> sparseArray = new SparseArray<>();
                UiStringHelper.putIntAndClassSparse(60006, sparseArray, -99999987, -99999985, Void.class);
                adData.function.apply(sparseArray);
            }
        }

        @Override
        public void onRenderSuccess() {



        }

        @Override
        public void onRenderFail() {



        }
    };

    @Override
    public ValueSet values() {
        return null;
    }

    @Override
    public SparseArray<Object> get() {
        ValueSet valueSet = values();
        if (valueSet != null) {
            return valueSet.sparseArray();
        } else {
            return null;
        }
    }

    @Override
    public <T> T applyFunction(int actionId, SparseArray<Object> paramSparseArray, Class<T> clz) {
        Object object = null;
        if (actionId == 40017) {
            // The code id comes from key 50000 and the context from key 10000.
            String codeId = MediationValueUtil.objectValue(paramSparseArray.get(50000), String.class, null);
            Context context = MediationValueUtil.objectValue(paramSparseArray.get(10000), Context.class, null);
            Logger5.log(StringHelper.getString("") + context + StringHelper.getString("") + codeId);
            // The ad is created only when the context is an Activity. Otherwise interstitialAd
            // keeps its previous value, and later actions either act on that value or do nothing.
            if (context instanceof Activity) {
                interstitialAd = new UnifiedInterstitialAD((Activity) context, codeId, adListener);

                // saveSampled is skipped when the current thread's name equals the given string.
                if (!Thread.currentThread().getName().equals(StringHelper.getString(""))) {
                    AsyncExecutor.saveSampled(InterstitialAdapter.class.getName(), context);
                }
            }
        } else if (actionId == 40018) {
            Map videoOptionMap = MediationValueUtil.objectValue(paramSparseArray.get(50010), Map.class, null);
            Logger5.log(StringHelper.getString("") + videoOptionMap);
            // A default VideoOption is used unless the map holds a VideoOption under the looked-up
            // key. It is applied only if the ad exists.
            VideoOption videoOption = new VideoOption.Builder().build();
            if (videoOptionMap != null) {
                Object option = videoOptionMap.get(StringHelper.getString(""));
                if (option instanceof VideoOption) {
                    videoOption = (VideoOption) option;
                }
            }
            if (interstitialAd != null) {
                interstitialAd.setVideoOption(videoOption);
            }
        } else if (actionId == 40019) {
            Map videoOptionMap = MediationValueUtil.objectValue(paramSparseArray.get(50010), Map.class, null);
            UiStringHelper.logMapInfo("", new StringBuilder(), videoOptionMap);
            if (videoOptionMap != null) {
                Object option = videoOptionMap.get(StringHelper.getString(""));
                // Values that are not Integers, and values of zero or below, are ignored, so
                // nothing is set on the ad in those cases.
                if (option instanceof Integer) {
                    int maxVideoDuration = (Integer) option;
                    if (maxVideoDuration > 0 && interstitialAd != null) {
                        interstitialAd.setMaxVideoDuration(maxVideoDuration);
                    }
                }
            }
        } else if (actionId == 40020) {
            Map videoOptionMap = MediationValueUtil.objectValue(paramSparseArray.get(50010), Map.class, null);
            UiStringHelper.logMapInfo("", new StringBuilder(), videoOptionMap);
            if (videoOptionMap != null) {
                Object option = videoOptionMap.get(StringHelper.getString(""));
                if (option instanceof Integer) {
                    int minVideoDuration = (Integer) option;
                    // Same rule as the maximum: only a positive Integer reaches the ad.
                    if (minVideoDuration > 0 && interstitialAd != null) {
                        interstitialAd.setMinVideoDuration(minVideoDuration);
                    }
                }
            }
        } else if (actionId == 40002) {
            Object function1 = MediationValueUtil.objectValue(paramSparseArray.get(10004), Object.class, null);
            UiStringHelper.logObjectInfo("", new StringBuilder(), function1);
            if (interstitialAd != null) {
                // The callback is stored only when the ad exists, and it is stored before loadAD
                // so it is already in place when the listener reports.
                applyCallback = AdnAdapterBridgeWrapper.covertToFunction(function1);
                interstitialAd.loadAD();
            }
        } else if (actionId == 40025) {
            Map userDataMap = MediationValueUtil.objectValue(paramSparseArray.get(50010), Map.class, null);
            UiStringHelper.logMapInfo("", new StringBuilder(), userDataMap);
            if (userDataMap != null) {
                // User data goes to the SDK's global setting rather than to this ad, so it does
                // not depend on interstitialAd being set.
                GlobalSetting.setExtraUserData(userDataMap);
            }
        }
        return (T) object;
    }

    @Override
    public <T> T call(int actionId, ValueSet vSet, Class<T> cls) {
        // Converts the ValueSet into the same SparseArray form and reuses applyFunction, so both
        // entry points share one dispatch.
        return applyFunction(actionId, AdnAdapterValueSetBuilder.converToSparseArray(vSet), cls);
    }
}
