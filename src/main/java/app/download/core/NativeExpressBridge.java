/*
 * Lets mediation code query and drive a NativeExpressADView through numeric function ids. Requests
 * arrive either through call, which first turns a ValueSet into a SparseArray, or directly through
 * applyFunction, which dispatches on the id. Some ids read the view's currently bound AdData and
 * fall back to defaults when it is missing. Others forward rendering, bid results, a media
 * listener and destruction to the view. Besides the view, the only state kept is the destroyed
 * flag and the stored bridgeFunction.
 */
package app.download.core;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.msdk.adapter.gdt.base.proto.AdnAdapterBaseFunction;
import com.bytedance.msdk.adapter.gdt.base.proto.AdnAdapterBridgeWrapper;
import com.bytedance.msdk.adapter.gdt.base.proto.AdnAdapterValueSetBuilder;
import com.bytedance.msdk.adapter.gdt.base.utils.MediationValueUtil;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.pi.AdData;

import java.util.Map;
import java.util.function.Function;

public class NativeExpressBridge extends AdnAdapterBaseFunction implements Bridge {
    /**
     * Public and may be null; every branch that touches it checks for null first, so a missing
     * view yields defaults instead of an exception.
     */
    public NativeExpressADView adView;
    /**
     * Set by id 40009 and replaced on each such call; nothing in this class invokes it.
     */
    public Function<SparseArray<Object>, Object> bridgeFunction;

    /**
     * volatile so that a destroy on one thread is visible to a destroyed-state query on another.
     * Id 40011 sets it to true and nothing resets it.
     */
    public volatile boolean destroyed = false;

    public NativeExpressBridge(NativeExpressADView adView) {
        this.adView = adView;
    }

    /**
     * valueType is never consulted: each result is cast unchecked to T, so a caller that asks for
     * the wrong type gets a ClassCastException where it uses the value. Unknown ids return null.
     */
    @Override
    public <T> T applyFunction(int id, SparseArray<Object> values, Class<T> valueType) {
        if (id == 40003) { // eCPM
            int eCPM = 0;
            // Bound data is read fresh on each call, so results reflect whatever the view holds
            // now. With no view or no data, eCPM stays 0.
            AdData boundData = adView != null ? adView.getBoundData() : null;
            if (boundData != null) {
                eCPM = boundData.getECPM();
            }
            // The value handed back is whatever UiStringHelper.appendIntAndLog returns when passed
            // eCPM twice, not the int itself.
            return (T) UiStringHelper.appendIntAndLog("", new StringBuilder(), eCPM, eCPM);
        } else if (id == 40004) { // eCPM level
            String level = "";
            AdData boundData = adView != null ? adView.getBoundData() : null;
            if (boundData != null) {
                level = boundData.getECPMLevel();
            }
            Logger5.log(StringHelper.getString("") + level);
            return (T) level;
        } else if (id == 40032) { // title
            String title = "";
            AdData boundData = adView != null ? adView.getBoundData() : null;
            if (boundData != null) {
                title = boundData.getTitle();
            }
            Logger5.log(StringHelper.getString("") + title);
            return (T) title;
        } else if (id == 40021) { // ad pattern type
            // 4 is what comes back when there is no view or no bound data.
            int adPatternType = 4;
            AdData boundData = adView != null ? adView.getBoundData() : null;
            if (boundData != null) {
                adPatternType = boundData.getAdPatternType();
            }
            return (T) UiStringHelper.appendIntAndLog("", new StringBuilder(), adPatternType, adPatternType);
        } else if (id == 40033) { // description
            String desc = "";
            AdData boundData = adView != null ? adView.getBoundData() : null;
            if (boundData != null) {
                desc = boundData.getDesc();
            }
            Logger5.log(StringHelper.getString("") + desc);
            return (T) desc;
        } else if (id == 40034) { // render
            Logger5.log(StringHelper.getString(""));
            if (adView != null) {
                adView.render();
            }
            return null;
        } else if (id == 40013) { // win notification
            // Key 50007 is read as an Integer with 0 passed as the default; id 40007 reads the
            // same key for the bid price.
            int ecpm = MediationValueUtil.objectValue(values.get(50007), Integer.class, 0);
            Logger5.log(StringHelper.getString("") + ecpm);
            if (adView != null) {
                adView.sendWinNotification(ecpm);
            }
            return null;
        } else if (id == 40014) { // loss notification
            Map data = MediationValueUtil.objectValue(values.get(50010), Map.class, null);
            UiStringHelper.logMapInfo("", new StringBuilder(), data);
            if (data != null && adView != null) {
                // SdkUtils derives the reason code from one map entry. Only a positive code
                // triggers sendLossNotification, always with 0 and null as the other arguments;
                // zero or negative sends nothing.
                int lossReason = SdkUtils.getLossReasonCode(data.get(StringHelper.getString("")));
                if (lossReason > 0) {
                    adView.sendLossNotification(0, lossReason, null);
                }
            }
            return null;
        } else if (id == 40009) { // bridge function
            // The stored function is built by passing the object under key 50009 to
            // AdnAdapterBridgeWrapper.covertToFunction.
            bridgeFunction = AdnAdapterBridgeWrapper.covertToFunction(
                    MediationValueUtil.objectValue(values.get(50009), Object.class, null));
            return null;
        } else if (id == 40022) { // media listener
            Logger5.log(StringHelper.getString(""));
            if (adView != null) {
                // Every call creates a fresh NativeVideoListener that receives this bridge.
                adView.setMediaListener(new NativeVideoListener(this));
            }
            return null;
        } else if (id == 40007) { // bid eCPM
            if (adView != null) {
                int clientBiddingPrice = MediationValueUtil.objectValue(values.get(50007), Integer.class, 0);
                Logger5.log(StringHelper.getString("") + clientBiddingPrice);
                adView.setBidECPM(clientBiddingPrice);
            }
            return null;
        } else if (id == 40035) { // ad view
            Logger5.log(StringHelper.getString("") + adView);
            return (T) adView;
        } else if (id == 40012) { // destroyed state
            Boolean isDestroyed = destroyed;
            UiStringHelper.logBooleanInfo("", new StringBuilder(), isDestroyed);
            return (T) isDestroyed;
        } else if (id == 40011) { // destroy
            Logger5.log(StringHelper.getString(""));
            // The flag is set before adView.destroy runs, so a concurrent destroyed-state query
            // already sees true. A null view still marks the bridge as destroyed.
            destroyed = true;
            if (adView != null) {
                adView.destroy();
            }
            return null;
        } else if (id == 40015) { // extra info
            Map<String, Object> extraInfo = null;
            if (adView != null) {
                extraInfo = adView.getExtraInfo();
            }
            UiStringHelper.logMapInfo("", new StringBuilder(), extraInfo);
            return (T) extraInfo;
        }
        return null;
    }

    @Override
    public <T> T call(int id, ValueSet value, Class<T> cs) {
        // The conversion runs on every call; after it, dispatch is identical to calling
        // applyFunction directly.
        SparseArray<Object> values = AdnAdapterValueSetBuilder.converToSparseArray(value);
        return applyFunction(id, values, cs);
    }

    @Override
    public SparseArray<Object> get() {
        // values() in this class returns null, so get() returns null unless a subclass overrides
        // values().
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
