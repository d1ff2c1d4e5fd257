/*
 * Builds Android view trees in code, one static method per widget, and returns each root without
 * attaching it to any parent. Every method creates its root layout, sizes children in dp through
 * DimensionUtils, and fills images, colors and text through ResourcesUtils and StringHelper
 * lookups. Many children get fixed integer ids, and RelativeLayout rules name sibling ids, so
 * changing an id means changing every rule that names it. The methods share no state, can be
 * called in any order, and each call returns a fresh tree.
 */
package com.bytedance.sdk.component.adexpress.layout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.bytedance.sdk.component.adexpress.image.GradientShapes;
import com.bytedance.sdk.component.adexpress.widget.FlowLightView;
import com.bytedance.sdk.component.utils.DimensionUtils;
import com.bytedance.sdk.component.utils.ResourcesUtils;

import app.download.core.StringHelper;
import app.download.core.UiStringHelper;

/**
 * 用代码创建Express模板中的View
 */
public class ExpressViewFactory {

    public static View createSplashView(Context context) {
        // The full-size outer layout holds a centered inner layout with three images. A caption is
        // placed against the outer layout's own bottom edge. Only layout params are set, so the
        // caller must add the returned view to a parent.
        RelativeLayout splashClickLp = new RelativeLayout(context);
        RelativeLayout.LayoutParams clickRll =
                new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        splashClickLp.setLayoutParams(clickRll);
        // Clipping is turned off here and on the inner layout. Children pushed past an edge by
        // negative margins can then still draw beyond those bounds: two images hang 40 dp below
        // the bottom and the caption 95 dp below it.
        splashClickLp.setClipChildren(false);
        splashClickLp.setClipToPadding(false);
        splashClickLp.setGravity(Gravity.CENTER_VERTICAL);

        RelativeLayout llCilkView = new RelativeLayout(context);
        // Nothing in this method refers to these ids through rules; they matter only to lookups by
        // id on the returned tree.
        llCilkView.setId(2097610729);
        RelativeLayout.LayoutParams rrll =
                new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // With WRAP_CONTENT width the inner layout is as wide as its widest child. That is 60 dp
        // padding + 35 dp margin + 160 dp tilt image = 255 dp, centered horizontally in the outer
        // layout.
        rrll.addRule(RelativeLayout.CENTER_IN_PARENT);
        rrll.setMargins(0, 0, 0, 0);
        llCilkView.setLayoutParams(rrll);
        llCilkView.setClipChildren(false);
        llCilkView.setClipToPadding(false);
        // The left padding moves every ALIGN_PARENT_LEFT child 60 dp in from the inner layout's
        // left edge.
        llCilkView.setPadding(DimensionUtils.dp2px(context, 60.0f), 0, 0, 0);
        splashClickLp.addView(llCilkView);

        ImageView mMiddleHandIV = new ImageView(context);
        mMiddleHandIV.setId(2097610735);
        // The image is an 80 dp square anchored bottom-left. Its -40 dp bottom margin places half
        // of it below the inner layout's bottom edge.
        int imgHigh = DimensionUtils.dp2px(context, 80.0f);
        RelativeLayout.LayoutParams rparam =
                new RelativeLayout.LayoutParams(
                        imgHigh, imgHigh);
        rparam.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        rparam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        rparam.setMargins(0, 0, 0, -DimensionUtils.dp2px(context, 40.0f));
        mMiddleHandIV.setLayoutParams(rparam);
        // Alpha 0 makes the image fully transparent; it stays unseen unless its alpha is raised
        // later.
        mMiddleHandIV.setAlpha(0);
        ResourcesUtils.applyDrawable(
                context,
                StringHelper.getString(
                        ""),
                mMiddleHandIV);

        llCilkView.addView(mMiddleHandIV);
        //增加mOutHandIV

        ImageView mOutHandIV = new ImageView(context);
        mOutHandIV.setId(2097610733);
        int imgHighOut = DimensionUtils.dp2px(context, 16f);
        rparam =
                new RelativeLayout.LayoutParams(imgHighOut, 0);
        rparam.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        rparam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        rparam.setMargins(DimensionUtils.dp2px(context, 36.0f), 0,0, 0);
        mOutHandIV.setLayoutParams(rparam);
        ResourcesUtils.applyDrawable(
                context,
                StringHelper.getString(
                        ""),
                mOutHandIV);
        llCilkView.addView(mOutHandIV);

        //增加tiltIV
        ImageView tiltIV = new ImageView(context);
        tiltIV.setId(2097610734);
        int tiltHigh = DimensionUtils.dp2px(context, 120.0f);
        rparam = new RelativeLayout.LayoutParams(
                DimensionUtils.dp2px(context, 160.0f),
                tiltHigh
                );
        rparam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // The 160 × 120 dp image starts 35 dp past the padding edge. Like the first image, it
        // hangs 40 dp below the inner layout's bottom.
        rparam.setMargins(DimensionUtils.dp2px(context, 35.0f), 0, 0, -DimensionUtils.dp2px(context, 40.0f));
        tiltIV.setLayoutParams(rparam);
        // This image also starts fully transparent.
        tiltIV.setAlpha(0);
        ResourcesUtils.applyDrawable(
                context,
                StringHelper.getString(
                        ""),
                tiltIV);
        llCilkView.addView(tiltIV);

        TextView splashTv = new TextView(context);
        splashTv.setId(2097610730);
        rparam =
                new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        DimensionUtils.dp2px(context, 20.0f));

