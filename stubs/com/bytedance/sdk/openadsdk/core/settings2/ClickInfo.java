// Stand-in for the ad SDK's record of a click on an ad: the views pressed and released, the press's shape and timing,
// how the click came about. A new record holds no touch.
package com.bytedance.sdk.openadsdk.core.settings2;

import android.util.SparseArray;
import android.view.View;

import com.bytedance.sdk.openadsdk.core.touch.model.PointRecord;

import java.util.ArrayList;
import java.util.List;

public class ClickInfo {
    public View downView;
    public View upView;
    public int duration;
    public float heightScale;
    public float rotationX;
    public float rotationY;
    public float pressWidth;
    public float ratio;
    public int clickType;
    public int pressType;
    public int slideType;
    public int clickCount;
    public String extraInfo;
    public int clickSource;
    public boolean forceClick;
    public boolean directClick;
    public boolean enabled;
    public String sourceKey;
    public String trackingId;
    public final List<Integer> interactiveIds = new ArrayList<>();
    public int deviceId;
    public int toolType;
    public int source;
    public float downX;
    public float downY;
    public int downPixelX;
    public int downPixelY;
    public long downTime;
    public float lastX;
    public float lastY;
    public long upTime;
    public boolean touchDown;
    public final SparseArray<PointRecord> touchPoints = new SparseArray<>();

    public View getDownView() {
        return downView;
    }

    public View getUpView() {
        return upView;
    }

    public int getDuration() {
        return duration;
    }

    public float getHeightScale() {
        return heightScale;
    }

    public float getRotationX() {
        return rotationX;
    }

    public float getRotationY() {
        return rotationY;
    }

    public float getPressWidth() {
        return pressWidth;
    }

    public float getRatio() {
        return ratio;
    }

    public int getClickType() {
        return clickType;
    }

    public int getPressType() {
        return pressType;
    }

    public int getSlideType() {
        return slideType;
    }

    public int getClickCount() {
        return clickCount;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public int getClickSource() {
        return clickSource;
    }

    public boolean isForceClick() {
        return forceClick;
    }

    public boolean isDirectClick() {
        return directClick;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public List<Integer> getInteractiveIds() {
        return interactiveIds;
    }

    public String getSourceKey() {
        return sourceKey;
    }

    public String getTrackingId() {
        return trackingId;
    }

    public void setDeviceId(int deviceId) {
        this.deviceId = deviceId;
    }

    public void setToolType(int toolType) {
        this.toolType = toolType;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setDownX(float downX) {
        this.downX = downX;
    }

    public void setDownY(float downY) {
        this.downY = downY;
    }

    public void setDownPixelX(int downPixelX) {
        this.downPixelX = downPixelX;
    }

    public void setDownPixelY(int downPixelY) {
        this.downPixelY = downPixelY;
    }

    public void setDownTime(long downTime) {
        this.downTime = downTime;
    }

    public void setLastX(float lastX) {
        this.lastX = lastX;
    }

    public void setLastY(float lastY) {
        this.lastY = lastY;
    }

    public void setUpTime(long upTime) {
        this.upTime = upTime;
    }

    public void setTouchDown(boolean touchDown) {
        this.touchDown = touchDown;
    }

    public float getDownX() {
        return downX;
    }

    public float getDownY() {
        return downY;
    }

    public float getUpX() {
        return lastX;
    }

    public float getUpY() {
        return lastY;
    }

    public int getToolType() {
        return toolType;
    }

    public int getDeviceId() {
        return deviceId;
    }

    public int getSource() {
        return source;
    }

    public SparseArray<PointRecord> getTouchPoints() {
        return touchPoints;
    }
}
