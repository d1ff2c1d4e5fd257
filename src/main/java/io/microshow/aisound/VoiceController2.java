/*
 * Wraps the static AiSound engine for one recorded file and its duration, and runs engine work on
 * the TaskExecutor2 worker instead of the caller's thread. The constructor stores the record and
 * queues engine initialization. startPlay, stopPlay and saveVoice then queue tasks that read
 * mRecordFile when they run, not when they are queued, so refreshRecordInfo changes what later
 * tasks use. Save results come back on the main handler, while onDestroy stops and closes the
 * engine on the calling thread.
 */
package io.microshow.aisound;

import android.content.Context;

import com.tencent.bugly.crashreport.CrashReport;

import app.download.core.AppInitializer;
import app.download.core.AppLog;
import app.download.core.StoragePaths;
import app.download.core.StringHelper;
import app.download.core.TaskExecutor2;

public class VoiceController2 {
    /**
     * Path read by the playback and save tasks at the moment they execute.
     */
    public String mRecordFile;
    public long mRecordTime;

    /**
     * The fields are set before AiSound.init is queued, so they already hold the record even if
     * the init task has not run yet.
     */
    private void init(Context context, String mRecordFile, long mRecordTime) {
        AppLog.logLongDebug(StringHelper.getString("") + mRecordFile + StringHelper.getString("") + mRecordTime);
        this.mRecordFile = mRecordFile;
        this.mRecordTime = mRecordTime;
        TaskExecutor2.Holder.INSTANCE.execute(new Runnable() {
            @Override
            public void run() {
                AiSound.init(context);
            }
        });
    }


    /**
     * Any sound already playing is stopped before the new one starts, so this controller drives at
     * most one playback at a time. A failure is sent to the crash reporter and printed, and is not
     * rethrown.
     */
    private void triggerPlay(final int type) {
        AppLog.logLongDebug(StringHelper.getString("") + type);
        TaskExecutor2.Holder.INSTANCE.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    if (AiSound.isPlay()) {
                        AiSound.stopSound();
                    }
                    AiSound.playSound(mRecordFile, type);
                } catch (Throwable e) {
                    AppLog.logLongDebug(StringHelper.getString("") + type);
                    CrashReport.postCatchedException(e);
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Returns at once; the save runs on the worker and saveListener is called later on the main
     * thread.
     */
    public void saveVoice(final int type, final AiSound.IAiSoundListener saveListener) {
        TaskExecutor2.Holder.INSTANCE.execute(new Runnable() {
            @Override
            public void run() {
                doSaveVoice(type, saveListener);
            }
        });
    }

    public VoiceController2(Context context, String mRecordFile, long mRecordTime) {
        init(context, mRecordFile, mRecordTime);
    }

    /**
     * Output goes to StoragePaths.getSecondaryFilePath(). The inner listener reposts onFinish to
     * the main handler, and a null saveListener is simply skipped there.
     */
    private void doSaveVoice(final int type, final AiSound.IAiSoundListener saveListener) {
        AiSound.saveSoundAsync(mRecordFile, StoragePaths.getSecondaryFilePath(), type,
                new AiSound.IAiSoundListener() {
                    @Override
                    public void onFinish(final String inputSoundPath, final String outputSoundPath, final int type) {
                        AppLog.logLongDebug(StringHelper.getString(""));
                        AppInitializer.Holder.INSTANCE.mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (null != saveListener) {
                                    saveListener.onFinish(inputSoundPath, outputSoundPath, type);
                                }
                            }
                        });

                    }

                    @Override
                    public void onError(String e) {
                    }
                });
    }

    /**
     * Ignores type and returns twice the stored recording time; for example, 1500 gives 3000.
     */
    public long getPlaySoundTime(int type) {
        return mRecordTime * 2;
    }

    /**
     * Runs on the calling thread, unlike playback, and only logs any error.
     */
    public void onDestroy() {
        AppLog.logLongDebug(StringHelper.getString(""));
        try {
            if (AiSound.isPlay()) {
                AiSound.stopSound();
            }
            AiSound.close();
        } catch (Throwable e) {
            e.printStackTrace();
            AppLog.logLongDebug(StringHelper.getString("")+e.getMessage());
        }
    }

    /**
     * Only replaces the fields; it neither restarts nor stops playback.
     */
    public void refreshRecordInfo(String recordFile, long recordTime){
        AppLog.logLongDebug(StringHelper.getString("")+recordFile+StringHelper.getString("")+recordTime);
        mRecordFile = recordFile;
        mRecordTime = recordTime;
    }

    public void startPlay(final int type) {
        triggerPlay(type);
    }

    /**
     * Goes through the normal play path with type -1, which first stops any current sound and then
     * asks the engine to play with that type.
     */
    public void stopPlay() {
        AppLog.logLongDebug(StringHelper.getString(""));
        startPlay(-1);
    }
}
