/*
 * A fully transparent Activity that shows download-related UI on behalf of callers that are not
 * Activities. The static start methods build an explicit intent that carries an int routing value
 * plus extras, and launch it in a new task. onCreate and onNewIntent store that intent in mIntent
 * and call handleIntent, whose switch either requests permissions, opens a URL or app, hands off
 * to AppJumper, or shows a dialog, and then clears mIntent. Branches that only forward work finish
 * the activity right away, while the dialog branches leave it open. When a confirm dialog is
 * shown, mDialogShown and mDownloadModel are recorded so that onStop can query the task again and
 * close the activity.
 */
package com.ss.android.downloadlib.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.sdk.component.utils.mq;
import com.ss.android.socialbase.downloader.downloader.h;
import com.ss.android.socialbase.downloader.h.b;
import com.ss.android.socialbase.downloader.uo.d;

import org.json.JSONException;
import org.json.JSONObject;

import app.download.core.AdInfo2;
import app.download.core.AdUtils;
import app.download.core.AppConfig;
import app.download.core.AppInfoDialog;
import app.download.core.AppJumper;
import app.download.core.DelegateActivityCallback;
import app.download.core.DialogActionListener;
import app.download.core.DialogFactory;
import app.download.core.DialogParams;
import app.download.core.DownloadCache;
import app.download.core.DownloadDialogListener;
import app.download.core.DownloadEventReporter;
import app.download.core.DownloadManager;
import app.download.core.DownloadInfo;
import app.download.core.DownloadLogger;
import app.download.core.DownloadProgressPrompt;
import app.download.core.LargeFileDownloadHandler;
import app.download.core.MobileDataDownloadGuard;
import app.download.core.NotifyHelper;
import app.download.core.PackageIntentHelper;
import app.download.core.PromptCallback;
import app.download.core.Releasable;
import app.download.core.SecondaryDialogHolder;
import app.download.core.StringHelper;
import app.download.core.ConfirmDialog;

public class TTDelegateActivity extends Activity {
    /**
     * Listener released by the case 9 branch of handleIntent. Being static, it is shared by every
     * instance of this activity.
     */
    public static Releasable sCallback;
    /**
     * Intent still waiting to be handled. It is set in onCreate and onNewIntent and reset to null
     * at the end of handleIntent, so the same intent is not processed twice.
     */
    public Intent mIntent;
    /**
     * Set once a confirm dialog has been shown. Together with mDownloadModel it tells onStop
     * whether to check the download again.
     */
    public boolean mDialogShown;
    /**
     * Cached record of the download the shown dialog refers to. It is null when no record exists
     * for the id, and onStop then does nothing.
     */
    public DownloadInfo mDownloadModel;

    public TTDelegateActivity() {
        mIntent = null;
    }

