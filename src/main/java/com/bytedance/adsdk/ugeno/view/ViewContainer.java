/*
 * Container widget that keeps a list of child widgets in step with the child views of its
 * ViewGroup. The lookup methods check this container first and then ask each child in order,
 * returning the first non-null match, so a search walks the tree depth-first. LayoutConfig gathers
 * layout attributes given as strings and converts them into MarginLayoutParams for a child.
 */
package com.bytedance.adsdk.ugeno.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.adsdk.ugeno.parse.DensityUtil;

import java.util.ArrayList;
import java.util.List;

import app.download.core.StringHelper;
import app.download.core.UiStringHelper;

/**
 * 自定义容器
 *
 * @param <E> Group的实际类型
 */
public class ViewContainer<E extends ViewGroup> extends BaseWidget {
    /**
     * Kept in insertion order, which is the order lookups search. addChild never adds null, but
     * the loops still skip null entries.
     */
    public List<BaseWidget<View>> children;

    public ViewContainer(Context context) {
        // Creates a container with no parent.
        this(context, null);
    }

    public ViewContainer(Context context, ViewContainer parent) {
        super(context, parent);

        children = new ArrayList<>();
    }

    @Override
    public BaseWidget findWidget(String widgetId) {
        // When a non-empty id resolves through findChildByName, the container returns itself
        // rather than the child. Otherwise each child's findById is tried in list order.
        if (!TextUtils.isEmpty(widgetId)
                && findChildByName(widgetId) != null) {
            return this;
        }

        for (BaseWidget<View> child : children) {
            if (child != null) {
                BaseWidget<View> viewBaseWidget = child.findById(widgetId);
                if (viewBaseWidget != null) {
                    return viewBaseWidget;
                }
            }
        }

        return null;
    }

    @Override
    public BaseWidget matchesName(String name) {
        // An empty name never matches this container, but it is still passed on to the children.
        if (!TextUtils.isEmpty(name) && TextUtils.equals(name, this.name)) {
            return this;
        }

        for (BaseWidget<View> child : children) {
            if (child != null) {
                BaseWidget<View> nameView = child.findByName(name);
                if (nameView != null) {
                    return nameView;
                }
            }
        }

        return null;
    }

    /**
     * The child stays in the list even when its view is null; only the view attachment is skipped.
     * The cast requires the inherited view to be a ViewGroup.
     */
    public void addChild(BaseWidget child) {
        if (child == null) {
            return;
        }

        children.add(child);
        View childView = child.getView();
        if (childView != null) {
            ((ViewGroup) view).addView(childView);
        }
    }

    /**
     * 向容器中添加子布局控件
     *
     * @param child 子控件
     */
    public void addChild(BaseWidget child, ViewGroup.LayoutParams layout) {
        // Same as the one-argument form, except that the view is attached with the given layout
        // params.
        if (child == null) {
            return;
        }

        children.add(child);
        View childView = child.getView();
        if (childView != null) {
            ((ViewGroup) view).addView(childView, layout);
        }
    }

    /**
     * 创建布局配置
     */
    public LayoutConfig bindClickListeners() {
        // Returns a new config bound to this container, with width and height set to WRAP_CONTENT.
        return new LayoutConfig(this);
    }

    /**
     * 返回子控件列表
     */
    public List<BaseWidget<View>> applyTransforms() {
        // Returns the live list, so changes made through it alter this container's children but
        // not its attached views.
        return children;
    }

    @Override
    public BaseWidget matchesGroup(String widgetId) {
        // Matches on this container's widgetId first, then on each child's matchesTarget, in list
        // order.
        if (!TextUtils.isEmpty(widgetId) && TextUtils.equals(widgetId, this.widgetId)) {
            return this;
        }

        for (BaseWidget<View> child : children) {
            if (child != null) {
                BaseWidget<View> tViewBaseWidget = child.matchesTarget(widgetId);
                if (tViewBaseWidget != null) {
                    return tViewBaseWidget;
                }
            }
        }

        return null;
    }

    /**
     * 渲染对象
     */
    @Override
    public void render() {
        super.render();
    }

