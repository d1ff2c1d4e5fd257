/*
 * Holds a snapshot of ad layout and touch-interaction data and turns it into a JSONObject. Callers
 * fill a mutable AdLayoutInfoBuilder through chained setters and then call build(). The private
 * constructor copies every builder field, mostly through the builder's static getters. toJson()
 * then writes the two-element area arrays as pairs, a nested object with layoutMode and the point
 * records, the scalar fields, and a few entries that appear only once their -1 default has been
 * replaced. Most fields are final, but pointRecords, extraJson, durationMs and the two interaction
 * fields can still be reassigned after build().
 */
package com.bytedance.sdk.openadsdk.core.settings2;

import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.core.touch.model.PointRecord;

import org.json.JSONArray;
import org.json.JSONObject;

import app.download.core.StringHelper;

public class AdLayoutInfo {


    /**
     * Each of the four areas is expected to hold exactly two ints. toJson() writes an area only
     * when it is non-null and has length 2, so any other length is left out without an error.
     */
    public final int[] touchArea;
    public final int[] downArea;
    public final int[] upArea;
    public final int[] slideArea;
    /**
     * The scale and rotation values are written by toJson() as strings through Float.toString, so
     * 1.5f becomes "1.5" and an unset -1 becomes "-1.0". ratio and pressWidth, by contrast, are
     * written as numbers.
     */
    public final float widthScale;
    public final float heightScale;
    public final float rotationX;
    public final float rotationY;
    /**
     * Both times are written unconditionally, so a time that was never set appears in the JSON as
     * -1.
     */
    public final long startTime;
    public final long endTime;
    public final int clickType;
    public final int pressType;
    public final int slideType;
    public final float ratio;

    public final String sourceUrl;
    public final String deepLink; //deeplink地址
    public final String landingPage; //landing page地址
    public final String adTitle; // 广告标题
    public final int clickCount;//点击次数
    public final float pressWidth;
    public final int layoutMode;
    /**
     * This SparseArray is shared by reference with the builder and with whoever supplied it, so
     * later changes to it show up in toJson() output.
     */
    public SparseArray<PointRecord> pointRecords;
    public String extraJson;
    /**
     * durationMs, interactionType and interactionMode all use -1 to mean "not set". toJson() omits
     * the matching entry while the value is -1, so a real value of -1 cannot be serialized.
     */
    public int durationMs = -1;
    public int interactionType = -1;
    public int interactionMode = -1;
    public final boolean enabled;



