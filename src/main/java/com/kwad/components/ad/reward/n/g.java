/*
 * Shows a tips card whose title comes from the ad template, reports taps on the card, and plays a
 * move-out-and-back animation on demand. f(viewGroup) inflates the stub, caches the title view and
 * sets the click handler. It should therefore run before bind fills the title and before a()
 * animates the root view. a() starts the animation built by s() 500 ms later and calls hV() on the
 * a_2 listener when it ends or is cancelled.
 */
package com.kwad.components.ad.reward.n;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.TextView;

import androidx.core.view.animation.PathInterpolatorCompat;

import com.kwad.components.ad.reward.RewardPresenterContext;
import com.kwad.components.ad.reward.live.BaseCard;
import com.kwad.components.ad.reward.live.CardModel;
import com.kwad.sdk.R;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.utils.ScheduledTask;

import app.download.core.StringHelper;

public final class g extends BaseCard implements View.OnClickListener {
    public RewardPresenterContext qV;
    public TextView hU;

    public g(RewardPresenterContext rewardPresenter) {
        this.qV = rewardPresenter;
    }

    // Three sequential steps: move in, hold for 2.5s, move back
    public static Animator s(View view) {
        if (view == null) {
            return null;
        }
        // The offset is read from a dimension resource and negated; the first animator goes to
        // that negative value and the last animator returns to 0.
        int dimensionPixelSize =
                view.getContext().getResources().getDimensionPixelSize(R.dimen.ksad_live_card_tips_animation_y);
        // Cubic curve with control points (0, 0) and (0.58, 1), set on the two moves but not on
        // the hold.
        Interpolator create = PathInterpolatorCompat.create(0.0f, 0.0f, 0.58f, 1.0f);
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator duration = ObjectAnimator.ofFloat(view,
                StringHelper.getString(""), -dimensionPixelSize)
                .setDuration(500L);
        duration.setInterpolator(create);
        // Animating from 1.0 to 1.0 changes nothing; it only fills 2500 ms between the moves, so
        // the whole set lasts 500 + 2500 + 500 = 3500 ms.
        ObjectAnimator duration2 = ObjectAnimator.ofFloat(view,
                StringHelper.getString(""), 1.0f, 1.0f)
                .setDuration(2500L);
        ObjectAnimator duration3 = ObjectAnimator.ofFloat(view,
                StringHelper.getString(""), 0.0f)
                .setDuration(500L);
        duration3.setInterpolator(create);
        animatorSet.playSequentially(duration, duration2, duration3);
        return animatorSet;
    }

    @Override
    public final void bind(CardModel rVar) {
        AdTemplate adTemplate;
        TextView textView;
        super.bind(rVar);
        adTemplate = rVar.getAdTemplate();
        // The title is written only when the template, its title and hU are all non-null, so a
        // bind before f() leaves the text unchanged.
        if (adTemplate != null) {
            String title = com.kwad.sdk.core.response.b.b.dt(adTemplate).title;
            if (title != null) {
                textView = this.hU;
                if (textView != null) {
                    textView.setText(title);
                }
            }
        }
    }

    public final void f(ViewGroup viewGroup) {
        super.inflateStub(viewGroup, R.id.ksad_card_tips_view,
                R.id.ksad_card_tips_root);
        if (this.hU == null) {
            this.hU = (TextView) this.rootView.findViewById(R.id.ksad_card_tips_title);
        }
        this.rootView.setOnClickListener(this);
    }

    @Override
    public final ViewGroup getRootView() {
        return (ViewGroup) this.rootView;
    }

    @Override
    public final void onClick(View view) {
        // Only taps on the root view itself are reported.
        if (view.equals(this.rootView)) {
            this.qV.report(1, this.qV.mContext, 1, 1);
        }
    }

    public final void a(final a_2 listener, long j) {
        final Animator showAnimator = s(rootView);
        // With no root view there is nothing to animate, so the listener is notified at once.
        if (showAnimator == null) {
            listener.hV();
            return;
        }
        // Android calls onAnimationEnd after onAnimationCancel, so a cancelled animation calls
        // hV() twice.
        showAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public final void onAnimationCancel(Animator animator) {
                super.onAnimationCancel(animator);
                if (listener != null) {
                    listener.hV();
                }
            }

            @Override
            public final void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);
                if (listener != null) {
                    listener.hV();
                }
            }
        });
        // The 500 ms delay plus the 3500 ms animation means hV() normally fires about 4000 ms
        // after a() is called.
        rootView.postDelayed(new ScheduledTask() {
            @Override
            public final void doTask() {
                showAnimator.start();
            }
        }, 500L);
    }

    public interface a_2 {
        void hV();
    }
}
