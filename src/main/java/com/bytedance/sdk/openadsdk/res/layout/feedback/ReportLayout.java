/*
 * Builds in code a white vertical feedback screen: a 44dp title bar with a hidden report panel
 * below it, returned as one LinearLayout. The title bar is a RelativeLayout with two pressable
 * icons at the start, a centered single-line title and an end-aligned resource text. The panel
 * stacks a divider, two single-line description rows and a row of two centered labels split by a
 * thin line. Each view gets a fixed integer id, and colors and texts come from StringHelper and
 * ResourcesUtils lookups.
 */
package com.bytedance.sdk.openadsdk.res.layout.feedback;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bytedance.sdk.component.utils.ResourcesUtils;
import com.bytedance.sdk.openadsdk.core.appenv.ViewUtils;
import com.bytedance.sdk.openadsdk.res.OutlineRoundRectDrawable;
import com.bytedance.sdk.openadsdk.res.RoundRectDrawable;
import com.bytedance.sdk.openadsdk.res.layout.LayoutCreator;

import app.download.core.StringHelper;
import app.download.core.UiStringHelper;

public class ReportLayout implements LayoutCreator {
  @Override
  public View createView(Context context) {
    // Root column: full width, and its height wraps its children; -1 as an ARGB int is opaque
    // white.
    LinearLayout fullScreenLayout = UiStringHelper.createLinearLayoutWithId(context, 2114387608);
    fullScreenLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    fullScreenLayout.setBackgroundColor(-1);
    fullScreenLayout.setOrientation(LinearLayout.VERTICAL);
    
    RelativeLayout titleLayout = UiStringHelper.createRelativeLayoutWithId(context, 2114387607);
    titleLayout.setLayoutParams(new RelativeLayout.LayoutParams(-1, ViewUtils.dpToPx(context, 44.0F)));
    
    ImageView closeView = new ImageView(context);
    closeView.setId(2114387711);
    RelativeLayout.LayoutParams closeLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
    closeLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
    // The 5dp padding makes the view 10dp wider and taller than its drawable, and the 5dp margins
    // add another 10dp to the space it takes in the bar.
    closeLayoutParams.setMargins(ViewUtils.dpToPx(context, 5.0F), ViewUtils.dpToPx(context, 5.0F), ViewUtils.dpToPx(context, 5.0F), ViewUtils.dpToPx(context, 5.0F));
    closeView.setLayoutParams(closeLayoutParams);
    closeView.setClickable(true);
    closeView.setFocusable(true);
    closeView.setPadding(ViewUtils.dpToPx(context, 5.0F), ViewUtils.dpToPx(context, 5.0F), ViewUtils.dpToPx(context, 5.0F), ViewUtils.dpToPx(context, 5.0F));
    // The pressed and normal colors are parsed once and shared with the second icon;
    // Color.parseColor throws IllegalArgumentException if the looked-up string is not a valid
    // color.
    int pressed = Color.parseColor(StringHelper.getString(""));
    RoundRectDrawable closeViewPressedDrawable = new RoundRectDrawable(48);
    closeViewPressedDrawable.setColor(pressed);
    // One 2dp stroke, converted to pixels, is shared by all four round-rect drawables.
    float strokeWidth = ViewUtils.dpToPx(context, 2.0F);
    closeViewPressedDrawable.setStrokeWidth(strokeWidth);
    int normal = Color.parseColor(StringHelper.getString(""));
    RoundRectDrawable closeViewNormalDrawable = new RoundRectDrawable(48);
    closeViewNormalDrawable.setColor(normal);
    closeViewNormalDrawable.setStrokeWidth(strokeWidth);
    StateListDrawable closeViewDrawable = new StateListDrawable();
    // A StateListDrawable uses the first entry whose state set matches, so the one-attribute entry
    // must come first; the empty set matches every state and serves as the fallback.
    closeViewDrawable.addState(new int[]{ 16842919}, closeViewPressedDrawable);
    closeViewDrawable.addState(new int[0], closeViewNormalDrawable);
    closeView.setImageDrawable(closeViewDrawable);
    titleLayout.addView(closeView);

    ImageView moreView = new ImageView(context);
    moreView.setId(2114387710);
    RelativeLayout.LayoutParams moreViewLayoutParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
    moreViewLayoutParam.addRule(RelativeLayout.CENTER_VERTICAL);
    // Sits right after the close icon on the start side, with no margins of its own, only 5dp
    // padding.
    moreViewLayoutParam.addRule(RelativeLayout.END_OF, 2114387711);
    moreView.setLayoutParams(moreViewLayoutParam);
    moreView.setClickable(true);
    moreView.setFocusable(true);
    moreView.setPadding(ViewUtils.dpToPx(context, 5.0F), ViewUtils.dpToPx(context, 5.0F), ViewUtils.dpToPx(context, 5.0F), ViewUtils.dpToPx(context, 5.0F));
    OutlineRoundRectDrawable moreViewPressedDrawable = new OutlineRoundRectDrawable(48);
    moreViewPressedDrawable.setColor(pressed);
    moreViewPressedDrawable.setStrokeWidth(strokeWidth);
    OutlineRoundRectDrawable moreViewNormalDrawable = new OutlineRoundRectDrawable(48);
    moreViewNormalDrawable.setColor(normal);
    moreViewNormalDrawable.setStrokeWidth(strokeWidth);
    StateListDrawable moreViewDrawable = new StateListDrawable();
    moreViewDrawable.addState(new int[]{ 16842919}, moreViewPressedDrawable);
    moreViewDrawable.addState(new int[0], moreViewNormalDrawable);
    moreView.setImageDrawable(moreViewDrawable);
    titleLayout.addView(moreView);

    TextView titleView = new TextView(context);
    titleView.setId(2114387952);
    // Fixed 200dp width centered in the bar; after 25dp padding on each side, about 150dp is left
    // for the single line of text; gravity 17 is Gravity.CENTER.
    RelativeLayout.LayoutParams titleViewAbsLayoutParams = new RelativeLayout.LayoutParams(ViewUtils.dpToPx(context, 200.0F), -2);
    titleViewAbsLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
    titleViewAbsLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
    titleViewAbsLayoutParams.setMargins(ViewUtils.dpToPx(context, 25.0F), 0, ViewUtils.dpToPx(context, 25.0F), 0);
    titleView.setLayoutParams(titleViewAbsLayoutParams);
    titleView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
    titleView.setGravity(17);
    titleView.setPadding(ViewUtils.dpToPx(context, 25.0F), 0, ViewUtils.dpToPx(context, 25.0F), 0);
    titleView.setSingleLine(true);
    titleLayout.addView(titleView);

    TextView titleTextView = new TextView(context);
    titleTextView.setId(2114387633);
    RelativeLayout.LayoutParams titleTextViewLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
    titleTextViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
    titleTextViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
    titleTextViewLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
    titleTextViewLayoutParams.setMargins(0, 0, ViewUtils.dpToPx(context, 15.0F), 0);
    titleTextView.setLayoutParams(titleTextViewLayoutParams);
    titleTextView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
    // 8388613 is Gravity.END, so the text lies against the end edge, 15dp in from the bar's end
    // because of the margin set above.
    titleTextView.setGravity(8388613);
    titleTextView.setSingleLine(true);
    // The text comes from ResourcesUtils, using a key from StringHelper.
    titleTextView.setText(ResourcesUtils.getString(context, StringHelper.getString("")));
    titleTextView.setTextColor(Color.parseColor(StringHelper.getString("")));
    titleLayout.addView(titleTextView);

    fullScreenLayout.addView(titleLayout);

    LinearLayout reportLayout = new LinearLayout(context);
    reportLayout.setId(2114387682);
    // The panel is fixed at 77dp. Its first children use 1dp (divider) + 8 + 15dp (first row) + 7
    // + 15dp (second row) = 46dp, leaving about 31dp for the MATCH_PARENT label row added last.
    LinearLayout.LayoutParams reportLayoutParams = new LinearLayout.LayoutParams(-1, ViewUtils.dpToPx(context, 77.0F));
    reportLayout.setLayoutParams(reportLayoutParams);
    reportLayout.setBackgroundColor(Color.parseColor(StringHelper.getString("")));
    reportLayout.setOrientation(LinearLayout.VERTICAL);
    // Starts GONE, so the root at first measures as the 44dp title bar alone.
    reportLayout.setVisibility(View.GONE);

    ImageView dividerView = new ImageView(context);
    dividerView.setId(2114387606);
    LinearLayout.LayoutParams dividerLayoutParams = new LinearLayout.LayoutParams(-1, ViewUtils.dpToPx(context, 1.0F));
    dividerView.setLayoutParams(dividerLayoutParams);
    dividerView.setBackgroundColor(Color.parseColor(StringHelper.getString("")));
    reportLayout.addView(dividerView);

    TextView descContentLeft = new TextView(context);
    descContentLeft.setId(2114387616);
    // Each description row is one line at a fixed 15dp height with 16dp side margins, and longer
    // text ends in an ellipsis. Unit 2 in setTextSize is TypedValue.COMPLEX_UNIT_SP, so 10 means
    // 10sp.
    LinearLayout.LayoutParams descContentLeftLayoutParams = new LinearLayout.LayoutParams(-1, ViewUtils.dpToPx(context, 15.0F));
    descContentLeftLayoutParams.setMargins(ViewUtils.dpToPx(context, 16.0F), ViewUtils.dpToPx(context, 8.0F), ViewUtils.dpToPx(context, 16.0F), 0);
    descContentLeft.setLayoutParams(descContentLeftLayoutParams);
    descContentLeft.setEllipsize(TextUtils.TruncateAt.END);
    descContentLeft.setSingleLine(true);
    descContentLeft.setTextColor(Color.parseColor(StringHelper.getString("")));
    descContentLeft.setTextSize(2, 10.0F);
    reportLayout.addView(descContentLeft);

    TextView descContentRight = new TextView(context);
    descContentRight.setId(2114387707);
    LinearLayout.LayoutParams descContentRightLayoutParams = new LinearLayout.LayoutParams(-1, ViewUtils.dpToPx(context, 15.0F));
    descContentRightLayoutParams.setMargins(ViewUtils.dpToPx(context, 16.0F), ViewUtils.dpToPx(context, 7.0F), ViewUtils.dpToPx(context, 16.0F), 0);
    descContentRight.setLayoutParams(descContentRightLayoutParams);
    descContentRight.setEllipsize(TextUtils.TruncateAt.END);
    descContentRight.setSingleLine(true);
    descContentRight.setTextColor(Color.parseColor(StringHelper.getString("")));
    descContentRight.setTextSize(2, 10.0F);
    reportLayout.addView(descContentRight);

    RelativeLayout contentLayout = new RelativeLayout(context);
    contentLayout.setId(2114387605);
    LinearLayout.LayoutParams contentLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
    // This changes reportLayoutParams, the same object reportLayout already holds, so the 8dp top
    // gap falls between the title bar and the panel; contentLayoutParams gets no margins.
    reportLayoutParams.setMargins(0, ViewUtils.dpToPx(context, 8.0F), 0, 0);
    contentLayout.setLayoutParams(contentLayoutParams);
    contentLayout.setBackgroundColor(Color.parseColor(StringHelper.getString("")));

    TextView contentLeftTextViewWithId = new TextView(context);
    contentLeftTextViewWithId.setId(2114387604);
    // Left label: 70dp wide and full row height, placed 64dp in from the start edge, with centered
    // 12sp text.
    RelativeLayout.LayoutParams contentLeftTextViewWithIdLayoutParams = new RelativeLayout.LayoutParams(ViewUtils.dpToPx(context, 70.0F), -1);
    contentLeftTextViewWithIdLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_START);
    contentLeftTextViewWithIdLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
    contentLeftTextViewWithIdLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
    contentLeftTextViewWithIdLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
    contentLeftTextViewWithIdLayoutParams.setMargins(ViewUtils.dpToPx(context, 64.0F), 0, 0, 0);
    contentLeftTextViewWithId.setLayoutParams(contentLeftTextViewWithIdLayoutParams);
    contentLeftTextViewWithId.setGravity(17);
    contentLeftTextViewWithId.setText(StringHelper.getString(""));
    contentLeftTextViewWithId.setTextColor(Color.parseColor(StringHelper.getString("")));
    contentLeftTextViewWithId.setTextSize(2, 12.0F);
    contentLayout.addView(contentLeftTextViewWithId);

