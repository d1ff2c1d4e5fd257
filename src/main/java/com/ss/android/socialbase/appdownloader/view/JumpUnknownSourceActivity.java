/*
 * Shows a prompt described by JSON carried in the intent, from a transparent activity. The
 * activity stores a SoftReference to itself in the JumpUnknownSourceGate singleton on creation and
 * on every new intent. onResume reads three extras: a parcelable intent, an int type and a JSON
 * string. Without JSON the activity is closed through NotifyHelper. Otherwise a non-cancelable
 * dialog is built once, its title taken from the JSON or a fallback resource, with listeners that
 * receive this activity. The same isReady/reset check as the delete dialog then either reshows it
 * or finishes.
 */
package com.ss.android.socialbase.appdownloader.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.bytedance.sdk.component.utils.mq;

import java.lang.ref.SoftReference;

import org.json.JSONObject;

import app.download.core.DialogBuilder;
import app.download.core.DownloadHandlerFactory;
import app.download.core.DownloadStarter;
import app.download.core.AlertDialogBuilder;
import app.download.core.PackageUtils2;
import app.download.core.NotifyHelper;
import app.download.core.Resettable;
import app.download.core.StringHelper;
import app.download.core.UnknownSourceCancelListener;
import app.download.core.UnknownSourceClickListener;
import app.download.core.UnknownSourceNegativeListener;
import app.download.core.JumpUnknownSourceGate;

public class JumpUnknownSourceActivity extends Activity {

    /**
     * Null until the dialog has been built, and reused on later resumes.
     */
    public Resettable isTitleCorrect;
    public Intent intent;
    /**
     * Read from an extra and left null when that extra is absent.
     */
    @Nullable
    public Intent whiteIntent;
    /**
     * Defaults to -1 when the extra is missing.
     */
    public int type;
    /**
     * Not cleared between resumes. A failed parse keeps the value from an earlier resume, which is
     * null on the first one.
     */
    public JSONObject jsonObject;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // An alpha of 0 hides the activity's own window, so only the dialog is visible.
        layoutParams.alpha = 0.0f;
        window.setAttributes(layoutParams);
        // A SoftReference can be cleared by the garbage collector, so the singleton does not keep
        // this activity alive, and readers must check get() for null.
        JumpUnknownSourceGate.SingletonHolder.instance.activityRef = new SoftReference<>(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // Registered again here, and not only in onCreate, so an instance reused through
        // onNewIntent is also the one the gate sees.
        JumpUnknownSourceGate.SingletonHolder.instance.activityRef = new SoftReference<>(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        this.intent = getIntent();
        //解析Intent参数
        if (this.intent != null) {
            this.whiteIntent = this.intent.getParcelableExtra(StringHelper.getString(""));
            this.type = this.intent.getIntExtra(StringHelper.getString(""), -1);
            try {
                // A missing or malformed string makes the JSONObject constructor throw. The
                // exception is caught, and jsonObject keeps its previous value.
                this.jsonObject = new JSONObject(this.intent.getStringExtra(StringHelper.getString("")));
            } catch (Exception e) {
                mq.d(e);
            }
        }
        if (this.jsonObject == null) {
            // Closed through NotifyHelper rather than a direct finish() call.
            NotifyHelper.finishActivity(this);
        } else {
            if (this.isTitleCorrect == null && this.intent != null) {
                try {
                    DownloadStarter config = DownloadStarter.getInstance();
                    DownloadHandlerFactory tyhandel = config.config;
                    DialogBuilder builder;
                    if (tyhandel != null) {
                        // Falls back to AlertDialogBuilder when the factory is absent or returns
                        // null.
                        builder = tyhandel.createHandler(this);
                    } else {
                        builder = null;
                    }
                    if (builder == null) {
                        builder = new AlertDialogBuilder(this);
                    }

                    int titleRes = PackageUtils2.getResourceIdFromContext(this, StringHelper.getString(""));
                    int negativeRes = PackageUtils2.getResourceIdFromContext(this, StringHelper.getString(""));
                    int positiveRes = PackageUtils2.getResourceIdFromContext(this, StringHelper.getString(""));
                    // optString returns an empty string for a missing key, which selects the
                    // resource fallback below.
                    String json_title = this.jsonObject.optString(StringHelper.getString(""));
                    if (TextUtils.isEmpty(json_title)) {
                        json_title = this.getString(PackageUtils2.getResourceIdFromContext(this, StringHelper.getString("")));
                    }

                    builder.setTitleRes(titleRes)
                            .setTitle(json_title)
                            .setNegativeButton(negativeRes, new UnknownSourceNegativeListener(this))
                            .setPositiveButton(positiveRes, new UnknownSourceClickListener(this))
                            .setOnCancelListener(new UnknownSourceCancelListener(this))
                            .setCancelable(false);
                    this.isTitleCorrect = builder.create();
                } catch (Exception e) {
                    // If building fails, isTitleCorrect stays null, and the check below finishes
                    // the activity.
                    mq.d(e);
                }
            }

            if (this.isTitleCorrect != null && !this.isTitleCorrect.isReady()) {
                // reset() runs only while isReady() is false. When it is true, nothing is done
                // here.
                this.isTitleCorrect.reset();
            } else if (this.isTitleCorrect == null) {
                this.finish();
            }
        }
    }
}