    /**
     * All steps run inside one try block. Any exception from putOpt, for example JSONObject
     * rejecting a NaN or infinite float, is swallowed. The method then returns the entries added
     * before the failure and never returns null.
     */
    public JSONObject toJson() {
        JSONObject root = new JSONObject();
        try {

            // Each valid area adds two consecutive entries, element 0 then element 1. For example,
            // touchArea {120, 340} adds 120 and 340 under two separate keys, while a null array or
            // one of length 3 adds nothing.
            if (touchArea != null && touchArea.length == 2) {
                root.putOpt(StringHelper.getString(""), touchArea[0])
                        .putOpt(StringHelper.getString(""), touchArea[1]);
            }
            if (downArea != null && downArea.length == 2) {
                root.putOpt(StringHelper.getString(""), downArea[0])
                        .putOpt(StringHelper.getString(""), downArea[1]);
            }
            if (upArea != null && upArea.length == 2) {
                root.putOpt(StringHelper.getString(""), upArea[0])
                        .putOpt(StringHelper.getString(""), upArea[1]);
            }
            if (slideArea != null && slideArea.length == 2) {
                root.putOpt(StringHelper.getString(""), slideArea[0])
                        .putOpt(StringHelper.getString(""), slideArea[1]);
            }

            // 嵌套对象：布局模式与记录点列表
            JSONObject viewSize = new JSONObject();
            // This array gets one object per non-null PointRecord. When pointRecords is null or
            // empty, the array stays empty but is still attached to the nested object.
            JSONArray pressArray = new JSONArray();
            if (pointRecords != null) {
                // The loop walks the SparseArray values by index, which is ascending key order.
                // The keys themselves are not written, only the values' fields.
                for (int i = 0; i < pointRecords.size(); i++) {
                    PointRecord record = pointRecords.valueAt(i);
                    if (record != null) {
                        JSONObject ob = new JSONObject();
                        ob.putOpt(StringHelper.getString(""), record.force)
                                .putOpt(StringHelper.getString(""), record.radius)
                                .putOpt(StringHelper.getString(""), record.phase)
                                .putOpt(StringHelper.getString(""), record.timestamp);
                        pressArray.put(ob);
                    }
                }

            }
            // The nested object is finished before the main chain so it can be added as a single
            // value. It always holds layoutMode, which is 0 if never set, and the possibly empty
            // pressArray.
            viewSize.putOpt(StringHelper.getString(""), layoutMode)
                    .putOpt(StringHelper.getString(""), pressArray);

            // These entries are written whether or not they were set, so builder defaults pass
            // straight through, for example clickType -1, slideType -1024 and ratio 0.0. Because
            // putOpt skips null values, a null sourceUrl, deepLink, landingPage or adTitle leaves
            // its key out.
            root.putOpt(StringHelper.getString(""), Float.toString(widthScale))
                    .putOpt(StringHelper.getString(""), Float.toString(heightScale))
                    .putOpt(StringHelper.getString(""), Float.toString(rotationX))
                    .putOpt(StringHelper.getString(""), Float.toString(rotationY))
                    .putOpt(StringHelper.getString(""), startTime)
                    .putOpt(StringHelper.getString(""), endTime)
                    .putOpt(StringHelper.getString(""), clickType)
                    .putOpt(StringHelper.getString(""), pressType)
                    .putOpt(StringHelper.getString(""), slideType)
                    .putOpt(StringHelper.getString(""), ratio)
                    .putOpt(StringHelper.getString(""), clickCount)
                    .putOpt(StringHelper.getString(""), pressWidth)
                    .putOpt(StringHelper.getString(""), viewSize)
                    .putOpt(StringHelper.getString(""), sourceUrl)
                    .putOpt(StringHelper.getString(""), deepLink)
                    .putOpt(StringHelper.getString(""), landingPage)
                    .putOpt(StringHelper.getString(""), adTitle);
            // The duration entry exists only after setDurationMs received something other than -1.
            if (durationMs != -1) {
                root.putOpt(StringHelper.getString(""), durationMs);
            }

            if (interactionType != -1) {
                root.putOpt(StringHelper.getString(""), interactionType);

            }
            // extraJson is written only together with interactionMode. An extraJson set while
            // interactionMode is still -1 never reaches the JSON, and a null extraJson is skipped
            // by putOpt.
            if (interactionMode != -1) {
                root.putOpt(StringHelper.getString(""), interactionMode)
                        .putOpt(StringHelper.getString(""), extraJson);
            }
            // The flag is encoded by presence. A constant string value is stored when enabled is
            // true, and no entry at all is written when it is false.
            if (enabled) {
                root.put(StringHelper.getString(""), StringHelper.getString(""));
            }
        } catch (Exception e) {
            //ignore
        }


        return root;
    }

    

    /**
     * The builder is mutable and exposes public fields, and every setter returns this for
     * chaining. It keeps its values after build(), so one builder can produce several instances
     * that share its array and SparseArray references.
     */
    public static class AdLayoutInfoBuilder {
        public int[] touchArea;
        public int[] downArea;
        public int[] upArea;
        public int[] slideArea;

        /**
         * Scale and rotation start at -1 and keep that value unless set; toJson() then writes it
         * as "-1.0".
         */
        public float widthScale = -1;
        public float heightScale = -1;
        public float rotationX = -1;
        public float rotationY = -1;

        public int durationMs = -1;

        /**
         * ratio, clickCount, pressWidth and layoutMode have no initializer, so they default to 0
         * and are serialized that way when never set.
         */
        public float ratio;

        public long endTime = -1;
        public long startTime = -1;

        public int clickType = -1;
        public int pressType = -1;
        /**
         * slideType's unset value is -1024 rather than the -1 used by clickType and pressType. An
         * unset slide type therefore shows up as -1024 in the JSON.
         */
        public int slideType = -1024;
        public int interactionType = -1;
        public int interactionMode = -1;

        public String sourceUrl;
        public String deepLink;
        public String landingPage;
        public String adTitle;
        public int clickCount;
        public float pressWidth;
        public String extraJson;

