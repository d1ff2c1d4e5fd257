/*
 * Shows a multi-step VIP guide: tapping cycles through three full-screen images, and the last tap
 * records a stored flag and calls startGuide. startGuide either reveals a looping guide video with
 * a next button or opens MainActivity and finishes. Stored preferences decide whether the images
 * are skipped on launch and whether a delayed GuideButtonBinder is posted on later resumes. The
 * static updateVipShortcut separately adds or removes a dynamic launcher shortcut based on VIP
 * status, server config, audit status and the limited-offer price. The video view is paused,
 * resumed, restarted and released across the lifecycle callbacks.
 */
package com.dl.leidian.loud.speaker.ui.act;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutManager;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.dl.common.base.BaseActivity;
import com.dl.leidian.loud.R;
import com.dl.leidian.loud.speaker.bean.ServerCommonConfig;
import com.sdk.globals.payment.bean.PaymentConfig;
import com.sdk.globals.payment.bean.PriceConfig;

import app.download.core.ActivityHolder;
import app.download.core.AdConfigManager2;
import app.download.core.AnalyticsLogger;
import app.download.core.AppInitializer;
import app.download.core.AppLog;
import app.download.core.AppShortcutsKt;
import app.download.core.AuditChecker;
import app.download.core.GuideButtonBinder;
import app.download.core.GuidePresenter;
import app.download.core.PaymentState;
import app.download.core.Prefs;
import app.download.core.SdkGlobals;
import app.download.core.StringHelper;
import app.download.core.TransferListener;
import app.download.core.VideoSwitchListener;
import app.download.core.VipGuideClickListener;

public class VoiceVipGuideActivity extends BaseActivity implements TransferListener {
    public BroadcastReceiver shortcutReceiver = null;
    public int guideIndex;
    public ImageView closeButton;

    public static final int[] guideImages = {
            R.mipmap.voice_vip_guide1,
            R.mipmap.voice_vip_guide2,
            R.mipmap.voice_vip_guide3,
    };

    public ImageView playGuideBg;

    /**
     * 播放引导按钮
     */
    public TextView playGuideBtn;

