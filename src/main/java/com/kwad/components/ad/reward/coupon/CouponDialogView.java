/*
 * Inflates the coupon dialog layout, fills its texts from the first coupon in the ad's product
 * info and runs a timed show-then-leave animation on the card. onBindCard binds the texts and
 * posts the enter animation onto the root view. When the enter animation ends, the view reports an
 * ad event, starts fading the background image, and schedules the exit animation after the same
 * configured show duration. When the exit animation ends, it calls the listener's onDismiss, while
 * the action button calls onActionClick. CouponViewModel converts a CouponInfo into the display
 * texts used here.
 */
package com.kwad.components.ad.reward.coupon;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.animation.PathInterpolatorCompat;

import com.kwad.components.ad.reward.config.RewardConfigs2;
import com.kwad.components.ad.reward.live.BaseDialogPresenter;
import com.kwad.components.ad.reward.live.CardModel;
import com.kwad.sdk.R;
import com.kwad.sdk.core.adlog.AdLogInfo;
import com.kwad.sdk.core.response.model.AdProductInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.response.model.CouponInfo;
import com.kwad.sdk.core.response.storage.AdInfoHelper;
import com.kwad.sdk.core.response.storage.AdTemplateChecker;
import com.kwad.sdk.context.ContextHelper;
import com.kwad.sdk.ui.util.DeviceStateUtils;
import com.kwad.sdk.utils.IoUtils;
import com.kwad.sdk.utils.ScheduledTask;

import java.util.List;

import app.download.core.StringHelper;

public final class CouponDialogView extends BaseDialogPresenter implements View.OnClickListener {
    public ImageView bgView;
    @Nullable
    public Listener listener;
    public View cardView;
    public TextView contentView;
    public TextView descView;
    public TextView titleView;
    public Button actionButton;
    public final ViewGroup rootView;
    public int[] targetLocation;

    public interface Listener {
        void onActionClick();

        void onDismiss();
    }

    public CouponDialogView(Context context, @Nullable ViewGroup viewGroup, @Nullable int[] location) {
        // bindViews runs in the constructor, so every view field is set before setListener or
        // bindCard can be called; location may be null.
        this.rootView = (ViewGroup) ContextHelper.inflateView(context, R.layout.ksad_reward_coupon_dialog, viewGroup, false);
        this.targetLocation = location;
        bindViews(this.rootView);
    }

    private void bindViews(ViewGroup viewGroup) {
        this.cardView = viewGroup.findViewById(R.id.ksad_coupon_dialog_card);
        this.bgView = (ImageView) viewGroup.findViewById(R.id.ksad_coupon_dialog_bg);
        this.titleView = (TextView) viewGroup.findViewById(R.id.ksad_coupon_dialog_title);
        this.contentView = (TextView) viewGroup.findViewById(R.id.ksad_coupon_dialog_content);
        this.descView = (TextView) viewGroup.findViewById(R.id.ksad_coupon_dialog_desc);
        this.actionButton = (Button) viewGroup.findViewById(R.id.ksad_coupon_dialog_btn_action);
        // Only the action button is wired to onClick, so it is the one control that reaches
        // onActionClick.
        this.actionButton.setOnClickListener(this);
    }