        /**
         * With the default false, toJson() writes no enabled entry.
         */
        public boolean enabled = false;
        public int layoutMode;

        public SparseArray<PointRecord> pointRecords;

        /**
         * These static accessors take the builder as an argument. The AdLayoutInfo constructor
         * reads nearly every field through them; only ratio, clickCount and pressWidth are read
         * directly.
         */
        public static float getRotationY(AdLayoutInfoBuilder builder) {
            return builder.rotationY;
        }

        public static int[] getSlideArea(AdLayoutInfoBuilder builder) {
            return builder.slideArea;
        }

        public static int[] getUpArea(AdLayoutInfoBuilder builder) {
            return builder.upArea;
        }

        public static String getLandingPage(AdLayoutInfoBuilder builder) {
            return builder.landingPage;
        }

        public static int[] getTouchArea(AdLayoutInfoBuilder builder) {
            return builder.touchArea;
        }

        public static String getExtraJson(AdLayoutInfoBuilder builder) {
            return builder.extraJson;
        }

        public static String getDeepLink(AdLayoutInfoBuilder builder) {
            return builder.deepLink;
        }

        public static float getHeightScale(AdLayoutInfoBuilder builder) {
            return builder.heightScale;
        }

        public static float getRotationX(AdLayoutInfoBuilder builder) {
            return builder.rotationX;
        }

        public static int[] getDownArea(AdLayoutInfoBuilder builder) {
            return builder.downArea;
        }

        public static int getDurationMs(AdLayoutInfoBuilder builder) {
            return builder.durationMs;
        }

        public static String getSourceUrl(AdLayoutInfoBuilder builder) {
            return builder.sourceUrl;
        }

        public static int getClickType(AdLayoutInfoBuilder builder) {
            return builder.clickType;
        }

        public static int getPressType(AdLayoutInfoBuilder builder) {
            return builder.pressType;
        }

        public static boolean getEnabled(AdLayoutInfoBuilder builder) {
            return builder.enabled;
        }

        /**
         * This getter returns the raw SparseArray type. The constructor's assignment to
         * SparseArray<PointRecord> is therefore an unchecked conversion.
         */
        public static SparseArray getPointRecords(AdLayoutInfoBuilder builder) {
            return builder.pointRecords;
        }

        public static int getInteractionType(AdLayoutInfoBuilder builder) {
            return builder.interactionType;
        }

        public static long getEndTime(AdLayoutInfoBuilder builder) {
            return builder.endTime;
        }

        public static long getStartTime(AdLayoutInfoBuilder builder) {
            return builder.startTime;
        }

        public static float getWidthScale(AdLayoutInfoBuilder builder) {
            return builder.widthScale;
        }

        public static int getSlideType(AdLayoutInfoBuilder builder) {
            return builder.slideType;
        }

        public static int getInteractionMode(AdLayoutInfoBuilder builder) {
            return builder.interactionMode;
        }

        public static String getAdTitle(AdLayoutInfoBuilder builder) {
            return builder.adTitle;
        }

        public static int getLayoutMode(AdLayoutInfoBuilder builder) {
            return builder.layoutMode;
        }

        /**
         * 设置宽度缩放比例
         *
         * @param widthScale 宽度缩放比例
         * @return AdLayoutInfoBuilder
         */
        public AdLayoutInfoBuilder setWidthScale(float widthScale) {
            this.widthScale = widthScale;
            return this;
        }

        /**
         * Passing -1 restores the unset state, in which toJson() omits the duration entry.
         */
        public AdLayoutInfoBuilder setDurationMs(int durationMs) {
            this.durationMs = durationMs;
            return this;
        }

        /**
         * 设置旋转Y轴角度
         *
         * @param rotationY 旋转Y轴角度
         * @return AdLayoutInfoBuilder
         */
        public AdLayoutInfoBuilder setRotationY(float rotationY) {
            this.rotationY = rotationY;
            return this;
        }

        /**
         * 设置点击类型
         *
         * @param clickType 点击类型
         * @return AdLayoutInfoBuilder
         */
        public AdLayoutInfoBuilder setClickType(int clickType) {
            this.clickType = clickType;
            return this;
        }

        /**
         * 设置广告标题
         *
         * @param adTitle 广告标题
         * @return AdLayoutInfoBuilder
         */
        public AdLayoutInfoBuilder setAdTitle(String adTitle) {
            this.adTitle = adTitle;
            return this;
        }

