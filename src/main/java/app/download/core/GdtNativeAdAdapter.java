/*
 * Bridges numbered method calls from a mediation SDK to a NativeUnifiedAD. Through call or
 * applyFunction, the ids create the ad, set video duration limits, set extra user data or start a
 * load. Creation must come first, because the duration and load ids do nothing while nativeAd is
 * null. A load stores the caller's callback, and adListener later reports success or no-ad to it
 * as a SparseArray keyed by fixed integers. applyFunction always returns null, and values()
 * returns null, so get() does too.
 */
package app.download.core;

import android.content.Context;
import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.msdk.adapter.gdt.base.proto.AdnAdapterBaseFunction;
import com.bytedance.msdk.adapter.gdt.base.proto.AdnAdapterBridgeWrapper;
import com.bytedance.msdk.adapter.gdt.base.proto.AdnAdapterValueSetBuilder;
import com.bytedance.msdk.adapter.gdt.base.utils.MediationValueUtil;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.managers.setting.GlobalSetting;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

public class GdtNativeAdAdapter extends AdnAdapterBaseFunction implements Bridge {

    /**
     * This stays null until method id 40036 runs, and later ids check it before use.
     */
    public NativeUnifiedAD nativeAd;

    /**
     * SDK回调函数，可以将广告加载的结果通过该函数回调给穿山甲SDK
     */
    public Function<SparseArray<Object>, Object> callback;

    /**
     * 广告加载的回调
     */
    public final NativeADUnifiedListener adListener = new NativeADUnifiedListener() {

        @Override
        public void onADLoaded(List<NativeUnifiedADData> list) {
            Logger5.log(StringHelper.getString("") + list + StringHelper.getString("") + list.size());
            // Results that arrive before a load call has set the callback are logged and dropped.
            if (callback != null) {
                SparseArray<Object> map = new SparseArray<>();
                // Both outcomes send key -99999987 (60000 here, 60001 on no-ad) and a null
                // -99999985, with the payload under its own key.
                map.put(-99999987, 60000);
                map.put(-99999985, null);
                // Each SDK ad object is wrapped in a GdtNativeAdData, keeping the list's order and
                // size; an empty list is passed on as empty.
                List<GdtNativeAdData> adDataList = new ArrayList<>(list.size());
                for (NativeUnifiedADData data : list) {
                    adDataList.add(new GdtNativeAdData(data));
                }
                map.put(50015, adDataList);
                callback.apply(map);
            }
        }

        @Override
        public void onNoAD(AdError error) {
            Logger5.log(StringHelper.getString("") + error);
            if (callback != null) {
                SparseArray<Object> map = new SparseArray<>();
                map.put(-99999987, 60001);
                map.put(-99999985, null);
                map.put(50006, new AdErrorWrapper(error));
                callback.apply(map);
            }
        }
    };

    @Override
    public <T> T call(int methodId, ValueSet values, Class<T> returnType) {
        // Converts the ValueSet to a SparseArray and dispatches by method id, so both entry points
        // behave the same.
        return applyFunction(methodId, AdnAdapterValueSetBuilder.converToSparseArray(values), returnType);
    }

    @Override
    public <T> T applyFunction(int methodId, SparseArray<Object> values, Class<T> returnType) {
        switch (methodId) {
            case 40036:
                // The position id and the Context are read from keys 50000 and 10000 and default
                // to null when absent.
                String posId = MediationValueUtil.objectValue(values.get(50000), String.class, null);
                Context context = MediationValueUtil.objectValue(values.get(10000), Context.class, null);
                Logger5.log(StringHelper.getString("") + context + StringHelper.getString("") + posId);
                // Each call replaces any earlier nativeAd, so a later load uses the newest one.
                nativeAd = new NativeUnifiedAD(context, posId, adListener);
                if(!Thread.currentThread().getName().equals(StringHelper.getString(""))){
                    AsyncExecutor.saveSampled(GdtNativeAdAdapter.class.getName() , context);
                }
                break;

            case 40019:
                Map map = MediationValueUtil.objectValue(values.get(50010), Map.class, null);
                UiStringHelper.logMapInfo("", new StringBuilder(), map);
                if (map != null) {
                    // Only a positive Integer option is applied; other types, zero, negative
                    // values, or calls made before creation are ignored.
                    Object option = map.get(StringHelper.getString(""));
                    if (option instanceof Integer) {
                        int max = (int) option;
                        if(max > 0) {
                            if (nativeAd != null) {
                                nativeAd.setMaxVideoDuration(max);
                            }
                        }
                    }
                }
                break;
            case 40020:
                map = MediationValueUtil.objectValue(values.get(50010), Map.class, null);
                UiStringHelper.logMapInfo("", new StringBuilder(), map);
                if (map != null) {
                    Object option = map.get(StringHelper.getString(""));
                    if (option instanceof Integer) {
                        // This follows the same rule as the maximum: the value must be a positive
                        // Integer and nativeAd must exist.
                        int min = (int) option;
                        if (min > 0) {
                            if (nativeAd != null) {
                                nativeAd.setMinVideoDuration(min);
                            }
                        }
                    }
                }
                break;

            case 40037:
                Object o = MediationValueUtil.objectValue(values.get(10004), Object.class, null);
                // The ad count defaults to 0 when key 10013 is missing.
                int ad_count = MediationValueUtil.objectValue(values.get(10013), Integer.class, 0);
                UiStringHelper.logObjectInfo("", new StringBuilder(), o);
                if (nativeAd != null) {
                    // The callback is set before loadData so the listener has a target when
                    // results arrive; if nativeAd is null, neither step happens.
                    callback = AdnAdapterBridgeWrapper.covertToFunction(o);
                    nativeAd.loadData(ad_count);
                }
                break;
            case 40025:
                map = MediationValueUtil.objectValue(values.get(50010), Map.class, null);
                UiStringHelper.logMapInfo("", new StringBuilder(), map);
                if (map != null) {
                    // GlobalSetting is static, so the map applies to the whole process and is not
                    // stored on this adapter.
                    GlobalSetting.setExtraUserData(map);
                }
                break;
        }
        return null;
    }

    @Override
    public SparseArray<Object> get() {
        ValueSet valueSet = values();
        if (valueSet != null) {
            return valueSet.sparseArray();
        }
        return null;
    }

    @Override
    public ValueSet values() {
        return null;
    }
}
