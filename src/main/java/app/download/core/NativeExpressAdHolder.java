/*
 * Wraps one NativeExpressADView so it can be shown in a container. createView clears the container
 * and empties the ad view's current parent. For video ads it attaches a media listener that logs
 * events and reports init, ready and start together with the stored position and source name. It
 * then renders and returns the view. The position and source serve only those analytics reports.
 */
package app.download.core;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.util.AdError;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NativeExpressAdHolder extends AdViewProvider {
    public final AdConfig2.AdConfigItem adSource;
    public final String adPosition;
    public final NativeExpressADView adView;

    public NativeExpressAdHolder(@NotNull Context context, @Nullable NativeExpressADView view, @NotNull String position, @NotNull AdConfig2.AdConfigItem source) {
        this.adView = view;
        if (this.adView != null) {
            this.adView.destroy();
        }
        this.adPosition = position;
        this.adSource = source;
    }

    @Override
    public int getFlags() {
        return 268435584;
    }

    @Nullable
    @Override
    public View createView(@NotNull ViewGroup container, @NotNull AdRequestContext requestContext) {
        ViewParent parent;
        AdData boundData;
        AdLogger.debug(StringHelper.getString(StringHelper.getString("")));
        // Without a view nothing is rendered, and callers receive null.
        if (this.adView == null) {
            AdLogger.error(StringHelper.getString(StringHelper.getString("")));
            return null; }
        if (container.getChildCount() > 0) {
            container.removeAllViews();
        }
        // A View that still has a parent cannot be added to another ViewGroup. Emptying the old
        // parent frees the ad view, but also drops that parent's other children. The cast assumes
        // the parent is a ViewGroup.
        if (this.adView.getParent() != null) {
            parent = adView.getParent();
            ViewGroup parentGroup = (ViewGroup) parent;
            if (parentGroup.getChildCount() > 0) { parentGroup.removeAllViews(); }
        }
        // The bound data is used without a null check, so the view must already carry ad data.
        boundData = this.adView.getBoundData();
        // Only pattern type 2 gets the video listener; other types are rendered without one.
        if (boundData.getAdPatternType() == 2) {
            // The listener is set on the shared view, so each createView call replaces the
            // previous one.
            this.adView.setMediaListener(new NativeExpressMediaListener() {
                @Override
                public void onVideoCached(@NotNull NativeExpressADView nativeExpressADView){
                }
                @Override
                public void onVideoComplete(@NotNull NativeExpressADView adView) {
                    AdLogger.debug(StringHelper.getString(StringHelper.getString(""))); }
                @Override
                public void onVideoError(@NotNull NativeExpressADView adView, @NotNull AdError adError) {
                    AdLogger.debug(StringHelper.getString(StringHelper.getString("")) +
                            adError.getErrorMsg()); }
                @Override
                public void onVideoInit(@NotNull NativeExpressADView adView){
                    // Video events report the position and source name captured at construction,
                    // tying analytics to this holder.
                    AnalyticsEvents.reportVideoInit(adPosition, adSource.name); }
                @Override
                public void onVideoLoading(@NotNull NativeExpressADView adView) {
                }
                @Override
                public void onVideoPageClose(@NotNull NativeExpressADView adView) {
                }
                @Override
                public void onVideoPageOpen(@NotNull NativeExpressADView adView) {
                }
                @Override
                public void onVideoPause(@NotNull NativeExpressADView adView) {
                }
                @Override
                public void onVideoReady(@NotNull NativeExpressADView adView, long duration){
                    AdLogger.debug(StringHelper.getString(StringHelper.getString(""))
                            + duration);
                    AnalyticsEvents.reportVideoReady(adPosition, adSource.name);
                }
                @Override
                public void onVideoStart(@NotNull NativeExpressADView adView){
                    AdLogger.debug(StringHelper.getString(StringHelper.getString("")));
                    AnalyticsEvents.reportVideoStart(adPosition, adSource.name);
                }
            });
        }
        // Rendering happens on every createView call, even when the same view was returned before.
        adView.render();
        AdLogger.error(StringHelper.getString(StringHelper.getString("")));
        return adView; }
}
