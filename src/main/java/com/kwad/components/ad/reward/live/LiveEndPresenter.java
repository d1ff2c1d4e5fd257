/*
 * Builds the live-ended card for a reward ad: it shows the author, like and watch counts, live
 * duration, and a bottom title that may carry a countdown. inflate() must run first, because it
 * inflates the portrait or landscape stub and then looks up every view; bind() and bindEndInfo()
 * write into those views and fail if they are still null. The rewardPresenter field is shared by
 * all methods: it supplies the context used for orientation, the countdown flag, the ad template
 * and the click reporting.
 */
package com.kwad.components.ad.reward.live;

import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.kwad.components.ad.reward.RewardPresenterContext;
import com.kwad.components.ad.reward.model.AdLiveEndResultData;
import com.kwad.sdk.R;
import com.kwad.sdk.core.adlog.info.AdLogBuilder;
import com.kwad.sdk.core.imageloader.KSImageLoader;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.response.storage.AdInfoHelper;
import com.kwad.sdk.core.response.storage.AdTemplateChecker;

import app.download.core.StringHelper;

public final class LiveEndPresenter extends BaseCard implements View.OnClickListener {

    public ImageView                authorIconView;
    public TextView                     authorNameView;
    public TextView                     bottomDesButton;
    public TextView                     bottomTitleView;
    public TextView                     actionButton;

    public TextView                     watchCountView;
    public TextView                     likeCountView;
    public TextView                     watchTimeView;

    /**
     * Source of the Android context, the showCountdown flag, the ad template used for the
     * countdown duration, and the report() sink used by onClick.
     */
    public RewardPresenterContext rewardPresenter;

    public LiveEndPresenter(RewardPresenterContext context) {
        rewardPresenter = context;
    }

    /**
     * Resolves the views for the current orientation; it does nothing until inflateStub has set
     * rootView, so it is only useful after inflate().
     */
    private void initView() {
        if (rootView == null) {
            return;
        }
        Configuration configuration = rewardPresenter.mContext.getResources().getConfiguration();
        // This must choose the same orientation branch as inflate(), otherwise the landscape IDs
        // would be looked up in the portrait layout and return null.
        boolean isLandScape = configuration.orientation == Configuration.ORIENTATION_LANDSCAPE;
        if (isLandScape) {
            authorIconView = rootView.findViewById(R.id.ksad_live_end_page_author_icon_landscape);
            authorNameView = rootView.findViewById(R.id.ksad_author_name_txt_landscape);
            watchCountView = rootView.findViewById(R.id.ksad_live_end_detail_watch_person_count_landscape);
            likeCountView = rootView.findViewById(R.id.ksad_live_end_detail_like_person_count_landscape);
            watchTimeView = rootView.findViewById(R.id.ksad_live_end_detail_watch_time_landscape);
            bottomTitleView = rootView.findViewById(R.id.ksad_live_end_bottom_title_landscape);
            actionButton = rootView.findViewById(R.id.ksad_live_end_bottom_action_btn_landscape);
            bottomDesButton = rootView.findViewById(R.id.ksad_live_end_bottom_des_btn_landscape);
        } else {
            authorIconView = rootView.findViewById(R.id.ksad_live_end_page_author_icon);
            authorNameView = rootView.findViewById(R.id.ksad_author_name_txt);
            watchCountView = rootView.findViewById(R.id.ksad_live_end_detail_watch_person_count);
            likeCountView = rootView.findViewById(R.id.ksad_live_end_detail_like_person_count);
            watchTimeView = rootView.findViewById(R.id.ksad_live_end_detail_watch_time);
            bottomTitleView = rootView.findViewById(R.id.ksad_live_end_bottom_title);
            actionButton = rootView.findViewById(R.id.ksad_live_end_bottom_action_btn);
            bottomDesButton = rootView.findViewById(R.id.ksad_live_end_bottom_des_btn);
        }
        // Both bottom buttons share this class as their listener, and onClick tells them apart by
        // identity.
        actionButton.setOnClickListener(this);
        bottomDesButton.setOnClickListener(this);
    }

    /**
     * Loads the author's avatar as a circle, with the default avatar drawable as placeholder, and
     * sets the author name from the same AdInfo.
     */
    private void bindAuthor(AdTemplate adTemplate) {
        AdInfo adInfo = AdInfoHelper.getAdInfo(adTemplate);
        Drawable placeholder = authorIconView.getResources().getDrawable(R.drawable.ksad_ic_default_user_avatar);
        KSImageLoader.loadCircleIcon(authorIconView,
                AdTemplateChecker.getAuthorAvatar(adInfo), placeholder);

        String authorName = AdTemplateChecker.getAuthorName(adInfo);
        authorNameView.setText(authorName);
    }