        /**
         * 设置按下区域
         *
         * @param downArea 按下区域
         * @return AdLayoutInfoBuilder
         */
        public AdLayoutInfoBuilder setDownArea(int[] downArea) {
            this.downArea = downArea;
            return this;
        }

        /**
         * 设置旋转X轴角度
         *
         * @param rotationX 旋转X轴角度
         * @return AdLayoutInfoBuilder
         */
        public AdLayoutInfoBuilder setRotationX(float rotationX) {
            this.rotationX = rotationX;
            return this;
        }

        /**
         * 设置挤压类型
         *
         * @param pressType 挤压类型
         * @return AdLayoutInfoBuilder
         */
        public AdLayoutInfoBuilder setPressType(int pressType) {
            this.pressType = pressType;
            return this;
        }

        /**
         * 设置着陆页
         *
         * @param landingPage 着陆页
         * @return AdLayoutInfoBuilder
         */
        public AdLayoutInfoBuilder setLandingPage(String landingPage) {
            this.landingPage = landingPage;
            return this;
        }

        /**
         * 设置抬起区域
         *
         * @param upArea 抬起的区域
         * @return AdLayoutInfoBuilder
         */
        public AdLayoutInfoBuilder setUpArea(int[] upArea) {
            this.upArea = upArea;
            return this;
        }

        /**
         * 设置比例
         *
         * @param ratio 比例
         * @return AdLayoutInfoBuilder
         */
        public AdLayoutInfoBuilder setRatio(float ratio) {
            this.ratio = ratio;
            return this;
        }

        /**
         * 设置点击次数
         *
         * @param clickCount 点击次数
         * @return 构建者
         */
        public AdLayoutInfoBuilder setClickCount(int clickCount) {
            this.clickCount = clickCount;
            return this;
        }

        /**
         * 设置结束时间
         *
         * @param endTime 结束时间
         * @return AdLayoutInfoBuilder
         */
        public AdLayoutInfoBuilder setEndTime(long endTime) {
            this.endTime = endTime;
            return this;
        }

        /**
         * 设置记录点
         */
        public AdLayoutInfoBuilder setPointRecords(SparseArray<PointRecord> pointRecords) {
            // Only the reference is stored, not a copy. Later changes to the caller's SparseArray
            // appear in every instance built from this builder.
            this.pointRecords = pointRecords;
            return this;
        }

        /**
         * 设置链接
         *
         * @param sourceUrl 链接
         * @return AdLayoutInfoBuilder
         */
        public AdLayoutInfoBuilder setSourceUrl(String sourceUrl) {
            this.sourceUrl = sourceUrl;
            return this;
        }

        /**
         * 设置是否有效
         *
         * @param enable 是否有效
         * @return AdLayoutInfoBuilder
         */
        public AdLayoutInfoBuilder setEnabled(boolean enable) {
            this.enabled = enable;
            return this;
        }

        /**
         * 设置滑动区域
         *
         * @param slideArea 滑动区域
         * @return AdLayoutInfoBuilder
         */
        public AdLayoutInfoBuilder setSlideArea(int[] slideArea) {
            this.slideArea = slideArea;
            return this;
        }

        /**
         * build() can be called more than once. Each call returns a new instance made from the
         * builder's current field values.
         */
        public AdLayoutInfo build() {
            return new AdLayoutInfo(this);
        }

        /**
         * 设置交互模式
         *
         * @param interactionMode 交互模式
         * @return AdLayoutInfoBuilder
         */
        public AdLayoutInfoBuilder setInteractionMode(int interactionMode) {
            // Any value other than -1 also makes toJson() emit extraJson next to the mode.
            this.interactionMode = interactionMode;
            return this;
        }

        /**
         * 设置交互类型
         *
         * @param interactionType 交互类型
         * @return AdLayoutInfoBuilder
         */
        public AdLayoutInfoBuilder setInteractionType(int interactionType) {
            this.interactionType = interactionType;
            return this;
        }

        /**
         * 设置按压宽度
         *
         * @param pressWidth 按压宽度
         * @return AdLayoutInfoBuilder
         */
        public AdLayoutInfoBuilder setPressWidth(float pressWidth) {
            this.pressWidth = pressWidth;
            return this;
        }

