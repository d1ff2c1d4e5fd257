/*
 * Holds a static instance slot and an AcousticEchoCanceler reference, with no behaviour of its
 * own.
 */
package app.download.core;

import android.media.audiofx.AcousticEchoCanceler;

public class EchoCancelerHolder {
    public static EchoCancelerHolder instance;
    public AcousticEchoCanceler canceler;
}