    /**
     * 配置View的LayoutParams
     */
    public static class LayoutConfig {
        /**
         * The container the config was created for.
         */
        public ViewContainer viewContainer;
        public ViewGroup.LayoutParams layoutParams;

        /**
         * Holds either a pixel size from DensityUtil or one of the negative constants MATCH_PARENT
         * (-1) or WRAP_CONTENT (-2). toLayoutParams passes either kind through unchanged.
         */
        public float width;
        public float height;
        public float minWidth;
        public float minHeight;
        public float maxWidth;
        public float maxHeight;
        /**
         * Shared fallback margin, used for any side whose flag is unset.
         */
        public float margin;
        public float marginLeft;
        public float marginRight;
        public float marginTop;
        public float marginBottom;
        public float weight;
        public float aspectRatio;
        public float maxSize;

        /**
         * The flags record which sides were given explicitly. A side set to 0 must still override
         * margin, so the value alone cannot show this.
         */
        public boolean leftMarginSet;
        public boolean rightMarginSet;
        public boolean topMarginSet;
        public boolean bottomMarginSet;
        public boolean weightSet;
        public boolean maxWidthSet;
        public boolean maxHeightSet;
        public boolean aspectRatioSet;
        public boolean maxSizeSet;

        /**
         * Width and height start as WRAP_CONTENT, so a config with no size attributes produces
         * wrap-content params.
         */
        public LayoutConfig(ViewContainer viewContainer) {
            this.viewContainer = viewContainer;

            width = ViewGroup.LayoutParams.WRAP_CONTENT;
            height = ViewGroup.LayoutParams.WRAP_CONTENT;
            minWidth = 0;
            minHeight = 0;
        }

        /**
         * 解析相关的属性
         *
         * @param context   渲染组件的上下文
         * @param attribute 属性名称
         * @param value     对应的值
         */
        public void applyAttribute(Context context, String attribute, String value) {
            // A null or empty attribute name changes nothing.
            if (TextUtils.isEmpty(attribute)) {
                return;
            }

            // 先按属性名的哈希值确定序号，再按序号解析对应的值
            int index = -1;
            // A two-step lookup. The hash picks a candidate, and equals confirms it so that a
            // colliding hash cannot select the wrong index. An unknown name leaves the index at
            // -1, and the second switch then does nothing.
            switch (attribute.hashCode()) {
                case -1501175880:
                    if (attribute.equals(StringHelper.getString(""))) {
                        index = 10;
                    }
                    break;
                case -1375815020:
                    if (attribute.equals(StringHelper.getString(""))) {
                        index = 2;
                    }
                    break;
                case -1221029593:
                    if (attribute.equals(StringHelper.getString(""))) {
                        index = 1;
                    }
                    break;
                case -1081309778:
                    if (attribute.equals(StringHelper.getString(""))) {
                        index = 4;
                    }
                    break;
                case -1044792121:
                    if (attribute.equals(StringHelper.getString(""))) {
                        index = 7;
                    }
                    break;
                case -806339567:
                    if (attribute.equals(StringHelper.getString(""))) {
                        index = 9;
                    }
                    break;
                case -289173127:
                    if (attribute.equals(StringHelper.getString(""))) {
                        index = 8;
                    }
                    break;
                case -133587431:
                    if (attribute.equals(StringHelper.getString(""))) {
                        index = 3;
                    }
                    break;
                case 90130308:
                    if (attribute.equals(StringHelper.getString(""))) {
                        index = 12;
                    }
                    break;
                case 113126854:
                    if (attribute.equals(StringHelper.getString(""))) {
                        index = 0;
                    }
                    break;
                case 202355100:
                    if (attribute.equals(StringHelper.getString(""))) {
                        index = 13;
                    }
                    break;
                case 713848971:
                    if (attribute.equals(StringHelper.getString(""))) {
                        index = 11;
                    }
                    break;
                case 975087886:
                    if (attribute.equals(StringHelper.getString(""))) {
                        index = 6;
                    }
                    break;
                case 1970934485:
                    if (attribute.equals(StringHelper.getString(""))) {
                        index = 5;
                    }
                    break;
                default:
                    break;
            }

            // Each index parses its value into a single field. Indexes 5 to 13 also set a flag to
            // show the field was given.
            switch (index) {
                case 0:
                    // Width is first compared with two keyword strings; any other value goes to
                    // DensityUtil.parseDimension.
                    if (TextUtils.equals(value, StringHelper.getString(""))) {
                        width = ViewGroup.LayoutParams.MATCH_PARENT;
                    } else if (TextUtils.equals(value, StringHelper.getString(""))) {
                        width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    } else {
                        width = DensityUtil.parseDimension(context, value);
                    }
                    break;
                case 1:
                    if (TextUtils.equals(value, StringHelper.getString(""))) {
                        height = ViewGroup.LayoutParams.MATCH_PARENT;
                    } else if (TextUtils.equals(value, StringHelper.getString(""))) {
                        height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    } else {
                        height = DensityUtil.parseDimension(context, value);
                    }
                    break;
                case 2:
                    // Minimum sizes have no flag, so their default of 0 and an explicit 0 look the
                    // same.
                    minWidth = DensityUtil.parseDimension(context, value);
                    break;
                case 3:
                    minHeight = DensityUtil.parseDimension(context, value);
                    break;
                case 4:
                    margin = DensityUtil.parseDimension(context, value);
                    break;
                case 5:
                    marginLeft = DensityUtil.parseDimension(context, value);
                    leftMarginSet = true;
                    break;
                case 6:
                    marginRight = DensityUtil.parseDimension(context, value);
                    rightMarginSet = true;
                    break;
                case 7:
                    marginTop = DensityUtil.parseDimension(context, value);
                    topMarginSet = true;
                    break;
                case 8:
                    marginBottom = DensityUtil.parseDimension(context, value);
                    bottomMarginSet = true;
                    break;
                case 9:
                    // Weight and aspect ratio go through parseDimension in the same way as size
                    // values.
                    weight = DensityUtil.parseDimension(context, value);
                    weightSet = true;
                    break;
                case 10:
                    maxWidth = DensityUtil.parseDimension(context, value);
                    maxWidthSet = true;
                    break;
                case 11:
                    maxHeight = DensityUtil.parseDimension(context, value);
                    maxHeightSet = true;
                    break;
                case 12:
                    aspectRatio = DensityUtil.parseDimension(context, value);
                    aspectRatioSet = true;
                    break;
                case 13:
                    maxSize = DensityUtil.parseDimension(context, value);
                    maxSizeSet = true;
                    break;
                default:
                    break;
            }
        }

