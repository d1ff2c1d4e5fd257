/*
 * Reads interaction markers stored as view tags or on DynamicElementAttributes and turns them into
 * yes/no answers or a small type code. A click marker is an Integer tag, while swipe configuration
 * is a Pair of direction string and Long distance under a second tag key. Both tag readers catch
 * cast failures and fall back to false.
 */
package com.bytedance.sdk.component.adexpress.dynamic.tagcheck;

import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import com.bytedance.sdk.component.adexpress.dynamic.attribute.DynamicElementAttributes;

import app.download.core.StringHelper;

/**
 * 互动标签工具类
 * 用于读取视图及 DynamicElementAttributes 上的交互标签信息
 */
public class InteractionTagUtils {
    
    /**
     * Tag key for the swipe Pair (direction, distance); both swipe methods read it.
     */
    private static final int TAG_KEY_TOUCH = 2097610707;
    /**
     * Tag key for the Integer click marker.
     */
    private static final int TAG_KEY_CLICK = 2097610708;
    
    /**
     * 检测点击标签状态
     * @param view 要检测的视图
     * @return true 表示点击标签的值为 1，否则为 false
     */
    public static boolean isClickTagged(View view) {
        if (view == null) {
            return false;
        }
        try {
            Object tag = view.getTag(TAG_KEY_CLICK);
            // A tag that is not an Integer throws ClassCastException here, which the catch turns
            // into false.
            return tag != null && (Integer) tag == 1;
        } catch (Exception e) {
            // 忽略异常
        }
        return false;
    }

    
    /**
     * 分类点击点类型
     * @param attributes DynamicElementAttributes
     * @return 分类结果，0 表示不匹配
     */
    public static int classifyTouchType(
            com.bytedance.sdk.component.adexpress.dynamic.attribute.DynamicElementAttributes attributes) {
        if (attributes == null) {
            return 0;
        }
        
        String clickType = attributes.getLabel();
        String customData = attributes.getDescription();
        
        // Both the description and the label must be non-empty, and the description must equal one
        // expected StringHelper value; anything else gives type 0.
        if (TextUtils.isEmpty(customData) || TextUtils.isEmpty(clickType)) {
            return 0;
        }
        
        if (!customData.equals(StringHelper.getString(""))) {
            return 0;
        }
        
        // Labels are tested in this order and the first match wins, mapping to codes 2, 3 and 1;
        // an unknown label falls through to 0.
        if (clickType.equals(StringHelper.getString(""))) {
            return 2;
        }
        
        if (clickType.equals(StringHelper.getString(""))) {
            return 3;
        }
        
        if (clickType.equals(StringHelper.getString(""))) {
            return 1;
        }
        
        return 0;
    }
    
    /**
     * 检测滑动标签是否未设置
     * @param view 要检测的视图
     * @return true 表示视图带有滑动标签，但方向为空且距离不大于 0
     */
    public static boolean isTagUnset(View view) {
        if (view == null) {
            return false;
        }
        try {
            Object tag = view.getTag(TAG_KEY_TOUCH);
            if (tag == null) {
                return false;
            }
            
            // The tag must be a Pair whose first is a CharSequence and whose second is a Long; any
            // other shape throws and ends in false.
            Pair<?, ?> pair = (Pair<?, ?>) tag;

            boolean dirEmpty = TextUtils.isEmpty((CharSequence) pair.first);
            boolean dirNil = !dirEmpty && TextUtils.equals(StringHelper.getString(""), (CharSequence) pair.first);
            boolean noDistance = (Long) pair.second <= 0L;

            // True only when the distance is zero or negative and the direction is empty or equal
            // to the marker string, so a tag with a positive distance is never reported as unset.
            return (dirEmpty || dirNil) && noDistance;
        } catch (Exception e) {
            e.getMessage();
        }
        return false;
    }
    
    /**
     * 判断滑动是否达到阈值
     * @param view 要检测的视图
     * @param moveX 当前移动X坐标
     * @param moveY 当前移动Y坐标
     * @param downX 按下时X坐标
     * @param downY 按下时Y坐标
     * @return true 表示达到阈值
     */
    public static boolean isSwipeThresholdMet(View view, float moveX, float moveY, float downX, float downY) {
        if (view == null) {
            return false;
        }
        try {
            @SuppressWarnings("unchecked")
            android.util.Pair<String, Long> pair =
                    (android.util.Pair<String, Long>) view.getTag(TAG_KEY_TOUCH);
            // A missing pair, an empty direction or a non-positive distance means no swipe is
            // configured, so no movement can meet a threshold.
            if (pair == null || TextUtils.isEmpty(pair.first) || pair.second <= 0) {
                return false;
            }
            
            String direction = pair.first;
            long distance = pair.second;
            
            // The first direction accepts movement any way: e.g. down at (0,0) and move to (60,80)
            // gives a straight-line distance of 100, which meets a distance of 100.
            if (direction.equals(StringHelper.getString(""))) {
                float distanceX = moveX - downX;
                float distanceY = moveY - downY;
                return (float) Math.sqrt(Math.pow(distanceX, 2) + Math.pow(distanceY, 2)) >= distance;
            } else if (direction.equals(StringHelper.getString(""))) {
                // The next four branches work on one axis and check the sign. This one needs Y to
                // decrease, so a (moveY - downY) of -120 meets a distance of 100 while +120 does
                // not. Distance is compared with raw coordinate deltas, with no dp conversion.
                return (moveY - downY) < 0 && Math.abs(moveY - downY) >= distance;
            } else if (direction.equals(StringHelper.getString(""))) {
                // Needs X to increase by at least the distance.
                return (moveX - downX) > 0 && Math.abs(moveX - downX) >= distance;
            } else if (direction.equals(StringHelper.getString(""))) {
                // Needs X to decrease by at least the distance.
                return (moveX - downX) < 0 && Math.abs(moveX - downX) >= distance;
            } else if (direction.equals(StringHelper.getString(""))) {
                // Needs Y to increase by at least the distance.
                return (moveY - downY) > 0 && Math.abs(moveY - downY) >= distance;
            }
        } catch (Exception e) {
            // 忽略异常
        }
        // An unrecognised direction or a tag of the wrong type lands here.
        return false;
    }
}