        // The same value 3 is used for both the x and the y shadow offset. The offsets and the 4.0
        // blur radius are raw pixels, not converted from dp.
        int shadowY = 3;
        // ALIGN_PARENT_BOTTOM with a -95 dp bottom margin puts the caption's bottom 95 dp below
        // the outer layout's bottom edge. With its 20 dp height, its top sits 75 dp below that
        // edge.
        rparam.setMargins(0, 0, 0, -DimensionUtils.dp2px(context, 95.0f));

        rparam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        splashTv.setLayoutParams(rparam);
        splashTv.setGravity(Gravity.CENTER_HORIZONTAL);
        splashTv.setShadowLayer(
                4.0f,
                shadowY,
                shadowY,
                Color.parseColor(
                        StringHelper.getString(
                                "")));
        splashTv.setTextColor(Color.WHITE);
        // DIP ties the text size to screen density only and ignores the user's font-scale setting,
        // unlike the SP sizes used elsewhere in this class.
        splashTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.0f);
        // The caption goes into the outer layout, not the inner one, so its bottom rule measures
        // against the full-size parent.
        splashClickLp.addView(splashTv);
        return splashClickLp;
    }

    /**
     * 提示信息
     */
    public static View createHintBar(Context context) {
        // The bar is a wrap-content horizontal row of one icon and one label, centered, with a
        // background applied through ResourcesUtils from a looked-up name.
        LinearLayout llInteractionParent = new LinearLayout(context);
        LinearLayout.LayoutParams llLP =
                new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        llInteractionParent.setLayoutParams(llLP);
        ResourcesUtils.applyDrawable(
                context,
                StringHelper.getString(
                        ""),
                llInteractionParent);

        // The padding makes the bar 76 dp wider and 40 dp taller than its content (38 dp per side,
        // 20 dp top and bottom).
        llInteractionParent.setPadding(
                DimensionUtils.dp2px(context, 38.0f),
                DimensionUtils.dp2px(context, 20.0f),
                DimensionUtils.dp2px(context, 38.0f),
                DimensionUtils.dp2px(context, 20.0f));
        llInteractionParent.setGravity(Gravity.CENTER);
        llInteractionParent.setOrientation(LinearLayout.HORIZONTAL);

        llLP =
                new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        ImageView imageViewIcon = new ImageView(context);
        imageViewIcon.setLayoutParams(llLP);
        // The icon has no id and wrap size, so it takes the intrinsic size of whatever drawable is
        // applied.
        ResourcesUtils.applyDrawable(context, StringHelper.getString(""), imageViewIcon);

        TextView textViewIllustrate = new TextView(context);
        // Only the label gets an id. No text is set here, so the label stays empty unless text is
        // set afterwards.
        textViewIllustrate.setId(2097610747);
        llLP = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        llLP.setMargins(DimensionUtils.dp2px(context, 8), 0, 0, 0);
        textViewIllustrate.setLayoutParams(llLP);
        // SP scales with the user's font-size setting as well as density.
        textViewIllustrate.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        textViewIllustrate.setTextColor(Color.WHITE);

        llInteractionParent.addView(imageViewIcon);
        llInteractionParent.addView(textViewIllustrate);
        return llInteractionParent;
    }

    /**
     * 创建流光按钮
     */
    public static View createFlowLightButton(Context context) {
        // The outer wrap-content container stacks a fixed 247 × 56 dp pill above a caption line.
        RelativeLayout flowLightButtonContainer = new RelativeLayout(context);
        RelativeLayout.LayoutParams rparam = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        );
        flowLightButtonContainer.setLayoutParams(rparam);
        RelativeLayout flowLightButtonPop = new RelativeLayout(context);
        flowLightButtonPop.setId(2097610746);
        rparam = new RelativeLayout.LayoutParams(
                DimensionUtils.dp2px(context, 247.0f),
                DimensionUtils.dp2px(context, 56.0f)
        );
        // The pill is centered horizontally, and the caption below is centered too, so the two
        // line up on the same axis.
        rparam.addRule(RelativeLayout.CENTER_HORIZONTAL);
        flowLightButtonPop.setLayoutParams(rparam);
        ResourcesUtils.applyDrawable(
                context,
                StringHelper.getString(
                        ""),
                flowLightButtonPop);
        //添加左边图标
        ImageView flowLightButtonLeftIcon = new ImageView(context);
        flowLightButtonLeftIcon.setId(2097610745);
        rparam = new RelativeLayout.LayoutParams(
                DimensionUtils.dp2px(context, 48.0f),
                DimensionUtils.dp2px(context, 48.0f)
        );
        // The left icon is a 48 dp square hugging the start edge, 4 dp in, and vertically centered
        // in the 56 dp pill.
        rparam.addRule(RelativeLayout.ALIGN_PARENT_START);
        rparam.addRule(RelativeLayout.CENTER_VERTICAL);
        rparam.setMargins(DimensionUtils.dp2px(context, 4.0f), 0, 0, 0);
        flowLightButtonLeftIcon.setLayoutParams(rparam);
        ResourcesUtils.applyDrawable(
                context,
                StringHelper.getString(
                        ""),
                flowLightButtonLeftIcon);
        //添加中间文字
        FlowLightView flowLightView = new FlowLightView(context);
        flowLightView.setId(2097610744);
        rparam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, DimensionUtils.dp2px(context, 24f));
        rparam.addRule(RelativeLayout.CENTER_VERTICAL);
        rparam.setMargins(DimensionUtils.dp2px(context, 12f), 0, DimensionUtils.dp2px(context, 12f), 0);
        // The START_OF and END_OF rules override the MATCH_PARENT width, so the flowing text spans
        // between the icons. The left icon ends at 4 + 48 = 52 dp, plus 12 dp margin, giving 64.
        // The right arrow starts at 247 − 4 − 48 = 195 dp; subtracting its 2 dp start margin and
        // this view's 12 dp gives 181. The width is therefore 117 dp. 2097610743 is the value
        // handed to UiStringHelper for the arrow below, and the two must stay equal.
        rparam.addRule(RelativeLayout.START_OF, 2097610743);
        rparam.addRule(RelativeLayout.END_OF, 2097610745);
        flowLightView.setLayoutParams(rparam);
        //添加右边箭头图
        ImageView flowLightButtonRightIcon = UiStringHelper.createImageViewWithId(
                context,
                2097610743);
        rparam = new RelativeLayout.LayoutParams(
                DimensionUtils.dp2px(context, 48.0f),
                DimensionUtils.dp2px(context, 48.0f)
        );
        rparam.addRule(RelativeLayout.ALIGN_PARENT_END);
        rparam.addRule(RelativeLayout.CENTER_VERTICAL);
        // Start and end margins follow layout direction, so in right-to-left locales the arrow and
        // its 4 dp end gap move to the left side.
        rparam.setMarginStart(DimensionUtils.dp2px(context, 2.0f));
        rparam.setMarginEnd(DimensionUtils.dp2px(context, 4.0f));
        flowLightButtonRightIcon.setLayoutParams(rparam);
        ResourcesUtils.applyDrawable(
                context,
                StringHelper.getString(
                        ""),
                flowLightButtonRightIcon);
        // All three children must share this parent, because RelativeLayout rules only resolve
        // against siblings in the same layout.
        flowLightButtonPop.addView(flowLightButtonLeftIcon);
        flowLightButtonPop.addView(flowLightView);
        flowLightButtonPop.addView(flowLightButtonRightIcon);

        //将tv置底
        TextView tvButton = new TextView(context);
        tvButton.setId(2097610742);

        rparam = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        );
        // BELOW names the pill's id, 2097610746, and both views sit in the same container, so the
        // caption lands 12 dp under the pill.
        rparam.addRule(RelativeLayout.BELOW, 2097610746);
        rparam.addRule(RelativeLayout.CENTER_HORIZONTAL);
        rparam.setMargins(0, DimensionUtils.dp2px(context, 12.0f), 0, 0);
        tvButton.setLayoutParams(rparam);
        tvButton.setTextColor(Color.WHITE);
        // Here the shadow radius and offsets are converted from dp, unlike the raw pixel values in
        // createSplashView.
        tvButton.setShadowLayer(DimensionUtils.dp2px(context, 3.0f),
                DimensionUtils.dp2px(context, 3.0f),
                DimensionUtils.dp2px(context, 3.0f),
                Color.parseColor(
                        StringHelper.getString(
                                "")));
        flowLightButtonContainer.addView(flowLightButtonPop);
        flowLightButtonContainer.addView(tvButton);
        return flowLightButtonContainer;
    }

    public static View createRoundBadge(Context context) {
        LinearLayout llInteractionParent = new LinearLayout(context);
        llInteractionParent.setLayoutParams(
                new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT
                )
        );
        // The root fills its parent, and its gravity pins the small badge to the bottom center.
        llInteractionParent.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);

        LinearLayout insideLl = new LinearLayout(context);
        int insideLlWidth = DimensionUtils.dp2px(context, 46.0f);
        int insideLlHeight = DimensionUtils.dp2px(context, 32.0f);
        LinearLayout.LayoutParams llLP = new LinearLayout.LayoutParams(insideLlWidth, insideLlHeight);
        insideLl.setLayoutParams(llLP);
        // The badge background comes from GradientShapes.createShape. It is built from a rectangle
        // type, two parsed colors, a one-element array holding 40 dp, null, and a 1 dp value.
        // Either parseColor call throws on an unparsable color string.
        Drawable backgroundDrawable = GradientShapes.createShape(
                GradientDrawable.RECTANGLE,
                Color.parseColor(
                        StringHelper.getString(
                                "")),
                new int[]{DimensionUtils.dp2px(context, 40f)},
                null,
                DimensionUtils.dp2px(context, 1.0f),
                Color.parseColor(
                        StringHelper.getString(
                                "")));
        insideLl.setBackground(backgroundDrawable);
        // The badge is 46 × 32 dp. Its single wrap-size image is centered inside it.
        insideLl.setGravity(Gravity.CENTER);
        insideLl.setOrientation(LinearLayout.VERTICAL);

        ImageView ivMiddle = new ImageView(context);
        ivMiddle.setLayoutParams(
                new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT));
        ResourcesUtils.applyDrawable(
                context,
                StringHelper.getString(
                        ""),
                ivMiddle);

        insideLl.addView(ivMiddle);
        llInteractionParent.addView(insideLl);
        return llInteractionParent;
    }

    public static View createAppInfoView(Context context) {
        // This builds a vertical column that, in add order, holds a body text, a score text, an
        // icon group, a title and a download text.
        LinearLayout llAppDetailParent = new LinearLayout(context);
        llAppDetailParent.setLayoutParams(
                new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        llAppDetailParent.setOrientation(LinearLayout.VERTICAL);

        TextView textViewBodyTV = new TextView(context);
        // The value 2097610726 passed with the body text matches the id createCompactAppInfo sets
        // on its body text. Both panels use the same id values 2097610723–2097610728.
        LinearLayout.LayoutParams llLP =
                UiStringHelper.createLinearParams(textViewBodyTV, 2097610726,
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        llLP.gravity = Gravity.CENTER;
        llLP.setMargins(0, DimensionUtils.dp2px(context, 12.0f), 0, 0);
        textViewBodyTV.setLayoutParams(llLP);
        // INVISIBLE, unlike GONE, keeps the view's measured space, so the column does not shift if
        // the view is made visible.
        textViewBodyTV.setVisibility(View.INVISIBLE);
        textViewBodyTV.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18.0f);

        llAppDetailParent.addView(textViewBodyTV);

        TextView textViewScoreTV = new TextView(context);
        textViewScoreTV.setId(2097610728);
        llLP = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        llLP.gravity = Gravity.CENTER;
        textViewScoreTV.setLayoutParams(llLP);
        textViewScoreTV.setVisibility(View.INVISIBLE);
        textViewScoreTV.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f);

        llAppDetailParent.addView(textViewScoreTV);

        // Here the icon group holds only the 60 dp icon. The title and the download text go into
        // the outer column instead.
        LinearLayout llAppDetailIconAndDownloadParent = new LinearLayout(context);
        llAppDetailIconAndDownloadParent.setId(2097610727);
        llLP = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        llLP.gravity = Gravity.CENTER;
        llAppDetailIconAndDownloadParent.setLayoutParams(llLP);
        llAppDetailIconAndDownloadParent.setGravity(Gravity.CENTER);
        llAppDetailIconAndDownloadParent.setOrientation(LinearLayout.VERTICAL);

        llAppDetailParent.addView(llAppDetailIconAndDownloadParent);

        ImageView imageViewIcon = new ImageView(context);
        imageViewIcon.setId(2097610725);
        imageViewIcon.setLayoutParams(
                new LinearLayout.LayoutParams(
                        DimensionUtils.dp2px(context, 60.0f),
                        DimensionUtils.dp2px(context, 60.0f)
                )
        );
        ResourcesUtils.applyDrawable(context, StringHelper.getString(""), imageViewIcon);

        llAppDetailIconAndDownloadParent.addView(imageViewIcon);

        TextView textViewTitleTV = new TextView(context);
        llLP =
                UiStringHelper.createLinearParams(
                        textViewTitleTV,
                        2097610724,
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        llLP.gravity = Gravity.CENTER;
        llLP.setMargins(0, DimensionUtils.dp2px(context, 12f), 0, 0);
        textViewTitleTV.setLayoutParams(llLP);
        textViewTitleTV.setSingleLine(true);
        // The title comes from a string resource found by name. context.getString throws
        // Resources.NotFoundException when the id it receives has no string resource.
        textViewTitleTV.setText(
                context.getString(
                        ResourcesUtils.getStringId(
                                context,
                                StringHelper.getString(
                                        ""))));
        textViewTitleTV.setTextColor(Color.WHITE);
        // The shadow radius 4 and offsets 3 are raw pixels, and the title and download shadows
        // both use them.
        int defaultIntRadius = 4;
        int defaultIntValue = 3;
        textViewTitleTV.setShadowLayer(
                defaultIntRadius,
                defaultIntValue,
                defaultIntValue,
                Color.parseColor(
                        StringHelper.getString(
                                "")));
        textViewTitleTV.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f);

        llAppDetailParent.addView(textViewTitleTV);

        TextView textViewDownLoadTV = UiStringHelper.createTextViewWithId(context,
                2097610723);
        llLP = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        llLP.gravity = Gravity.CENTER;
        llLP.setMargins(0, DimensionUtils.dp2px(context, 12f), 0, 0);
        textViewDownLoadTV.setLayoutParams(llLP);
        textViewDownLoadTV.setShadowLayer(
                defaultIntRadius, defaultIntValue, defaultIntValue, Color.parseColor(
                        StringHelper.getString(
                                "")));
        textViewDownLoadTV.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f);

        // The download text, like the title, is resolved from a string resource by name and throws
        // the same way if none is found.
        textViewDownLoadTV.setText(
                context.getString(ResourcesUtils.getStringId(context, StringHelper.getString(""))));
        textViewDownLoadTV.setTextColor(Color.WHITE);

        llAppDetailParent.addView(textViewDownLoadTV);

        return llAppDetailParent;
    }

    public static View createCompactAppInfo(Context context) {
        // The compact panel reuses the same ids but orders them differently. The score comes
        // first, then a fixed 110 dp square group holding body, icon and title, then the download
        // text in the outer column.
        LinearLayout llAppDetailContainer = new LinearLayout(context);
        llAppDetailContainer.setLayoutParams(
                new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT
                )
        );
        llAppDetailContainer.setOrientation(LinearLayout.VERTICAL);

        TextView tvScore = new TextView(context);
        LinearLayout.LayoutParams llLP = UiStringHelper.createLinearParams(
                tvScore,
                2097610728,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        llLP.gravity = Gravity.CENTER;
        llLP.setMargins(0, DimensionUtils.dp2px(context, 12f), 0, 0);
        tvScore.setLayoutParams(llLP);
        tvScore.setVisibility(View.INVISIBLE);
        llAppDetailContainer.addView(tvScore);

        LinearLayout llAppDetailIconAndDownloadParent = UiStringHelper.createLinearLayoutWithId(context,
                2097610727);
        // The group is fixed at 110 × 110 dp, and its children share that height while centered
        // vertically. The 60 dp icon, the invisible body (which still reserves its text height)
        // and the title must fit inside it.
        llLP = new LinearLayout.LayoutParams(DimensionUtils.dp2px(context, 110f), DimensionUtils.dp2px(context, 110));
        llLP.gravity = Gravity.CENTER;
        llAppDetailIconAndDownloadParent.setLayoutParams(llLP);
        llAppDetailIconAndDownloadParent.setGravity(Gravity.CENTER);
        llAppDetailIconAndDownloadParent.setOrientation(LinearLayout.VERTICAL);
        llAppDetailContainer.addView(llAppDetailIconAndDownloadParent);

        TextView tvBody = new TextView(context);
        tvBody.setId(2097610726);
        tvBody.setLayoutParams(
                new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT
                )
        );
        tvBody.setVisibility(View.INVISIBLE);
        tvBody.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);

        llAppDetailIconAndDownloadParent.addView(tvBody);


        ImageView imageViewIcon = UiStringHelper.createImageViewWithId(context,
                2097610725);
        imageViewIcon.setLayoutParams(
                new LinearLayout.LayoutParams(
                        DimensionUtils.dp2px(context, 60.0f),
                        DimensionUtils.dp2px(context, 60.0f)));
        ResourcesUtils.applyDrawable(context, StringHelper.getString(""), imageViewIcon);

        llAppDetailIconAndDownloadParent.addView(imageViewIcon);

        TextView tvTitle = new TextView(context);
        tvTitle.setId(2097610724);
        tvTitle.setLayoutParams(
                new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT
                )
        );
        tvTitle.setSingleLine(true);
        // Unlike createAppInfoView, the title text is the StringHelper result itself, not a
        // string-resource lookup.
        tvTitle.setText(
                StringHelper.getString(
                        ""));
        tvTitle.setTextColor(Color.WHITE);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);

        llAppDetailIconAndDownloadParent.addView(tvTitle);

        TextView tvDownload = new TextView(context);
        tvDownload.setId(2097610723);
        llLP = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        llLP.gravity = Gravity.CENTER;
        llLP.setMargins(0, DimensionUtils.dp2px(context, 12f), 0, 0);
        tvDownload.setLayoutParams(llLP);
        // This shadow uses raw pixels. No text size is set, so the download text keeps the
        // TextView default.
        tvDownload.setShadowLayer(
                4.0f,
                3.0f,
                3.0f,
                Color.parseColor(
                        StringHelper.getString(
                                "")));
        tvDownload.setText(
                StringHelper.getString(
                        ""));
        tvDownload.setTextColor(Color.WHITE);
        // The download text goes into the outer container, below the 110 dp group.
        llAppDetailContainer.addView(tvDownload);
        return llAppDetailContainer;
    }

    public static View createStarRatingView(Context context) {
        //总布局
        LinearLayout ll = new LinearLayout(context);
        ll.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
        ));
        ll.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        //组别的布局
        LinearLayout llGroup = new LinearLayout(context);
        llGroup.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                DimensionUtils.dp2px(context, 100)
        ));
        llGroup.setGravity(Gravity.CENTER);
        llGroup.setOrientation(LinearLayout.VERTICAL);

        FrameLayout llStarContainer = new FrameLayout(context);
        llStarContainer.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        ));

        ImageView ivStar3 = new ImageView(context);
        ivStar3.setId(2097610751);
        // The three star images are each 19 × 15 dp and share one horizontal center in a
        // FrameLayout. Top margins of 0, 7 and 14 dp step them down so they overlap. The
        // container's wrap height is 14 + 15 = 29 dp.
        FrameLayout.LayoutParams flParams = new FrameLayout.LayoutParams(
                DimensionUtils.dp2px(context, 19f),
                DimensionUtils.dp2px(context, 15f)
        );
        flParams.gravity = Gravity.CENTER_HORIZONTAL;
        ivStar3.setLayoutParams(flParams);
        // FIT_XY stretches the drawable to exactly 19 × 15 dp, ignoring its aspect ratio.
        ivStar3.setScaleType(ImageView.ScaleType.FIT_XY);
        ResourcesUtils.applyDrawable(
                context,
                StringHelper.getString(
                        ""),
                ivStar3);

        ImageView ivStar2 = new ImageView(context);
        ivStar2.setId(2097610750);
        flParams = new FrameLayout.LayoutParams(
                DimensionUtils.dp2px(context, 19f),
                DimensionUtils.dp2px(context, 15f)
        );
        flParams.gravity = Gravity.CENTER_HORIZONTAL;
        flParams.topMargin = DimensionUtils.dp2px(context, 7f);
        ivStar2.setLayoutParams(flParams);
        ivStar2.setScaleType(ImageView.ScaleType.FIT_XY);
        ResourcesUtils.applyDrawable(context, StringHelper.getString(""), ivStar2);

        ImageView ivStar1 = new ImageView(context);
        ivStar1.setId(2097610749);
        flParams = new FrameLayout.LayoutParams(
                DimensionUtils.dp2px(context, 19f),
                DimensionUtils.dp2px(context, 15f)
        );
        flParams.gravity = Gravity.CENTER_HORIZONTAL;
        flParams.topMargin = DimensionUtils.dp2px(context, 14f);
        ivStar1.setLayoutParams(flParams);
        ivStar1.setScaleType(ImageView.ScaleType.FIT_XY);
        ResourcesUtils.applyDrawable(
                context,
                StringHelper.getString(
                        ""),
                ivStar1);

        // Add order sets drawing order in the FrameLayout, so ivStar1, added last and placed
        // lowest, draws on top of the other two.
        llStarContainer.addView(ivStar3);
        llStarContainer.addView(ivStar2);
        llStarContainer.addView(ivStar1);
        llGroup.addView(llStarContainer);

        View space = new View(context);
        // A zero height with weight 1 makes this spacer absorb all leftover height in the 100 dp
        // group. That pushes the 29 dp star stack to the top and the text to the bottom. The
        // spacer gets 100 − 29 dp, minus the text height and its 5 dp margin.
        space.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                0,
                1.0f
        ));
        llGroup.addView(space);

        TextView tvStars = new TextView(context);
        tvStars.setId(2097610748);
        LinearLayout.LayoutParams llParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        llParams.setMargins(0, 0, 0, DimensionUtils.dp2px(context, 5f));
        tvStars.setLayoutParams(llParams);
        tvStars.setGravity(Gravity.CENTER_HORIZONTAL);
        tvStars.setTextColor(Color.WHITE);
        tvStars.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f);
        llGroup.addView(tvStars);

        ll.addView(llGroup);
        return ll;
    }

    public static View createLottieCard(Context context) {
        //布局容器
        LinearLayout ll = new LinearLayout(context);
        ll.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        ));
        ll.setOrientation(LinearLayout.VERTICAL);
        LinearLayout llLottieContainer = new LinearLayout(context);
        llLottieContainer.setId(2097610722);
        LinearLayout.LayoutParams llParams = new LinearLayout.LayoutParams(
                DimensionUtils.dp2px(context, 110f),
                DimensionUtils.dp2px(context, 110f)
        );
        // The box's center gravity places the 100 dp animation view with 5 dp free on each side.
        // The 4 dp bottom margin separates the box from the title.
        llParams.gravity = Gravity.CENTER;
        llParams.setMargins(0, 0, 0, DimensionUtils.dp2px(context, 4f));
        llLottieContainer.setLayoutParams(llParams);
        llLottieContainer.setGravity(Gravity.CENTER);
        llLottieContainer.setOrientation(LinearLayout.VERTICAL);
        llLottieContainer.setVisibility(View.VISIBLE);
        ll.addView(llLottieContainer);

        // No animation is set on the view here, so it draws nothing until one is assigned.
        LottieAnimationView lottieView = new LottieAnimationView(context);
        lottieView.setId(2097610706);
        LinearLayout.LayoutParams lllParams = new LinearLayout.LayoutParams(
                DimensionUtils.dp2px(context, 100f),
                DimensionUtils.dp2px(context, 100f)
        );
        lottieView.setLayoutParams(lllParams);
        llLottieContainer.addView(lottieView);

        TextView tvTitle = new TextView(context);
        llParams = UiStringHelper.createLinearParams(
                tvTitle,
                2097610719,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        llParams.gravity = Gravity.CENTER;
        tvTitle.setLayoutParams(llParams);
        tvTitle.setSingleLine(true);
        // The title is resolved from a string resource by name. context.getString throws if the
        // resolved id has no string resource.
        tvTitle.setText(context.getString(ResourcesUtils.getStringId(context,
                StringHelper.getString(""))));
        tvTitle.setTextColor(Color.WHITE);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18.0f);
        tvTitle.setTypeface(null, Typeface.BOLD);
        // This shadow is a 2 px blur offset 0.5 px straight down, with no horizontal shift.
        tvTitle.setShadowLayer(2.0f, 0, 0.5f, Color.parseColor(
                StringHelper.getString(
                        "")));
        ll.addView(tvTitle);

        TextView tvDesc = new TextView(context);
        tvDesc.setId(2097610718);
        llParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        llParams.gravity = Gravity.CENTER;
        tvDesc.setLayoutParams(llParams);
        tvDesc.setSingleLine(true);
        // The description follows the title's text pattern and lookup, and has the same failure on
        // a missing resource.
        tvDesc.setText(context.getString(ResourcesUtils.getStringId(context,
                StringHelper.getString(""))));
        tvDesc.setTextColor(Color.WHITE);
        tvDesc.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.0f);
        tvDesc.setTypeface(null, Typeface.BOLD);
        tvDesc.setShadowLayer(2.0f, 0, 0.5f, Color.parseColor(
                StringHelper.getString(
                        "")));
        ll.addView(tvDesc);

        return ll;
    }

    public static View createInteractiveGuideView(Context context) {
        // The RelativeLayout is built around a 14 × 100 dp image with id 2097610732. Three images
        // align against it, and two text lines stack below it.
        RelativeLayout rootView = new RelativeLayout(context);
        RelativeLayout.LayoutParams rootParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
        );
        rootView.setLayoutParams(rootParams);
        rootView.setGravity(android.view.Gravity.CENTER_VERTICAL);
        // Clipping is off so images moved past the anchor's bottom by negative margins are not cut
        // at their own bounds.
        rootView.setClipChildren(false);

        ImageView ivShake = UiStringHelper.createImageViewWithId(context,
                2097610735);
        RelativeLayout.LayoutParams rparam = new RelativeLayout.LayoutParams(
                DimensionUtils.dp2px(context, 36),
                DimensionUtils.dp2px(context, 36));
        rparam.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // ALIGN_BOTTOM with a -24 dp bottom margin puts this 36 dp image's bottom 24 dp below the
        // anchor's bottom. Its upper 12 dp overlaps the anchor's lower end.
        rparam.addRule(RelativeLayout.ALIGN_BOTTOM, 2097610732);
        rparam.setMargins(0, 0, 0, DimensionUtils.dp2px(context, -24.0f));
        ivShake.setLayoutParams(rparam);
        ResourcesUtils.applyDrawable(
                context,
                StringHelper.getString(
                        ""),
                ivShake);
        // This image also starts fully transparent.
        ivShake.setAlpha(0);

        ImageView mTiltIV = new ImageView(context);
        mTiltIV.setId(2097610734);
        rparam = new RelativeLayout.LayoutParams(DimensionUtils.dp2px(context,
                67), DimensionUtils.dp2px(context, 51));
        rparam.addRule(RelativeLayout.CENTER_HORIZONTAL);
        rparam.addRule(RelativeLayout.RIGHT_OF, 2097610732);
        rparam.addRule(RelativeLayout.ALIGN_BOTTOM, 2097610732);
        // The image sits right of the anchor with a -7 dp left margin, so it overlaps the anchor
        // by 7 dp. Its bottom extends 20 dp below the anchor's bottom, and it is 67 × 51 dp.
        rparam.setMargins(DimensionUtils.dp2px(context, -7),
                0, 0, DimensionUtils.dp2px(context, -20));
        mTiltIV.setLayoutParams(rparam);
        ResourcesUtils.applyDrawable(
                context,
                StringHelper.getString(
                        ""),
                mTiltIV);
        // This image also starts fully transparent.
        mTiltIV.setAlpha(0);

        ImageView mOutRingIV = new ImageView(context);
        mOutRingIV.setId(2097610733);
        // The height is 0 here, so as built this 10 dp wide image, centered and bottom-aligned to
        // the anchor, takes no vertical space.
        rparam = new RelativeLayout.LayoutParams(DimensionUtils.dp2px(context, 10), 0);
        rparam.addRule(RelativeLayout.CENTER_HORIZONTAL);
        rparam.addRule(RelativeLayout.ALIGN_BOTTOM, 2097610732);
        mOutRingIV.setLayoutParams(rparam);
        ResourcesUtils.applyDrawable(
                context,
                StringHelper.getString(""),
                mOutRingIV);


        ImageView ivRing = new ImageView(context);
        // The anchor is created after the views that name it in rules. RelativeLayout sorts
        // children by their rule dependencies when laying out, so positions do not depend on add
        // order.
        ivRing.setId(2097610732);
        rparam = new RelativeLayout.LayoutParams(
                DimensionUtils.dp2px(context,
                        14.0f),
                DimensionUtils.dp2px(context,
                        100.0f)
        );
        // The anchor has only a horizontal rule, so its vertical place comes from the root's
        // CENTER_VERTICAL gravity, which shifts the unaligned children as a block.
        rparam.addRule(RelativeLayout.CENTER_HORIZONTAL);
        ivRing.setLayoutParams(rparam);
        ResourcesUtils.applyDrawable(
                context,
                StringHelper.getString(
                        ""),
                ivRing);

        TextView tvTop = new TextView(context);
        tvTop.setId(2097610731);
        rparam = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        );
        // The first text line sits directly under the anchor, at 18 sp and full width with
        // centered text.
        rparam.addRule(RelativeLayout.BELOW,
                2097610732);
        tvTop.setLayoutParams(rparam);
        tvTop.setTextColor(Color.WHITE);
        tvTop.setText(
                StringHelper.getString(
                        ""));
        tvTop.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0f);
        // The shadow radius and offsets here are converted from dp, as in createFlowLightButton.
        tvTop.setShadowLayer(
                DimensionUtils.dp2px(context, 4.0f),
                DimensionUtils.dp2px(context, 3.0f),
                DimensionUtils.dp2px(context, 3.0f),
                Color.parseColor(
                        StringHelper.getString(
                                "")));
        tvTop.setGravity(android.view.Gravity.CENTER_HORIZONTAL);

        TextView tvBottom = UiStringHelper.createTextViewWithId(context,
                2097610730);

        rparam = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        );
        // BELOW names 2097610731, the id set on the first text line, so the line created through
        // UiStringHelper stacks under it.
        rparam.addRule(RelativeLayout.BELOW,
                2097610731);
        tvBottom.setLayoutParams(rparam);
        tvBottom.setTextColor(Color.WHITE);
        tvBottom.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
        // The second line uses the same dp-converted shadow; its color string is parsed separately
        // and can fail the same way.
        tvBottom.setShadowLayer(
                DimensionUtils.dp2px(context, 4.0f),
                DimensionUtils.dp2px(context, 3.0f),
                DimensionUtils.dp2px(context, 3.0f),
                Color.parseColor(
                        StringHelper.getString(
                                "")));
        tvBottom.setGravity(android.view.Gravity.CENTER_HORIZONTAL);

        // Add order sets drawing order here. The three images draw first, then the anchor and both
        // text lines on top.
        rootView.addView(ivShake);
        rootView.addView(mTiltIV);
        rootView.addView(mOutRingIV);
        rootView.addView(ivRing);
        rootView.addView(tvTop);
        rootView.addView(tvBottom);
        return rootView;
    }
}
