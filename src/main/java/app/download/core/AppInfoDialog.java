/*
 * Shows an app-detail dialog for one download model. The constructor looks up the model's
 * AppDetailInfo, and onCreate fills in the name, version, developer and icon, wires four click
 * listeners, and reports a show event. If no info exists for the id, the dialog dismisses itself
 * at once. Dismissing also finishes the host activity, so the dialog and its activity close
 * together.
 */
package app.download.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bytedance.gromore.R;
import com.ss.android.downloadlib.guide.install.ClipImageView;

import java.lang.ref.SoftReference;

import app.download.support.AppDetailInfo;
import app.download.support.AppDetailInfoManager;

public class AppInfoDialog extends Dialog {
    public final long modelId;
    public final AppDetailInfo adInfo;
    /**
     * Ad id taken from adInfo in onCreate and used for event reporting, unlike modelId, which keys
     * both the info lookup and the icon cache.
     */
    public long itemId;
    public TextView nameText;
    public TextView versionText;
    public TextView developerText;
    public TextView detailText;
    public TextView privacyText;
    public TextView giveUpText;
    public ClipImageView iconView;
    public LinearLayout downloadLayout;

    public AppInfoDialog(@NonNull Activity activity, long modelId) {
        super(activity);
        this.activity = activity;
        this.modelId = modelId;
        // Looked up once here; a null result is handled in onCreate by dismissing, not by
        // throwing.
        this.adInfo = AppDetailInfoManager.getInstance().get(modelId);
    }

    public Activity activity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Checked before any view setup, so the layout is never inflated for a missing model; the
        // overridden dismiss() also finishes the activity.
        if (adInfo == null) {
            dismiss();
            return;
        }

        // 自定义 只有内容视图
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Must follow requestWindowFeature, since Android rejects feature requests once content
        // has been set.
        setContentView(R.layout.ttdownloader_dialog_appinfo);

        // 窗口透明
        final Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(R.drawable.ttdownloader_bg_transparent);
        }

        // 点击任意区域关闭
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        // init view
        itemId = adInfo.adId;
        nameText = findViewById(R.id.tv_app_name);
        versionText = findViewById(R.id.tv_app_version);
        developerText = findViewById(R.id.tv_app_developer);
        detailText = findViewById(R.id.tv_app_detail);
        privacyText = findViewById(R.id.tv_app_privacy);
        giveUpText = findViewById(R.id.tv_give_up);
        iconView = findViewById(R.id.iv_app_icon);
        downloadLayout = findViewById(R.id.ll_download);

        // bind model
        nameText.setText(AdUtils.firstNonEmpty(adInfo.appName, StringHelper.getString("")));
        versionText.setText(StringHelper.getString("") + AdUtils.firstNonEmpty(adInfo.versionName, StringHelper.getString("")));
        developerText.setText(StringHelper.getString("") + AdUtils.firstNonEmpty(adInfo.developerName, StringHelper.getString("")));

        iconView.setRoundRadius(DeviceIdUtils.dpToPx(AppConfig.getContext(), 8.0F));
        iconView.setBackgroundColor(Color.parseColor(StringHelper.getString("")));

        // Use the cached icon if present, otherwise wait for it to be loaded
        final BitmapCache2 cache = BitmapCache2.getInstance();
        long id = this.modelId;
        BitmapLoadHandler handler = new BitmapLoadHandler(this);
        // On a cache hit the handler is called at once, on this thread. On a miss it is stored in
        // pendingHandlers under modelId behind a SoftReference, so the cache does not keep the
        // dialog alive and the icon is set later if the reference survives.
        if (cache.get(id) != null) {
            handler.onBitmapLoaded(cache.get(id));
        } else {
            cache.pendingHandlers.put(id, new SoftReference<>(handler));
        }

        detailText.setOnClickListener(new DetailClickListener(this));
        privacyText.setOnClickListener(new PrivacyPolicyClickListener(this));
        giveUpText.setOnClickListener(new GiveUpClickListener(this));
        downloadLayout.setOnClickListener(new PromptClickListener(this));

        // 展示
        DownloadEventReporter.SingletonHolder.instance.dispatchEvent(null, StringHelper.getString(""), null,
                DownloadCache.SingletonHolder.instance.getSnapshot(itemId));

        // 监听取消按钮点击
        setOnCancelListener(new OnCancelListener() {
            // Runs on back press or on a touch outside the dialog, both enabled above; the report
            // uses itemId, not modelId.
            @Override
            public void onCancel(DialogInterface dialog) {
                //  关闭
                AdUtils.reportFailure(StringHelper.getString(""), itemId);
            }
        });
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Closes the host activity as well, including the early dismiss in onCreate when adInfo is
        // null.
        NotifyHelper.finishActivity(activity);
    }
}
