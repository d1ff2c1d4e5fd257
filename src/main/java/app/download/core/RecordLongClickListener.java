package app.download.core;

import android.app.Activity;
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
        VoiceRecordPresenter presenter = CyclePlayFrag.getPresenter(frag);
        presenter.prepareRecord();

        if (UserSession.getCurrentUser() == null) {
            ToastHelper.showNotice(StringHelper.getString(""));
            UserSession.startLogin();
            return false;
        }

        if (!CyclePlayFrag.checkVolumeTip(frag)) {
            return false;
        }

        FragmentActivity activity = frag.getActivity();
        NullChecks.checkNotNull(activity);
        NullChecks.checkNotNullField(activity, StringHelper.getString(""));
        NullChecks.checkNotNullParameter(activity, StringHelper.getString(""));

        boolean b = ContextCompat.checkSelfPermission(activity, StringHelper.getString("")) == 0;
        if (b) {
            TextView textView1 = (TextView) frag.getCachedView(R.id.cycle_play_long_click_tv);

            NullChecks.checkNotNullField(textView1, StringHelper.getString(""));
            textView1.setText(StringHelper.getString(""));

            LongClickButton rootButton = (LongClickButton) frag.getCachedView(R.id.cycle_play_long_click_root);


            rootButton.setBackgroundResource(R.drawable.voice_shape_dialog_voice_drift_voice_long_click_reply);

            ((LottieAnimationView) frag.getCachedView(R.id.cycle_play_lottie_view)).pauseAnimation();

            ((LottieAnimationView) frag.getCachedView(R.id.cycle_play_lottie_view)).postDelayed(new Runnable() {
                @Override
                public final void run() {

                        VoiceRecordPresenter recordPresenter = CyclePlayFrag.getPresenter(
                                frag
                        );
                        if (recordPresenter.canRecord()) {
                            Activity activity1 = recordPresenter.getActivity();
                            NullChecks.checkNotNullField(activity1, StringHelper.getString(""));
                            NullChecks.checkNotNullParameter(activity1, StringHelper.getString(""));
                            boolean granted = ContextCompat.checkSelfPermission(activity1, StringHelper.getString("")) == 0;
                            if (granted) {
                                if (recordPresenter.recorder == null) {
                                    VoicePlayer adapter = new VoicePlayer();

                                    recordPresenter.recorder = adapter;
                                }

                                VoicePlayer adapter1 = recordPresenter.recorder;
                                NullChecks.checkNotNull(adapter1);


                                PlayState playState = adapter1.playState;
                                NullChecks.checkNotNullField(playState, StringHelper.getString(""));
                                AppLog.logDebugMessage(StringHelper.getString("") + playState);

                                Disposable disposable = null;
                                if (playState != PlayState.IDLE && playState != PlayState.STOPPED) {
                                    if (playState == PlayState.RECORDING) {
                                        VoicePlayer player = recordPresenter.recorder;
                                        if (player != null) {
                                            player.settings.paused.set(true);
                                            player.playState = PlayState.PAUSED;
                                        }
                                        recordPresenter.ui.refreshRecordState();
                                    } else if (playState == PlayState.PAUSED) {
                                        VoicePlayer player = recordPresenter.recorder;
                                        if (player != null) {
                                            player.settings.paused.set(false);
                                            player.playState = PlayState.RECORDING;
                                        }
                                        recordPresenter.ui.refreshRecordState();
                                    }
                                } else {
                                    VoicePlayer player = recordPresenter.recorder;
                                    if (player != null) {
                                        AudioRecorder settings = player.settings;
                                        if (settings == null) {
                                            throw null;
                                        }
                                        AppLog.logDebugMessage(StringHelper.getString("") + settings.state);
                                        if (settings.state == 0) {
                                            settings.sampleRate = 44100;
                                            settings.format.sampleRate = 44100;
                                            Flowable.interval(1000L, TimeUnit.MILLISECONDS).filter(tick -> settings.shouldEmit(tick))
                                                    .map(tick -> settings.toTime(tick)).subscribeOn(Schedulers.newThread())
                                                    .subscribe(settings.tickProcessor);
                                            settings.state = 1;
                                            AppLog.logDebugMessage(StringHelper.getString(""));
                                            settings.audioFlowable.subscribeOn(Schedulers.io()).subscribe(settings.audioProcessor);
                                            settings.disposables.add(settings.audioProcessor.onBackpressureBuffer().observeOn(Schedulers.io())
                                                    .subscribeWith(new AudioDataSubscriber(settings)));
                                        }
                                        player.playState = PlayState.RECORDING;
                                        player.started = true;
                                        try {
                                            if (player.mediaPlayer != null) {
                                                player.mediaPlayer.release();
                                            }
                                        } catch (Exception e) {
                                        }
                                    }
                                    recordPresenter.ui.onRecordStarted();
                                }

                                Disposable subscription = recordPresenter.subscription;
                                if (subscription != null) {
                                    NullChecks.checkNotNull(subscription);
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
                                    disposable = currentSettings.tickProcessor.observeOn(AndroidSchedulers.mainThread()).subscribe(timeConsumer);
                                    currentSettings.disposables.add(disposable);
                                }
                                recordPresenter.subscription = disposable;

                            }
                        }
                    }
            }, 0L);
            return true;
        } else {
            FragmentActivity activity1 = frag.getActivity();

            PermissionDialog.PermissionCallback callback = new PermissionDialog.PermissionCallback() {
                @Override
                public void onAgree(boolean b) {

                }

                @Override
                public void onRefuse(boolean b) {
                    AdUtils.requestPermission(frag.getActivity(), StringHelper.getString(""), StringHelper.getString(""), null);
                }
            };
            new PermissionDialog(activity1, 2, callback).show();
            return false;
        }
    }

    @Override
    public void onLongPress(boolean b) {
        LongClickButton rootButton = (LongClickButton) frag.getCachedView(R.id.cycle_play_long_click_root);

        if (rootButton == null) {
            return;
        }

        LottieAnimationView animationView = (LottieAnimationView) frag.getCachedView(R.id.cycle_play_lottie_view);

        animationView.postDelayed(new Runnable() {
            @Override
            public final void run() {
                
                    // 重置背景和文本
                  ((LongClickButton)frag.getCachedView(R.id.cycle_play_long_click_root)).setBackgroundResource(R.drawable.voice_shape_dialog_voice_drift_bottle_pick_result_reply);

                    TextView tvHint = (TextView)frag.getCachedView(R.id.cycle_play_long_click_tv);
                    NullChecks.checkNotNullField(tvHint, StringHelper.getString(""));
                    tvHint.setText(StringHelper.getString(""));


                    if (b) {
                        ToastHelper.showNotice(StringHelper.getString(""));

                        VoiceRecordPresenter presenter = ((VoiceRecordPresenter)frag.presenter);

                        Activity activity = presenter.getActivity();
                        NullChecks.checkNotNullField(activity, StringHelper.getString(""));
                        NullChecks.checkNotNullParameter(activity, StringHelper.getString(""));


                        boolean granted = ContextCompat.checkSelfPermission(activity, StringHelper.getString("")) == 0;
                        if (granted) {
                                VoicePlayer recorder = presenter.recorder;
                                NullChecks.checkNotNull(recorder);
                                PlayState playState = recorder.playState;
                                NullChecks.checkNotNullField(
                                        playState, StringHelper.getString(""));
                                if (playState != PlayState.IDLE) {
                                    AppLog.logDebugMessage(StringHelper.getString(""));
                                    Disposable subscription = presenter.subscription;
                                    NullChecks.checkNotNull(subscription);
                                    subscription.dispose();

                                    Locale locale = Locale.getDefault();

                                    String format = presenter.getContext().getString(R.string.voice_string_voice_record_time_format);
                                    NullChecks.checkNotNullField(format, StringHelper.getString(""));

                                    String time = String.format(locale, format,
                                            Arrays.copyOf(new Object[]{0L, 0L, 0L}, 3));
                                       NullChecks.checkNotNullField(time, StringHelper.getString(""));
                                     RecordUI ui = presenter.ui;
                                     ui.setRecordTime(time);
                                     VoicePlayer currentRecorder = presenter.recorder;
                                    if (currentRecorder != null) {
                                        currentRecorder.cancel();
                                    }
                                    presenter.recorder = null;
                                }
                            }

                        LottieAnimationView lottieView = (LottieAnimationView)frag.getCachedView(R.id.cycle_play_lottie_view);
                        lottieView.playAnimation();

                    } else {
                        TipHelper.show(StringHelper.getString(""));

                        // 重置适配器
                        VoiceAdjustPersonSoundAdapter adapter = frag.adapter;
                        if (adapter != null) {
                            adapter.selectedPosition = 0;

                            adapter.notifyDataSetChanged();
                            VoiceAdjustBase listener = adapter.listener;
                            if (listener != null) {
                                int position = adapter.selectedPosition;
                                listener.setSoundInfo(
                                        position,
                                        (VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean)adapter.getItem(position)
                                );
                            }
                        }

                        // 更新UI状态
                        LongClickButton button = (LongClickButton)frag.getCachedView(R.id.cycle_play_long_click_root);
                        NullChecks.checkNotNullField(button, StringHelper.getString(""));
                        button.setVisibility(8);

                        LinearLayout view = (LinearLayout)frag.getCachedView(R.id.cycle_play_record_control_root);

                        NullChecks.checkNotNullField(view, StringHelper.getString(""));
                    view.setVisibility(0);

                       ImageView controlBackground = (ImageView)frag.getCachedView(R.id.cycle_play_record_control_iv_bg);
                    controlBackground.setImageResource(R.mipmap.voice_record_pause);
                    }
                }

        }, 0L);


    }
}