        /**
         * 设置布局模式
         *
         * @param layoutMode 布局模式
         * @return AdLayoutInfoBuilder
         */
        public AdLayoutInfoBuilder setLayoutMode(int layoutMode) {
            this.layoutMode = layoutMode;
            return this;
        }

        /**
         * 设置开始时间
         *
         * @param startTime 开始时间
         * @return AdLayoutInfoBuilder
         */
        public AdLayoutInfoBuilder setStartTime(long startTime) {
            this.startTime = startTime;
            return this;
        }

        /**
         * 设置深度链接
         *
         * @param deepLink 深度链接
         * @return AdLayoutInfoBuilder
         */
        public AdLayoutInfoBuilder setDeepLink(String deepLink) {
            this.deepLink = deepLink;
            return this;
        }

        /**
         * 设置触屏区域
         *
         * @param touchArea 触屏区域
         * @return AdLayoutInfoBuilder
         */
        public AdLayoutInfoBuilder setTouchArea(int[] touchArea) {
            // The array is stored by reference, and toJson() uses it only if it has exactly two
            // elements.
            this.touchArea = touchArea;
            return this;
        }

        /**
         * 设置高度缩放比例
         *
         * @param heightScale 高度比例
         * @return AdLayoutInfoBuilder
         */
        public AdLayoutInfoBuilder setHeightScale(float heightScale) {
            this.heightScale = heightScale;
            return this;
        }

        /**
         * 设置滑动类型
         *
         * @param slideType 滑动类型
         * @return AdLayoutInfoBuilder
         */
        public AdLayoutInfoBuilder setSlideType(int slideType) {
            this.slideType = slideType;
            return this;
        }

        /**
         * 设置额外的元数据
         *
         * @param extraJson 额外的json
         * @return AdLayoutInfoBuilder
         */
        public AdLayoutInfoBuilder setExtraJson(String extraJson) {
            this.extraJson = extraJson;
            return this;
        }
    }

    /**
     * Primitives are copied by value, while arrays, strings and the SparseArray are shared with
     * the builder. A null builder throws NullPointerException on the first getter call.
     */
    private AdLayoutInfo(AdLayoutInfoBuilder builder) {
        this.touchArea =  AdLayoutInfoBuilder.getTouchArea(builder);
        this.downArea = AdLayoutInfoBuilder.getDownArea(builder);
        this.upArea = AdLayoutInfoBuilder.getUpArea(builder);
        this.slideArea = AdLayoutInfoBuilder.getSlideArea(builder);
        this.widthScale = AdLayoutInfoBuilder.getWidthScale(builder);
        this.heightScale = AdLayoutInfoBuilder.getHeightScale(builder);
        this.rotationX = AdLayoutInfoBuilder.getRotationX(builder);
        this.rotationY = AdLayoutInfoBuilder.getRotationY(builder);
        this.startTime =  AdLayoutInfoBuilder.getStartTime(builder);
        this.endTime = AdLayoutInfoBuilder.getEndTime(builder);
        this.clickType =  AdLayoutInfoBuilder.getClickType(builder);
        this.pressType = AdLayoutInfoBuilder.getPressType(builder);
        this.slideType = AdLayoutInfoBuilder.getSlideType(builder);
        this.ratio = builder.ratio;
        this.sourceUrl = AdLayoutInfoBuilder.getSourceUrl(builder);
        this.deepLink = AdLayoutInfoBuilder.getDeepLink(builder);
        this.landingPage =  AdLayoutInfoBuilder.getLandingPage(builder);
        this.adTitle =  AdLayoutInfoBuilder.getAdTitle(builder);
        this.clickCount = builder.clickCount;
        this.pressWidth = builder.pressWidth;
        this.layoutMode = AdLayoutInfoBuilder.getLayoutMode(builder);
        this.pointRecords =  AdLayoutInfoBuilder.getPointRecords(builder);
        this.durationMs =  AdLayoutInfoBuilder.getDurationMs(builder);
        this.interactionType = AdLayoutInfoBuilder.getInteractionType(builder);
        this.extraJson =  AdLayoutInfoBuilder.getExtraJson(builder);
        this.interactionMode =  AdLayoutInfoBuilder.getInteractionMode(builder);
        this.enabled = AdLayoutInfoBuilder.getEnabled(builder);
    }


}