    /**
     * Two branches: a VIP user whose stored flag is already set has every dynamic shortcut
     * removed. Anyone else gets a price-labelled shortcut only if the server config is missing or
     * enables it, the flag is unset, the app is outside the audit list and the limit-offer price
     * is above zero.
     */
    public static void updateVipShortcut(VoiceVipGuideActivity activity) {
        String name = StringHelper.getString("");
        boolean shortcutKey = Prefs.getBoolean(name, false);
        AppLog.logDebugMessage(StringHelper.getString("") + shortcutKey);
        if (PaymentState.isVip() && shortcutKey) {
            // vip用户移除全部动态快捷方式
            Context context = activity.getApplicationContext();
            try {
                // ShortcutManager exists only from API 25 (N_MR1), so older devices skip removal;
                // any exception from the service is swallowed.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                    ShortcutManager shortcutManager = context.getSystemService(ShortcutManager.class);
                    shortcutManager.removeAllDynamicShortcuts();
                }
            } catch (Exception e) {
            }
        } else {
            ServerCommonConfig config = AdConfigManager2.config;
            // A missing server config counts as enabled, so the shortcut can still be added before
            // any config has loaded.
            boolean check = config == null || config.getIsOpenVipShortCut() == 1;
            if (check && !shortcutKey && !AuditChecker.isInAuditList()) {
                PaymentConfig paymentConfig = SdkGlobals.Holder.INSTANCE.paymentConfig;
                AppLog.logDebugMessage(StringHelper.getString("") + paymentConfig);
                if (paymentConfig != null) {
                    PriceConfig priceConfig = paymentConfig.getPriceConfig();
                    if (priceConfig != null) {
                        // A zero or negative price, for example 0.0 when no offer is configured,
                        // adds no shortcut and leaves the flag unset.
                        float prices = priceConfig.getLimitOffersPrices();
                        if (prices > 0) {
                            // The shortcut label is the float price followed by a suffix string,
                            // for example 9.9 followed by that suffix.
                            AppShortcutsKt.addDynamicShortcut(activity.getApplicationContext(), (prices + StringHelper.getString("")));
                            Prefs.putBoolean(StringHelper.getString(""), true);
                            AppLog.logDebugMessage(StringHelper.getString(""));
                        }
                    }
                }
            }
        }
    }

    @Override
    public ActivityHolder createPresenter() {
        // The presenter receives this activity.
        return new GuidePresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.voice_activity_vip_guide;
    }

    @Override
    public void initView() {
        // The modulo keeps the index inside the three-entry array even if guideIndex has grown
        // past it.
        playGuideBg.setImageResource(guideImages[guideIndex % guideImages.length]);
        playGuideBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event name ends with the 1-based step number, so the first image logs 1.
                AnalyticsLogger.logEvent(StringHelper.getString("") + (guideIndex + 1), StringHelper.getString(""));
                // With three images, taps at index 0 and 1 advance to the next image, and a tap at
                // index 2 ends the image steps.
                if (guideIndex >= guideImages.length - 1) {
                    // 后续不再显示引导
                    Prefs.putBoolean(StringHelper.getString(""), true);
                    startGuide();
                } else {
                    guideIndex++;
                    playGuideBg.setImageResource(guideImages[guideIndex % guideImages.length]);
                }
            }
        });
    }

    @Override
    public void initData() {
        Prefs.setStatusBarColor(VoiceVipGuideActivity.this, Color.parseColor(StringHelper.getString("")));

        // The video URI is assembled from the package name and the raw resource id of the guide
        // clip.
        videoUris = new String[]{
                StringHelper.getString("") + getPackageName() + StringHelper.getString("") + R.raw.voice_vip_guide_sc,
        };
        vipGuideVideo.setVideoURI(Uri.parse(videoUris[0]));
        // On completion the player is started again and set to loop, so the clip keeps replaying.
        vipGuideVideo.setOnCompletionListener(player -> {
            player.start();
            player.setLooping(true);
        });

        vipGuideVideo.setOnClickListener(new VideoSwitchListener(VoiceVipGuideActivity.this));

        // When this stored flag is already true, the image steps are skipped and the guide goes
        // straight to startGuide.
        boolean isFirst = Prefs.getBoolean(StringHelper.getString(""), false);
        if (isFirst) {
            startGuide();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        vipGuideVideo.pause();
        try {
            // Passing 0, 0 suppresses the exit transition animation.
            overridePendingTransition(0, 0);
        } catch (Exception e) {
        }
        // The receiver is unregistered only when the activity is really finishing, not on every
        // pause. Any failure, such as a receiver that was never registered, is swallowed.
        if (isFinishing()) {
            AppLog.logDebugMessage(StringHelper.getString(""));
            try {
                AppInitializer.Holder.INSTANCE.getContext().unregisterReceiver(shortcutReceiver);
            } catch (Throwable throwable) {
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        vipGuideVideo.resume();

        // A stored counter goes up by one on every resume, so it counts resumes across launches.
        int count = Prefs.getInt(StringHelper.getString(""), 0);
        int newCount = count + 1;
        Prefs.putInt(StringHelper.getString(""), newCount);
        boolean isFirst = Prefs.getBoolean(StringHelper.getString(""), false);
        // From the second resume onward (newCount 2 or more), and only while the stored flag is
        // true, GuideButtonBinder runs 1000 ms later on the video view.
        if (newCount >= 2 && isFirst) {
            vipGuideVideo.postDelayed(new GuideButtonBinder(VoiceVipGuideActivity.this), 1000);
        }
    }

    public final void startGuide() {
        // When the force page should show, the image overlay is removed and the video plays with
        // the next-use button. Otherwise the user is sent to MainActivity and this screen
        // finishes.
        if (Prefs.shouldShowForcePage()) {
            playGuideBg.setBackground(null);
            playGuideBg.setVisibility(View.GONE);
            vipGuideVideo.start();
            playGuideBtn.setBackgroundResource(R.mipmap.voice_vip_guide_next_use);
            playGuideBtn.setOnClickListener(new VipGuideClickListener(VoiceVipGuideActivity.this));
        } else {
            Intent intent = new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        }
    }

    /**
     * 跳转VIP引导页
     */
    public static void launch(Context context) {
        // The cast below requires an Activity: any other Context throws ClassCastException after
        // the activity has already been started.
        Intent intent = new Intent(context, VoiceVipGuideActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(0, 0);
    }

    public int guideStep = 0;

    public VideoView vipGuideVideo;
    public String[] videoUris;

    public static void playLooped(MediaPlayer player) {
        player.start();
        player.setLooping(true);
    }

    @Override
    public void initWidgets() {
        // initView, initData and the lifecycle callbacks dereference these views, so they must be
        // bound first.
        playGuideBg = findViewById(R.id.voice_activity_play_guide_bg);
        playGuideBtn = findViewById(R.id.voice_activity_play_guide_btn);
        vipGuideVideo = findViewById(R.id.voice_activity_vip_guide_video_view);
        closeButton = findViewById(R.id.voice_activity_vip_guide_close);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // stopPlayback releases the player, and nulling the field marks the view as released.
        if (vipGuideVideo != null) {
            vipGuideVideo.pause();
            vipGuideVideo.stopPlayback();
            vipGuideVideo = null;
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // On returning from the background with the video stopped, startGuide runs again and may
        // route to MainActivity.
        if (!vipGuideVideo.isPlaying()) {
            startGuide();
        }
    }
}