    ImageView contentDividerImageViewId = new ImageView(context);
    contentDividerImageViewId.setId(2114387603);
    // A 0.5dp by 9dp line centered in the row separates the two labels.
    RelativeLayout.LayoutParams contentDividerImageViewIdLayoutParams = new RelativeLayout.LayoutParams(ViewUtils.dpToPx(context, 0.5F), ViewUtils.dpToPx(context, 9.0F));
    contentDividerImageViewIdLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
    contentDividerImageViewId.setLayoutParams(contentDividerImageViewIdLayoutParams);
    contentDividerImageViewId.setBackgroundColor(Color.parseColor(StringHelper.getString("")));
    contentLayout.addView(contentDividerImageViewId);

    TextView contentRightTextViewId = new TextView(context);
    contentRightTextViewId.setId(2114387706);
    // Mirrors the left label from the end edge: on a 360dp row the labels cover 64–134dp and
    // 226–296dp, with the divider at 180dp.
    RelativeLayout.LayoutParams contentRightTextViewIdLayoutParams = new RelativeLayout.LayoutParams(ViewUtils.dpToPx(context, 70.0F), -1);
    contentRightTextViewIdLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
    contentRightTextViewIdLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
    contentRightTextViewIdLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
    contentRightTextViewIdLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
    contentRightTextViewIdLayoutParams.setMargins(0, 0, ViewUtils.dpToPx(context, 64.0F), 0);
    contentRightTextViewId.setLayoutParams(contentRightTextViewIdLayoutParams);
    contentRightTextViewId.setGravity(17);
    contentRightTextViewId.setText(StringHelper.getString(""));
    contentRightTextViewId.setTextColor(Color.parseColor(StringHelper.getString("")));
    contentRightTextViewId.setTextSize(2, 12.0F);
    contentLayout.addView(contentRightTextViewId);

    // The order of the addView calls sets the vertical order, and the label row comes last so it
    // takes the remaining height.
    reportLayout.addView(contentLayout);

    fullScreenLayout.addView(reportLayout);

    return fullScreenLayout;
  }
}
