package app.download.core;

import android.media.MediaPlayer;

import io.microshow.aisound.AiSound;
import io.microshow.aisound.VoiceController2;
import io.reactivex.disposables.Disposable;

public class VoicePlayer {
    static {
        StringHelper.getString("surf:surf-Td1ZYHMjcUy8U/sXmUsD8s7DFsRDNIx7dRXQwSHrQ1QAqDOsthiTWIL1vfTyIj7zQmv5L0bjBuAO2NweH9oZew==");
    }

    public AudioRecorder settings = new AudioRecorder();
    public int voiceType;
    public PlayState playState = PlayState.IDLE;
    public final VoiceController2 voiceController;
    public boolean paused = false;
    public boolean started;
    public MediaPlayer mediaPlayer;
    public Disposable disposable;


    public VoicePlayer() {
        voiceController = new VoiceController2(
                AppInitializer.Holder.INSTANCE.getContext(),
                StoragePaths.getPrimaryFilePath(),
                4L
        );
        mediaPlayer = new MediaPlayer();

        setListeners();
    }


    public void saveAndPlay(int type, boolean shouldSave) {
        stopPlayback();
        AppLog.logDebugMessage(StringHelper.getString("surf:surf-oSIxm8loCNHt/3CtXrS/kQpG4NfJGUSsLzfYiE7+NQZcXQHgF/aZOQfKFLPmD0nLXCJtKzhJicMgBTgnySW34Q==") + type);
        voiceType = type;
        paused = false;

        if (type == 0) {
            AppInitializer.Holder.INSTANCE.mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    final String path = StoragePaths.getPrimaryFilePath();
                    TaskExecutor2.Holder.INSTANCE.execute(
                            () -> prepareAndPlay(path)
                    );
                }
            }, 1000);
        } else if (!shouldSave) {
            AppLog.logDebugMessage(StringHelper.getString("surf:surf-gAmZ5R6VXq7QIyam13UUBJSFf/PdekxHCjgMtJhnZW9LKqGMhFmPA73YmmxaBxiG"));
            final String path = StoragePaths.getSecondaryFilePath();
            TaskExecutor2.Holder.INSTANCE.execute(
                    () -> prepareAndPlay(path)
            );
        } else {
            LoadingDialogHelper.Holder.INSTANCE
                    .showDelayed(ActivityStack.SingletonHolder.instance.currentActivity, true, StringHelper.getString("surf:surf-hGlo0P7xLexEku8YokI7/+aJYcyk3S0woES6s4TMKDx/pliZVNNT0v+8D9PJeutOSQ/slum83JjgNWlodbrkXA=="));

            voiceController.saveVoice(type, new AiSound.IAiSoundListener() {
                @Override
                public void onFinish(String audioText, String voicePath, int duration) {
                    AppLog.logDebugMessage(StringHelper.getString("surf:surf-oSIxm8loCNHt/3CtXrS/kQpG4NfJGUSsLzfYiE7+NQZFZdLkMUcxeWl6eg51P5Cr9PUaajqHfPulhitd4bXJWgA0nQ=") + voicePath);
                    final String path = StoragePaths.getSecondaryFilePath();
                    TaskExecutor2.Holder.INSTANCE.execute(
                            () -> prepareAndPlay(path)
                    );
                    LoadingDialogHelper.Holder.INSTANCE.dismissDelayed();
                }

                @Override
                public void onError(String error) {
                    AppLog.logDebugMessage(StringHelper.getString("surf:surf-KAwiT/UsTW2GxXRp9o6kZq5AUkU+Zp1nuWdueNzxsV1MAPE2Ai+l+DEtUXpLfyFa") + error);
                }
            });
        }
    }

    public void cancel() {
        if (settings.state != 0) {
            settings.stop();
            playState = PlayState.STOPPED;
        }
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
    }


    public final void setListeners() {
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            AppLog.logDebugMessage(StringHelper.getString("surf:surf-BIi5yg5S4ADLd4GYQLx0H0JMQzEtz1VyeA+EOIIoO6fh4T9Y24bYH8/Sq56fR7gu") + what + StringHelper.getString("surf:surf-8El4PB1fJL9Mrsq98Mhm/1PD8lHYUkXTjuys6L0P8S8=") + extra);
            return true;
        });

        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                AppLog.logDebugMessage(StringHelper.getString("surf:surf-Rns8ZcWxO5Acc1v4IAwcI8JjEbwa9TH2lsFRi7TXLADEopCJuxiPwQbs1oL8pd4kDN/AcEDT5PhfP8PhUqw7aA==") + paused);
                if (!paused) {
                    mp.start();
                }
            }
        });

        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer player) {
                AppLog.logDebugMessage(StringHelper.getString("surf:surf-9rfY87tNV4+gBEOj8+uspwBHjhKtB5EHDuA8hfNuMqrdWSkbFI3h70sZ2B4s6evNHpzr/4hzdIbB3t67fMYIMw==") + paused);
                if (!paused) {
                    player.start();
                }
            }
        });
    }

    public void prepareAndPlay(String path) {
        try {
            AppLog.logDebugMessage(StringHelper.getString("surf:surf-Xls5htVrBd3EB+RtfeN6nshssrL8n0K82Ru2NEKHtmM7Pr7ztOFkDjE+Y5byTD9t") + path);
            mediaPlayer.reset();
            mediaPlayer.setDataSource(path);
        } catch (Exception e) {
            // Recreate the player when the current one can't take the data source
            try {
                AppLog.logDebugMessage(StringHelper.getString("surf:surf-+ci/58MMNiXIoc4nHPSO0NZ+OLgEdedqBajEwm0XtC9u4oy8lw0icugJX/vHDQI7") + e.getMessage());
                mediaPlayer.release();
                mediaPlayer = null;
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setDataSource(path);
                e.printStackTrace();
            } catch (Exception e2) {
                e2.printStackTrace();
                AppLog.logDebugMessage(StringHelper.getString("surf:surf-yB3ztNdO458fl93GoQOa4Y7oh2tLULe4Z37symaM6RviPugPEsZeFtA7k7jfB7R8") + e2.getMessage());
            }
        }

        setListeners();


        mediaPlayer.setAudioStreamType(3);
        mediaPlayer.prepareAsync();
        int sessionId = mediaPlayer.getAudioSessionId();
        LoudnessController.getInstance().pendingSessionId = sessionId;
        AppLog.logDebugMessage(StringHelper.getString("surf:surf-AVLIUmgb6qofDt/ysqCiXarEF/2n25E48tMT8jKxkWI29jcR3lOPEQX3EKKZSSSs") + sessionId);
    }

    public void stopPlayback() {
        paused = true;
        try {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                mediaPlayer.stop();
            }
        } catch (Exception ignored) {
        }
    }
}
