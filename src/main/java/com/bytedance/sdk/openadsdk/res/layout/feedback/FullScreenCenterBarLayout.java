/*
 * Builds the same white vertical panel as FullScreenBarLayout, with a 44 dp top bar above a hidden
 * 77 dp bottom bar and the same child ids. The difference is that the middle of the top bar holds
 * an icon beside a bold title instead of a fixed-width scrolling title. The close and back images,
 * the end-aligned text and the whole bottom bar are built step for step as in that class, so code
 * that finds views by id works on either tree. The icon is handed to ImageLoader2 during
 * createView, with a URL built by UrlPrefixHelper.
 */
package com.bytedance.sdk.openadsdk.res.layout.feedback;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bytedance.sdk.component.utils.ResourcesUtils;
import com.bytedance.sdk.openadsdk.core.appenv.ViewUtils;
import com.bytedance.sdk.openadsdk.core.appinfo.UrlPrefixHelper;
import com.bytedance.sdk.openadsdk.network.ImageLoader2;
import com.bytedance.sdk.openadsdk.res.RoundRectDrawable;
import com.bytedance.sdk.openadsdk.res.OutlineRoundRectDrawable;
import com.bytedance.sdk.openadsdk.res.layout.LayoutCreator;

import app.download.core.StringHelper;
import app.download.core.UiStringHelper;

