/*
 * Drives the live-subscribe card in the reward flow: it fills the author, description, follow
 * button, logo and up to three follower avatars from an AdSubscribeModel built from the ad
 * template. inflate() must run before bind(), because it inflates the stub and collects the views
 * that bindData writes into. startAnimations() schedules a looping pulse on the badge and a
 * delayed slide of the follower area. onUnbind cancels the pulse set that it stores in the
 * animator field. Taps on the card or the follow button are reported through the shared
 * RewardPresenterContext.
 */
package com.kwad.components.ad.reward.live;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.animation.PathInterpolatorCompat;

import com.kwad.components.ad.config.AdConfigs;
import com.kwad.components.ad.reward.RewardPresenterContext;
import com.kwad.components.ad.reward.model.AdSubscribeModel;
import com.kwad.sdk.R;
import com.kwad.sdk.core.imageloader.KSImageLoader;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.utils.IoUtils;
import com.kwad.sdk.utils.ObjectUtils;
import com.kwad.sdk.utils.ScheduledTask;
import com.kwad.sdk.utils.ScreenOrientationUtils;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.download.core.StringHelper;

public final class LiveSubscribePresenter extends BaseCard implements View.OnClickListener {

    public View          followerArea;

    public TextView      followerCountView;
    public TextView      nameView;
    public TextView      descView;
    public TextView      followButton;
    public TextView      badgeView;

    public ImageView     avatarView;
    public ImageView     kwaiLogoView;

    /**
     * Filled once in initView with the three follower icon views; bindData walks it in iteration
     * order to match avatars to icons.
     */
    public Set<ImageView> followerIcons = new HashSet<>();

    /**
     * Holds the current pulse set so the end listener can restart it and onUnbind can cancel it.
     */
    public Animator      animator;

    public RewardPresenterContext rewardPresenter;

    public LiveSubscribePresenter(RewardPresenterContext context) {
        rewardPresenter = context;
    }

