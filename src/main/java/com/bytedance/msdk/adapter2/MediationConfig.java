/*
 * Exposes typed getters over an ad-slot configuration that arrives as a SparseArray of
 * integer-keyed values. The constructor wraps the array as pluginSet. It then takes two nested
 * value sets from it, extraSet under 8457 and adSet under 8475, plus the Function stored in adSet
 * under 8311 as adCallback. updateConfig later swaps only adSet and adCallback. Each getter reads
 * one key from one of these sets, or first turns adCallback or a price callback into a value set
 * through PrefsReader, and falls back to a fixed default when its source is missing. Construction
 * and every update end by logging the current values.
 */
package com.bytedance.msdk.adapter2;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.PluginValueSet;
import com.bytedance.msdk.core.MsdkCore;
import com.bytedance.msdk.util.Logger2;
import com.bytedance.sdk.openadsdk.bridge.PrefsReader;
import com.bytedance.sdk.openadsdk.bridge.value.ListenerWrapper;
import com.bytedance.sdk.openadsdk.bridge.value.model.SdkParams;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import org.json.JSONObject;

import app.download.core.StringHelper;
import app.download.core.ValueSetBuilder;

public class MediationConfig {
    /**
     * Built from the MsdkCore singleton's config when the object is created, before the
     * constructor body runs, so it does not depend on the values passed in; getLoadCount is its
     * only reader here.
     */
    public SdkParams paramsHolder = new SdkParams(MsdkCore.getInstance().getConfig().sparseArray());
    /**
     * Read from pluginSet under 8475 at construction; updateConfig instead replaces it with a set
     * built straight from the new array, not looked up under 8475.
     */
    public PluginValueSet adSet;
    /**
     * Assigned only by the constructor, so it stays null when pluginSet is null or has no entry
     * under 8457, and every extraSet getter then returns its default.
     */
    public PluginValueSet extraSet;
    public PluginValueSet pluginSet;
    /**
     * Callback taken from adSet under 8311; the filter, cache, refresh and ADN list getters
     * convert it with PrefsReader.toValueSet on every call rather than keeping the result.
     */
    public Function<SparseArray<Object>, Object> adCallback = null;

    /**
     * Builds pluginSet first because extraSet and adSet are looked up inside it, and adSet must
     * exist before adCallback can be read from it.
     */
    public MediationConfig(SparseArray<Object> values) {
        pluginSet = new ValueSetBuilder(values).build();
        if (pluginSet != null) {
            extraSet = ListenerWrapper.getValueSet(8457, pluginSet);
            adSet = ListenerWrapper.getValueSet(8475, pluginSet);
            if (adSet != null) {
                adCallback = adSet.objectValue(8311, Function.class);
            }
        }
        // Logs last, once all three sets and adCallback are assigned, since the logging methods
        // call the getters.
        logAll();
    }

    /**
     * Replaces adSet with a set built from values and re-reads adCallback from it; pluginSet and
     * extraSet keep what the constructor gave them, and only the ad section is logged.
     */
    public void updateConfig(SparseArray<Object> values) {
        adSet = new ValueSetBuilder(values).build();
        // If the new set is null, adCallback is not cleared and keeps the function from the
        // previous set, while the adSet-based getters switch to their defaults.
        if (adSet != null) {
            adCallback = adSet.objectValue(8311, Function.class);
        }
        logAdInfo();
    }


    /**
     * 获取平台的交互回调方法
     *
     * @return Function
     */
    public Function<SparseArray<Object>, Object> getInteractionFunction() {
        if (hasPluginSet()) {
            return pluginSet.objectValue(8300, Function.class);
        }
        return null;
    }

    /**
     * 获取ADN名称
     *
     * @return adn name
     */
    public String getAdnName() {
        if (hasPluginSet()) {
            return pluginSet.stringValue(8);
        }
        return "";
    }

    /**
     * 获取串行/并行
     *
     * @return 请求方式
     */
    public String getLoadType() {
        return extraSet != null ? extraSet.stringValue(8460) : "";
    }

    /**
     * 获取额外的信息
     *
     * @return JSONObject
     */
    public JSONObject getExtraJson() {
        return extraSet != null ? extraSet.objectValue(8463, JSONObject.class) : null;
    }

