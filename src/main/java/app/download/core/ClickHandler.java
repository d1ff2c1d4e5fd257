/*
 * Routes a click on a CyclePlayFrag control to one of two branches, picked by the action code
 * given at construction. One branch drives the play button: it checks whether the presenter's
 * player is playing, then either stops recording and shows the start icon, or shows the pause icon
 * and, when a permission is granted and the player is not idle, disposes the subscription and
 * restarts playback. The other branch shows the long-click root instead of the record controls.
 * Under the same permission and state checks, it disposes the subscription, reports a zeroed time
 * to the host, and cancels, stops and clears the recorder.
 */
package app.download.core;

import android.app.Activity;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.dl.cycle.play.adapter.VoiceAdjustPersonSoundAdapter;
import com.dl.cycle.play.bean.VoiceAdjustPersonSoundListBean;
import com.dl.cycle.play.ui.frag.CyclePlayFrag;
import com.dl.leidian.loud.R;
import com.dl.voice.control.ui.view.LongClickButton;

import io.reactivex.disposables.Disposable;

import java.util.Arrays;
import java.util.Locale;

public final class ClickHandler
        implements View.OnClickListener {
    /**
     * Selects the branch in onClick; only 0 and 1 are handled.
     */
    public final int action;
    /**
     * Cast to CyclePlayFrag in both branches, so any other type throws ClassCastException when
     * clicked.
     */
    public final Object target;

    public ClickHandler(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    // Action 0 shows the long-click button and resets the recorder; action 1 toggles playback.
    @Override
    public final void onClick(View view) {
        int action = this.action;
        if (action != 0) {
            if (action != 1) {
                // Any code other than 0 or 1 reaches throw null, which throws a
                // NullPointerException.
                throw null;
            }

            // isPlaying stays false when the presenter has no recorder or the recorder has no
            // MediaPlayer, so both cases take the else branch.
            VoicePlayer player = CyclePlayFrag.presenterOf((CyclePlayFrag) target).recorder;
            boolean isPlaying = false;
            if (player != null) {
                KotlinChecks.checkNotNull(player);
                MediaPlayer mediaPlayer = player.mediaPlayer;
                if (mediaPlayer != null) {
                    isPlaying = mediaPlayer.isPlaying();
                }
            }

            if (isPlaying) {
                LottieAnimationView voiceRecordWave = (LottieAnimationView) ((CyclePlayFrag) target).getCachedView(
                        R.id.cycle_play_lottie_view);
                voiceRecordWave.playAnimation();
                VoiceRecordPresenter recordPresenter = (VoiceRecordPresenter) ((CyclePlayFrag) target).presenter;
                recordPresenter.stopRecord();

                ImageView playVoiceBtn = (ImageView) ((CyclePlayFrag) target).getCachedView(
                        R.id.cycle_play_record_control_iv_bg);
                playVoiceBtn.setImageResource(R.mipmap.voice_record_start);
            } else {
                LottieAnimationView voiceRecordWave = (LottieAnimationView) ((CyclePlayFrag) target).getCachedView(
                        R.id.cycle_play_lottie_view);
                voiceRecordWave.pauseAnimation();
                // With no adapter set, nothing is resumed and only the pause icon is shown.
                VoiceAdjustPersonSoundAdapter adapter2 = ((CyclePlayFrag) target).adapter;
                if (adapter2 != null) {
                    VoiceRecordPresenter recordPresenter = (VoiceRecordPresenter) ((CyclePlayFrag) target).presenter;
                    VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean soundInfo =
                            (VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean) adapter2.getData()
                                    .get(adapter2.selectedPosition);
                    KotlinChecks.checkNotNull(soundInfo);
                    soundInfo.getId();
                    Activity activity = recordPresenter.getActivity();
                    KotlinChecks.checkNotNullExpressionValue(activity,
                            StringHelper.getString(""));
                    KotlinChecks.checkNotNullParameter(activity,
                            StringHelper.getString(""));
                    // checkSelfPermission returns 0 (PERMISSION_GRANTED) when the permission is
                    // held. Without it, this branch only changes the icon.
                    boolean hasPermission = ContextCompat.checkSelfPermission(activity,
                            StringHelper.getString("")) == 0;
                    if (hasPermission) {
                        VoicePlayer recorder = recordPresenter.recorder;
                        KotlinChecks.checkNotNull(recorder);
                        PlayState state = recorder.playState;
                        KotlinChecks.checkNotNullExpressionValue(state,
                                StringHelper.getString(""));
                        // An IDLE player is left as it is; only a non-idle state gets its
                        // subscription disposed and playback restarted.
                        if (state != PlayState.IDLE) {
                            AppLog.logDebugMessage(StringHelper.getString(""));
                            Disposable subscription = recordPresenter.subscription;
                            // checkNotNull throws when no subscription is stored, so a non-idle
                            // state assumes one exists.
                            KotlinChecks.checkNotNull(subscription);
                            subscription.dispose();
                            VoicePlayer resumed = recordPresenter.recorder;
                            if (resumed != null) {
                                // paused is cleared first. saveAndPlay runs only when a
                                // MediaPlayer exists and is not already playing, and any exception
                                // it throws is swallowed so the pause icon below is still set.
                                resumed.paused = false;

                                try {
                                    if (resumed.mediaPlayer != null && !resumed.mediaPlayer.isPlaying()) {
                                        resumed.saveAndPlay(resumed.voiceType, false);
                                    }
                                } catch (Exception ignored) {
                                }
                            }
                        }
                    }
                }

                ImageView playVoiceBtnBg = (ImageView) ((CyclePlayFrag) target).getCachedView(
                        R.id.cycle_play_record_control_iv_bg);
                playVoiceBtnBg.setImageResource(R.mipmap.voice_record_pause);
            }
            return;
        }

        // The long-click root is shown and the record controls hidden before the recorder is
        // reset.
        LongClickButton btn = (LongClickButton) ((CyclePlayFrag) target).getCachedView(
                R.id.cycle_play_long_click_root);
        KotlinChecks.checkNotNullExpressionValue(btn,
                StringHelper.getString(""));
        btn.setVisibility(View.VISIBLE);
        LinearLayout recordRoot = (LinearLayout) ((CyclePlayFrag) target).getCachedView(
                R.id.cycle_play_record_control_root);
        KotlinChecks.checkNotNullExpressionValue(recordRoot,
                StringHelper.getString(""));
        recordRoot.setVisibility(View.GONE);
        LottieAnimationView voiceRecordWave = (LottieAnimationView) ((CyclePlayFrag) target).getCachedView(
                R.id.cycle_play_lottie_view);
        voiceRecordWave.playAnimation();
        VoiceRecordPresenter recordPresenter = (VoiceRecordPresenter) ((CyclePlayFrag) target).presenter;
        recordPresenter.stopRecord();
        recordPresenter = (VoiceRecordPresenter) ((CyclePlayFrag) target).presenter;
        Activity activity = recordPresenter.getActivity();
        KotlinChecks.checkNotNullExpressionValue(activity,
                StringHelper.getString(""));
        KotlinChecks.checkNotNullParameter(activity,
                StringHelper.getString(""));
        boolean isGranted = ContextCompat.checkSelfPermission(activity,
                StringHelper.getString("")) == 0;
        if (isGranted) {
            VoicePlayer recorder = recordPresenter.recorder;
            KotlinChecks.checkNotNull(recorder);
            PlayState state = recorder.playState;
            KotlinChecks.checkNotNullExpressionValue(state,
                    StringHelper.getString(""));
            // Only a non-idle recorder is torn down; an idle one stays in place.
            if (state != PlayState.IDLE) {
                AppLog.logDebugMessage(StringHelper.getString(""));
                Disposable subscription = recordPresenter.subscription;
                KotlinChecks.checkNotNull(subscription);
                subscription.dispose();
                Locale locale = Locale.getDefault();
                String timeFormat = recordPresenter.getContext().getString(
                        R.string.voice_string_voice_record_time_format);
                KotlinChecks.checkNotNullExpressionValue(timeFormat,
                        StringHelper.getString(""));
                Object[] timeArgs = new Object[3];
                Long zero = 0L;
                timeArgs[0] = zero;
                timeArgs[1] = zero;
                timeArgs[2] = zero;
                // Each of the three format arguments is 0L, so a format with three %d fields, for
                // example, yields three zeros. Arrays.copyOf passes a three-element copy as the
                // varargs array.
                String recordTime = String.format(locale, timeFormat, Arrays.copyOf(timeArgs, 3));
                KotlinChecks.checkNotNullExpressionValue(recordTime,
                        StringHelper.getString(""));
                // The host gets the zeroed time before the recorder is cancelled and stopped.
                recordPresenter.host.onFailure(recordTime);
                VoicePlayer canceled = recordPresenter.recorder;
                if (canceled != null) {
                    canceled.cancel();
                }

                VoicePlayer stopped = recordPresenter.recorder;
                if (stopped != null) {
                    stopped.stopPlayback();
                }

                // Once recorder is null, the next action-1 click finds no player, reads not
                // playing, and takes the pause-icon branch.
                recordPresenter.recorder = null;
            }
        }

    }
}
