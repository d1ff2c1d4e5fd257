// Stand-in for the ad SDK's click event of a template view (obfuscated name): touch points and times, view place and size,
// the view's tags and extra values.
package com.bytedance.sdk.openadsdk.core.settings2;

import android.util.SparseArray;

import com.bytedance.sdk.component.adexpress.DownloadModel;

import org.json.JSONObject;

public class np extends DownloadModel {
    public float downX;
    public float downY;
    public float upX;
    public float upY;
    public long downTime;
    public long upTime;
    public int viewX;
    public int viewY;
    public int viewWidth;
    public int viewHeight;
    public JSONObject extra;
    public String clickType;
    public String actionTag;
    public String testTag;
    public String clickTag;
    public SparseArray<Object> points;
    public boolean fromTouch;

    public static class d {
        private final np event = new np();

        public d c(float downX) {
            event.downX = downX;
            return this;
        }

        public d b(float downY) {
            event.downY = downY;
            return this;
        }

        public d hc(float upX) {
            event.upX = upX;
            return this;
        }

        public d d(float upY) {
            event.upY = upY;
            return this;
        }

        public d hc(long downTime) {
            event.downTime = downTime;
            return this;
        }

        public d d(long upTime) {
            event.upTime = upTime;
            return this;
        }

        public d d(int viewX) {
            event.viewX = viewX;
            return this;
        }

        public d hc(int viewY) {
            event.viewY = viewY;
            return this;
        }

        public d b(int viewWidth) {
            event.viewWidth = viewWidth;
            return this;
        }

        public d c(int viewHeight) {
            event.viewHeight = viewHeight;
            return this;
        }

        public d d(JSONObject extra) {
            event.extra = extra;
            return this;
        }

        public d b(String clickType) {
            event.clickType = clickType;
            return this;
        }

        public d hc(String actionTag) {
            event.actionTag = actionTag;
            return this;
        }

        public d d(String testTag) {
            event.testTag = testTag;
            return this;
        }

        public d c(String clickTag) {
            event.clickTag = clickTag;
            return this;
        }

        public d d(SparseArray<Object> points) {
            event.points = points;
            return this;
        }

        public d d(boolean fromTouch) {
            event.fromTouch = fromTouch;
            return this;
        }

        public np d() {
            return event;
        }
    }
}
