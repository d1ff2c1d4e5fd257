/*
 * Receives active media-session changes and hands the controller list to a TestMedia instance,
 * logging each controller's package name. The shared fields on TestMedia are written and refreshed
 * under this listener's monitor.
 */
package app.download.core;

import android.media.session.MediaController;
import android.media.session.MediaSessionManager;
import android.util.Log;

import androidx.annotation.Nullable;

import com.dl.leidian.loud.speaker.ui.act.TestMedia;

import java.util.List;

public class MediaSessionListener implements MediaSessionManager.OnActiveSessionsChangedListener {

    public final TestMedia media;

    public MediaSessionListener(TestMedia media) {
        this.media = media;
    }

    @Override
    public void onActiveSessionsChanged(@Nullable List<MediaController> controllers) {
        // The list is stored and updateSessions is called once per controller, so an empty list
        // triggers no update and leaves the previous sessions in place.
        for (MediaController mediaController : controllers) {
            String packageName=mediaController.getPackageName();
            Log.e(StringHelper.getString(""), StringHelper.getString("") + packageName);
            synchronized (this) {
                media.sessions = controllers;
                media.updateSessions();
            }
        }
    }

}