    /**
     * 获取ADN的代码位id
     *
     * @return adn slot id
     */
    public String getSlotId() {
        if (hasPluginSet()) {
            return pluginSet.stringValue(8003);
        }
        return "";
    }

    /**
     * 获取广告平台code
     *
     * @return String
     */
    public String getPlatformCode() {
        return (adSet != null ? adSet.stringValue(8484) : "");
    }

    /**
     * ADN SDKVersion
     *
     * @return String
     */
    public String getSdkVersion() {
        if (hasPluginSet()) {
            return pluginSet.stringValue(8010);
        }
        return "";
    }

    /**
     * 获取订单id
     *
     * @return order Id
     */
    public String getOrderId() {
        return extraSet != null ? extraSet.stringValue(8464) : "";
    }

    /**
     * 获取本地广告定制数据
     *
     * @return Map
     */
    public Map<String, Object> getLocalExtra() {
        return adSet != null ? adSet.objectValue(8554, Map.class) : null;
    }

    /**
     * 获取bid信息
     *
     * @return bid信息
     */
    public BidInfo getBidInfo() {
        // A price of -1 marks that adSet, its 8312 callback or the converted set is missing; for
        // example a null adSet gives -1, and this method returns null.
        if (getBidPrice() != -1.0 && getBidPrice() != -1.0) {
            // The returned object re-reads both prices on each call, so after updateConfig it
            // reports values from the new adSet, and getFloorPrice can still give -1 even when the
            // bid price was present.
            return new BidInfo() {
                @Override
                public double getBidPrice() {
                    // Goes through the static helper because inside this anonymous class a bare
                    // getBidPrice() would resolve to the BidInfo method itself and recurse.
                    return bidPriceOf(MediationConfig.this);
                }

                @Override
                public double getFloorPrice() {
                    return floorPriceOf(MediationConfig.this);
                }
            };
        }
        return null;
    }

    /**
     * 获取一次广告请求唯一性id，一次请求触发的所有瀑布流都是同一个id
     *
     * @return String
     */
    public String getRequestId() {
        return extraSet != null ? extraSet.stringValue(8459) : "";
    }

    /**
     * 中介总开关是否开启
     *
     * @return true/false
     */
    public boolean isMediationEnabled() {
        // Switches read from adSet default to true when adSet is null, whereas switches read from
        // extraSet default to false.
        return adSet != null ? adSet.booleanValue(8023) : true;
    }

    /**
     * 获取中介模拟填充数据
     *
     * @return true： 屏蔽中介数据/false：中介数据不屏蔽
     */
    public boolean isFilterEnabled() {
        if (adCallback != null) {
            // adCallback is converted into a value set on each call; if that yields null the
            // filter counts as off, while the cache and refresh switches below count as on.
            PluginValueSet values = PrefsReader.toValueSet(adCallback);
            return values != null ? values.booleanValue(8027) : false;
        }
        return false;
    }

    /**
     * 获取中介广告id
     *
     * @return 中介广告id
     */
    public String getMediationId() {
        if (hasPluginSet()) {
            // Unlike the other string getters, returns null rather than an empty string when
            // pluginSet is missing or empty.
            return pluginSet.stringValue(3);
        }
        return null;
    }

    /**
     * 是否是竞价广告
     *
     * @return true/false
     */
    public boolean isHeadBidding() {
        if (hasPluginSet()) {
            return pluginSet.booleanValue(8098);
        }
        return false;
    }

    /**
     * 下载相关信息
     * 用于监听listener
     *
     * @return Function
     */
    public Function<SparseArray<Object>, Object> getDownloadFunction() {
        return extraSet != null ? extraSet.objectValue(8310, Function.class) : null;
    }

    /**
     * 获取额外信息
     *
     * @return Map
     */
    public Map getExtraMap() {
        // When extraSet is missing a new empty HashMap is returned, so callers can add to it
        // without touching this object's state.
        return extraSet != null ? extraSet.objectValue(8462, Map.class) : new HashMap();
    }

    /**
     * 获取私有参数
     *
     * @return Map
     */
    public Map getPrivateMap() {
        return pluginSet != null ? pluginSet.objectValue(8425, Map.class) : new HashMap();
    }