    /**
     * Uses routing value 10, which matches the handleIntent case that opens an AppInfoDialog for
     * downloadId. FLAG_ACTIVITY_NEW_TASK is needed when an activity is started from a context that
     * is not an Activity.
     */
    public static void startCompletionDialog(long downloadId) {
        Intent intent = new Intent(AppConfig.getContext(), TTDelegateActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(StringHelper.getString(""), 10);
        intent.putExtra(StringHelper.getString(""), downloadId);
        if (AppConfig.getContext() != null) {
            AppConfig.getContext().startActivity(intent);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fully transparent host window for the dialogs and permission requests
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = 0.0f;
        window.setAttributes(params);
        mIntent = getIntent();
        // onNewIntent repeats the same attach-then-dispatch order, so each incoming intent is
        // handled with this instance attached.
        AppConfig.attachActivity(this);
        handleIntent();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return the new intent. mIntent must be replaced as
        // well, because handleIntent reads only the field and the field was nulled after the
        // previous dispatch.
        setIntent(intent);
        mIntent = intent;
        AppConfig.attachActivity(this);
        handleIntent();
    }

    /**
     * Dispatches on the int extra read first from mIntent. A missing extra yields 0, which has no
     * case, so the default branch just finishes the activity. Each branch reads its own extras,
     * and every path reaches the final line that clears mIntent.
     */
    public void handleIntent() {
        if (mIntent == null) {
            return;
        }
        int type = mIntent.getIntExtra(StringHelper.getString(""), 0);
        switch (type) {
            case 1:
                String eventTag = mIntent.getStringExtra(StringHelper.getString(""));
                String[] permissions = mIntent.getStringArrayExtra(StringHelper.getString(""));
                // Needs both a non-empty event tag and at least one permission. Otherwise there is
                // nothing to ask, and the activity is closed.
                if (!TextUtils.isEmpty(eventTag) && permissions != null && permissions.length > 0) {
                    DelegateActivityCallback callback = new DelegateActivityCallback(this, eventTag);
                    try {
                        // The callback wraps this activity and the tag. Results arrive later
                        // through onRequestPermissionsResult, which forwards them to this same
                        // permission manager.
                        AppConfig.getPermissionManager().requestPermissions
                                (this, permissions, callback);
                    } catch (Exception e) {
                        AppConfig.getExceptionMonitor().report(e, StringHelper.getString(""));
                        // If the request throws, the failure is reported and onDismiss is called
                        // directly, so the callback's dismissal path still runs.
                        callback.onDismiss();
                    }
                } else {
                    NotifyHelper.finishActivity(this);
                }
                break;
            case 2:
                String url = mIntent.getStringExtra(StringHelper.getString(""));
                // An empty or missing URL leaves nothing to open.
                if (TextUtils.isEmpty(url)) {
                    NotifyHelper.finishActivity(this);
                } else {
                    try {
                        Uri uri = Uri.parse(url);
                        // The action string comes from StringHelper. The URL is attached both as
                        // the intent data and as an extra.
                        Intent intent = new Intent(StringHelper.getString(""));
                        intent.setData(uri);
                        intent.putExtra(StringHelper.getString(""), url);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // CLEAR_TOP is added only when the check on d.b() returns true for the
                        // given string.
                        if (d.b().d(StringHelper.getString(""))) {
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        }
                        intent.putExtra(StringHelper.getString(""), true);
                        this.startActivity(intent);
                    } catch (Exception e) {
                        mq.d(e);
                    } finally {
                        // The finally block closes this host whether the start succeeded or threw.
                        NotifyHelper.finishActivity(this);
                    }
                }
                break;
            case 4:
                long downloadId = mIntent.getLongExtra(StringHelper.getString(""), 0);
                // Id 0 is used when the extra is missing. An id with no cached record is logged,
                // and the activity closes without showing a dialog.
                DownloadInfo model = DownloadCache.SingletonHolder.instance.getRecord(downloadId);
                if (model == null) {
                    DownloadLogger.Holder.INSTANCE.log(true, StringHelper.getString(""));
                    NotifyHelper.finishActivity(this);
                    break;
                }
                DialogFactory dialogCreator = AppConfig.getDialogFactory();
                DialogParams.Builder builder = new DialogParams.Builder(this);
                builder.title = StringHelper.getString("");
                // The app name fills the format string. An empty name is replaced by a fallback
                // string.
                builder.message = String.format(StringHelper.getString(""),
                        TextUtils.isEmpty(model.appName) ? StringHelper.getString("") : model.appName);
                builder.positiveText = StringHelper.getString("");
                builder.negativeText = StringHelper.getString("");
                builder.cancelable = false;
                String packageName = model.packageName;
                Drawable icon;
                // The icon is loaded from the installed package. It stays null when the package
                // name is empty or the package is not installed (NameNotFoundException).
                if (!TextUtils.isEmpty(packageName)) {
                    try {
                        PackageManager packageManager = getPackageManager();
                        icon = packageManager.getApplicationInfo(packageName, 0).loadIcon(packageManager);
                    } catch (PackageManager.NameNotFoundException e) {
                        icon = null;
                    }
                } else {
                    icon = null;
                }
                builder.icon = icon;
                builder.callback = new DownloadDialogListener
                        (this, model);
                builder.style = 2;
                // The event is dispatched after the dialog is created. The activity is not
                // finished here, so it stays open behind the dialog.
                dialogCreator.createDialog(builder.build());
                DownloadEventReporter.SingletonHolder.instance.dispatchEvent(null, StringHelper.getString(""),
                        null, model);
                break;
            case 5:
                long downloadId2 = mIntent.getLongExtra(StringHelper.getString(""), 0);
                // An empty string makes showDownloadDialog report through dispatchEvent and show
                // the dialog without a second listener.
                showDownloadDialog(downloadId2, "");
                break;
            case 7:
            case 8:
            case 20:
            case 21:
                // eventTag1 stays null unless a dialog is actually shown, and that null later
                // skips all reporting.
                String eventTag1 = null;
                long downloadId1 = mIntent.getLongExtra(StringHelper.getString(""), 0);
                String title = mIntent.getStringExtra(StringHelper.getString(""));
                String message = mIntent.getStringExtra(StringHelper.getString(""));
                String confirmText = mIntent.getStringExtra(StringHelper.getString(""));
                String cancelText = mIntent.getStringExtra(StringHelper.getString(""));
                // tempType, not the switch value, picks whose callbacks are used. A value other
                // than 7, 8, 20 or 21 shows nothing.
                int tempType = mIntent.getIntExtra(StringHelper.getString(""), 0);
                DownloadInfo model0 = DownloadCache.SingletonHolder.instance.getRecord(downloadId1);
                b downloadInfo1 = null;
                // -1 and 0 are the values reported when there is no record, no task, or either
                // value is not positive. For example, 3,145,728 and 10,485,760 give
                // downloadMlength 3, totalMLength 10 and progress 30 before adjustProgress.
                int progress1 = -1;
                int downloadMlength = 0;
                int totalMLength = 0;
                if (model0 != null) {
                    // A non-empty taskKey is preferred for the lookup; otherwise the task is found
                    // by the record's url. onStop uses the same order.
                    if (!TextUtils.isEmpty(model0.taskKey)) {
                        downloadInfo1 = DownloadManager.getInstance(AppConfig.getContext()).queryTask(model0.taskKey, null, true);
                    } else {
                        downloadInfo1 = DownloadManager.getInstance(AppConfig.getContext()).getDownloadTask(model0.url);
                    }
                    if (downloadInfo1 != null) {
                        long downloadedBytes = downloadInfo1.js();
                        long totalBytes = downloadInfo1.mb();
                        // Both values must be positive, which also keeps the percentage division
                        // below from dividing by zero.
                        if (downloadedBytes > 0 && totalBytes > 0) {
                            // 1,048,576 is 1024 × 1024, and the int cast truncates toward zero.
                            downloadMlength = (int) (downloadedBytes / 1048576);
                            totalMLength = (int) (totalBytes / 1048576);
                            // Multiplying by 100 before dividing keeps the percentage in integer
                            // math, and the long product avoids int overflow for large sizes.
                            int progress = (int) ((downloadedBytes * 100) / totalBytes);
                            progress1 = AdUtils.adjustProgress(downloadInfo1.h(), progress);
                        }
                    }
                }
                // Types 7 and 8 show a confirm-only dialog, with no cancel text and no second
                // listener.
                if (tempType == 7) {
                    PromptCallback callback1 = DownloadProgressPrompt.pendingCallback;
                    if (callback1 != null) {
                        new ConfirmDialog(this, title, message, confirmText, null, false, callback1, null).show();
                        eventTag1 = StringHelper.getString("");
                    }
                } else if (tempType == 8) {
                    PromptCallback callback1 = LargeFileDownloadHandler.activeCallback;
                    if (callback1 != null) {
                        new ConfirmDialog(this, title, message, confirmText, null, false, callback1, null).show();
                        eventTag1 = StringHelper.getString("");
                    }
                } else if (tempType == 20) {
                    // Types 20 and 21 need both the prompt callback and the delete listener. If
                    // either is missing, no dialog is shown.
                    if (SecondaryDialogHolder.pendingCallback != null && SecondaryDialogHolder.pendingDeleteCallback != null) {
                        PromptCallback callback1 = SecondaryDialogHolder.pendingCallback;
                        DialogActionListener callback2 = SecondaryDialogHolder.pendingDeleteCallback;
                        new ConfirmDialog(this, title, message, confirmText, cancelText, false, callback1, callback2).show();
                        eventTag1 = StringHelper.getString("");
                    }
                } else if (tempType == 21) {
                    if (MobileDataDownloadGuard.pendingCallback != null && MobileDataDownloadGuard.pendingDeleteCallback != null) {
                        PromptCallback callback1 = MobileDataDownloadGuard.pendingCallback;
                        DialogActionListener callback2 = MobileDataDownloadGuard.pendingDeleteCallback;
                        new ConfirmDialog(this, title, message, confirmText, cancelText, false, callback1, callback2).show();
                        eventTag1 = StringHelper.getString("");
                    }
                }
                if (!TextUtils.isEmpty(eventTag1)) {
                    // Recorded so that onStop can check this download again and close the host.
                    mDialogShown = true;
                    mDownloadModel = model0;
                    // The payload carries the tag, a fixed string, progress1 and the two size
                    // values. A JSONException is only logged, and reporting goes ahead with
                    // whatever fields were added.
                    JSONObject extraJson = new JSONObject();
                    try {
                        extraJson.putOpt(StringHelper.getString(""), eventTag1);
                        extraJson.putOpt(StringHelper.getString(""), StringHelper.getString(""));
                        extraJson.putOpt(StringHelper.getString(""), progress1);
                        extraJson.putOpt(StringHelper.getString
                                (""), downloadMlength);
                        extraJson.putOpt(StringHelper.getString(""), totalMLength);
                    } catch (JSONException e) {
                        mq.d(e);
                    }

                    // The tag is compared with two pairs of strings, and each pair maps to one
                    // event name. A tag that matches neither pair reports nothing.
                    if (TextUtils.equals(eventTag1, StringHelper.getString(""))
                            || TextUtils.equals(eventTag1, StringHelper.getString(""))) {
                        DownloadEventReporter.SingletonHolder.instance.reportEventWithExtra(StringHelper.getString(""), extraJson, model0);
                    } else if (TextUtils.equals(eventTag1, StringHelper.getString(""))
                            || TextUtils.equals(eventTag1, StringHelper.getString(""))) {
                        DownloadEventReporter.SingletonHolder.instance.reportEventWithExtra(StringHelper.getString(""), extraJson, model0);
                    }
                }
                break;
            case 9:
                // sCallback is released only if it is set. The activity closes either way.
                if (sCallback != null) {
                    sCallback.release();
                }
                NotifyHelper.finishActivity(this);
                break;
            case 10:
                long downloadId0 = mIntent.getLongExtra(StringHelper.getString(""), 0);
                // The activity is not finished here and stays open behind the AppInfoDialog.
                AppInfoDialog dialog = new AppInfoDialog(this, downloadId0);
                dialog.show();
                break;
            case 11:
                // A null launch intent starts nothing, but the finally block still finishes the
                // activity.
                Intent launchIntent = PackageIntentHelper.getLaunchIntentForPackage(this, mIntent.getStringExtra(StringHelper.getString("")));
                try {
                    if (launchIntent != null) {
                        launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        launchIntent.putExtra(StringHelper.getString(""), true);
                        this.startActivity(launchIntent);
                    }
                } catch (Exception e) {
                    mq.d(e);
                } finally {
                    NotifyHelper.finishActivity(this);
                }
                break;
            case 12:
                String url0 = mIntent.getStringExtra(StringHelper.getString(""));
                long downloadId7 = mIntent.getLongExtra(StringHelper.getString(""), 0);
                String logExtra1 = mIntent.getStringExtra(StringHelper.getString(""));
                String eventTag0 = mIntent.getStringExtra(StringHelper.getString(""));
                // Cases 12 to 16 only forward their extras to AppJumper and then close the host.
                AppJumper.openAdLandingWithParams(this, url0, downloadId7, logExtra1, eventTag0);
                NotifyHelper.finishActivity(this);
                break;
            case 13:
                // url0 and downloadId7 reuse the declarations from case 12, because all cases of a
                // switch share one scope.
                url0 = mIntent.getStringExtra(StringHelper.getString(""));
                downloadId7 = mIntent.getLongExtra(StringHelper.getString(""), 0);
                String packageName2 = mIntent.getStringExtra(StringHelper.getString(""));
                AppJumper.openAdLandingWithQuery(this, url0, downloadId7, packageName2);
                NotifyHelper.finishActivity(this);
                break;
            case 14:
                url0 = mIntent.getStringExtra(StringHelper.getString(""));
                downloadId7 = mIntent.getLongExtra(StringHelper.getString(""), 0);
                packageName2 = mIntent.getStringExtra(StringHelper.getString(""));
                AppJumper.openWithQueryPair(this, url0, downloadId7, packageName2);
                NotifyHelper.finishActivity(this);
                break;
            case 15:
                url0 = mIntent.getStringExtra(StringHelper.getString(""));
                downloadId7 = mIntent.getLongExtra(StringHelper.getString(""), 0);
                AppJumper.openAdLanding(this, url0, downloadId7);
                NotifyHelper.finishActivity(this);
                break;
            case 16:
                url0 = mIntent.getStringExtra(StringHelper.getString(""));
                downloadId7 = mIntent.getLongExtra(StringHelper.getString(""), 0);
                AppJumper.openWithCheck(this, url0, downloadId7);
                NotifyHelper.finishActivity(this);
                break;
            case 19:
                String extraStr = mIntent.getStringExtra(StringHelper.getString(""));
                long downloadId8 = mIntent.getLongExtra(StringHelper.getString(""), 0);
                // A missing or empty extraStr makes this branch behave like case 5.
                showDownloadDialog(downloadId8, extraStr);
                break;
            default:
                NotifyHelper.finishActivity(this);
                break;
        }

        // After this, a repeated handleIntent call does nothing until onNewIntent supplies a new
        // intent.
        mIntent = null;
    }

    /**
     * Returns without showing anything, and without finishing, when AdUtils.clientBiddingCallback
     * is null. When a cached record exists, an event is reported first: through
     * reportEventWithExtra for a non-empty callbackClass, otherwise through dispatchEvent. The
     * dialog is shown even without a record; mDownloadModel is then null, so onStop skips its
     * check.
     */
    public final void showDownloadDialog(long downloadId1, String callbackClass) {
        if (AdUtils.clientBiddingCallback == null) {
            return;
        }
        DownloadInfo model1 = DownloadCache.SingletonHolder.instance.getRecord(downloadId1);
        if (model1 != null) {
            // The task is looked up through h.hc(...).gb with the record's taskTag. A null result
            // leaves only the first two fields in the payload.
            b info = h.hc(AppConfig.getContext()).gb(model1.taskTag);
            JSONObject jsObjTemp = new JSONObject();
            try {
                // The first field is System.currentTimeMillis() minus the record's startTime.
                jsObjTemp.putOpt(StringHelper.getString(""), System.currentTimeMillis() - model1.startTime);
                jsObjTemp.putOpt(StringHelper.getString(""), model1.fromPage);
                if (info != null) {
                    jsObjTemp.putOpt(StringHelper.getString(""), info.js());
                    jsObjTemp.putOpt(StringHelper.getString(""), info.js() /
                            info.mb());
                    jsObjTemp.putOpt(StringHelper.getString(""), info.mb());
                    // Dividing twice by 1024 gives the same whole number as case 7's division by
                    // 1,048,576; for example, 15,728,640 becomes 15.
                    jsObjTemp.putOpt(StringHelper.getString(""), (int) (info.js() / 1024 / 1024));
                    jsObjTemp.putOpt(StringHelper.getString(""), (int) (info.mb() / 1024 / 1024));
                }
            } catch (Exception e) {
                mq.d(e);
            }
            if (!TextUtils.isEmpty(callbackClass)) {
                DownloadEventReporter.SingletonHolder.instance.reportEventWithExtra(StringHelper.getString(""), jsObjTemp, model1);
            } else {
                DownloadEventReporter.SingletonHolder.instance.dispatchEvent(null, StringHelper.getString(""), jsObjTemp, model1);
            }
        }

        PromptCallback callback1 = AdUtils.clientBiddingCallback;
        DialogActionListener callback2 = null;
        String confirmText = null;
        // A non-empty callbackClass becomes the dialog text and brings AdUtils.biddingCallback in
        // as the second listener. Otherwise both stay null.
        if (!TextUtils.isEmpty(callbackClass)) {
            confirmText = callbackClass;
            callback2 = AdUtils.biddingCallback;
        }
        // Title, message and the first text argument are null, and confirmText goes in the fifth
        // position, next to the two listeners.
        new ConfirmDialog(this, null, null, null, confirmText, false, callback1, callback2).show();
        mDialogShown = true;
        mDownloadModel = model1;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarded to the same permission manager that case 1 used to start the request.
        AppConfig.getPermissionManager().onRequestPermissionsResult
                (this, requestCode, permissions, grantResults);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Runs only after a confirm dialog set mDialogShown and a cached record was found for it.
        if (mDialogShown && mDownloadModel != null) {
            b downloadInfo = null;
            if (!TextUtils.isEmpty(mDownloadModel.taskKey)) {
                downloadInfo = DownloadManager.getInstance(AppConfig.getContext()).queryTask(mDownloadModel.taskKey, null, true);
            } else {
                downloadInfo = DownloadManager.getInstance(AppConfig.getContext()).getDownloadTask(mDownloadModel.url);
            }
            // Close once the download has completed
            if (downloadInfo != null && downloadInfo.js() >= downloadInfo.mb() && !isFinishing()) {
                // The isFinishing check keeps finish from being called on an activity that is
                // already closing.
                finish();
            }
        }

    }

    /**
     * A bare explicit intent with no flags or extras; startDialog adds both.
     */
    public static Intent getLaunchIntent() {
        return new Intent(AppConfig.getContext(), TTDelegateActivity.class);
    }

    /**
     * dialogType is stored as the routing int, and a value with no case in handleIntent falls to
     * default and just closes the activity. Empty strings are not stored, so handleIntent reads
     * them back as null.
     */
    public static void startDialog(@NonNull AdInfo2 adContext, int dialogType, String message,
                                   String confirmText, String startTime, String cancelTime) {
        Intent intent = TTDelegateActivity.getLaunchIntent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(StringHelper.getString(""), dialogType);
        if (!TextUtils.isEmpty(confirmText)) {
            intent.putExtra(StringHelper.getString(""), confirmText);
        }
        if (!TextUtils.isEmpty(startTime)) {
            intent.putExtra(StringHelper.getString(""), startTime);
        }
        if (!TextUtils.isEmpty(cancelTime)) {
            intent.putExtra(StringHelper.getString(""), cancelTime);
        }
        if (!TextUtils.isEmpty(message)) {
            intent.putExtra(StringHelper.getString(""), message);
        }
        intent.putExtra(StringHelper.getString(""), adContext.getLoadTime());
        if (AppConfig.getContext() != null) {
            AppConfig.getContext().startActivity(intent);
        }
    }

    /**
     * Routing value 16 matches the handleIntent case that calls AppJumper.openWithCheck. The
     * supplied context is used, and a null context skips the start.
     */
    public static void startAppAction(Context mContext, String packagePayStr, long appFlag) {
        Intent intent = new Intent(mContext, TTDelegateActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(StringHelper.getString(""), 16);
        intent.putExtra(StringHelper.getString(""), packagePayStr);
        intent.putExtra(StringHelper.getString(""), appFlag);
        if (mContext != null) {
            mContext.startActivity(intent);
        }
    }

    /**
     * Routing value 13 matches the handleIntent case that calls AppJumper.openAdLandingWithQuery.
     */
    public static void startOpenUrl(String url, long appFlag, String fromPage) {
        Intent intent = new Intent(AppConfig.getContext(), TTDelegateActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(StringHelper.getString(""), 13);
        intent.putExtra(StringHelper.getString(""), url);
        intent.putExtra(StringHelper.getString(""), appFlag);
        intent.putExtra(StringHelper.getString(""), fromPage);
        if (AppConfig.getContext() != null) {
            AppConfig.getContext().startActivity(intent);
        }
    }

    /**
     * Routing value 14 matches the handleIntent case that calls AppJumper.openWithQueryPair.
     */
    public static void startAppSettings(String url, long appFlag, String eventTag) {
        Intent intent = new Intent(AppConfig.getContext(), TTDelegateActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(StringHelper.getString(""), 14);
        intent.putExtra(StringHelper.getString(""), url);
        intent.putExtra(StringHelper.getString(""), appFlag);
        intent.putExtra(StringHelper.getString(""), eventTag);
        if (AppConfig.getContext() != null) {
            AppConfig.getContext().startActivity(intent);
        }
    }

    /**
     * Routing value 15 matches the handleIntent case that calls AppJumper.openAdLanding.
     */
    public static void startPackageAction(String extraStr, long appFlag) {
        Intent intent = new Intent(AppConfig.getContext(), TTDelegateActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(StringHelper.getString(""), 15);
        intent.putExtra(StringHelper.getString(""), extraStr);
        intent.putExtra(StringHelper.getString(""), appFlag);
        if (AppConfig.getContext() != null) {
            AppConfig.getContext().startActivity(intent);
        }
    }

    /**
     * Routing value 12 matches the handleIntent case that calls AppJumper.openAdLandingWithParams.
     * jsonExtra is stored as its string form, because an Intent extra cannot hold a JSONObject.
     */
    public static void startEventAction(String url, long appFlag, String eventTag,
                                        @NonNull JSONObject jsonExtra) {
        Intent intent = new Intent(AppConfig.getContext(), TTDelegateActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(StringHelper.getString(""), 12);
        intent.putExtra(StringHelper.getString(""), url);
        intent.putExtra(StringHelper.getString(""), appFlag);
        intent.putExtra(StringHelper.getString(""), eventTag);
        intent.putExtra(StringHelper.getString(""), jsonExtra.toString());
        if (AppConfig.getContext() != null) {
            AppConfig.getContext().startActivity(intent);
        }
    }

    /**
     * Routing value 1 matches the permission branch of handleIntent. An empty action or a null or
     * empty array makes that branch close without asking.
     */
    public static void startPermissionRequest(String action, String[] permissionStr) {
        Intent intent = new Intent(AppConfig.getContext(), TTDelegateActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(StringHelper.getString(""), 1);
        intent.putExtra(StringHelper.getString(""), action);
        intent.putExtra(StringHelper.getString(""), permissionStr);
        if (AppConfig.getContext() != null) {
            AppConfig.getContext().startActivity(intent);
        }
    }
}
