/*
 * Turns clicks on ad views into events sent to an ExpressInteractSink. A click arrives through
 * d(View, ...), which records the view and, unless skipNextShow is set, reads the view's integer
 * tag as the event type. It then builds an np event from the view's position and size, three other
 * view tags and a JSON of extra data. Activating an interaction through d(boolean,
 * InteractCallback) sets skipNextShow and passes this object to z.d. When the no-argument d is
 * called, it reports for the last recorded view, clears the flag and then notifies the
 * InteractCallback. Nothing is reported until a sink arrives through d(ExpressInteractSink).
 */
package com.bytedance.sdk.openadsdk.core.mq.click;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.sdk.component.adexpress.dynamic.interact.InteractCallback;
import com.bytedance.sdk.component.adexpress.render.ExpressInteractSink;
import com.bytedance.sdk.component.utils.mq;
import com.bytedance.sdk.openadsdk.core.appenv.ViewUtils;
import com.bytedance.sdk.openadsdk.core.appenv.z;
import com.bytedance.sdk.openadsdk.core.hc.b;
import com.bytedance.sdk.openadsdk.core.hc.c;
import com.bytedance.sdk.openadsdk.core.mk.intercept.an;
import com.bytedance.sdk.openadsdk.core.settings2.dc;
import com.bytedance.sdk.openadsdk.core.settings2.np;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

import app.download.core.StringHelper;

public class ViewClickTracker extends c implements com.bytedance.sdk.component.adexpress.dynamic.u.d, b {
    public dc adData;
    public ExpressInteractSink reporter;
    public WeakReference<ViewGroup> containerRef;
    public boolean isInteractive;
    public InteractCallback interactor;
    public View targetView;
    /**
     * Volatile so that a write on one thread is seen by the click check on another. While true,
     * the next click records its view but is not reported.
     */
    public volatile boolean skipNextShow = false;
    /**
     * Integer.MIN_VALUE marks that no click type was received. d(JSONObject) overwrites it with an
     * optInt value that defaults to the same marker, and reportShow forces it to 1.
     */
    public int clickType = Integer.MIN_VALUE;

    public ViewClickTracker(dc data, WeakReference<ViewGroup> container) {
        super(null);
        this.adData = data;
        this.containerRef = container;
    }

    @Override
    public void d(View v, com.bytedance.sdk.openadsdk.core.sy.mk info) {
        this.targetView = v;
        if (skipNextShow) {
            skipNextShow = false;
            return;
        }
        reportTaggedClick(v);
    }

    @Override
    public void d(ExpressInteractSink sink) {
        this.reporter = sink;
    }

    @Override
    public void d(JSONObject obj) {
        if (obj == null) return;

        clickType = obj.optInt(StringHelper.getString(""), Integer.MIN_VALUE);
    }

    @Override
    public void d(boolean isActive, InteractCallback active) {
        this.skipNextShow = true;
        this.isInteractive = isActive;
        this.interactor = active;
        // Registration with z happens only while the container is still reachable; the flag and
        // callback are stored either way.
        if (containerRef != null && containerRef.get() != null) {
            z.d(containerRef, this);
        }
    }

    @Override
    public void d(View v) {
        h_3.hc(v);
    }

    @Override
    public void hc(View v) {
        h_3.d(v);
    }

    private JSONObject buildExtraJson(View v) {
        JSONObject obj = new JSONObject();

        // Errors while filling the JSON are swallowed, so the click is still reported with
        // whatever keys were added before the failure.
        try {
            if (v instanceof TextView) {
                CharSequence cs = ((TextView) v).getText();
                if (cs != null && cs.toString().contains(StringHelper.getString(""))) {
                    obj.put(StringHelper.getString(""), true);
                }
            }
            obj.putOpt(StringHelper.getString(""), clickType);
        } catch (Throwable t) {

        }

        return obj;
    }

    private JSONObject createViewJson(View v) {
        return new JSONObject();
    }

    private void reportClick(View v, int type) {
        if (reporter == null) return;

        if (isInteractive && adData != null) {
            an.c = true;
        }

        int[] v1 = new int[2];
        int[] v2 = new int[2];
        // Position and size stay zero arrays when there is no top view or a lookup returns null,
        // so the indexed reads below never see a null array.
        View targetTopView = h_3.an();
        if (targetTopView != null) {
            v1 = ViewUtils.getScreenLocation(targetTopView);
            if (v1 == null) v1 = new int[2];
            v2 = ViewUtils.getViewSize(targetTopView);
            if (v2 == null) v2 = new int[2];
        }

        JSONObject extraJsonOject = buildExtraJson(v);

        // String.valueOf turns a missing tag into the text "null" instead of failing.
        String test = String.valueOf(v.getTag(2097610715));
        String act = String.valueOf(v.getTag(2097610714));
        String click = String.valueOf(v.getTag(2097610713));

        np event = new np.d()
                .c(h_3.k())
                .b(h_3.e())
                .hc(h_3.cb())
                .d(h_3.w())
                .hc(h_3.mq())
                .d(h_3.uo())
                .d(v1[0])
                .hc(v1[1])
                .b(v2[0])
                .c(v2[1])
                .d(createViewJson(v))
                .b(String.valueOf(type))
                .hc(act)
                .d(test)
                .c(click)
                .d(h_3.u())
                .d(extraJsonOject)
                .d(h_3.tc())
                .d();

        // The sink receives the same integer that was read from the view's tag, alongside the
        // built event.
        reporter.onAdEvent(v, type, event);
    }

    @Override
    public void d() {
        // Reporting happens before the flag is cleared and before the interactor is notified. The
        // field is copied to a local so that a concurrent change cannot null it between the check
        // and the call.
        reportShow();
        skipNextShow = false;
        InteractCallback tmp = interactor;
        if (tmp != null) {
            tmp.onInteract();
        }
    }

    private void reportShow() {
        if (containerRef == null || containerRef.get() == null) return;

        // No report unless z.d accepts the container view; clickType is then forced to 1 for the
        // tagged report.
        if (!z.d((View) containerRef.get())) return;

        clickType = 1;
        reportTaggedClick(targetView);
    }

    // The view's tag holds the click type
    private void reportTaggedClick(View v) {
        try {
            // A null view, or a view whose tag is null or not an Integer, throws here and is
            // logged instead of reported. Index errors raised inside reportClick are logged
            // through a separate call.
            int type = (int) v.getTag();
            reportClick(v, type);
        } catch (ArrayIndexOutOfBoundsException e) {
            mq.d(e);
            e.getMessage();
        } catch (Exception e) {
            mq.c(StringHelper.getString(""), e.getMessage());
        }
    }
}