    /**
     * 是否可用
     *
     * @return true/false
     */
    public boolean isAvailable() {
        // Same result as isEnabledAll, so it is true whenever adSet is null.
        return isEnabledAll();
    }

    /**
     * 代码位总开关是否开启
     *
     * @return true/false
     */
    public boolean isEnabled() {
        // Checks only for a null pluginSet, not an empty one as hasPluginSet does, so an empty set
        // is still asked for key 1; getPrivateMap and getBidToken do the same.
        return pluginSet != null ? pluginSet.booleanValue(1) : false;
    }

    /**
     * 获取自定义参数
     *
     * @return String
     */
    public String getCustomData() {
        return adSet != null ? adSet.stringValue(8486) : "";
    }

    /**
     * 广告缓存是否开启
     *
     * @return true缓存
     */
    public boolean isCacheEnabled() {
        if (adCallback != null) {
            PluginValueSet values = PrefsReader.toValueSet(adCallback);
            return values != null ? values.booleanValue(8028) : true;
        }
        return true;
    }

    /**
     * 是否上报数据，（转展量，点击率等等）
     *
     * @return true/false
     */
    public boolean isReportEnabled() {
        return adSet != null ? adSet.booleanValue(8026) : true;
    }

    /**
     * 是否是成功率统计
     *
     * @return true/false
     */
    public boolean isTrackEnabled() {
        return extraSet != null ? extraSet.booleanValue(8461) : false;
    }

    /**
     * 获取当前的请求ADN数组
     *
     * @return List
     */
    public List<String> getCurrentMediaList() {
        if (adCallback != null) {
            PluginValueSet values = PrefsReader.toValueSet(adCallback);
            return values != null ? values.objectValue(8476, List.class) : new LinkedList<>();
        }
        return new LinkedList<>();
    }

    /**
     * 是否测试模式
     *
     * @return true/false
     */
    public boolean isTestMode() {
        return extraSet != null ? extraSet.booleanValue(8465) : false;
    }

    /**
     * 是否开启本地eCPM
     *
     * @return true/false
     */
    public boolean isLocalOpen() {
        return extraSet != null ? extraSet.booleanValue(8466) : false;
    }

    /**
     * 是否跳过缓存
     *
     * @return true/false
     */
    public boolean isSkipCache() {
        return extraSet != null ? extraSet.booleanValue(8467) : false;
    }

    /**
     * 广告类型
     *
     * @return string
     */
    public String getAdnType() {
        if (hasPluginSet()) {
            return pluginSet.stringValue(8005);
        }
        return "";
    }

    /**
     * 获取加载次数
     *
     * @return int
     */
    public int getLoadCount() {
        // Comes from paramsHolder, which was built from the global config, not from the values
        // given to this object.
        return paramsHolder.getLoadCount();
    }

    /**
     * 是否来自于缓存
     *
     * @return true/false
     */
    public boolean isFromCache() {
        return extraSet != null ? extraSet.booleanValue(8458) : false;
    }

    /**
     * 中介是否能用
     *
     * @return true/false
     */
    public boolean isNetworkAllowed() {
        return adSet != null ? adSet.booleanValue(8025) : true;
    }

    /**
     * 是否允许加载
     *
     * @return true/false
     */
    public boolean isLoadEnabled() {
        return adSet != null ? adSet.booleanValue(8024) : true;
    }

    /**
     * 过滤是否开启
     *
     * @return true/false
     */
    public boolean isFilterOpen() {
        return adSet != null ? adSet.booleanValue(8479) : true;
    }

    /**
     * 获取远端ADN列表
     *
     * @return List
     */
    public List<String> getRemoteList() {
        if (adCallback != null) {
            PluginValueSet values = PrefsReader.toValueSet(adCallback);
            return values != null ? values.objectValue(8477, List.class) : new LinkedList<>();
        }
        return new LinkedList<>();
    }

    /**
     * 全部开关
     *
     * @return true可用/false不可用
     */
    public boolean isEnabledAll() {
        return adSet != null ? adSet.booleanValue(8480) : true;
    }