public class FullScreenCenterBarLayout implements LayoutCreator {
    @Override
    public View createView(Context context) {
        // Wraps its height, so while the bottom bar is GONE only the 44 dp top bar sets the
        // panel's height.
        LinearLayout root = UiStringHelper.createLinearLayoutWithId(context, 2114387608);
        root.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        root.setBackgroundColor(Color.WHITE);
        root.setOrientation(LinearLayout.VERTICAL);

        {
            // The relative container for every top-bar child; its width of -1 means MATCH_PARENT.
            RelativeLayout topBar = UiStringHelper.createRelativeLayoutWithId(context, 2114387607);
            topBar.setLayoutParams(new RelativeLayout.LayoutParams(-1, ViewUtils.dpToPx(context, 44)));

            ImageView closeButton = new ImageView(context);
            // Id 2114387711 is the anchor for the back button's END_OF rule below, so the two must
            // stay in step.
            closeButton.setId(2114387711);
            // Vertically centered. With no horizontal rule it sits at the start, and the 5 dp
            // margin plus 5 dp padding place the drawable 10 dp in from that edge.
            closeButton.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
            ((RelativeLayout.LayoutParams) closeButton.getLayoutParams()).addRule(RelativeLayout.CENTER_VERTICAL);
            ((RelativeLayout.LayoutParams) closeButton.getLayoutParams()).setMargins(
                    ViewUtils.dpToPx(context, 5),
                    ViewUtils.dpToPx(context, 5),
                    ViewUtils.dpToPx(context, 5),
                    ViewUtils.dpToPx(context, 5));
            // Clickable and focusable are needed for the pressed state, which selects the pressed
            // drawable in the state list.
            closeButton.setClickable(true);
            closeButton.setFocusable(true);
            closeButton.setPadding(
                    ViewUtils.dpToPx(context, 5),
                    ViewUtils.dpToPx(context, 5),
                    ViewUtils.dpToPx(context, 5),
                    ViewUtils.dpToPx(context, 5));
            // The two colors and the 2 dp radius feed both the close drawables and the back
            // drawables.
            int pressedColor = Color.parseColor(StringHelper.getString(""));
            RoundRectDrawable closePressed = new RoundRectDrawable(48);
            closePressed.setColor(pressedColor);
            float cornerRadius = ViewUtils.dpToPx(context, 2);
            closePressed.setCornerRadius(cornerRadius);
            int normalColor = Color.parseColor(StringHelper.getString(""));
            RoundRectDrawable closeNormal = new RoundRectDrawable(48);
            closeNormal.setColor(normalColor);
            closeNormal.setCornerRadius(cornerRadius);
            StateListDrawable closeDrawable = new StateListDrawable();
            // The pressed entry goes first because the first matching entry wins and the empty
            // state set matches anything.
            closeDrawable.addState(new int[]{android.R.attr.state_pressed}, closePressed);
            closeDrawable.addState(new int[0], closeNormal);
            closeButton.setImageDrawable(closeDrawable);
            topBar.addView(closeButton);
            {
                ImageView backButton = new ImageView(context);
                // Laid out on the end side of the close button through END_OF 2114387711 and
                // vertically centered.
                backButton.setId(2114387710);
                backButton.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
                ((RelativeLayout.LayoutParams) backButton.getLayoutParams()).addRule(RelativeLayout.CENTER_VERTICAL);
                ((RelativeLayout.LayoutParams) backButton.getLayoutParams()).addRule(RelativeLayout.END_OF,
                        2114387711);
                backButton.setClickable(true);
                backButton.setFocusable(true);
                backButton.setPadding(
                        ViewUtils.dpToPx(context, 5),
                        ViewUtils.dpToPx(context, 5),
                        ViewUtils.dpToPx(context, 5),
                        ViewUtils.dpToPx(context, 5));
                // Outline drawables that share the close button's colors and radius.
                OutlineRoundRectDrawable backPressed = new OutlineRoundRectDrawable(48);
                backPressed.setColor(pressedColor);
                backPressed.setCornerRadius(cornerRadius);
                OutlineRoundRectDrawable backNormal = new OutlineRoundRectDrawable(48);
                backNormal.setColor(normalColor);
                backNormal.setCornerRadius(cornerRadius);
                StateListDrawable backDrawable = new StateListDrawable();
                backDrawable.addState(new int[]{android.R.attr.state_pressed}, backPressed);
                backDrawable.addState(new int[0], backNormal);
                backButton.setImageDrawable(backDrawable);
                topBar.addView(backButton);
            }
            {
                RelativeLayout centerLayout = new RelativeLayout(context);
                // Holds the icon and title. It is as tall as the bar, only as wide as its content,
                // and centered in the bar, so its width grows with the title instead of being
                // fixed at 200 dp as in FullScreenBarLayout.
                centerLayout.setId(2114387602);
                centerLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT));
                ((RelativeLayout.LayoutParams) centerLayout.getLayoutParams()).addRule(RelativeLayout.CENTER_IN_PARENT);
                centerLayout.setGravity(Gravity.CENTER);
                {
                    LinearLayout centerRootLayout = new LinearLayout(context);
                    // Horizontal row with 25 dp side margins and CENTER_VERTICAL gravity, so the
                    // icon and the title line up on the bar's midline.
                    centerRootLayout.setId(2114387601);
                    centerRootLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT));
                    ((RelativeLayout.LayoutParams) centerRootLayout.getLayoutParams()).addRule(
                            RelativeLayout.CENTER_IN_PARENT);
                    ((RelativeLayout.LayoutParams) centerRootLayout.getLayoutParams()).setMargins(
                            ViewUtils.dpToPx(context, 25), 0,
                            ViewUtils.dpToPx(context, 25), 0);
                    centerRootLayout.setGravity(Gravity.CENTER_VERTICAL);
                    centerRootLayout.setOrientation(LinearLayout.HORIZONTAL);
                    {
                        ImageView adIcon = new ImageView(context);
                        adIcon.setId(2114387849);
                        // A 17 dp square with a 6 dp right margin that separates it from the
                        // title.
                        adIcon.setLayoutParams(
                                new LinearLayout.LayoutParams(
                                        ViewUtils.dpToPx(context, 17),
                                        ViewUtils.dpToPx(context, 17)
                                )
                        );
                        ((LinearLayout.LayoutParams) adIcon.getLayoutParams()).setMargins(
                                0,
                                0,
                                ViewUtils.dpToPx(context, 6),
                                0
                        );
                        // No drawable is set here; the ImageView shows only what ImageLoader2
                        // supplies for the URL that UrlPrefixHelper builds.
                        ImageLoader2.with(
                                UrlPrefixHelper.buildUrl(StringHelper.getString("")))
                                .into(adIcon);

                        centerRootLayout.addView(adIcon);
                    }
                    {
                        // Uses the same title id, 2114387952, as the other layout, created through
                        // UiStringHelper. WRAP_CONTENT lets the row size itself to the text.
                        TextView adTitle = UiStringHelper.createTextViewWithId(context, 2114387952);
                        adTitle.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

                        adTitle.setGravity(Gravity.CENTER);
                        // Single line, black, 17 sp bold. No ellipsize or fixed width is set, so
                        // the title's width follows its text.
                        adTitle.setSingleLine(true);
                        adTitle.setText(StringHelper.getString(""));
                        adTitle.setTextColor(Color.BLACK);
                        adTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                        adTitle.setTypeface(Typeface.DEFAULT_BOLD);

                        centerRootLayout.addView(adTitle);
                    }
                    centerLayout.addView(centerRootLayout);
                }
                topBar.addView(centerLayout);
            }
            {
                // End-aligned text 15 dp from the right edge. END handles layout direction and
                // RIGHT covers platforms without start/end rules.
                TextView more = new TextView(context);
                more.setId(2114387633);
                more.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
                ((RelativeLayout.LayoutParams) more.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_END);
                ((RelativeLayout.LayoutParams) more.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                ((RelativeLayout.LayoutParams) more.getLayoutParams()).addRule(RelativeLayout.CENTER_VERTICAL);
                ((RelativeLayout.LayoutParams) more.getLayoutParams()).setMargins(0, 0,
                        ViewUtils.dpToPx(context, 15), 0);
                more.setSingleLine(true);
                // The label is resolved through ResourcesUtils with this context when the view is
                // built.
                more.setText(ResourcesUtils.getString(context, StringHelper.getString("")));
                more.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                more.setGravity(Gravity.END);
                more.setTextColor(android.graphics.Color.parseColor(StringHelper.getString("")));
                topBar.addView(more);
            }
            // First child of the vertical root, so it sits above the bottom bar.
            root.addView(topBar);
        }
        {
            LinearLayout bottomBar = new LinearLayout(context);
            bottomBar.setId(2114387682);
            // Full width and a fixed 77 dp tall.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, ViewUtils.dpToPx(context, 77));
            bottomBar.setLayoutParams(params);
            bottomBar.setBackgroundColor(Color.parseColor(StringHelper.getString("")));
            bottomBar.setOrientation(LinearLayout.VERTICAL);
            // Hidden until a caller changes it. A GONE view takes no space, but its children stay
            // findable by id.
            bottomBar.setVisibility(View.GONE);

            {
                ImageView line = new ImageView(context);
                line.setId(2114387606);
                // A 1 dp full-width line; with no image set, only its background color is drawn.
                line.setLayoutParams(new LinearLayout.LayoutParams(-1, ViewUtils.dpToPx(context, 1)));
                line.setBackgroundColor(Color.parseColor(StringHelper.getString("")));
                bottomBar.addView(line);
            }
            {
                TextView bottomBarDescription = new TextView(context);
                bottomBarDescription.setId(2114387616);
                // A 15 dp row with 16 dp side margins and 8 dp above it. On one line, END
                // ellipsizing cuts long text with an ellipsis.
                LinearLayout.LayoutParams paramsDescription = new LinearLayout.LayoutParams(-1, ViewUtils.dpToPx(context, 15));
                paramsDescription.setMargins(ViewUtils.dpToPx(context, 16),
                        ViewUtils.dpToPx(context, 8),
                        ViewUtils.dpToPx(context, 16),
                        0);
                bottomBarDescription.setLayoutParams(paramsDescription);
                bottomBarDescription.setEllipsize(TextUtils.TruncateAt.END);
                bottomBarDescription.setSingleLine(true);
                bottomBarDescription.setTextColor(
                        android.graphics.Color.parseColor(StringHelper.getString("")));
                bottomBarDescription.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);

                bottomBar.addView(bottomBarDescription);
            }
            {
                TextView bottomBarSubDescription = new TextView(context);
                bottomBarSubDescription.setId(2114387707);
                // A second 15 dp row with 7 dp above it. The divider plus both rows take 1 + 8 +
                // 15 + 7 + 15 = 46 dp.
                LinearLayout.LayoutParams paramsDescription = new LinearLayout.LayoutParams(-1, ViewUtils.dpToPx(context, 15));
                paramsDescription.setMargins(ViewUtils.dpToPx(context, 16),
                        ViewUtils.dpToPx(context, 7),
                        ViewUtils.dpToPx(context, 16),
                        0);
                bottomBarSubDescription.setLayoutParams(paramsDescription);
                bottomBarSubDescription.setEllipsize(TextUtils.TruncateAt.END);
                bottomBarSubDescription.setSingleLine(true);
                bottomBarSubDescription.setTextColor(
                        android.graphics.Color.parseColor(StringHelper.getString("")));
                bottomBarSubDescription.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);

                bottomBar.addView(bottomBarSubDescription);
            }
            {
                RelativeLayout downloadingLayout = new RelativeLayout(context);
                downloadingLayout.setId(2114387605);
                // MATCH_PARENT inside the vertical bar fills what remains, about 77 - 46 = 31 dp.
                LinearLayout.LayoutParams paramsDownloadingLayout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                params.setMargins(0, ViewUtils.dpToPx(context, 8), 0, 0);
                downloadingLayout.setLayoutParams(paramsDownloadingLayout);
                downloadingLayout.setBackgroundColor(Color.parseColor(StringHelper.getString("")));
                {
                    TextView left = new TextView(context);
                    left.setId(2114387604);
                    // 70 dp wide and full row height, 64 dp from the start edge (with a left rule
                    // for older platforms), holding centered 12 sp text.
                    RelativeLayout.LayoutParams paramsLeft = new RelativeLayout.LayoutParams(ViewUtils.dpToPx(context, 70), -1);
                    paramsLeft.addRule(RelativeLayout.ALIGN_PARENT_START);
                    paramsLeft.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    paramsLeft.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                    paramsLeft.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    paramsLeft.setMargins(ViewUtils.dpToPx(context, 64), 0, 0, 0);
                    left.setLayoutParams(paramsLeft);
                    left.setGravity(Gravity.CENTER);
                    left.setText(StringHelper.getString(""));
                    left.setTextColor(Color.parseColor(StringHelper.getString("")));
                    left.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);

                    downloadingLayout.addView(left);
                }
                {
                    ImageView center = new ImageView(context);
                    center.setId(2114387603);
                    // A 0.5 dp by 9 dp marker centered in the row between the two texts, drawn
                    // only by its background color.
                    RelativeLayout.LayoutParams paramsCenter = new RelativeLayout.LayoutParams(
                            ViewUtils.dpToPx(context, 0.5f),
                            ViewUtils.dpToPx(context, 9)
                    );
                    paramsCenter.addRule(RelativeLayout.CENTER_IN_PARENT);
                    center.setLayoutParams(paramsCenter);
                    center.setBackgroundColor(Color.parseColor(StringHelper.getString("")));

                    downloadingLayout.addView(center);
                }
                {
                    TextView right = new TextView(context);
                    right.setId(2114387706);
                    // Mirrors the left text at the end edge, so the texts cover 64 + 70 = 134 dp
                    // from each side; a 360 dp row leaves 360 - 268 = 92 dp in the middle for the
                    // marker.
                    RelativeLayout.LayoutParams paramsRight = new RelativeLayout.LayoutParams(ViewUtils.dpToPx(context, 70), -1);
                    paramsRight.addRule(RelativeLayout.ALIGN_PARENT_END);
                    paramsRight.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    paramsRight.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                    paramsRight.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    paramsRight.setMargins(0, 0, ViewUtils.dpToPx(context, 64), 0);
                    right.setLayoutParams(paramsRight);
                    right.setGravity(Gravity.CENTER);
                    right.setText(StringHelper.getString(""));
                    right.setTextColor(Color.parseColor(StringHelper.getString("")));
                    right.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);

                    downloadingLayout.addView(right);
                }

                bottomBar.addView(downloadingLayout);
            }
            root.addView(bottomBar);
        }

        // Returned unattached; callers add it to a parent and find the children by the ids set
        // above.
        return root;
    }
}