    /**
     * Splits milliseconds into clock fields, for example 3,725,000 ms gives hours 1, minutes 2 and
     * seconds 5. The hour field is taken modulo 24.
     */
    public static String formatDuration(long durationMill) {
        //小时
        long hours = durationMill / (1000 * 60 * 60) % 24;
        //分钟
        long minutes = durationMill / (1000 * 60) % 60;
        //秒
        long seconds = durationMill / 1000 % 60;
        // With a nonzero hour, the three-value format is used; otherwise only minutes and seconds
        // are passed to the two-value format.
        if (hours > 0) {
            return String.format(StringHelper.getString(""), hours, minutes, seconds);
        } else {
            return String.format(StringHelper.getString(""), minutes, seconds);
        }
    }

    /**
     * Redraws the bottom title from a seconds count; it is skipped when the title view was never
     * found. A countdown text is shown only when the value is positive and showCountdown is set,
     * and any other case falls back to a fixed string.
     */
    public void updateBottomTitle(int remainingSeconds) {
        TextView titleView = bottomTitleView;
        if (titleView != null) {
            if (remainingSeconds > 0) {
                if (rewardPresenter.showCountdown) {
                    String format = String.format(StringHelper.getString(""), remainingSeconds);
                    SpannableString spannableString = new SpannableString(format);
                    int color = getRootView().getResources().getColor(R.color.ksad_reward_main_color);
                    spannableString.setSpan(new ForegroundColorSpan(color), StringHelper.getString("").indexOf(StringHelper.getString("")) + 3, StringHelper.getString("").indexOf(StringHelper.getString("")) + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
                    int length = format.length();
                    // The last two characters of the formatted text get the main reward color;
                    // length minus 2 up to length covers the tail, so text shorter than two
                    // characters would fail here.
                    spannableString.setSpan(colorSpan, length - 2, length, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    bottomTitleView.setText(spannableString);
                } else {
                    titleView.setText(StringHelper.getString(""));
                }
            } else {
                titleView.setText(StringHelper.getString(""));
            }
        }
    }

    /**
     * Runs after inflate(); bindAuthor dereferences authorIconView and authorNameView directly.
     */
    @Override
    public void bind(CardModel model) {
        super.bind(model);
        AdTemplate adTemplate = model.getAdTemplate();
        bindAuthor(adTemplate);
    }

    /**
     * Fills in the end-of-live statistics and the initial bottom title. videoToEndTime is
     * subtracted from the ad's countdown duration to get the time still left.
     */
    public void bindEndInfo(RewardPresenterContext context, AdLiveEndResultData.AdLivePushEndInfo endInfo, long videoToEndTime) {
        likeCountView.setText(endInfo.mDisplayLikeUserCount);
        watchTimeView.setText(formatDuration(endInfo.mLiveDuration));
        watchCountView.setText(endInfo.mDisplayWatchingUserCount);
        if (context.showCountdown) {
            long countDownDuration = AdTemplateChecker.getCountdownDuration(AdInfoHelper.getAdInfo(
                    context.mAdTemplate));
            // The remaining time is clamped at zero and then truncated to whole seconds, for
            // example a 30,000 ms countdown with 12,500 ms elapsed gives 17,500 ms, so 17 is
            // shown; 40,000 ms elapsed gives 0.
            long remainingTimeMs = Math.max(countDownDuration - videoToEndTime, 0);
            int remainingTime1 = (int) (remainingTimeMs / 1000);
            String format = String.format(StringHelper.getString(""), remainingTime1);
            SpannableString spannableString = new SpannableString(format);
            int color = getRootView().getResources().getColor(R.color.ksad_reward_main_color);
            spannableString.setSpan(new ForegroundColorSpan(color), StringHelper.getString("").indexOf(StringHelper.getString("")) + 3, StringHelper.getString("").indexOf(StringHelper.getString("")) + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
            int length = format.length();
            spannableString.setSpan(colorSpan, length - 2, length, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            bottomTitleView.setText(spannableString);
        } else {
            bottomTitleView.setText(StringHelper.getString(""));
        }
    }

    /**
     * Picks the stub and root IDs by orientation, lets BaseCard inflate the stub into rootView,
     * and only then calls initView so the lookups find the inflated views.
     */
    public void inflate(ViewGroup stubView) {
        Configuration configuration = rewardPresenter.mContext.getResources().getConfiguration();
        boolean isLandScape = configuration.orientation == Configuration.ORIENTATION_LANDSCAPE;
        super.inflateStub(stubView,
                isLandScape ? R.id.ksad_reward_origin_live_end_page_stub_landscape : R.id.ksad_reward_origin_live_end_page_stub,
                isLandScape ? R.id.ksad_live_end_page_layout_root_landscape : R.id.ksad_live_end_page_layout_root);
        initView();
    }

    /**
     * Each click builds a fresh log builder with the same live type; the two buttons report the
     * same way except for the code passed third to report().
     */
    @Override
    public void onClick(View v) {
        AdLogBuilder adLogBuilder = new AdLogBuilder();
        adLogBuilder.setLiveType(24);
        if (v.equals(actionButton)) {
            rewardPresenter.report(2, v.getContext(), 38, 1, 0, false, adLogBuilder);
        } else if (v.equals(bottomDesButton)) {
            rewardPresenter.report(2, v.getContext(), 37, 1, 0, false, adLogBuilder);
        }
    }
}