    private void playExitAnimation() {
        Animator exitAnimator = createExitAnimator(this.cardView);
        exitAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public final void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);
                // The listener removes itself on end; onDismiss is sent only if a listener is set
                // at that moment.
                exitAnimator.removeListener(this);
                if (CouponDialogView.this.listener != null) {
                    CouponDialogView.this.listener.onDismiss();
                }
            }
        });
        exitAnimator.start();
    }

    private Animator createExitAnimator(View view) {
        // Builds one AnimatorSet: two animators taking the card from 1 to 0 on an easing curve, a
        // hold-then-drop sequence, and, when both positions are known, two offset animators on a
        // separate curve, all started together.
        Interpolator exitInterpolator = PathInterpolatorCompat.create(0.89f, 0.02f, 0.72f, 1.0f);
        ObjectAnimator firstExitAnimator = ObjectAnimator.ofFloat(view, StringHelper.getString(""), 1.0f, 0.0f);
        ObjectAnimator secondExitAnimator = ObjectAnimator.ofFloat(view, StringHelper.getString(""), 1.0f, 0.0f);
        firstExitAnimator.setInterpolator(exitInterpolator);
        secondExitAnimator.setInterpolator(exitInterpolator);
        ObjectAnimator offsetXAnimator = null;
        ObjectAnimator offsetYAnimator = null;
        int[] target = this.targetLocation;
        int[] location;
        // Moves the card toward the target location when both positions are known
        if (target != null && target.length >= 2 && (location = DeviceStateUtils.getViewLocation(view)) != null) {
            Interpolator moveInterpolator = PathInterpolatorCompat.create(0.33f, 0.0f, 0.83f, 1.0f);
            // Each offset is the target minus the card's current position; for a target of (100,
            // 900) and a card at (300, 400), the animators run to -200 and 500.
            offsetXAnimator = ObjectAnimator.ofFloat(view, StringHelper.getString(""), this.targetLocation[0] - location[0]);
            offsetYAnimator = ObjectAnimator.ofFloat(view, StringHelper.getString(""), this.targetLocation[1] - location[1]);
            offsetXAnimator.setInterpolator(moveInterpolator);
            offsetYAnimator.setInterpolator(moveInterpolator);
        }
        ObjectAnimator holdAnimator = ObjectAnimator.ofFloat(view, StringHelper.getString(""), 1.0f, 1.0f);
        holdAnimator.setDuration(200L);
        ObjectAnimator endAnimator = ObjectAnimator.ofFloat(view, StringHelper.getString(""), 1.0f, 0.0f);
        endAnimator.setDuration(200L);
        AnimatorSet sequence = new AnimatorSet();
        // The hold animator goes from 1 to 1 and so keeps the value steady, so the end animator's
        // drop from 1 to 0 only begins once the hold has finished.
        sequence.playSequentially(holdAnimator, endAnimator);
        AnimatorSet exitSet = new AnimatorSet();
        exitSet.setDuration(500L);
        // Both offset animators are created together, so checking one of them is enough to know
        // whether both exist.
        if (offsetXAnimator != null) {
            exitSet.playTogether(firstExitAnimator, secondExitAnimator, sequence, offsetXAnimator, offsetYAnimator);
        } else {
            exitSet.playTogether(firstExitAnimator, secondExitAnimator, sequence);
        }
        return exitSet;
    }

    @Override
    public final void onBindCard(CardModel cardModel) {
        // super.onBindCard runs first; fromTemplate returns null when the ad has no coupon, and
        // bindCoupon then leaves the layout's texts untouched.
        super.onBindCard(cardModel);
        bindCoupon(CouponViewModel.fromTemplate(cardModel.getAdTemplate()));
        // Read once here, then used both as the background fade length and as the delay before the
        // exit, which keeps the two in step.
        final long showDuration = RewardConfigs2.getCouponShowDuration();
        // Posting to the root view defers the enter animation until the view is attached, since at
        // bind time it has not yet been handed to the dialog.
        this.rootView.post(new ScheduledTask() {
            @Override
            public final void doTask() {
                final Animator enterAnimator = CouponDialogView.createEnterAnimator(CouponDialogView.this.cardView);
                enterAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public final void onAnimationEnd(Animator animator) {
                        super.onAnimationEnd(animator);
                        enterAnimator.removeListener(this);
                        // The event with code 169 is reported once, after the card has fully
                        // entered, because the listener removes itself first.
                        AdLogInfo.reportAdEvent(cardModel.getAdTemplate(), 169, null);
                        // The fade and the delayed exit start together and both use showDuration,
                        // so the background reaches zero just as the exit animation begins; with a
                        // value of 3000 both happen 3000 after the enter ends.
                        CouponDialogView.createFadeOutAnimator(CouponDialogView.this.bgView, showDuration).start();
                        IoUtils.postDelayed(new Runnable() {
                            @Override
                            public final void run() {
                                CouponDialogView.this.playExitAnimation();
                            }
                        }, null, showDuration);
                    }
                });
                enterAnimator.start();
            }
        });
    }

    private void bindCoupon(CouponViewModel couponViewModel) {
        // A null model leaves every view as inflated; each view is also null-checked, so a layout
        // lacking one of them still binds the rest.
        if (couponViewModel == null) {
            return;
        }
        TextView titleText = this.titleView;
        if (titleText != null) {
            titleText.setText(couponViewModel.getTitle());
        }
        TextView contentText = this.contentView;
        if (contentText != null) {
            contentText.setText(couponViewModel.buildValueText(this.rootView.getContext()));
        }
        TextView descText = this.descView;
        if (descText != null) {
            descText.setText(couponViewModel.getBaseText());
        }
        Button button = this.actionButton;
        if (button != null) {
            button.setText(couponViewModel.getActionWords());
        }
    }

    public final void setListener(@Nullable Listener listener) {
        this.listener = listener;
    }

    @Override
    public final ViewGroup getRootView() {
        return this.rootView;
    }

    @Override
    public final void onClick(View view) {
        // Clicks from any view other than the action button are ignored, and a missing listener
        // makes the click a no-op.
        if (view.equals(this.actionButton)) {
            Listener listener = this.listener;
            if (listener != null) {
                listener.onActionClick();
            }
        }
    }

    public static Animator createFadeOutAnimator(ImageView imageView, long duration) {
        // Starts from the image's current getAlpha value and runs down to 0 over the given
        // duration.
        float alpha = imageView.getAlpha();
        ObjectAnimator fadeAnimator = ObjectAnimator.ofFloat(imageView, StringHelper.getString(""), alpha, 0.0f);
        fadeAnimator.setDuration(duration);
        return fadeAnimator;
    }

    public static Animator createEnterAnimator(View view) {
        // Two animators run together from 0 to 1 over 300 ms, the reverse of the first two exit
        // animators.
        ObjectAnimator firstEnterAnimator = ObjectAnimator.ofFloat(view, StringHelper.getString(""), 0.0f, 1.0f);
        ObjectAnimator secondEnterAnimator = ObjectAnimator.ofFloat(view, StringHelper.getString(""), 0.0f, 1.0f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(300L);
        animatorSet.playTogether(firstEnterAnimator, secondEnterAnimator);
        return animatorSet;
    }

    public static final class CouponViewModel {
        public CharSequence actionWords;
        public CharSequence baseText;
        public CharSequence title;
        public CharSequence valueText;

        @Nullable
        public static CouponViewModel fromCouponInfo(CouponInfo couponInfo) {
            // Null input yields null, which bindCoupon treats as nothing to show.
            if (couponInfo == null) {
                return null;
            }
            return new CouponViewModel(couponInfo);
        }

        @Nullable
        public static CouponViewModel fromTemplate(AdTemplate adTemplate) {
            // Uses only the first entry of couponList; returns null when the product info is
            // missing or the list is null or empty.
            AdProductInfo productInfo = AdTemplateChecker.getProductInfo(AdInfoHelper.getAdInfo(adTemplate));
            if (productInfo != null) {
                List<CouponInfo> list = productInfo.couponList;
                if (list != null && list.size() > 0) {
                    return fromCouponInfo(productInfo.couponList.get(0));
                }
            }
            return null;
        }

        public CouponViewModel(@NonNull CouponInfo couponInfo) {
            this.title = couponInfo.displayTitle;
            this.valueText = couponInfo.displayValue;
            // A non-empty displayBase is passed through a format string from StringHelper; an
            // empty or null one yields an empty string.
            this.baseText = !TextUtils.isEmpty(couponInfo.displayBase) ? String.format(StringHelper.getString(""), couponInfo.displayBase) : "";
            this.actionWords = couponInfo.displayActionWords;
        }

        public final CharSequence getBaseText() {
            return this.baseText;
        }

        public final CharSequence getTitle() {
            return this.title;
        }

        // The first character gets its own text size
        public final CharSequence buildValueText(Context context) {
            // A prefix from StringHelper is put before valueText, and the size span covers only
            // index 0 to 1; flag 17 is SPAN_INCLUSIVE_EXCLUSIVE.
            int dimensionPixelSize = context.getResources().getDimensionPixelSize(R.dimen.ksad_coupon_dialog_value_prefix_text_size);
            AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(dimensionPixelSize);
            SpannableString spannableString = new SpannableString(StringHelper.getString("") + ((Object) this.valueText));
            spannableString.setSpan(absoluteSizeSpan, 0, 1, 17);
            return spannableString;
        }

        public final CharSequence getActionWords() {
            return this.actionWords;
        }
    }
}
