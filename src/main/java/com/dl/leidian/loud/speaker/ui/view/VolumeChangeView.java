/*
 * Shows two vertical seek bars: one sets the music stream volume from zero up to its maximum, and
 * one adds a boost beyond that maximum. Every constructor runs initViews, which inflates the
 * layout, wires both bar listeners, registers a VolumeKeyReceiver built with this view and syncs
 * the base bar to the current stream volume. setVolume writes the stream through AudioManager and
 * moves the base bar. setProgress records the boost fraction and hands it to
 * VolumeHelper.sendVolumeMessage. The receiver stays registered until unregister is called.
 */
package com.dl.leidian.loud.speaker.ui.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.dl.leidian.loud.R;

import app.download.core.AppLog;
import app.download.core.StringHelper;
import app.download.core.VolumeHelper;
import app.download.core.VolumeKeyReceiver;

public class VolumeChangeView extends FrameLayout {

    public VerticalSeekBar baseSeekBar;
    public VerticalSeekBar increaseSeekBar;
    public View volumeLayout;
    public BroadcastReceiver volumeReceiver;
    public AudioManager audioManager;
    // 改变所有设备音量
    public boolean needIncreaseAllDevice = true;

    /**
     * Last stream volume applied by setVolume; a repeated value returns early.
     */
    public int volume = 0;
    /**
     * Boost fraction last passed to setProgress, from 0 to 1 when it comes from the boost bar.
     */
    public float progress = 0;
    public final void initViews(Context context) {
        // Inflated without attaching so the seek bars can be looked up and wired first; addView at
        // the end attaches the layout.
        volumeLayout = LayoutInflater.from(context).inflate(R.layout.layout_volume_seekbar, this,false);
        baseSeekBar = volumeLayout.findViewById(R.id.view_base_seek_bar);
        increaseSeekBar = volumeLayout.findViewById(R.id.view_increase_seek_bar);
        audioManager = (AudioManager) getContext().getSystemService(StringHelper.getString(""));
        // Maps the bar's 0 to 100 position to a stream step, truncating it: at 50 with a maximum
        // of 15, 0.5 * 15 = 7.5 becomes 7. Any base bar change also clears the boost.
        baseSeekBar.setOnPrsListener(progress -> {
            int mediaMaxVolume = getMaxVolume();
            setVolume((int) (progress * 1.0f /100 * mediaMaxVolume), false, StringHelper.getString(""));
            setProgress(0,true);
        });
        // Dragging the boost bar first pins the stream at its maximum, then passes the bar
        // position as a fraction, so 35 becomes 0.35.
        increaseSeekBar.setOnPrsListener(progress -> {
            setVolume(getMaxVolume(),true, StringHelper.getString(""));
            setProgress(progress * 1.0f / 100,false);
        });
        volumeReceiver = new VolumeKeyReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction(StringHelper.getString(""));
        getContext().registerReceiver(volumeReceiver, filter);
        // Passing force as true leaves the system volume as it is and only moves the base bar to
        // match it.
        setVolume(getCurrentMusicVolume(),true, StringHelper.getString(""));

        addView(volumeLayout);
    }

    public final void setVolume(int volume, boolean force, String from) {
        if (this.volume == volume) {
            return;
        }
        this.volume = volume;
        int mediaMaxVolume = getMaxVolume();
        AppLog.logDebug(StringHelper.getString("") + this.volume + StringHelper.getString("") + force + StringHelper.getString("") + mediaMaxVolume  + StringHelper.getString("") + from);

        if (this.volume < getMaxVolume()) {  // 当前设备小于原设备的最大音量
            // When force is true the value came from the system, so it is not written back to the
            // stream.
            if (!force) {
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, this.volume,  0);
            }

            if (!StringHelper.getString("").equals(from)) {
                setProgress(0,true);
            }
        } else {
            // At or above the maximum, the stream is clamped to the maximum.
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, mediaMaxVolume, 0);
        }
        if (force && this.volume <= mediaMaxVolume) {
            // Converts the volume back to bar units: volume 10 of 15 gives 66.67, truncated to 66.
            baseSeekBar.setProgress((int) (this.volume * 1.0 / mediaMaxVolume * 100));
        }
    }

    public VolumeChangeView(Context context) {
        super(context);
        initViews(context);
    }

    public VolumeChangeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public VolumeChangeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public static int getMusicVolume(VolumeChangeView volumeChangeView) {
        return volumeChangeView.getCurrentMusicVolume();
    }

    /**
     * Returns 0 when no AudioManager was obtained; getMaxVolume does the same.
     */
    private int getCurrentMusicVolume() {
        if(audioManager == null) {
            return 0;
        }
        return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    private int getMaxVolume() {
        if(audioManager == null) {
            return 0;
        }
        return audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    }

    public final void setProgress(float progress, boolean updateVolume) {
        // Exact float comparison, so the same fraction twice in a row sends nothing.
        if(this.progress == progress) {
            return;
        }
        this.progress = progress;
        AppLog.logDebugMessage(StringHelper.getString("") + this.progress);
        // The boost bar's own listener passes false, so the bar is not moved again when it is the
        // source.
        if(updateVolume) {
            increaseSeekBar.setProgress((int)(progress * 100));
        }
        // Every changed fraction is sent, with needIncreaseAllDevice passed along.
        VolumeHelper.sendVolumeMessage(progress, needIncreaseAllDevice);
    }

    public void unregister() {
        // Releases the receiver that initViews registered on the context, so it should be called
        // before the view is discarded.
        getContext().unregisterReceiver(volumeReceiver);
        volumeReceiver = null;
    }

    public void setCanScroll(boolean base, boolean increase) {
        baseSeekBar.setCanScroll(base);
        increaseSeekBar.setCanScroll(increase);
    }

    public void setNeedIncreaseAllDevice(boolean need) {
        needIncreaseAllDevice = need;
    }
}