    /**
     * ADN额外数据
     *
     * @return Map
     */
    public Map getAdnExtra() {
        if (hasPluginSet()) {
            return pluginSet.objectValue(8400, Map.class);
        }
        return null;
    }

    /**
     * 获取ADN的Callback
     *
     * @return Function
     */
    public Function<SparseArray<Object>, Object> getAdnCallback() {
        if (hasPluginSet()) {
            return pluginSet.objectValue(8401, Function.class);
        }
        return null;
    }

    /**
     * 是否能刷新
     *
     * @return true可以/false不可以
     */
    public boolean isRefreshable() {
        if (adCallback != null) {
            PluginValueSet values = PrefsReader.toValueSet(adCallback);
            return values != null ? values.booleanValue(8478) : true;
        }
        return true;
    }

    /**
     * 获取代码位标识
     *
     * @return String
     */
    public String getSlotSign() {
        return (adSet != null ? adSet.stringValue(8487) : "");
    }

    //获取bid token
    public String getBidToken() {
        return (pluginSet != null ? pluginSet.stringValue(8411) : "");
    }

    /**
     * 获取额外标签
     *
     * @return String
     */
    public String getExtraTag() {
        return (adSet != null ? adSet.stringValue(8485) : "");
    }

    /**
     * Treats a non-null but empty pluginSet as absent, so the getters that use it return the same
     * default in both cases.
     */
    private boolean hasPluginSet() {
        return pluginSet != null && !pluginSet.isEmpty();
    }

    /**
     * Reads the price through a second callback stored in adSet under 8312 and converted by
     * PrefsReader; any missing step returns -1, which getBidInfo treats as no bid.
     */
    private double getBidPrice() {
        if (adSet != null) {
            Function<SparseArray<Object>, Object> valueCallback = adSet.objectValue(8312, Function.class);
            if (valueCallback != null) {
                PluginValueSet valueSet = PrefsReader.toValueSet(valueCallback);
                return valueSet != null ? valueSet.doubleValue(8481) : -1;
            }
        }
        return -1;
    }

    /**
     * Follows the same path as getBidPrice through the 8312 callback but reads key 8482; -1 again
     * stands for any missing step.
     */
    private double getFloorPrice() {
        if (adSet != null) {
            Function<SparseArray<Object>, Object> valueCallback = adSet.objectValue(8312, Function.class);
            if (valueCallback != null) {
                PluginValueSet valueSet = PrefsReader.toValueSet(valueCallback);
                return valueSet != null ? valueSet.doubleValue(8482) : -1;
            }
        }
        return -1;
    }

    /**
     * Calls the adSet and callback getters in turn, so each run converts adCallback several times;
     * the list loops guard against null because a converted set may lack the list entry.
     */
    private void logAdInfo() {
        Logger2.logInfoMessage(StringHelper.getString(""));// 服务端广告位相关信息
        Logger2.logInfoMessage(StringHelper.getString("") + isLoadEnabled());
        BidInfo bidInfo = getBidInfo();
        Logger2.logInfoMessage(StringHelper.getString("") + bidInfo);
        if (bidInfo != null) {
            Logger2.logInfoMessage(StringHelper.getString("") + bidInfo.getBidPrice());
            Logger2.logInfoMessage(StringHelper.getString("") + bidInfo.getFloorPrice());
        }
        Logger2.logInfoMessage(StringHelper.getString("") + isReportEnabled());
        Logger2.logInfoMessage(StringHelper.getString("") + isMediationEnabled());
        Logger2.logInfoMessage(StringHelper.getString("") + isFilterEnabled());
        Logger2.logInfoMessage(StringHelper.getString("") + getPlatformCode());
        Logger2.logInfoMessage(StringHelper.getString("") + isEnabledAll());
        Logger2.logInfoMessage(StringHelper.getString("") + getSlotSign());
        Logger2.logInfoMessage(StringHelper.getString("") + getLocalExtra());
        Logger2.logInfoMessage(StringHelper.getString("") + isNetworkAllowed());
        Logger2.logInfoMessage(StringHelper.getString("") + isFilterOpen());

        Logger2.logInfoMessage(StringHelper.getString("") + getExtraTag());
        List<String> list = getCurrentMediaList();
        Logger2.logInfoMessage(StringHelper.getString("") + list);
        if (list != null) {
            for (String s : list) {
                Logger2.logInfoMessage(StringHelper.getString("") + s);
            }
        }

        List<String> list2 = getRemoteList();
        Logger2.logInfoMessage(StringHelper.getString("") + list2);
        if (list2 != null) {
            for (String s : list2) {
                Logger2.logInfoMessage(StringHelper.getString("") + s);
            }
        }
        Logger2.logInfoMessage(StringHelper.getString("") + getCustomData());
        Logger2.logInfoMessage(StringHelper.getString("") + isRefreshable());
        Logger2.logInfoMessage(StringHelper.getString("") + isAvailable());
        Logger2.logInfoMessage(StringHelper.getString("") + isCacheEnabled());
        Logger2.logInfoMessage(StringHelper.getString(""));
    }

