/*
 * Handles the hold-to-record button of CyclePlayFrag. consumesTouch checks login, volume access
 * and a permission. Once they pass, it changes the button's text and background, pauses the Lottie
 * animation and posts a task that starts, pauses or resumes the presenter's VoicePlayer and then
 * re-subscribes a RecordTimeConsumer to its recording clock. onLongPress restores the button and
 * then, depending on b, either cancels the recording and resumes the animation, or resets the
 * sound adapter to item 0 and shows the record controls. Both methods post their work through the
 * Lottie view with zero delay, so it runs after the current touch handling on that view's thread.
 * They share state through the presenter's recorder and subscription fields.
 */
package app.download.core;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.dl.cycle.play.adapter.VoiceAdjustPersonSoundAdapter;
import com.dl.cycle.play.bean.VoiceAdjustPersonSoundListBean;
import com.dl.cycle.play.ui.frag.CyclePlayFrag;
import com.dl.leidian.loud.R;
import com.dl.voice.control.ui.view.LongClickButton;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class RecordLongClickListener implements LongClickButton.LongClickListener {
    public final CyclePlayFrag frag;

    public RecordLongClickListener(CyclePlayFrag frag) {
        this.frag = frag;
    }

    @Override
    public boolean consumesTouch() {
        // prepareRecord runs before any check, so it still runs when the method later returns
        // false.
        VoiceRecordPresenter presenter = CyclePlayFrag.presenterOf(frag);
        presenter.prepareRecord();

        // With no logged-in user, a notice is shown and login is required, and the touch is not
        // consumed.
        if (UserSession.getUserInfo() == null) {
            ToastHelper.showNotice(StringHelper.getString(""));
            UserSession.requireLogin();
            return false;
        }

        // When volume access is refused, the method returns false without changing any UI here.
        if (!CyclePlayFrag.checkVolumeAccess(frag)) {
            return false;
        }

        FragmentActivity activity = frag.getActivity();
        // These checks throw if the fragment has no activity at this point.
        KotlinChecks.checkNotNull(activity);
        KotlinChecks.checkNotNullField(activity, StringHelper.getString(""));
        KotlinChecks.checkNotNullParameter(activity, StringHelper.getString(""));

        // A result of 0 is PackageManager.PERMISSION_GRANTED; any other result opens
        // PermissionDialog in the else branch.
        boolean b = ContextCompat.checkSelfPermission(activity, StringHelper.getString("")) == 0;
        if (b) {
            TextView textView1 = (TextView) frag.getCachedView(R.id.cycle_play_long_click_tv);

            KotlinChecks.checkNotNullField(textView1, StringHelper.getString(""));
            textView1.setText(StringHelper.getString(""));

            LongClickButton rootButton = (LongClickButton) frag.getCachedView(R.id.cycle_play_long_click_root);


            // onLongPress later sets a different background drawable on this same view.
            rootButton.setBackgroundResource(R.drawable.voice_shape_dialog_voice_drift_voice_long_click_reply);

            ((LottieAnimationView) frag.getCachedView(R.id.cycle_play_lottie_view)).pauseAnimation();

            ((LottieAnimationView) frag.getCachedView(R.id.cycle_play_lottie_view)).postDelayed(new Runnable() {
                @Override
                public final void run() {

                        VoiceRecordPresenter recordPresenter = CyclePlayFrag.presenterOf(
                                frag
                        );
                        // If canRecord is false, nothing more happens, and the text and background
                        // changed above stay as they are.
                        if (recordPresenter.canRecord()) {
                            Activity activity1 = recordPresenter.getActivity();
                            KotlinChecks.checkNotNullField(activity1, StringHelper.getString(""));
                            KotlinChecks.checkNotNullParameter(activity1, StringHelper.getString(""));
                            // The permission is checked again because this task runs after the
                            // touch event has been handled.
                            boolean granted = ContextCompat.checkSelfPermission(activity1, StringHelper.getString("")) == 0;
                            if (granted) {
                                // The VoicePlayer is created lazily and then reused across presses
                                // until onLongPress cancels it and sets the field to null.
                                if (recordPresenter.recorder == null) {
                                    VoicePlayer adapter = new VoicePlayer();

                                    recordPresenter.recorder = adapter;
                                }

                                VoicePlayer adapter1 = recordPresenter.recorder;
                                KotlinChecks.checkNotNull(adapter1);


                                PlayState playState = adapter1.playState;
                                KotlinChecks.checkNotNullField(playState, StringHelper.getString(""));
                                AppLog.logDebugMessage(StringHelper.getString("") + playState);

                                Disposable disposable = null;
                                // RECORDING becomes PAUSED by setting the stopped flag and calling
                                // host.onCancel, and PAUSED becomes RECORDING by clearing the flag
                                // and calling host.onSuccess. Any other state that is neither IDLE
                                // nor STOPPED changes nothing here, but the time consumer is still
                                // replaced below.
                                if (playState != PlayState.IDLE && playState != PlayState.STOPPED) {
                                    if (playState == PlayState.RECORDING) {
                                        VoicePlayer player = recordPresenter.recorder;
                                        if (player != null) {
                                            player.settings.stopped.set(true);
                                            player.playState = PlayState.PAUSED;
                                        }
                                        recordPresenter.host.onCancel();
                                    } else if (playState == PlayState.PAUSED) {
                                        VoicePlayer player = recordPresenter.recorder;
                                        if (player != null) {
                                            player.settings.stopped.set(false);
                                            player.playState = PlayState.RECORDING;
                                        }
                                        recordPresenter.host.onSuccess();
                                    }
                                } else {
                                    VoicePlayer player = recordPresenter.recorder;
                                    if (player != null) {
                                        AudioRecorder settings = player.settings;
                                        if (settings == null) {
                                            throw null;
                                        }
                                        AppLog.logDebugMessage(StringHelper.getString("") + settings.state);
                                        // While settings.state is 0 the streams have not started;
                                        // setting it to 1 stops a later start from subscribing
                                        // them again. Both settings and session get a sample rate
                                        // of 44100.
                                        if (settings.state == 0) {
                                            settings.sampleRate = 44100;
                                            settings.session.sampleRate = 44100;
                                            // One tick per 1000 ms, filtered by shouldRecord and
                                            // mapped through tick, feeds stateProcessor on a new
                                            // thread.
                                            Flowable.interval(1000L, TimeUnit.MILLISECONDS).filter(tick -> settings.shouldRecord(tick))
                                                    .map(tick -> settings.tick(tick)).subscribeOn(Schedulers.newThread())
                                                    .subscribe(settings.stateProcessor);
                                            settings.state = 1;
                                            AppLog.logDebugMessage(StringHelper.getString(""));
                                            // The audio data reaches dataProcessor on the io
                                            // scheduler, and a buffered FileWriteSubscriber drains
                                            // it; that subscription is tracked in disposables.
                                            settings.audioFlow.subscribeOn(Schedulers.io()).subscribe(settings.dataProcessor);
                                            settings.disposables.add(settings.dataProcessor.onBackpressureBuffer().observeOn(Schedulers.io())
                                                    .subscribeWith(new FileWriteSubscriber(settings)));
                                        }
                                        player.playState = PlayState.RECORDING;
                                        player.started = true;
                                        // Errors from releasing the media player are ignored, so
                                        // recording still counts as started.
                                        try {
                                            if (player.mediaPlayer != null) {
                                                player.mediaPlayer.release();
                                            }
                                        } catch (Exception e) {
                                        }
                                    }
                                    recordPresenter.host.onSuccess();
                                }

                                // The old time subscription is disposed and removed from
                                // disposables first, so only one RecordTimeConsumer observes
                                // stateProcessor at a time.
                                Disposable subscription = recordPresenter.subscription;
                                if (subscription != null) {
                                    KotlinChecks.checkNotNull(subscription);
                                    subscription.dispose();
                                    VoicePlayer player = recordPresenter.recorder;
                                    if (player != null) {
                                        player.settings.disposables.remove(recordPresenter.subscription);
                                    }
                                }

                                VoicePlayer currentPlayer = recordPresenter.recorder;
                                if (currentPlayer != null) {
                                    RecordTimeConsumer timeConsumer = new RecordTimeConsumer<>(recordPresenter);
                                    AudioRecorder currentSettings = currentPlayer.settings;
                                    // The consumer receives ticks on the main thread; if there is
                                    // no recorder, subscription ends up null.
                                    disposable = currentSettings.stateProcessor.observeOn(AndroidSchedulers.mainThread()).subscribe(timeConsumer);
                                    currentSettings.disposables.add(disposable);
                                }
                                recordPresenter.subscription = disposable;

                            }
                        }
                    }
            }, 0L);
            // The touch is consumed only on this granted path.
            return true;
        } else {
            FragmentActivity activity1 = frag.getActivity();

            // Agreeing does nothing here, and refusing falls through to AdUtils.requestPermission
            // for the activity.
            PermissionDialog.PermissionCallback callback = new PermissionDialog.PermissionCallback() {
                @Override
                public void onAgree(boolean b) {

                }

                @Override
                public void onRefuse(boolean b) {
                    AdUtils.requestPermission(frag.getActivity(), StringHelper.getString(""), StringHelper.getString(""), null);
                }
            };
            // Shows the dialog with mode 2; the touch is not consumed.
            new PermissionDialog(activity1, 2, callback).show();
            return false;
        }
    }

    @Override
    public void onLongPress(boolean b) {
        LongClickButton rootButton = (LongClickButton) frag.getCachedView(R.id.cycle_play_long_click_root);

        // If the button view is not cached, onLongPress does nothing, and the UI changes made by
        // consumesTouch stay.
        if (rootButton == null) {
            return;
        }

        LottieAnimationView animationView = (LottieAnimationView) frag.getCachedView(R.id.cycle_play_lottie_view);

        animationView.postDelayed(new Runnable() {
            @Override
            public final void run() {
                
                    // 重置背景和文本
                  ((LongClickButton)frag.getCachedView(R.id.cycle_play_long_click_root)).setBackgroundResource(R.drawable.voice_shape_dialog_voice_drift_bottle_pick_result_reply);

                    // Text and background are restored on both branches before b is checked.
                    TextView tvHint = (TextView)frag.getCachedView(R.id.cycle_play_long_click_tv);
                    KotlinChecks.checkNotNullField(tvHint, StringHelper.getString(""));
                    tvHint.setText(StringHelper.getString(""));


                    // When b is true the recording is discarded; the other branch keeps it and
                    // shows the playback controls instead.
                    if (b) {
                        ToastHelper.showNotice(StringHelper.getString(""));

                        VoiceRecordPresenter presenter = ((VoiceRecordPresenter)frag.presenter);

                        Activity activity = presenter.getActivity();
                        KotlinChecks.checkNotNullField(activity, StringHelper.getString(""));
                        KotlinChecks.checkNotNullParameter(activity, StringHelper.getString(""));


                        boolean granted = ContextCompat.checkSelfPermission(activity, StringHelper.getString("")) == 0;
                        if (granted) {
                                VoicePlayer recorder = presenter.recorder;
                                // The recorder and subscription must be non-null here, or these
                                // checks throw.
                                KotlinChecks.checkNotNull(recorder);
                                PlayState playState = recorder.playState;
                                KotlinChecks.checkNotNullField(
                                        playState, StringHelper.getString(""));
                                // An IDLE recorder is left alone, and only the animation below is
                                // resumed.
                                if (playState != PlayState.IDLE) {
                                    AppLog.logDebugMessage(StringHelper.getString(""));
                                    Disposable subscription = presenter.subscription;
                                    KotlinChecks.checkNotNull(subscription);
                                    subscription.dispose();

                                    Locale locale = Locale.getDefault();

                                    String format = presenter.getContext().getString(R.string.voice_string_voice_record_time_format);
                                    KotlinChecks.checkNotNullField(format, StringHelper.getString(""));

                                    // All three format arguments are 0L, so the host receives a
                                    // zeroed time.
                                    String time = String.format(locale, format,
                                            Arrays.copyOf(new Object[]{0L, 0L, 0L}, 3));
                                       KotlinChecks.checkNotNullField(time, StringHelper.getString(""));
                                     presenter.host.onFailure(time);
                                     VoicePlayer currentRecorder = presenter.recorder;
                                    if (currentRecorder != null) {
                                        currentRecorder.cancel();
                                    }
                                    // Setting the recorder to null makes the next recording create
                                    // a new VoicePlayer.
                                    presenter.recorder = null;
                                }
                            }

                        LottieAnimationView lottieView = (LottieAnimationView)frag.getCachedView(R.id.cycle_play_lottie_view);
                        // Resumes the animation that consumesTouch paused.
                        lottieView.playAnimation();

                    } else {
                        ToastHelper.showNotice(StringHelper.getString(""));

                        // 重置适配器
                        VoiceAdjustPersonSoundAdapter adapter = frag.adapter;
                        if (adapter != null) {
                            // The selection is reset to position 0 before the adapter is notified.
                            adapter.selectedPosition = 0;

                            adapter.notifyDataSetChanged();
                            VoiceAdjustBase listener = adapter.listener;
                            if (listener != null) {
                                // The position is read back right after being set, so the listener
                                // always gets item 0.
                                int position = adapter.selectedPosition;
                                listener.setSoundInfo(
                                        position,
                                        (VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean)adapter.getItem(position)
                                );
                            }
                        }

                        // 更新UI状态
                        LongClickButton button = (LongClickButton)frag.getCachedView(R.id.cycle_play_long_click_root);
                        KotlinChecks.checkNotNullField(button, StringHelper.getString(""));
                        // Swaps the long-click button for the record control row, whose background
                        // shows the pause image.
                        button.setVisibility(View.GONE);

                        LinearLayout view = (LinearLayout)frag.getCachedView(R.id.cycle_play_record_control_root);

                        KotlinChecks.checkNotNullField(view, StringHelper.getString(""));
                    view.setVisibility(View.VISIBLE);

                       ImageView controlBackground = (ImageView)frag.getCachedView(R.id.cycle_play_record_control_iv_bg);
                    controlBackground.setImageResource(R.mipmap.voice_record_pause);
                    }
                }

        }, 0L);


    }
}
