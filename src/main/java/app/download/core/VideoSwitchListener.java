/*
 * Click listener that advances VoiceVipGuideActivity to its next guide video, wrapping around
 * videoUris, and sets playLooped as the completion handler. With one URI or none it does nothing.
 */
package app.download.core;

import android.net.Uri;
import android.view.View;

import com.dl.leidian.loud.speaker.ui.act.VoiceVipGuideActivity;

public class VideoSwitchListener implements View.OnClickListener {
   public final VoiceVipGuideActivity activity;

   public VideoSwitchListener(VoiceVipGuideActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      VoiceVipGuideActivity guideActivity = this.activity;
      String[] videoUris = guideActivity.videoUris;
      if (videoUris.length <= 1) {
         return;
      }

      // Cycle to the next guide video
      String videoUri = videoUris[++guideActivity.guideStep % videoUris.length];
      // guideStep is pre-incremented and kept, so with 3 URIs and guideStep 2, the click plays
      // index 0 (3 % 3).
      guideActivity.vipGuideVideo.setVideoURI(Uri.parse(videoUri));
      guideActivity.vipGuideVideo.setOnCompletionListener(VoiceVipGuideActivity::playLooped);
   }
}