    private void logBasicInfo() {
        Logger2.logInfoMessage(StringHelper.getString(""));
        Logger2.logInfoMessage(StringHelper.getString("") + isEnabled());
        Logger2.logInfoMessage(StringHelper.getString("") + getSdkVersion());
        Logger2.logInfoMessage(StringHelper.getString("") + getMediationId());
        Logger2.logInfoMessage(StringHelper.getString("") + getAdnName());
        Logger2.logInfoMessage(StringHelper.getString("") + getSlotId());
        Logger2.logInfoMessage(StringHelper.getString("") + getAdnType());
        Logger2.logInfoMessage(StringHelper.getString("") + getInteractionFunction());
        Logger2.logInfoMessage(StringHelper.getString("") + getLoadCount());
        Logger2.logInfoMessage(StringHelper.getString("") + isHeadBidding());
        Logger2.logInfoMessage(StringHelper.getString("") + getAdnExtra());
        Logger2.logInfoMessage(StringHelper.getString("") + getAdnCallback());
        Logger2.logInfoMessage(StringHelper.getString("") + getBidToken());
        Logger2.logInfoMessage(StringHelper.getString("") + getPrivateMap());
        Logger2.logInfoMessage(StringHelper.getString(""));
    }

    private void logExtraInfo() {
        Logger2.logInfoMessage(StringHelper.getString(""));// MSDK全局信息
        Logger2.logInfoMessage(StringHelper.getString("") + isFromCache());
        Logger2.logInfoMessage(StringHelper.getString("") + getRequestId());
        Logger2.logInfoMessage(StringHelper.getString("") + getLoadType());
        Logger2.logInfoMessage(StringHelper.getString("") + isTrackEnabled());
        Logger2.logInfoMessage(StringHelper.getString("") + getDownloadFunction());
        Logger2.logInfoMessage(StringHelper.getString("") + getExtraMap());// 额外的参数
        Logger2.logInfoMessage(StringHelper.getString("") + getExtraJson());
        Logger2.logInfoMessage(StringHelper.getString("") + getOrderId());
        Logger2.logInfoMessage(StringHelper.getString("") + isTestMode());
        Logger2.logInfoMessage(StringHelper.getString("") + isLocalOpen());
        Logger2.logInfoMessage(StringHelper.getString("") + isSkipCache());
        Logger2.logInfoMessage(StringHelper.getString(""));
    }

    /**
     * Logs the pluginSet, adSet and extraSet sections in that order; called only from the
     * constructor.
     */
    private void logAll() {
        logBasicInfo();
        logAdInfo();
        logExtraInfo();
    }

    /**
     * Static bridge that lets the anonymous BidInfo reach the private price readers without its
     * own same-named methods shadowing them.
     */
    public static double bidPriceOf(MediationConfig config) {
        return config.getBidPrice();
    }

    public static double floorPriceOf(MediationConfig config) {
        return config.getFloorPrice();
    }

    /**
     * Returns the pluginSet instance held by this object, which is null when the builder produced
     * none.
     */
    public PluginValueSet getInfo() {
        return pluginSet;
    }

    /**
     * Factory with the same effect as the constructor, including the initial logging.
     */
    public static MediationConfig create(SparseArray<Object> values) {
        return new MediationConfig(values);
    }
}
