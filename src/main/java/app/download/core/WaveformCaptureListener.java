/*
 * Visualizer capture listener that passes each waveform buffer to HomeFragment.setWaveData and
 * ignores FFT data. Both callbacks first check that their arguments are not null.
 */
package app.download.core;

import android.media.audiofx.Visualizer;

import com.dl.leidian.loud.speaker.ui.frag.HomeFragment;

import org.jetbrains.annotations.NotNull;

public final class WaveformCaptureListener implements Visualizer.OnDataCaptureListener {
    public final HomeFragment fragment;

    public WaveformCaptureListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFftDataCapture(@NotNull Visualizer visualizer, @NotNull byte[] data, int sampleRate) {
        KotlinChecks.checkNotNullParameter(visualizer, StringHelper.getString(""));
        KotlinChecks.checkNotNullParameter(data, StringHelper.getString(""));
    }

    @Override
    public void onWaveFormDataCapture(@NotNull Visualizer visualizer, @NotNull byte[] data, int sampleRate) {
        KotlinChecks.checkNotNullParameter(visualizer, StringHelper.getString(""));
        KotlinChecks.checkNotNullParameter(data, StringHelper.getString(""));
        // The captured byte array is passed on directly, without copying here.
        HomeFragment.setWaveData(fragment, data);
    }
}