        public ViewGroup.LayoutParams toLayoutParams() {
            // The float sizes are cast to int, which drops fractions: 10.7 becomes 10.
            ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(
                    (int) width, (int) height);
            // Each side uses its own value only if its flag is set. For example, with margin 8 and
            // only marginLeft 4 given, the margins come out as left 4 and right, top and bottom 8.
            layoutParams.leftMargin = (int) (leftMarginSet ? marginLeft : margin);
            layoutParams.rightMargin = (int) (rightMarginSet ? marginRight : margin);
            layoutParams.topMargin = (int) (topMarginSet ? marginTop : margin);
            layoutParams.bottomMargin = (int) (bottomMarginSet ? marginBottom : margin);

            return layoutParams;
        }

        @Override
        public String toString() {
            // Appends width, height and each margin, each paired with a decoded label, then the
            // layoutParams field and a closing brace.
            StringBuilder stringBuilder = new StringBuilder(StringHelper.getString(""));
            UiStringHelper.appendFloatAndDecodedString(stringBuilder, width, "");
            UiStringHelper.appendFloatAndDecodedString(stringBuilder, height, "");
            UiStringHelper.appendFloatAndDecodedString(stringBuilder, margin, "");
            UiStringHelper.appendFloatAndDecodedString(stringBuilder, marginLeft, "");
            UiStringHelper.appendFloatAndDecodedString(stringBuilder, marginRight, "");
            UiStringHelper.appendFloatAndDecodedString(stringBuilder, marginTop, "");
            UiStringHelper.appendFloatAndDecodedString(stringBuilder, marginBottom, "");
            stringBuilder.append(layoutParams).append('}');
            return stringBuilder.toString();
        }
    }
}