    /**
     * The avatar placeholder drawable is reused for the follower icons. The logo is loaded only
     * when AdConfigs returns a non-null URL, and the follower area is shown or hidden by
     * hasFollowers().
     */
    private void bindData(AdSubscribeModel subscribeModel) {
        nameView.setText(subscribeModel.getTitle());
        descView.setText(subscribeModel.getDescription());
        followButton.setText(subscribeModel.getButtonText());

        String avatarUrl = subscribeModel.getAvatarUrl();
        Drawable placeholder = avatarView.getResources().getDrawable(R.drawable.ksad_ic_default_user_avatar);
        KSImageLoader.loadCircleIcon(avatarView, avatarUrl, placeholder);

        String logoUrl = AdConfigs.getKwaiLogoUrl();
        if (!ObjectUtils.isNullString(logoUrl)) {
            KSImageLoader.loadImage(kwaiLogoView, logoUrl, subscribeModel.getLogoPlaceholder());
        }
        if (subscribeModel.hasFollowers()) {
            followerArea.setVisibility(View.VISIBLE);

            String followerCountText = subscribeModel.getFollowerText();
            if (!TextUtils.isEmpty(followerCountText)) {
              // The follower count text is set only when non-empty; otherwise the view keeps
              // whatever text it had.
              followerCountView.setText(String.format(StringHelper.getString(""), followerCountText));
            }
            if (subscribeModel.getFollowerAvatars() != null) {
                List<String> followerAvatars = subscribeModel.getFollowerAvatars();
                int i = 0;
                // The index i counts icons, not avatars, so with two avatar URLs the first two
                // icons visited are shown and loaded, and the third keeps its current visibility.
                for (ImageView iconView : followerIcons) {
                    if (i < followerAvatars.size()) {
                        iconView.setVisibility(View.VISIBLE);
                        String avatarItem = followerAvatars.get(i);

                        KSImageLoader.loadCircleIcon(iconView, avatarItem, placeholder);
                    }
                    i++;
                }
            }
        } else {
            followerArea.setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing until inflateStub has set rootView; the whole root is made clickable as well as
     * the follow button, and onClick tells them apart.
     */
    private void initView() {
        if (rootView == null) {
            return;
        }

        badgeView = rootView.findViewById(R.id.ksad_reward_live_subscribe_badge);
        kwaiLogoView = rootView.findViewById(R.id.ksad_reward_live_subscribe_kwai_logo);
        avatarView = rootView.findViewById(R.id.ksad_reward_live_subscribe_icon);
        nameView = rootView.findViewById(R.id.ksad_reward_live_subscribe_name);
        descView = rootView.findViewById(R.id.ksad_reward_live_subscribe_desc);
        followButton = rootView.findViewById(R.id.ksad_reward_live_subscribe_btn_follow);

        followerArea = rootView.findViewById(R.id.ksad_reward_live_subscribe_follower_area);
        ImageView icon1 = rootView.findViewById(R.id.ksad_reward_live_subscribe_follower_icon1);
        ImageView icon2 = rootView.findViewById(R.id.ksad_reward_live_subscribe_follower_icon2);
        ImageView icon3 = rootView.findViewById(R.id.ksad_reward_live_subscribe_follower_icon3);
        followerIcons.add(icon1);
        followerIcons.add(icon2);
        followerIcons.add(icon3);
        followerCountView = rootView.findViewById(R.id.ksad_reward_live_subscribe_count);

        rootView.setOnClickListener(this);
        followButton.setOnClickListener(this);
    }

    /**
     * Builds a 250 ms tween to a single target value read from a dimension resource, so it starts
     * from the view's current value for the property named by StringHelper. The control points 0,
     * 0, 0.58, 1 form an ease-out curve.
     */
    public static Animator createTransYAnimator(final View targetView) {
        Interpolator interpolator = PathInterpolatorCompat.create(0f, 0.0f, 0.58f, 1f);
        float toY = targetView.getResources().getDimension(R.dimen.ksad_live_subscribe_card_count_area_trans_y);
        ObjectAnimator enter = ObjectAnimator.ofFloat(targetView, StringHelper.getString(""), new float[] { toY })
                                   .setDuration(250);
        enter.setInterpolator(interpolator);
        return enter;
    }

    /**
     * Returns null for a null view. Pivoting at the left edge and the view height anchors the
     * motion at the bottom-left corner.
     */
    public static Animator buildPulseAnimator(View targetView, long stepDuration, float range) {
        if (targetView == null) {
            return null;
        }
        AnimatorSet set = new AnimatorSet();
        Interpolator interpolator = PathInterpolatorCompat.create(0.22f, 0.59f, 0.36f, 1f);
        targetView.setPivotX(0);
        targetView.setPivotY(targetView.getHeight());
        // 停 100毫秒
        ObjectAnimator enter = ObjectAnimator.ofFloat(targetView, StringHelper.getString(""), new float[] { 1.0f, 1.0f })
                .setDuration(100);
        ObjectAnimator rampUp = ObjectAnimator
                .ofFloat(targetView, StringHelper.getString(""), new float[] { 0.0f, range })
                .setDuration(stepDuration);
        ObjectAnimator swingForward = ObjectAnimator
                .ofFloat(targetView, StringHelper.getString(""), new float[] { range, -range })
                .setDuration(2 * stepDuration);
        swingForward.setInterpolator(interpolator);
        ObjectAnimator swingBack = ObjectAnimator
                                        .ofFloat(targetView, StringHelper.getString(""), new float[] { -range, range })
                                        .setDuration(2 * stepDuration);
        ObjectAnimator swingForward2 = ObjectAnimator
                                          .ofFloat(targetView, StringHelper.getString(""), new float[] { range, -range })
                                          .setDuration(2 * stepDuration);
        swingForward2.setInterpolator(interpolator);
        ObjectAnimator rampDown = ObjectAnimator
                                   .ofFloat(targetView, StringHelper.getString(""), new float[] { -range, 0f })
                                   .setDuration(stepDuration);

        // The values run 0 to range, then swing range to -range, -range to range and range to
        // -range, and finally -range back to 0, so the view ends where it began. The total is 100
        // plus 8 times stepDuration, which is 900 ms for a step of 100.
        set.playSequentially(enter, rampUp, swingForward, swingBack, swingForward2, rampDown);
        return set;
    }

    /**
     * Waits 500 ms after posting to the badge view, then builds a pulse with 100 ms steps and a
     * range of 8.
     */
    private void startPulseAnimation() {
        badgeView.postDelayed(
        new ScheduledTask() {
            @Override
            public void doTask() {
                animator = buildPulseAnimator(badgeView, 100, 8);
                // The end listener restarts the same set whenever the field is non-null, which
                // keeps the pulse looping.
                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // 播放结束后重新开始，循环播放
                        if (animator != null) {
                            animator.start();
                        }
                    }
                });
                animator.start();
            }
        }, 500);
    }

    /**
     * The follower-area slide starts 2,000 ms after the call, well after the pulse has begun.
     */
    private void startEnterAnimation() {
        IoUtils.runOnUiThreadDelay(
        new ScheduledTask() {
            @Override
            public void doTask() {
                createTransYAnimator(followerArea).start();
            }
        }, 2000);
    }

    public void inflate(ViewGroup parent) {
        super.inflateStub(parent, R.id.ksad_reward_live_subscribe_stub, R.id.ksad_reward_live_subscribe_root);
        initView();
    }

    @Override
    public void bind(CardModel model) {
        super.bind(model);
        AdTemplate adTemplate = model.getAdTemplate();
        if (adTemplate != null) {
            // Binding is skipped for a null template, which leaves the views as they were
            // inflated.
            bindData(AdSubscribeModel.fromTemplate(adTemplate));
        }
    }

    @Override
    public void onScreenChanged(boolean isVerticalScreen) {
        super.onScreenChanged(isVerticalScreen);
        Context context = rootView.getContext();
        if (!ScreenOrientationUtils.isPortrait()) {
            ViewGroup.LayoutParams layoutParams = rootView.getLayoutParams();
            Resources resources = context.getResources();
            layoutParams.width = resources.getDimensionPixelSize(R.dimen.ksad_live_subscribe_card_width_horizontal);
            rootView.setLayoutParams(layoutParams);
        }
    }

    /**
     * Both animations are only scheduled here; neither starts until its delay has passed.
     */
    public void startAnimations() {
        startPulseAnimation();
        startEnterAnimation();
    }

    @Override
    public void onUnbind() {
        super.onUnbind();
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    @Override
    public void onClick(View v) {
        // The follow button and a tap anywhere else on the card report different codes and
        // arguments through the shared presenter.
        if (v.equals(followButton)) {
            rewardPresenter.report(1, v.getContext(), 29, 1);
        } else if (v.equals(rootView)) {
            rewardPresenter.report(1, v.getContext(), 53, 2);
        }
    }
}
