/*
 * Receives event arrays through the Function interface and turns each one into a single callback
 * on a full-screen video ad interaction listener. apply casts its argument to a SparseArray and
 * passes it to handleEvent. handleEvent wraps the array in a PluginValueSet, reads an integer
 * event code and calls the matching listener method. Every path returns null.
 */
package com.bytedance.sdk.openadsdk.np.fullscreen.handler;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

import java.util.function.Function;

import app.download.core.PluginValueSet;

public class FullScreenVideoEventHandler implements Function {
    /**
     * May be null; handleEvent then drops every event before it reads anything.
     */
    public final TTFullScreenVideoAd.FullScreenVideoAdInteractionListener listener;
    public ValueSet valueSet;

    public FullScreenVideoEventHandler(TTFullScreenVideoAd.FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
        this.valueSet = PluginValueSet.EMPTY;
    }

    @Override
    public Object apply(Object args) {
        return handleEvent((SparseArray) args);
    }

    public Object handleEvent(SparseArray<Object> args) {
        if (listener == null) {
            return null;
        }
        PluginValueSet request = new PluginValueSet(args);
        // The code is read under key -99999987, which is the same key FullScreenVideoEventSender
        // passes with each code, so the two classes must agree on it.
        int dataType = ((PluginValueSet.Result) request.build()).intValue(-99999987);
        
        // Only the codes 131101 to 131105 reach the listener; for example, 131103 calls onAdClose.
        // Any other code matches no case and nothing is called.
        switch (dataType) {
            case 131101: // Ad show
                this.listener.onAdShow();
                break;
            case 131102: // Ad video bar click
                this.listener.onAdVideoBarClick();
                break;
            case 131103: // Ad close
                this.listener.onAdClose();
                break;
            case 131104: // Video complete
                this.listener.onVideoComplete();
                break;
            case 131105: // Skipped video
                this.listener.onSkippedVideo();
                break;
        }
        return null;
    }
}
