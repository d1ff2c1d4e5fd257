/*
 * Drives one download task for a caller. The fluent setters collect a model, report settings,
 * extra state, context, dialog and listeners, and copy them into DownloadCache under taskId.
 * bind() needs downloadModel to be set already: it starts a background DetectDownloadTask that
 * looks for an existing library download, adopts it as downloadInfo and registers
 * downloadListener, whose updates return through the main-looper handler to onMessage and go out
 * to the listeners map. handleAction(1 or 2) picks between an installed app, a deep link, an
 * optional remote pre-check, resumeDownload and beginDownload. startDownload either prepares a
 * fresh download (storage and permission checks in prepareDownload, then startDownloadTask builds
 * and submits a RequestConfig) or continues the current downloadInfo through registered
 * interceptors and dispatchDownload, and unbind tears the binding down once no listener remains.
 */
package app.download.core;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.ss.android.downloadlib.activity.TTDelegateActivity;
import com.ss.android.socialbase.appdownloader.DownloadHandlerService;
import com.ss.android.socialbase.downloader.model.u;

import java.io.File;
import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DownloadTaskController implements DownloadController,
        WeakHandler.Callback2 {

    /**
     * Bound to the main looper with this controller as its callback. It is handed to
     * downloadListener and used by startDownloadTask's failure path to send what-3 messages, so
     * onMessage runs on the main thread. unbind empties its queue.
     */
    public final WeakHandler handler = new WeakHandler(Looper.getMainLooper(), this);
    /**
     * Soft reference, so the dialog can be reclaimed. dismissDialog clears it only after a dismiss
     * call succeeds, and isDownloadDialogShowing treats a cleared referent as not showing.
     */
    public SoftReference<DownloadDialog> dialogRef;
    /**
     * True from bind until an unbind leaves the listener map empty. onMessage drops every message
     * while it is false.
     */
    public boolean isActive;
    /**
     * The current library download for this task, or null. DetectDownloadTask.onPostExecute and
     * onMessage (what 3) replace it, and unbind nulls it. The existing-download branch of
     * startDownload requires it to be non-null.
     */
    public com.ss.android.socialbase.downloader.h.b downloadInfo;
    /**
     * Stays -1 until setTaskId or setDownloadModel supplies an id. It is the key for every
     * DownloadCache and event-reporter call here, so a setter that caches data before an id is
     * known stores it under -1.
     */
    public long taskId = -1L;
    public DownloadModel downloadModel = null;
    /**
     * Snapshot handed to listeners. onMessage or getDownloadCache creates it lazily, each what-3
     * info refreshes it through copyFrom, and unbind resets it to null.
     */
    public DownloadSnapshot downloadCache;
    public ReportConfig downloadSettings = null;
    public DownloadExtra extraInfo = null;
    /**
     * Keyed by action id. A value is a DownloadStatusListener or a WeakReference or SoftReference
     * to one, chosen by settings in putListener, so readers go through
     * DownloadStatusDispatcher.collectListeners or unwrap by hand as onMessage does.
     * Integer.MIN_VALUE is the slot for bind's default listener. ConcurrentHashMap rejects null
     * values, and putListener skips null listeners.
     */
    public final Map<Integer, Object> listeners = new ConcurrentHashMap<>();
    /**
     * Registered with the library for downloadInfo in DetectDownloadTask and set as
     * task.monitorListener in startDownloadTask. It wraps handler, so its updates reach onMessage.
     */
    public final com.ss.android.socialbase.downloader.c.vv downloadListener = new DownloadStatusDispatcher.ListenerWrapper(handler);
    public DownloadStatusDispatcher downloadEvents = new DownloadStatusDispatcher(this);
    /**
     * Holds the request to start and a pending flag. startDownload sets the flag in its
     * valid-status branch, and every onReady callback in this class returns early while it is set.
     */
    public DelayedDownloadHelper downloadStarter = new DelayedDownloadHelper(handler);
    /**
     * True when the settings' download scene is 0. Only setDownloadSettings assigns it, so it
     * stays false until that runs.
     */
    public boolean directDownload;
    /**
     * At most one detection is live. bind and unbind cancel an unfinished one, and its
     * onPostExecute checks isCancelled, so a stale result cannot overwrite downloadInfo.
     */
    public DetectDownloadTask detectTask;
    /**
     * Only ever set to a non-empty value. When present, bind passes it as the third detection
     * parameter, and DetectDownloadTask then looks up by it instead of by the main URL.
     */
    public String backupUrl;
    /**
     * Used once: handleItemClick calls the listener and then drops the reference.
     */
    public SoftReference<ItemClickListener> itemClickRef;
    public WeakReference<Context> contextRef;
    /**
     * Wall-clock time of the last unbind that emptied the listener map; 0 before any such unbind.
     */
    public long stopTime;
    /**
     * Read once at construction from the global settings flag. DetectDownloadTask uses it to
     * choose the three-argument listener registration (passing false) over the two-argument one.
     */
    public final boolean supportsNewApi = com.ss.android.socialbase.downloader.uo.d.b()
            .d(StringHelper.getString(""));

    @Override
    public long getUnbindTime() {
        return stopTime;
    }

    @Override
    public DownloadController setDownloadSettings(ReportConfig settings) {
        this.downloadSettings = settings;
        directDownload = getSettings().getDownloadScene() == 0;
        //缓存下载设置
        DownloadCache.SingletonHolder.instance.putChunkInfo(taskId, getSettings());

        return this;
    }

    @Override
    public DownloadController setTaskId(long id) {
        if (id != 0) {
            DownloadModel model = DownloadCache.SingletonHolder.instance.models.get(id);
            if (model != null) {
                downloadModel = model;
                taskId = id;
                downloadEvents.bindTaskId(id);
            }
        } else {
            DownloadLogger.Holder.INSTANCE.log(false, StringHelper.getString(""));
        }

        return this;
    }

    @Override
    public DownloadController setDownloadModel(DownloadModel model) {
        if (model != null) {
            boolean isAd = model.isAd();
            long id = model.getId();

            if (isAd) {
                if (id <= 0 || model.getLogExtra() == null) {
                    DownloadLogger.Holder.INSTANCE.log(true, StringHelper.getString(""));
                }
            } else {
                // When the settings flag is on, a non-ad DownloadConfig with id 0 gets its URL's
                // hashCode as its id. That value can be negative, and it replaces 0 before putTask
                // caches the model and taskId reads it.
                if (id == 0 && model instanceof DownloadConfig) {
                    DownloadLogger.Holder.INSTANCE.log(false, StringHelper.getString(""));
                    if (com.ss.android.socialbase.downloader.uo.d.b().d(StringHelper.getString(""))) {
                        String url = model.getDownloadUrl();
                        ((DownloadConfig) model).id = url.hashCode();
                    }
                }
            }

            //缓存新的模型
            DownloadCache.SingletonHolder.instance.putTask(model);
            taskId = model.getId();
            downloadModel = model;
            boolean isSilentAd = AdUtils.isSilentInstallable(model);
            if (isSilentAd) {
                ((DownloadConfig) model).mode = 3L;
                // The record's mode is saved only when it differs from 3, so repeated calls with
                // the same model do not write the store again.
                DownloadInfo recordModel = DownloadCache.SingletonHolder.instance.getRecord(taskId);
                if (recordModel != null && recordModel.mode != 3L) {
                    recordModel.mode = 3;
                    DownloadStateStore.SingletonHolder.instance.save(recordModel);
                }
            }

        }
        return this;
    }

    @Override
    public DownloadController setContext(Context context) {
        if (context != null) {
            this.contextRef = new WeakReference<>(context);
        }
        AppContext.init(context);

        return this;
    }

    /**
     * With now true the dialog is dismissed immediately, otherwise through dismiss(true). Returns
     * true and clears dialogRef only when a dialog existed and the call did not throw. A missing
     * dialog or an exception falls through to the log line and returns false.
     */
    public boolean dismissDialog(boolean now) {
        if (dialogRef != null && dialogRef.get() != null) {
            try {
                if (!now) {
                    dialogRef.get().dismiss(true);
                } else {
                    dialogRef.get().dismissNow();
                }
                this.dialogRef = null;
                return true;
            } catch (Exception e) {
            }

        }

        DownloadLogger.Holder.INSTANCE.logMessage(StringHelper.getString(""));
        return false;
    }

    @Override
    public DownloadController setDownloadDialog(DownloadDialog dialog) {
        if (dialog == null) {
            dialogRef = null;
        } else {
            dialogRef = new SoftReference<>(dialog);

        }

        return this;
    }

    @Override
    public DownloadController setBackupUrl(String backup) {
        if (!TextUtils.isEmpty(backup)) {
            backupUrl = backup;
        }
        return this;
    }

    @Override
    public void bind() {
        isActive = true;

        //缓存当前配置
        DownloadCache.SingletonHolder.instance.putChunkInfo(taskId, getSettings());
        DownloadCache.SingletonHolder.instance.putConfig(taskId, getExtraInfo());

        //刷新状态
        downloadEvents.bindTaskId(taskId);

        //检测当前下载状态，尝试绑定已有下载任务
        if (detectTask != null && detectTask.getStatus() != AsyncTask.Status.FINISHED) {
            // The replaced task's onPostExecute sees isCancelled and does nothing, so only the
            // newest detection can set downloadInfo.
            detectTask.cancel(true);
        }

        detectTask = new DetectDownloadTask();
        // With a backup URL the array has three entries. DetectDownloadTask reads params[2] only
        // when the length is at least three.
        if (!TextUtils.isEmpty(backupUrl)) {
            String[] params = {downloadModel.getDownloadUrl(), downloadModel.getPackageName(), backupUrl};
            try {
                // A failure to submit is swallowed. No existing download is bound in that case,
                // and downloadInfo keeps its previous value.
                detectTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
            } catch (Throwable ignored) {

            }
        } else {
            String[] params = {downloadModel.getDownloadUrl(), downloadModel.getPackageName()};
            try {
                detectTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
            } catch (Throwable ignored) {

            }
        }

        //为下载添加默认监听器
        if (AppContext.getSettings().optInt(StringHelper.getString(""), 1) == 1
                && listeners.get(Integer.MIN_VALUE) == null) {
            // Added only when the setting (default 1) is 1 and the slot is empty. Because it keeps
            // the map non-empty, unbinding a caller's own id does not trigger the full teardown;
            // unbind then only detaches the download info.
            putListener(Integer.MIN_VALUE, new EmptyDownloadListener());
        }
    }

    @NonNull
    public final ReportConfig getSettings() {
        ReportConfig settings = this.downloadSettings;
        if (settings == null) {
            return new ReportConfigImpl();
        }

        return settings;
    }

    @Override
    public void deleteDownload(boolean isRemoveNotification) {
        if (downloadInfo != null) {
            if (isRemoveNotification) {
                DownloadEventHandler silentHandler = DownloadStarter.getInstance().handler;
                if (silentHandler != null) {
                    silentHandler.reportDownloadResult(this.downloadInfo);
                }
                com.ss.android.socialbase.downloader.downloader.h.hc(com.ss.android.socialbase.downloader.downloader.b.tr())
                        .d(this.downloadInfo.h(), true);
            } else {
                Intent intent = new Intent(AppContext.getContext(), DownloadHandlerService.class);
                intent.setAction(StringHelper.getString(""));
                intent.putExtra(StringHelper.getString(""), this.downloadInfo.h());
                AppContext.getContext().startService(intent);

            }
        }
    }

    /**
     * Only ad models count, so a non-ad model with a live dialog returns false. downloadModel is
     * read only after dialogRef is known to be non-null.
     */
    public boolean isDownloadDialogShowing() {
        if (dialogRef == null) {
            return false;
        }

        boolean isAd = downloadModel.isAd();
        DownloadDialog dialog = dialogRef.get();
        return isAd && dialog != null;
    }

    /**
     * A non-zero settings switch (default 0) disables deep links. Otherwise all of these must
     * hold: a deep link with a non-empty openUrl, ResourceIds.isLinkAllowed for the current
     * downloadInfo, and some component able to handle an intent for the parsed URL.
     */
    public boolean canOpenAppLink() {
        if (AppContext.getSettings().optInt(StringHelper.getString(""), 0) != 0) {
            return false;
        }

        return downloadModel.getDeepLink() != null && !TextUtils.isEmpty(downloadModel.getDeepLink().openUrl)
                && ResourceIds.isLinkAllowed(downloadInfo)
                && JsonUtils.canHandleIntent(getContext(), new Intent(StringHelper.getString(""),
                Uri.parse(downloadModel.getDeepLink().openUrl)));
    }

    @Override
    public DownloadController setExtraState(DownloadExtra extraState) {
        this.extraInfo = extraState;

        if (MiscUtils.getModelSettings(downloadModel).hc(StringHelper.getString("")) == 1) {
            getExtraInfo().setDownloadMode(1);
        }
        if (com.ss.android.socialbase.downloader.uo.d.b().d(StringHelper.getString(""))) {
            JSONObject linkJson = downloadModel.getDownloadSettings();
            if (linkJson != null) {
                int cardProgress = linkJson.optInt(StringHelper.getString(""), 0);
                if (cardProgress > 0) {
                    getExtraInfo().setEnableBackDialog(false);
                }
            }
        }
        DownloadCache.SingletonHolder.instance.putConfig(taskId, getExtraInfo());
        return this;
    }

    @Override
    public DownloadController setItemClickListener(ItemClickListener listener) {
        if (listener == null) {
            itemClickRef = null;
        } else {
            itemClickRef = new SoftReference<ItemClickListener>(listener);
        }

        return this;
    }

    @Override
    public void removeCache() {
        DownloadCache cache = DownloadCache.SingletonHolder.instance;
        long id = this.taskId;
        cache.models.remove(Long.valueOf(id));
        cache.configs.remove(Long.valueOf(id));
        cache.reportConfigs.remove(Long.valueOf(id));
    }

    /**
     * statistic only decides whether event type 1 is recorded. Installed with link mode 0 or 1
     * goes to handleItemClick. Not installed, with w() equal to -3 and the an.c check on mk() and
     * gb() passing, goes to startDownload(false). Every other case also goes to handleItemClick.
     */
    public void resumeDownload(boolean statistic) {
        if (statistic) {
            DownloadEventReporter.SingletonHolder.instance.recordDownloadEvent(taskId, 1);
        }

        StringHelper.getString("");
        AppContext.isDebug();
        DownloadStatusDispatcher dispatcher = this.downloadEvents;
        com.ss.android.socialbase.downloader.h.b info = downloadInfo;
        boolean openInstalled;
        if (JsonUtils.isInstalled(dispatcher.state.model)) {
            int linkMode = dispatcher.state.controller.getLinkMode();
            openInstalled = linkMode == 0 || linkMode == 1;
        } else {
            openInstalled = false;
        }
        // 未安装且文件已下载完成时直接走下载（安装）流程
        boolean downloaded = !JsonUtils.isInstalled(dispatcher.state.model) && info != null && info.w() == -3
                && com.ss.android.socialbase.downloader.e.an.c(info.mk(), info.gb());
        if (!openInstalled && downloaded) {
            StringHelper.getString("");
            AppContext.isDebug();
            startDownload(false);
        } else {
            StringHelper.getString("");
            AppContext.isDebug();
            handleItemClick();
        }
    }

    @Override
    public boolean isBound() {
        return isActive;
    }

    @Override
    public void handleAction(int actionOper) {
        if (actionOper != 1 && actionOper != 2) {
            throw new IllegalArgumentException(StringHelper.getString(""));
        }
        //刷新一下状态
        downloadEvents.bindTaskId(taskId);
        // The snapshot is checked for a matching model, report config and controller. A mismatch
        // is only logged, and the action continues either way.
        DownloadRequest2 downLoadRequest = DownloadCache.SingletonHolder.instance.getSnapshot(taskId);
        boolean right;
        if (downLoadRequest.isInvalid()) {
            right = false;
        } else if (!downLoadRequest.model.isAd()) {
            right = downLoadRequest.model instanceof DownloadConfig;
        } else {
            right = downLoadRequest.model instanceof DownloadConfig && downLoadRequest.model.getLogExtra() != null
                    && downLoadRequest.reportConfig instanceof ReportConfigImpl
                    && downLoadRequest.controller instanceof RequestConfig2;
        }
        if (!right) {
            DownloadLogger.Holder.INSTANCE.log(true, StringHelper.getString(""));
        }
        // Remote pre-check path, taken only when the feature switch is on, the dispatcher accepts
        // the action and the app is not installed. It returns right after scheduling, so the local
        // handling below never runs here; the callback decides later.
        if (FeatureSwitch.isEnabled() && downloadEvents.canHandleAction(actionOper)
                && !JsonUtils.isInstalled(downloadModel)) {
            RetryingRequester requester = RetryingRequester.RequesterHolder.INSTANCE;
            DownloadRequest2 resumeBridge = this.downloadEvents.state;

            ResultCallback4 finishCallback = new ResultCallback4() {
                // A failed request falls back to the normal flow: resume for action 1, begin for
                // action 2, both recording statistics.
                @Override
                public void onFailure() {
                    String tag = logTag();
                    if (actionOper == 1) {
                        com.ss.android.socialbase.downloader.an.d.d(tag,
                                StringHelper.getString("") + taskId + StringHelper.getString(""), null);
                        resumeDownload(true);
                    } else if (actionOper == 2) {
                        com.ss.android.socialbase.downloader.an.d.d(tag,
                                StringHelper.getString("") + taskId + StringHelper.getString(""), null);
                        beginDownload(true);
                    }
                }

                // The returned string goes to AppJumper.tryOpenUrl. If opening fails, the result
                // is reported with code 1 and a 0 flag and the normal flow continues. If it
                // succeeds, the result is reported with code 0 and no download starts.
                @Override
                public void onSuccess(String error) {
                    JSONObject resultObj = new JSONObject();

                    try {
                        resultObj.putOpt(StringHelper.getString(""), 1);
                        resultObj.putOpt(StringHelper.getString(""), error);

                        if (!AppJumper.tryOpenUrl(contextOf(DownloadTaskController.this),
                                downloadEvents.state, error, resultObj, true, actionOper)) {
                            // 校验未通过，按原流程继续
                            resultObj.putOpt(StringHelper.getString(""), 0);

                            RetryingRequester.RequesterHolder.INSTANCE.reportErrorWithBody(1, downloadEvents.state, resultObj);

                            if (actionOper == 1) {
                                com.ss.android.socialbase.downloader.an.d.d("",
                                        StringHelper.getString("") + taskId + StringHelper.getString(""), null);

                                resumeDownload(true);

                            } else if (actionOper == 2) {
                                com.ss.android.socialbase.downloader.an.d.d("",
                                        StringHelper.getString("") + taskId + StringHelper.getString(""), null);

                                beginDownload(true);

                            }
                            return;
                        }

                        resultObj.putOpt(StringHelper.getString(""), 1);

                        RetryingRequester.RequesterHolder.INSTANCE.reportErrorWithBody(0, downloadEvents.state, resultObj);
                    } catch (Exception e) {
                        // An exception anywhere in the callback is only logged, so no fallback
                        // download runs after it.
                        DownloadLogger.Holder.INSTANCE.logException(true, e, StringHelper.getString(""));
                    }
                }
            };
            // Without app info the action ends with a 401 report; neither resumeDownload nor
            // beginDownload runs.
            if (AppContext.appInfo == null) {
                DownloadLogger.Holder.INSTANCE.log(true, StringHelper.getString(""));
                requester.reportError(401, resumeBridge);
            } else {
                ThreadPools3.Holder.INSTANCE.execute(new RequestTask(requester, resumeBridge, finishCallback), false);
            }
            return;
        }

        // Local handling, tried in order. An installed app has its record's notification touched
        // and goes to processFinishedTask. An accepted action with a package name, and a settings
        // switch not equal to 1, goes to handleWithStatus, or counts as handled if a showing ad
        // dialog gets dismissed.
        DownloadStatusDispatcher dispatcher = this.downloadEvents;
        getContext();
        boolean direct = this.directDownload;
        boolean installed = JsonUtils.isInstalled(dispatcher.state.model);
        int sendType = 4;
        boolean handled;
        if (installed) {
            DownloadInfo record = DownloadCache.SingletonHolder.instance.getRecord(dispatcher.state.id);
            if (record != null) {
                com.ss.android.socialbase.downloader.notification.hc.d().an(record.downloadId);
            }
            handled = DownloadActionHandler.processFinishedTask(dispatcher.state);
        } else if (dispatcher.canHandleAction(actionOper) && !TextUtils.isEmpty(dispatcher.state.model.getPackageName())
                && AppContext.getSettings().optInt(StringHelper.getString("")) != 1) {
            handled = DownloadActionHandler.handleWithStatus(dispatcher.state, actionOper)
                    || (dispatcher.controller.isDownloadDialogShowing() && dispatcher.controller.dismissDialog(true));
        } else if (!direct || dispatcher.state.controller.getDownloadMode() != 4
                || dispatcher.controller.canOpenAppLink()) {
            handled = false;
        } else {
            // Reached only for a direct download in download mode 4 with canOpenAppLink false. Any
            // other combination falls into the unhandled path below.
            dispatcher.controller.resumeDownload(true);
            handled = true;
        }
        // Unhandled actions try the deep link first. sendType starts at 4 and becomes 5 for action
        // 1, so action 2 keeps 4; it is passed on to AppLinkCheckTask.
        if (!handled) {
            boolean openSuccess = false;
            // 再检查一下跳转配置
            if (canOpenAppLink()) {
                String url = downloadModel.getDeepLink().openUrl;
                if (actionOper == 1) {
                    sendType = 5;
                } else if (actionOper != 2) {
                    sendType = -1;
                }
                // The model's link mode is set to 3 before the open attempt, whether or not the
                // attempt succeeds.
                if (downloadModel instanceof DownloadConfig) {
                    ((DownloadConfig) downloadModel).linkMode = 3;
                }
                // On success the event is recorded, and an AppLinkCheckTask with the checker, this
                // controller, sendType and the model is scheduled after the settings delay (1200
                // ms by default).
                openSuccess = AppJumper.openUrlInBrowser(AppContext.getContext(), url);
                if (openSuccess) {
                    DownloadEventReporter.SingletonHolder.instance.recordDownloadEvent(taskId, actionOper);
                    Message sendMsg = Message.obtain();
                    sendMsg.what = sendType;
                    sendMsg.obj = downloadModel.getId();
                    // Lazy singleton creation with double-checked locking on the class.
                    if (ResourceIds.instance == null) {
                        synchronized (ResourceIds.class) {
                            if (ResourceIds.instance == null) {
                                ResourceIds.instance = new ResourceIds();
                            }
                        }
                    }
                    ResourceIds checker = ResourceIds.instance;
                    DownloadModel model = downloadModel;
                    ThreadPools3.Holder.INSTANCE.scheduleDelayed(new AppLinkCheckTask(checker, this, sendType, model),
                            AppContext.getSettings().optLong(StringHelper.getString(""), 1200L));
                } else {
                    // A failed open reports a status change with false and 0, and the download
                    // flow below still runs.
                    DownloadEventReporter.SingletonHolder.instance.reportStatusChange(taskId, false, 0);
                }
            }
            // When the deep link was not opened or not tried, action 1 resumes and action 2
            // begins, both recording statistics.
            if (actionOper == 1) {
                if (!openSuccess) {
                    StringHelper.getString("");
                    StringHelper.getString("");
                    AppContext.isDebug();
                    resumeDownload(true);
                }
            } else if (actionOper == 2) {
                if (!openSuccess) {
                    StringHelper.getString("");
                    StringHelper.getString("");
                    AppContext.isDebug();
                    beginDownload(true);
                }
            }
        }
    }


    /**
     * With the global flag off, every call goes to DownloadStarter.handleDownloadAction. With it
     * on, that happens only when status is -3 or the library's u(id) check passes. Otherwise
     * prepareDownload(false, false) starts afresh, recording no event and creating no
     * pendingStart.
     */
    public final void dispatchDownload(int id, int status) {
        if (com.ss.android.socialbase.downloader.uo.d.b().d(StringHelper.getString(""))) {
            if (status == -3 || com.ss.android.socialbase.downloader.downloader.c.d().u(id)) {
                DownloadStarter.getInstance().handleDownloadAction(AppContext.getContext(), id, status);
            } else {
                prepareDownload(false, false);
            }
        } else {
            DownloadStarter.getInstance().handleDownloadAction(AppContext.getContext(), id, status);
        }
    }

    /**
     * Null listeners are ignored. The first settings switch stores the listener strongly, the
     * second wraps it in a WeakReference, and otherwise it goes into a SoftReference, so a caller
     * on the weaker forms must keep its own reference. A second put with the same actionId
     * replaces the first.
     */
    public DownloadTaskController putListener(int actionId, DownloadStatusListener listener) {
        if (listener != null) {
            if (AppContext.getSettings().optInt(StringHelper.getString("")) == 1) {
                listeners.put(actionId, listener);
            } else if (AppContext.getSettings().optInt(StringHelper.getString("")) == 1) {
                listeners.put(actionId, new WeakReference<DownloadStatusListener>(listener));
            } else {
                listeners.put(actionId, new SoftReference<DownloadStatusListener>(listener));
            }
        }


        return this;
    }

    /**
     * actionId 0 clears every listener, the default one included; any other id removes only that
     * entry. Returns true only when the map ended up empty and the full teardown ran.
     */
    @Override
    public boolean unbind(int actionId) {
        if (actionId == 0) {
            listeners.clear();
        } else {
            listeners.remove(actionId);
        }

        //没有监听器时解除绑定
        if (listeners.isEmpty()) {
            // Teardown order: the library call and detection cancel use downloadInfo while it is
            // still set, the dispatcher is detached, queued handler work is dropped, and only then
            // are the snapshot and downloadInfo cleared.
            isActive = false;
            stopTime = System.currentTimeMillis();
            //解绑时清除相关引用
            if (downloadInfo != null) {
                com.ss.android.socialbase.downloader.downloader.h.hc(AppContext.getContext()).mk(downloadInfo.h());
            }

            if (detectTask != null && detectTask.getStatus() != AsyncTask.Status.FINISHED) {
                detectTask.cancel(true);
            }

            downloadEvents.attached = false;
            downloadEvents.detachDownloadInfo(downloadInfo);

            StringHelper.getString("");
            if (downloadInfo != null) {
                downloadInfo.tc();
            }
            AppContext.isDebug();

            // Dropping all callbacks and messages stops any queued what-3 update from reaching
            // onMessage after unbind. isActive being false is the second guard.
            handler.removeCallbacksAndMessages(null);

            downloadCache = null;
            downloadInfo = null;
            return true;
        }

        // If only bind's default listener is left, the dispatcher releases the download info, but
        // the controller stays bound and active.
        if (listeners.size() == 1 && listeners.containsKey(Integer.MIN_VALUE)) {
            downloadEvents.detachDownloadInfo(downloadInfo);
        }

        return false;
    }

    /**
     * 监听下载进度
     *
     * @param msg 下载状态消息
     */
    @Override
    public void onMessage(Message msg) {
        // Drops messages after unbind. Only what 3 is handled; msg.obj must then be the library
        // download info, and it becomes downloadInfo before any listener is called.
        if (!isActive) {
            return;
        }

        if (msg.what == 3) {
            downloadInfo = (com.ss.android.socialbase.downloader.h.b) msg.obj;
            DownloadStatusDispatcher dispatcher = this.downloadEvents;
            if (downloadCache == null) {
                downloadCache = new DownloadSnapshot();
            }
            DownloadSnapshot snapshot = downloadCache;
            Map<Integer, Object> listenerMap = listeners;
            if (msg.what == 3) {
                com.ss.android.socialbase.downloader.h.b info = (com.ss.android.socialbase.downloader.h.b) msg.obj;
                int arg1 = msg.arg1;
                int percent = 0;
                // Only arg1 equal to 2 enters this block. If xn() is true, a CompletionRunnable
                // with the dispatcher's model, controller and report config is posted and
                // tt(false) is called. Any record found for the task gets a pause time, a
                // dispatched event and a save.
                if (arg1 != 1 && arg1 != 6 && arg1 == 2) {
                    if (info.xn()) {
                        DownloadTaskManager2 poster = DownloadTaskManager2.getInstance();
                        DownloadRequest2 state = dispatcher.state;
                        DownloadModel model = state.model;
                        DownloadExtra extraState = state.controller;
                        ReportConfig settings = state.reportConfig;
                        poster.mainHandler.post(new CompletionRunnable(poster, model, extraState, settings));
                        info.tt(false);
                    }
                    DownloadEventReporter reporter = DownloadEventReporter.SingletonHolder.instance;
                    DownloadInfo record = DownloadCache.SingletonHolder.instance.findRecordByTask(info);
                    if (record != null) {
                        try {
                            JSONObject object = new JSONObject();
                            AdUtils.putDownloadInfo(info, object);
                            record.pauseTime = System.currentTimeMillis();
                            reporter.dispatchEvent(record.eventTag, StringHelper.getString(""), object, record);
                            DownloadStateStore.SingletonHolder.instance.save(record);
                        } catch (Throwable e) {
                            // Errors while building, reporting or saving the record are logged and
                            // do not stop the listener calls below.
                            com.bytedance.sdk.component.utils.mq.d(e);
                        }
                    }
                }
                // The snapshot is refreshed before any listener runs, so every callback for this
                // message sees the same copied state.
                snapshot.copyFrom(info);
                AdUtils.adjustProgressTask(snapshot);
                int eventType = StatusUtils.toEventType(info.w());
                // percent stays 0 unless total is positive. Example: js() 250 with total 1000
                // gives 250 * 100 / 1000 = 25. The long multiplication keeps large sizes from
                // overflowing before the division.
                long total = info.mb();
                if (total > 0L) {
                    percent = (int) (info.js() * 100L / total);
                }
                // A pending start, created by startDownloadTask, is reported once as event 2 for
                // the dispatcher's task and then cleared. This needs a positive total unless the
                // global flag is on.
                if (total > 0L || com.ss.android.socialbase.downloader.uo.d.b().d(StringHelper.getString(""))) {
                    DownloadStatusDispatcher.StartCallback pending = dispatcher.pendingStart;
                    if (pending != null) {
                        DownloadStatusDispatcher.PendingStartCallback startCallback = (DownloadStatusDispatcher.PendingStartCallback) pending;
                        DownloadEventReporter.SingletonHolder.instance.reportTaskEvent(startCallback.dispatcher.taskId, 2, info);
                        dispatcher.pendingStart = null;
                    }
                }
                // One callback per unwrapped listener, chosen by the event type that StatusUtils
                // derives from w(). Types 1, 2 and 3 have branches; any other type calls nothing.
                for (DownloadStatusListener listener : DownloadStatusDispatcher.collectListeners(listenerMap)) {
                    // For type 1 with w() other than 11, the listener gets onDownloadActive with
                    // the adjusted percent. With w() equal to 11, every ProgressListener in the
                    // map is gathered instead, unwrapping soft and weak references.
                    if (eventType == 1) {
                        if (info.w() != 11) {
                            listener.onDownloadActive(snapshot, AdUtils.adjustProgress(info.h(), percent));
                            continue;
                        }
                        ArrayList<ProgressListener> progressListeners = new ArrayList<>();
                        if (listenerMap != null && !listenerMap.isEmpty()) {
                            for (Object value : listenerMap.values()) {
                                if (!(value instanceof ProgressListener)) {
                                    if (value instanceof SoftReference
                                            && ((SoftReference) value).get() instanceof ProgressListener) {
                                        value = ((SoftReference) value).get();
                                    } else {
                                        if (!(value instanceof WeakReference)) {
                                            continue;
                                        }
                                        WeakReference reference = (WeakReference) value;
                                        if (!(reference.get() instanceof ProgressListener)) {
                                            continue;
                                        }
                                        value = reference.get();
                                    }
                                }
                                progressListeners.add((ProgressListener) value);
                            }
                        }
                        for (ProgressListener progressListener : progressListeners) {
                        }
                    } else if (eventType == 2) {
                        listener.onDownloadPaused(snapshot, AdUtils.adjustProgress(info.h(), percent));
                    } else if (eventType == 3) {
                        // Type 3 is split by w(): -4 calls onTaskDone, -1 calls onDownloadFailed,
                        // and -3 calls onInstalled if the package is installed or
                        // onDownloadFinished otherwise. Other values call nothing.
                        if (info.w() == -4) {
                            listener.onTaskDone();
                        } else if (info.w() == -1) {
                            listener.onDownloadFailed(snapshot);
                        } else if (info.w() == -3) {
                            if (JsonUtils.isInstalled(dispatcher.state.model)) {
                                listener.onInstalled(snapshot);
                            } else {
                                listener.onDownloadFinished(snapshot);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Unlike getSettings, the RequestConfig2 default is stored, so later calls and the cache all
     * see the same instance.
     */
    @NonNull
    public final DownloadExtra getExtraInfo() {
        if (extraInfo == null) {
            extraInfo = new RequestConfig2();
        }

        return extraInfo;
    }

    @Override
    public DownloadController addListener(int actionId, DownloadStatusListener listener) {
        this.putListener(actionId, listener);
        return this;
    }

    /**
     * Falls back to the application context when no context was set or the weak reference has been
     * cleared.
     */
    private Context getContext() {
        if (contextRef != null && contextRef.get() != null) {
            return this.contextRef.get();
        }
        return AppContext.getContext();
    }

    /**
     * Static access used by the anonymous callbacks and by DetectDownloadTask.
     */
    public static Context contextOf(DownloadTaskController controller) {
        return controller.getContext();
    }

    public static String logTag() {
        return "";
    }

    /**
     * Chooses between starting a fresh download and continuing the current downloadInfo.
     * reuseOldTask is only passed on: to prepareDownload as isNewTask and to syncDownloadInfo.
     */
    public final void startDownload(boolean reuseOldTask) {
        Class<ResumeHandlerRegistry> lockClass = ResumeHandlerRegistry.class;
        StringHelper.getString("");
        AppContext.isDebug();
        boolean newApi = com.ss.android.socialbase.downloader.uo.d.b().d(StringHelper.getString(""));
        boolean handled = false;
        // 判断是否需要重新开始下载
        boolean needStart;
        // With the global flag on, a fresh start is needed when there is no info, when w() is 0 or
        // -4, or when w() is -3 and js() is not positive. Otherwise the an.d check on w(), mk()
        // and gb() decides, and an exception there means no fresh start.
        if (newApi) {
            com.ss.android.socialbase.downloader.h.b info = downloadInfo;
            if (info != null && (info.w() != -3 || downloadInfo.js() > 0L) && downloadInfo.w() != 0
                    && downloadInfo.w() != -4) {
                try {
                    needStart = com.ss.android.socialbase.downloader.e.an.d(downloadInfo.w(), downloadInfo.mk(),
                            downloadInfo.gb());
                } catch (Exception e) {
                    needStart = false;
                }
            } else {
                needStart = true;
            }
        } else {
            // Without the flag, a fresh start is needed when there is no info, when w() is 0, or
            // when w() is not -3 and the library's c(h()) check fails.
            com.ss.android.socialbase.downloader.h.b info = downloadInfo;
            needStart = !(info != null
                    && (info.w() == -3 || com.ss.android.socialbase.downloader.downloader.h.hc(AppContext.getContext())
                    .c(downloadInfo.h()))
                    && downloadInfo.w() != 0);
        }
        if (needStart) {
            DownloadRequest2 resumeBridge = DownloadCache.SingletonHolder.instance.getSnapshot(taskId);
            // A direct download behind a showing ad dialog returns after trying to dismiss it. It
            // prepares the download only when the dismiss worked and the controller asks to
            // download on dismiss.
            if (directDownload) {
                if (isDownloadDialogShowing()) {
                    if (dismissDialog(false)) {
                        DownloadExtra state = resumeBridge.controller;
                        if (state != null && state.isDownloadOnDismiss()) {
                            prepareDownload(reuseOldTask, true);
                        }
                    }
                    return;
                }
                prepareDownload(reuseOldTask, true);
                return;
            }
            // An ad model with app links enabled may be redirected before any download. isMaxing
            // holds when a settings switch is non-zero, the link info's app name is non-empty, and
            // that name does not match the configured pattern.
            if (this.downloadModel.isAd()) {
                DownloadExtra state = resumeBridge.controller;
                if (state != null && state.isEnableAppLink()) {
                    DownloadModel model = resumeBridge.model;
                    if (model != null) {
                        boolean isMaxing;
                        if (model.isAd() && AppContext.getSettings().optInt(StringHelper.getString("")) != 0) {
                            String appName;
                            if (model.getAppLinkInfo() == null) {
                                appName = null;
                            } else {
                                appName = model.getAppLinkInfo().appName;
                            }
                            isMaxing = !TextUtils.isEmpty(appName) && !Pattern.compile(AppContext.getSettings()
                                    .optString(StringHelper.getString(""), StringHelper.getString("")))
                                    .matcher(appName).matches();
                        } else {
                            isMaxing = false;
                        }
                        if (isMaxing) {
                            ActivityHolder2 guard = ActivityHolder2.Holder.INSTANCE;
                            // appId comes from the model's log extra. A parse failure gives 0 and
                            // then a status-3 report, like any non-positive id. Missing log extra
                            // reports status 9, logs, and also gives 0.
                            long appId;
                            if (resumeBridge.model.getLogExtra() != null) {
                                try {
                                    appId = AdUtils.getLongFromJson(resumeBridge.model.getLogExtra(),
                                            StringHelper.getString(""));
                                } catch (Exception e) {
                                    com.bytedance.sdk.component.utils.mq.d(e);
                                    appId = 0L;
                                }
                                if (appId <= 0L) {
                                    AdUtils.reportStatusWithCallback(3, resumeBridge);
                                }
                            } else {
                                AdUtils.reportStatusWithCallback(9, resumeBridge);
                                DownloadLogger.Holder.INSTANCE.log(true, StringHelper.getString(""));
                                appId = 0L;
                            }

                            // Looks the entry up by appId when the registry holds one for it,
                            // otherwise by the snapshot id. Example: appId 0 with no entry under 0
                            // uses the snapshot id.
                            long snapshotId = resumeBridge.id;
                            LinkedHashMap<Long, ActionEntry> map = (LinkedHashMap<Long, ActionEntry>) ActionRegistry.getEntries();
                            ActionEntry entry = map.get(map.get(Long.valueOf(appId)) != null ? Long.valueOf(appId)
                                    : Long.valueOf(snapshotId));
                            // A found entry is registered and opened through TTDelegateActivity,
                            // an event is dispatched, and no download starts.
                            if (entry != null) {
                                // 拿到配置 直接跳转
                                BitmapCache2.getInstance().register(entry.getId(), snapshotId, entry.extra);
                                TTDelegateActivity.startCompletionDialog(entry.getId());

                                String tag = StringHelper.getString("");
                                DownloadEventReporter.SingletonHolder.instance.dispatchEvent(null, tag, null, resumeBridge);
                                handled = true;
                            } else {
                                // Without an entry, a join string is built from a positive appId
                                // and the package name, with a separator when both exist. If both
                                // are missing, status 6 is reported and the code falls through to
                                // prepareDownload. Otherwise two ActionTasks are linked both ways,
                                // the second is started, and that counts as handled.
                                StringBuilder joinBuilder = new StringBuilder();

                                if (appId > 0L) {
                                    joinBuilder.append(StringHelper.getString(""));
                                    joinBuilder.append(appId);
                                }

                                if (!TextUtils.isEmpty(resumeBridge.model.getPackageName())) {
                                    if (joinBuilder.length() > 0) {
                                        joinBuilder.append(StringHelper.getString(""));
                                    }

                                    joinBuilder.append(StringHelper.getString(""));
                                    joinBuilder.append(resumeBridge.model.getPackageName());
                                }

                                if (joinBuilder.length() <= 0) {
                                    AdUtils.reportStatusWithCallback(6, resumeBridge);
                                } else {
                                    String joinInfo = StringHelper.getString("") + joinBuilder.toString();

                                    ActionTask task = new ActionTask<>(2,
                                            new NotifyTask(guard, appId, snapshotId), joinInfo);
                                    ActionTask next = new ActionTask<>(0,
                                            new ReportTask(guard, appId, snapshotId), null);
                                    task.next = next;
                                    next.previous = task;
                                    next.start();
                                    handled = true;
                                }
                            }
                            if (handled) {
                                return;
                            }
                        }
                    }
                }
            }
            // A non-direct download that was not redirected starts fresh here, and reuseOldTask
            // decides whether event 2 is recorded.
            prepareDownload(reuseOldTask, true);
            return;
        }

        // From here downloadInfo must be non-null, since w() is read without a guard. The model's
        // auto-install flag is passed to c before status and id are captured for the callbacks.
        StringHelper.getString("");
        downloadInfo.w();
        com.ss.android.socialbase.downloader.h.b current = downloadInfo;
        if (current != null) {
            DownloadModel model = this.downloadModel;
            if (model != null) {
                current.c(model.isAutoInstall());
            }
        }
        int status = downloadInfo.w();
        int id = downloadInfo.h();
        DownloadInfo record = DownloadCache.SingletonHolder.instance.findRecordByTask(downloadInfo);
        // Three routes by status: -2 and -1 go to the delayed start at the end, a status accepted
        // by AdUtils.isValidStatus goes through the interceptors, and any other status syncs and
        // dispatches at once.
        if (status != -2 && status != -1) {
            if (AdUtils.isValidStatus(status)) {
                // When the model does not allow pausing, a valid status leads to nothing.
                if (!this.downloadModel.isPauseEnabled()) {
                    return;
                }
                // With the pending flag set, any onReady still waiting in downloadStarter returns
                // without dispatching, so only this branch acts.
                downloadStarter.pending.set(true);
                PauseReporter pauseReporter = PauseReporter.Holder.INSTANCE;
                DownloadInfo currentRecord = DownloadCache.SingletonHolder.instance.getRecord(taskId);
                if (currentRecord != null) {
                    // Schedules a pause report with the per-download setting as its argument (5 by
                    // default).
                    pauseReporter.schedule(currentRecord,
                            com.ss.android.socialbase.downloader.uo.d.d(currentRecord.downloadId)
                                    .d(StringHelper.getString(""), 5));
                }
                // With the record setting at 1, handlers from PauseHandlerRegistry get a chance.
                // deleteCallback lets one of them end the download through deleteDownload(true).
                if (MiscUtils.getRecordSettings(record).d(StringHelper.getString(""), 0) == 1) {
                    DialogActionListener deleteCallback = new DialogActionListener() {
                        @Override
                        public void delete() {
                            deleteDownload(true);
                        }
                    };
                    if (PauseHandlerRegistry.instance == null) {
                        synchronized (lockClass) {
                            if (PauseHandlerRegistry.instance == null) {
                                PauseHandlerRegistry.instance = new PauseHandlerRegistry();
                            }
                        }
                    }
                    PauseHandlerRegistry registry = PauseHandlerRegistry.instance;
                    // proceed refetches downloadInfo by id when it was lost and the flag is on,
                    // then syncs the dispatcher. If the an.hc context check and xp() both hold, it
                    // calls ia() and reports. Otherwise it runs the daily-reset handling, stamps
                    // the record's resume time and dispatches.
                    RecordCallback proceed = new RecordCallback() {
                        @Override
                        public void proceed(DownloadInfo rec) {
                            if (downloadInfo == null && com.ss.android.socialbase.downloader.uo.d.b()
                                    .d(StringHelper.getString(""))) {
                                downloadInfo = com.ss.android.socialbase.downloader.downloader.h.hc(AppContext.getContext())
                                        .gb(id);
                            }
                            downloadEvents.syncDownloadInfo(downloadInfo, reuseOldTask);
                            if (downloadInfo != null && com.ss.android.socialbase.downloader.e.an.hc(AppContext.getContext())
                                    && downloadInfo.xp()) {
                                downloadInfo.ia();
                                DownloadEventReporter.SingletonHolder.instance.reportEventWithExtra(StringHelper.getString(""), null, record);
                                return;
                            }
                            DailyResetTask.InstanceHolder.instance.handleDownloadError(downloadModel, downloadInfo);
                            rec.resumeTime = System.currentTimeMillis();
                            dispatchDownload(id, status);
                        }
                    };
                    List<DownloadInterceptor> handlers = registry.handlers;
                    // With no handlers or no record, proceed runs at once.
                    if (handlers == null || handlers.size() == 0 || record == null) {
                        proceed.proceed(record);
                        return;
                    }
                    com.ss.android.socialbase.downloader.h.b existing;
                    // The existing library task is found by save path when the record has one,
                    // otherwise by URL, with a lookup by the record's download id as a last
                    // resort.
                    if (!TextUtils.isEmpty(record.savePath)) {
                        existing = DownloadManager.getInstance(AppContext.getContext())
                                .queryTask(record.savePath, null, true);
                    } else {
                        existing = DownloadManager.getInstance(AppContext.getContext()).getDownloadTask(record.downloadUrl);
                    }
                    if (existing == null) {
                        existing = com.ss.android.socialbase.downloader.downloader.h.hc(AppContext.getContext())
                                .gb(record.downloadId);
                    }
                    // Handlers are consulted only when the task's hg() equals the configured
                    // value; otherwise proceed runs directly.
                    if (existing != null && StringHelper.getString("").equals(existing.hg())) {
                        if (com.ss.android.socialbase.downloader.uo.d.d(record.downloadId)
                                .d(StringHelper.getString(""), 0) == 1) {
                            // If the per-download switch is 1 and no more than the configured
                            // milliseconds (300 by default) have passed since the record's start,
                            // an event is reported and nothing else runs. Example: a start 200 ms
                            // ago stops here; one 500 ms ago does not.
                            long startTime = record.startTime;
                            if (System.currentTimeMillis() - startTime <= com.ss.android.socialbase.downloader.uo.d
                                    .d(record.downloadId).d(StringHelper.getString(""), 300)) {
                                JSONObject object = new JSONObject();
                                try {
                                    object.putOpt(StringHelper.getString(""), StringHelper.getString(""));
                                } catch (JSONException e) {
                                    com.bytedance.sdk.component.utils.mq.d(e);
                                }
                                DownloadEventReporter.SingletonHolder.instance.reportEventWithExtra(StringHelper.getString(""), object, record);
                                handled = true;
                            }
                        }
                        if (handled) {
                            return;
                        }
                        // The first handler that returns true takes over; if none does, proceed
                        // runs.
                        for (DownloadInterceptor pauseHandler : registry.handlers) {
                            if (pauseHandler.intercept(record, status, proceed, deleteCallback)) {
                                return;
                            }
                        }
                        proceed.proceed(record);
                        return;
                    }
                    proceed.proceed(record);
                    return;
                }
                // Without the record setting, handlers from ResumeHandlerRegistry are used. This
                // proceed matches the one above, except that the ia() case dispatches an event
                // instead of reporting one with extras.
                if (ResumeHandlerRegistry.instance == null) {
                    synchronized (lockClass) {
                        if (ResumeHandlerRegistry.instance == null) {
                            ResumeHandlerRegistry.instance = new ResumeHandlerRegistry();
                        }
                    }
                }
                ResumeHandlerRegistry registry = ResumeHandlerRegistry.instance;
                RecordCallback proceed = new RecordCallback() {
                    @Override
                    public void proceed(DownloadInfo rec) {
                        if (downloadInfo == null
                                && com.ss.android.socialbase.downloader.uo.d.b().d(StringHelper.getString(""))) {
                            downloadInfo = com.ss.android.socialbase.downloader.downloader.h.hc(AppContext.getContext())
                                    .gb(id);
                        }
                        downloadEvents.syncDownloadInfo(downloadInfo, reuseOldTask);
                        if (downloadInfo != null && com.ss.android.socialbase.downloader.e.an.hc(AppContext.getContext())
                                && downloadInfo.xp()) {
                            downloadInfo.ia();
                            DownloadEventReporter.SingletonHolder.instance.dispatchEvent(null, StringHelper.getString(""),
                                    null, record);
                            return;
                        }
                        DailyResetTask.InstanceHolder.instance.handleDownloadError(downloadModel, downloadInfo);
                        rec.resumeTime = System.currentTimeMillis();
                        dispatchDownload(id, status);
                    }
                };
                List<ResumeHandler> handlers = registry.handlers;
                if (handlers != null && handlers.size() != 0 && record != null) {
                    com.ss.android.socialbase.downloader.h.b existing;
                    if (!TextUtils.isEmpty(record.savePath)) {
                        existing = DownloadManager.getInstance(null).queryTask(record.savePath, null, true);
                    } else {
                        existing = DownloadManager.getInstance(null).getDownloadTask(record.downloadUrl);
                    }
                    if (existing != null && StringHelper.getString("").equals(existing.hg())) {
                        // With the per-download switch at 1, every registered handler may
                        // intercept.
                        boolean checkAll = com.ss.android.socialbase.downloader.uo.d.d(record.downloadId)
                                .d(StringHelper.getString(""), 0) == 1;
                        // 未开启时只交给优先处理器
                        for (ResumeHandler resumeHandler : registry.handlers) {
                            if ((checkAll || resumeHandler instanceof PriorityResumeHandler)
                                    && resumeHandler.intercept(record, status, proceed)) {
                                return;
                            }
                        }
                    }
                }
                proceed.proceed(record);
                return;
            }
            // A status that is neither -1, -2 nor valid is synced and dispatched with no
            // interceptors.
            downloadEvents.syncDownloadInfo(downloadInfo, reuseOldTask);
            dispatchDownload(id, status);
        } else {
            // For -2 and -1, the record's start time and start bytes are reset from js() and
            // u(false) is called. downloadStarter then checks id, js() and mb() before onReady
            // dispatches, unless the pending flag was set meanwhile.
            downloadEvents.syncDownloadInfo(downloadInfo, reuseOldTask);
            if (record != null) {
                record.startTime = System.currentTimeMillis();
                record.startBytes = downloadInfo.js();
            }
            downloadInfo.u(false);
            downloadStarter.task = new DownloadRequest2(taskId, this.downloadModel, getSettings(), getExtraInfo());
            downloadStarter.checkAndStart(id, downloadInfo.js(), downloadInfo.mb(), new DownloadStartCallback() {
                @Override
                public void onReady() {
                    if (downloadStarter.pending.get()) {
                        return;
                    }
                    dispatchDownload(id, status);
                }
            });
            // For -2 with the record setting at 1, notification type 13 is shown half a second
            // later on the main handler.
            if (status == -2 && MiscUtils.getRecordSettings(record).d(StringHelper.getString(""), 0) == 1) {
                DownloadTaskManager2.getInstance().mainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        AppContext.getInstance().showNotification(13, AppContext.getContext(), downloadModel,
                                StringHelper.getString(""), null, 0);
                    }
                }, 500L);
            }
        }
    }

    /**
     * With the model setting at 1 and a current download, notification.hc.d().an is called with
     * h() first. statistic is then passed on as startDownload's reuseOldTask.
     */
    public void beginDownload(boolean statistic) {

        if (MiscUtils.getModelSettings(downloadModel).hc(StringHelper.getString("")) == 1 && downloadInfo != null) {
            com.ss.android.socialbase.downloader.notification.hc.d().an(downloadInfo.h());
        }
        startDownload(statistic);
    }

    /**
     * Continuation handed to DelayedDownloadHelper.checkAndStart. Every implementation in this
     * class returns early while the pending flag is set.
     */
    public interface DownloadStartCallback {
        void onReady();
    }

    /**
     * isNewTask only records event 2. When the permission checked through CallbackRegistry is
     * missing (with media permissions, all three are missing) and the extra info is not passive,
     * the model's file path is set to the dispatcher's save path.
     */
    public void prepareDownload(boolean isNewTask, boolean isUpdateStatus) {
        if (isNewTask) {
            DownloadEventReporter.SingletonHolder.instance.recordDownloadEvent(taskId, 2);
        }

        boolean useMediaPermissions = JsonUtils.useMediaPermissions();
        String permission = "";
        boolean useDefaultPath;
        if (!useMediaPermissions) {
            useDefaultPath = !CallbackRegistry.isAllowed(StringHelper.getString("")) && !getExtraInfo().isPassiveDownload();
        } else {
            useDefaultPath = !CallbackRegistry.isAllowed(StringHelper.getString(""))
                    && !CallbackRegistry.isAllowed(StringHelper.getString(""))
                    && !CallbackRegistry.isAllowed(StringHelper.getString("")) && !getExtraInfo().isPassiveDownload();
        }
        if (useDefaultPath) {
            downloadModel.setFilePath(downloadEvents.getSavePath());
        }

        // With the model setting at 0 (the default), a permission check gates startDownloadTask.
        // Any other value starts at once with no check.
        boolean needPermissionCheck = MiscUtils.getModelSettings(downloadModel).d(StringHelper.getString(""), 0) == 0;
        if (needPermissionCheck) {

            StringHelper.getString("");
            AppContext.isDebug();
            DownloadStatusDispatcher dispatcher = downloadEvents;
            // onGranted starts the task. onDenied only runs log helpers, so a denied permission
            // ends the attempt.
            DownloadCallbackImpl callback = new DownloadCallbackImpl() {
                @Override
                public void onGranted() {
                    logTag();
                    StringHelper.getString("");
                    AppContext.isDebug();
                    startDownloadTask(isUpdateStatus);
                }

                @Override
                public void onDenied(String path) {
                    logTag();
                    StringHelper.getString("");
                    AppContext.isDebug();
                }
            };
            // 保存在应用私有目录时无需申请权限
            if (!TextUtils.isEmpty(dispatcher.state.model.getFilePath())) {
                String dir = dispatcher.state.model.getFilePath();
                // A path under the data directory, or under the parent of the external cache
                // directory (cut at the marker when the parent ends with it), skips the check. If
                // that parent cannot be read, the exception is ignored and the normal check
                // follows.
                if (dir.startsWith(Environment.getDataDirectory().getAbsolutePath())) {
                    callback.onGranted();
                    return;
                }
                try {
                    String path = AppContext.getContext()
                            .getExternalCacheDir().getParent();
                    if (dir.startsWith(path.endsWith(StringHelper.getString(""))
                            ? path.substring(0, path.indexOf(StringHelper.getString(""))) : path)) {
                        callback.onGranted();
                        return;
                    }
                } catch (Exception e) {
                }
            }

            // PermissionGuard continues the flow once the permission is confirmed; it holds the
            // dispatcher and the callback.
            PermissionGuard checker = new PermissionGuard(dispatcher, callback);

            // With media permissions, any one of the three being granted is enough to proceed.
            // Otherwise a request goes through TTDelegateActivity under a time-based id, and
            // PermissionRequest is stored under that id in CallbackRegistry to take the answer.
            if (!CallbackRegistry.isAllowed(StringHelper.getString(""))) {
                if (JsonUtils.useMediaPermissions()) {
                    if (CallbackRegistry.isAllowed(StringHelper.getString(""))
                            || CallbackRegistry.isAllowed(StringHelper.getString(""))
                            || CallbackRegistry.isAllowed(StringHelper.getString(""))) {
                        checker.proceed();
                        return;
                    }
                } else {
                    permission = "";
                }

                String[] requestPermissions = {StringHelper.getString(permission)};
                PermissionRequest initCallback = new PermissionRequest(dispatcher, checker);

                String utid = String.valueOf(System.currentTimeMillis());
                if (!TextUtils.isEmpty(utid)) {
                    CallbackRegistry.callbacks.put(utid, initCallback);
                }
                TTDelegateActivity.startPermissionRequest(utid, requestPermissions);
                return;
            }
            checker.proceed();
            return;
        }
        startDownloadTask(isUpdateStatus);

    }

    /**
     * Builds the request for downloadStarter. Once it is ready and not pending, listeners get
     * onDownloadStart, a RequestConfig is assembled from the model and its settings and submitted,
     * and the result is recorded.
     */
    public final void startDownloadTask(boolean isUpdateStatus) {
        downloadStarter.task = new DownloadRequest2(taskId, downloadModel, getSettings(),
                getExtraInfo());
        downloadStarter.checkAndStart(0, 0L, 0L, new DownloadStartCallback() {
            @Override
            public void onReady() {
                if (downloadStarter.pending.get()) {
                    return;
                }

                for (DownloadStatusListener listener : DownloadStatusDispatcher.collectListeners(listeners)) {
                    listener.onDownloadStart(downloadModel, getExtraInfo());
                }
                DownloadStatusDispatcher dispatcher = downloadEvents;
                Context context = AppContext.getContext();
                com.ss.android.socialbase.downloader.c.vv monitor = downloadListener;
                int downloadId;
                // Without an application context no request is built and downloadId stays 0, which
                // leads to the failure path below.
                if (context == null) {
                    downloadId = 0;
                } else {
                    Map<String, String> headerMap = dispatcher.state.model.getHeaders();
                    ArrayList<u> headers = new ArrayList<>();
                    // Headers: first an optional one from a field of the model's log extra JSON,
                    // when the switch (default 1) is on, then every non-null entry of the model's
                    // header map. A log extra that is not valid JSON is reported and skipped.
                    if (AppContext.getSettings().optInt(StringHelper.getString(""), 1) == 1
                            && dispatcher.state.model.getLogExtra() != null) {
                        String logExtra = String.valueOf(dispatcher.state.model.getLogExtra());
                        u header;
                        try {
                            if (!TextUtils.isEmpty(logExtra)) {
                                String value = new JSONObject(logExtra).optString(StringHelper.getString(""));
                                header = new u(StringHelper.getString(""), value);
                            } else {
                                header = null;
                            }
                        } catch (JSONException e) {
                            AppConfig.getExceptionMonitor().report(e, StringHelper.getString(""));
                            header = null;
                        }
                        if (header != null) {
                            headers.add(header);
                        }
                    }
                    if (headerMap != null) {
                        for (Map.Entry<String, String> entry : headerMap.entrySet()) {
                            if (entry != null) {
                                headers.add(new u(entry.getKey(), entry.getValue()));
                            }
                        }
                    }
                    // The extra JSON holds the model id, the name (only when non-empty), the toast
                    // flag and the funnel type; it is placed in task.mimeType.
                    String idText = String.valueOf(dispatcher.state.model.getId());
                    String name = dispatcher.state.model.getName();
                    boolean showToast = dispatcher.state.model.isShowToast();
                    String funnelType = String.valueOf(dispatcher.state.model.getFunnelType());
                    JSONObject extraObject = new JSONObject();
                    try {
                        extraObject.put(StringHelper.getString(""), idText);
                        if (!TextUtils.isEmpty(name)) {
                            extraObject.put(StringHelper.getString(""), name);
                        }
                        extraObject.put(StringHelper.getString(""), showToast);
                        extraObject.put(StringHelper.getString(""), funnelType);
                    } catch (JSONException e) {
                        com.bytedance.sdk.component.utils.mq.d(e);
                    }
                    String extraJson = extraObject.toString();
                    com.ss.android.socialbase.downloader.uo.d modelSettings = MiscUtils.getModelSettings(dispatcher.state.model);
                    JSONObject settingsJson = MiscUtils.getModelSettingsJson(dispatcher.state.model);
                    // When the controller does not use download settings, the JSON passed on is
                    // the copyJson result with one field set to an empty array.
                    if (!dispatcher.state.controller.isUseDownloadSettings()) {
                        settingsJson = JsonUtils.copyJson(settingsJson);
                        JsonUtils.putSafely(settingsJson, StringHelper.getString(""), new JSONArray());
                    }
                    // Ad models, and non-ad models with funnel type 2, always run in executor
                    // group 4; the others keep the model's group.
                    int executorGroup = dispatcher.state.model.getExecutorGroup();
                    if (!dispatcher.state.model.isAd()) {
                        DownloadModel model = dispatcher.state.model;
                        if (model != null && model.getFunnelType() == 2) {
                            executorGroup = 4;
                        }
                    } else {
                        executorGroup = 4;
                    }
                    String savePath;
                    // When the model has no file path the save path is worked out here; otherwise
                    // the model's path is used as is.
                    if (TextUtils.isEmpty(dispatcher.state.model.getFilePath())) {
                        com.ss.android.socialbase.downloader.h.b existing = DownloadStarter.getInstance()
                                .findExistingDownload(AppContext.getContext(), dispatcher.state.model.getDownloadUrl());
                        boolean granted;
                        if (!JsonUtils.useMediaPermissions()) {
                            granted = CallbackRegistry.isAllowed(StringHelper.getString(""));
                        } else {
                            granted = CallbackRegistry.isAllowed(StringHelper.getString(""))
                                    || CallbackRegistry.isAllowed(StringHelper.getString(""))
                                    || CallbackRegistry.isAllowed(StringHelper.getString(""));
                        }
                        savePath = dispatcher.getSavePath();
                        String reusedPath = null;
                        // 已有任务的路径可用时沿用，否则删除旧任务
                        if (existing != null && !TextUtils.isEmpty(existing.mk())) {
                            String existingPath = existing.mk();
                            // An existing path is reused when the permission is granted, when it
                            // lies under the data directory, or when it starts with the
                            // dispatcher's save path. Example: a path under the save path is
                            // reused even without the permission.
                            boolean reuse = granted
                                    || existingPath.startsWith(Environment.getDataDirectory().getAbsolutePath());
                            if (!reuse) {
                                try {
                                    reuse = !TextUtils.isEmpty(savePath) && existingPath.startsWith(savePath);
                                } catch (Exception e) {
                                    com.bytedance.sdk.component.utils.mq.d(e);
                                }
                            }
                            if (reuse) {
                                reusedPath = existingPath;
                            } else {
                                com.ss.android.socialbase.downloader.downloader.h.hc(
                                        com.ss.android.socialbase.downloader.downloader.b.tr()).hc(existing.h());
                            }
                        }
                        if (reusedPath != null) {
                            savePath = reusedPath;
                        } else {
                            // With no reusable path, an event reports 1 for granted or 2 for not
                            // granted, and the library default from an.u() becomes the fallback,
                            // or null if that call throws.
                            JSONObject dirObject = new JSONObject();
                            try {
                                dirObject.putOpt(StringHelper.getString(""), granted ? 1 : 2);
                            } catch (JSONException e) {
                                com.bytedance.sdk.component.utils.mq.d(e);
                            }
                            DownloadEventReporter.SingletonHolder.instance.reportEventWithExtra(StringHelper.getString(""), dirObject,
                                    dispatcher.state);
                            String defaultPath = null;
                            try {
                                defaultPath = com.ss.android.socialbase.downloader.e.an.u();
                            } catch (Exception e) {
                            }
                            // dirMode picks the directory. 0 uses the default. 4, or 2 without the
                            // permission, uses the app files directory when it exists or can be
                            // created. 3, or 1 without the permission, keeps a non-empty
                            // dispatcher save path. Every other case uses the default; for
                            // example, 2 with the permission granted.
                            int dirMode = modelSettings.d(StringHelper.getString(""), 0);
                            boolean keepPath = false;
                            if (dirMode != 0) {
                                if (dirMode != 4 && (granted || dirMode != 2)) {
                                    keepPath = (dirMode == 3 || !granted && dirMode == 1) && !TextUtils.isEmpty(savePath);
                                } else {
                                    File filesDir = AppContext.getContext().getFilesDir();
                                    if (!filesDir.exists()) {
                                        filesDir.mkdirs();
                                    }
                                    if (filesDir.exists()) {
                                        savePath = filesDir.getAbsolutePath();
                                        keepPath = true;
                                    }
                                }
                            }
                            if (!keepPath) {
                                savePath = defaultPath;
                            }
                        }
                    } else {
                        savePath = dispatcher.state.model.getFilePath();
                    }
                    // An existing library entry for this URL and path is looked up. For funnel
                    // type 3, tt(true) is set on it before the new request is built.
                    int existingId = com.ss.android.socialbase.downloader.downloader.b.d(
                            dispatcher.state.model.getDownloadUrl(), savePath);
                    com.ss.android.socialbase.downloader.h.b existingInfo = com.ss.android.socialbase.downloader.downloader.h
                            .hc(AppContext.getContext()).gb(existingId);
                    if (existingInfo != null && 3 == dispatcher.state.model.getFunnelType()) {
                        existingInfo.tt(true);
                    }
                    // Fixed request values: progressInterval 1000, maxProgressCount 100, resumable
                    // and connection reuse on. Retry counts, retry delays, chunk downgrade, HTTP
                    // service choice and the Wi-Fi flag come from the model settings.
                    RequestConfig task = new RequestConfig(context, dispatcher.state.model.getDownloadUrl());
                    task.name = dispatcher.state.model.getTitle();
                    task.savePath = dispatcher.state.model.getFileName();
                    task.mimeType = extraJson;
                    task.headerList = headers;
                    task.showNotification = dispatcher.state.model.isShowNotification();
                    task.autoInstall = dispatcher.state.model.isAutoInstall();
                    task.md5 = dispatcher.state.model.getMd5();
                    task.fileName = savePath;
                    task.totalBytes = dispatcher.state.model.getExpectFileLength();
                    task.mirrorUrls = dispatcher.state.model.getBackupUrls();
                    task.independentProcess = dispatcher.state.model.isNeedIndependentProcess();
                    task.notificationJumpUrl = dispatcher.state.model.getNotificationJumpUrl();
                    task.monitorListener = monitor;
                    task.wifiOnly = dispatcher.state.model.isNeedWifi()
                            || modelSettings.d(StringHelper.getString(""), 0) == 1;
                    task.startToast = dispatcher.state.model.getStartToast();
                    task.autoInstallWithoutNotify = dispatcher.state.model.isAutoInstallWithoutNotify();
                    task.referrer = dispatcher.state.model.getPackageName();
                    task.progressInterval = 1000;
                    task.maxProgressCount = 100;
                    task.extraJson = settingsJson;
                    task.resumable = true;
                    task.reuseConnection = true;
                    task.maxRetries = modelSettings.d(StringHelper.getString(""), 5);
                    task.backupRetryCount = modelSettings.d(StringHelper.getString(""), 0);
                    task.reuseConnection = true;
                    task.needDefaultHttpService = modelSettings.d(StringHelper.getString(""), 0) == 1;
                    task.needRetryDelay = modelSettings.d(StringHelper.getString(""), 0) == 1;
                    task.needReuseRunnable = modelSettings.d(StringHelper.getString(""), 1) == 1;
                    task.headConnectionAvailable = modelSettings.d(StringHelper.getString(""), 0) == 1;
                    task.retryDelayTimeArray = modelSettings.b(StringHelper.getString(""));
                    task.needChunkDowngrade = modelSettings.d(StringHelper.getString(""), 0) == 1;
                    task.executorGroup = executorGroup;
                    task.distinctDirectory = dispatcher.state.model.isDistinctDirectory();
                    task.channelName = dispatcher.state.model.getIconUrl();
                    task.defaultLabel = !TextUtils.isEmpty(dispatcher.state.model.getMimeType())
                            ? dispatcher.state.model.getMimeType() : StringHelper.getString("");
                    // A model setting of 1 hides the notification and switches to auto-install
                    // without notify, overriding the values taken from the model above.
                    if (modelSettings.d(StringHelper.getString(""), 0) == 1) {
                        task.showNotification = false;
                        task.autoInstallWithoutNotify = true;
                    }
                    DownloadIdInterceptor interceptor;
                    // The DownloadIdInterceptor is attached before the download starts but gets
                    // its id only after startDownload returns.
                    if (modelSettings.d(StringHelper.getString(""), 0) == 1) {
                        interceptor = new DownloadIdInterceptor();
                        task.interceptor = interceptor;
                    } else {
                        interceptor = null;
                    }
                    DownloadModel configModel = dispatcher.state.model;
                    if (configModel instanceof DownloadConfig && !TextUtils.isEmpty(((DownloadConfig) configModel).taskKey)) {
                        task.downloadKey = ((DownloadConfig) dispatcher.state.model).taskKey;
                    }
                    DownloadRequest2 state = dispatcher.state;
                    DownloadModel stateModel = state.model;
                    // showTips only chooses between the two default toast texts below.
                    boolean showTips = stateModel != null && !TextUtils.isEmpty(stateModel.getPackageName())
                            && !TextUtils.isEmpty(dispatcher.state.model.getDownloadUrl())
                            && dispatcher.state.controller.isAddToManage();
                    // Nothing is submitted without a URL or a context, and downloadId then stays
                    // 0. A throwing resolveDownloadPath is reported and treated as url type 4.
                    // Type 0 adds DefaultUrlListener, and a non-distinct directory adds
                    // DirectoryCheckListener.
                    if (!TextUtils.isEmpty(task.downloadUrl) && task.getContext() != null) {
                        int urlType;
                        try {
                            urlType = AdUtils.resolveDownloadPath(task, task.downloadUrl);
                        } catch (Throwable e) {
                            AppConfig.getExceptionMonitor().report(e, StringHelper.getString(""));
                            urlType = 4;
                        }
                        task.urlType = urlType;
                        if (urlType == 0) {
                            task.addListener(new DefaultUrlListener());
                        }
                        if (!task.distinctDirectory) {
                            task.addListener(new DirectoryCheckListener());
                        }
                        downloadId = DownloadStarter.getInstance().startDownload(task);
                        // The record is cached and then given the id, the start time and zero
                        // start bytes. When the per-download setting is above 1 (default 1), it
                        // also notes whether the package was already installed, ignoring lookup
                        // errors.
                        DownloadInfo record = new DownloadInfo(state.model, state.reportConfig, state.controller, downloadId);
                        if (com.ss.android.socialbase.downloader.uo.d.d(downloadId).d(StringHelper.getString(""), 1) > 1) {
                            try {
                                String packageName = state.model.getPackageName();
                                if (!TextUtils.isEmpty(packageName)) {
                                    record.wasInstalled = AppContext.getContext().getPackageManager()
                                            .getPackageInfo(packageName, 0) != null;
                                }
                            } catch (Throwable e) {
                            }
                        }
                        DownloadCache.SingletonHolder.instance.putRecord(record);
                        record.downloadId = downloadId;
                        record.startTime = System.currentTimeMillis();
                        record.startBytes = 0L;
                        com.ss.android.socialbase.downloader.uo.d taskSettings = com.ss.android.socialbase.downloader.uo.d
                                .d(task.extraJson);
                        // Install guides come from the task's settings JSON. The scan stops at
                        // kinds 4 or 5, at kinds 0 to 3 when checkType returns code 0, and at kind
                        // 6 when checkAlternative returns code 0. Kind 7 only remembers the item
                        // and continues, and the last remembered item is shown only if its flag
                        // field is 1.
                        JSONArray guides = taskSettings.u(StringHelper.getString(""));
                        boolean guideShown;
                        if (guides != null && guides.length() != 0) {
                            int length = guides.length();
                            JSONObject guideObject = null;
                            outer:
                            for (int index = 0; index < length; index++) {
                                JSONObject item = guides.optJSONObject(index);
                                if (item != null) {
                                    String type = item.optString(StringHelper.getString(""));
                                    if (type == StringHelper.getString("") || InstallGuideUtils.isEnabled(item)) {
                                        int kind;
                                        // hashCode narrows the type and equals confirms it; an
                                        // unknown type becomes -1 and is skipped.
                                        switch (type.hashCode()) {
                                            case -985763637:
                                                kind = type.equals(StringHelper.getString("")) ? 0 : -1;
                                                break;
                                            case -985763636:
                                                kind = type.equals(StringHelper.getString("")) ? 1 : -1;
                                                break;
                                            case -985763635:
                                                kind = type.equals(StringHelper.getString("")) ? 7 : -1;
                                                break;
                                            case -985763634:
                                                kind = type.equals(StringHelper.getString("")) ? 4 : -1;
                                                break;
                                            case -985763633:
                                                kind = type.equals(StringHelper.getString("")) ? 2 : -1;
                                                break;
                                            case -985763632:
                                                kind = type.equals(StringHelper.getString("")) ? 3 : -1;
                                                break;
                                            case -985763631:
                                                kind = type.equals(StringHelper.getString("")) ? 6 : -1;
                                                break;
                                            case -985763630:
                                                kind = type.equals(StringHelper.getString("")) ? 5 : -1;
                                                break;
                                            default:
                                                kind = -1;
                                                break;
                                        }
                                        switch (kind) {
                                            case 0:
                                            case 1:
                                            case 2:
                                            case 3:
                                                if (InstallGuideHelper.checkType(item, taskSettings).code == 0) {
                                                    break outer;
                                                }
                                                break;
                                            case 4:
                                            case 5:
                                                break outer;
                                            case 6:
                                                if (InstallGuideHelper.checkAlternative(item, taskSettings).code == 0) {
                                                    break outer;
                                                }
                                                break;
                                            case 7:
                                                guideObject = item;
                                                break;
                                            default:
                                                break;
                                        }
                                    }
                                }
                            }
                            if (guideObject != null && guideObject.optInt(StringHelper.getString("")) == 1) {
                                guideShown = InstallGuideHelper.showGuide(com.ss.android.socialbase.downloader.downloader.b.tr(),
                                        null, guideObject, downloadId, new GuideCallback());
                            } else {
                                guideShown = false;
                            }
                        } else {
                            guideShown = false;
                        }
                        // A start toast appears only when no guide was shown and the model wants
                        // toasts. Its text comes from the model, then from the task settings, then
                        // from one of two defaults chosen by showTips.
                        if (!guideShown && state.model.isShowToast()) {
                            String toast = state.model.getToastText();
                            if (TextUtils.isEmpty(toast)) {
                                toast = taskSettings.b(StringHelper.getString(""));
                            }
                            String text = TextUtils.isEmpty(toast)
                                    ? StringHelper.getString(showTips ? "" : "") : toast;
                            AppContext.getInstance().showNotification(2, task.getContext(), state.model, text, null, 0);
                        }
                    } else {
                        downloadId = 0;
                    }
                    if (interceptor != null) {
                        interceptor.downloadId = downloadId;
                    }
                }
                StringHelper.getString("");
                // A started download either syncs the dispatcher with the current info (only when
                // the global flag is off) or, with isUpdateStatus, makes sure a
                // PendingStartCallback exists so the next what-3 message reports the start.
                if (downloadId != 0) {
                    if (downloadInfo != null
                            && !com.ss.android.socialbase.downloader.uo.d.b().d(StringHelper.getString(""))) {
                        downloadEvents.syncDownloadInfo(downloadInfo, false);
                    } else if (isUpdateStatus) {
                        DownloadStatusDispatcher events = downloadEvents;
                        if (events.pendingStart == null) {
                            events.pendingStart = new DownloadStatusDispatcher.PendingStartCallback(events);
                        }
                    }
                } else {
                    // A failed start builds an info from the model URL, passes -1 to c, and sends
                    // it as a what-3 message, so onMessage and the listeners handle it like a
                    // library update. An error event with code 2 follows.
                    com.ss.android.socialbase.downloader.h.b failedInfo = new com.ss.android.socialbase.downloader.h.b.d(
                            downloadModel.getDownloadUrl()).d();
                    failedInfo.c(-1);
                    Message message = Message.obtain();
                    message.what = 3;
                    message.obj = failedInfo;
                    handler.sendMessage(message);
                    DownloadEventReporter reporter = DownloadEventReporter.SingletonHolder.instance;
                    long id = taskId;
                    com.ss.android.socialbase.downloader.u.d error = new com.ss.android.socialbase.downloader.u.d(2,
                            StringHelper.getString(""));
                    DownloadRequest2 snapshot = DownloadCache.SingletonHolder.instance.getSnapshot(id);
                    JSONObject object = new JSONObject();
                    try {
                        object.putOpt(StringHelper.getString(""), 0);
                        object.putOpt(StringHelper.getString(""), error.d());
                        object.putOpt(StringHelper.getString(""), error.hc());
                    } catch (JSONException e) {
                        com.bytedance.sdk.component.utils.mq.d(e);
                    }
                    reporter.dispatchEvent(null, StringHelper.getString(""), object, snapshot);
                    DownloadLogger.Holder.INSTANCE.logMessage(StringHelper.getString(""));
                }
                DownloadStatusDispatcher events = downloadEvents;
                com.ss.android.socialbase.downloader.h.b info = downloadInfo;
                // If there is still no info, or its w() is 0, and the controller's download mode
                // is 1, the item-click handling runs as well.
                boolean started = info != null && info.w() != 0;
                if (!started && events.state.controller.getDownloadMode() == 1) {
                    StringHelper.getString("");
                    handleItemClick();
                }
            }
        });
    }


    /**
     * The listener is called once and then dropped, so a second click falls through. Without a
     * listener, only the getters are evaluated and nothing visible happens.
     */
    public final void handleItemClick() {
        if (itemClickRef != null && itemClickRef.get() != null) {
            itemClickRef.get().onItemClick(downloadModel, getSettings(), getExtraInfo());
            itemClickRef = null;
            return;
        }
        AppContext.getClickHandler();
        getContext();
        getExtraInfo();
    }

    /**
     * Static lazy accessor, so DetectDownloadTask shares the same snapshot that onMessage fills.
     */
    public static DownloadSnapshot getDownloadCache(DownloadTaskController controller) {
        if (controller.downloadCache == null) {
            controller.downloadCache = new DownloadSnapshot();
        }
        return controller.downloadCache;
    }

    public interface EmptyCallback {
    }

    /**
     * 下载任务检测，通过url下载状态绑定相关任务
     */
    public class DetectDownloadTask extends com.bytedance.sdk.component.tc.c.hc {
        /**
         * Takes params {url, package name, optional backup URL}. When the model has a file path,
         * it tries the library's URL-and-path lookup first, then falls back to
         * DownloadStarter.findExistingDownload; onPostExecute reconciles the result with the app's
         * install state.
         */
        @Override
        public Object doInBackground(Object[] args) {
            String[] params = (String[]) args;
            // Null params or an empty first URL return null, which onPostExecute treats as no
            // existing download.
            if (params == null || (params.length > 0 && TextUtils.isEmpty(params[0]))) {
                return null;
            }
            String backupUrl = "";
            if (params.length >= 3 && !TextUtils.isEmpty(params[2])) {
                backupUrl = params[2];
            }
            String url = params[0];
            com.ss.android.socialbase.downloader.h.b info = null;
            // With a model file path, a backup URL is turned into an id through d(backup, path)
            // and looked up by gb; without one, hc(url, path) is used. A null result falls through
            // to the lookup below.
            if (downloadModel != null && !TextUtils.isEmpty(downloadModel.getFilePath())) {
                if (!TextUtils.isEmpty(backupUrl)) {
                    int id = com.ss.android.socialbase.downloader.downloader.h.hc(AppContext.getContext())
                            .d(backupUrl, downloadModel.getFilePath());
                    info = com.ss.android.socialbase.downloader.downloader.h.hc(AppContext.getContext())
                            .gb(id);
                } else {
                    info = com.ss.android.socialbase.downloader.downloader.h.hc(AppContext.getContext())
                            .hc(url, downloadModel.getFilePath());
                }
            }

            // The fallback lookup also prefers the backup URL over the main URL.
            if (info == null) {
                if (!TextUtils.isEmpty(backupUrl)) {
                    info = DownloadStarter.getInstance().findExistingDownload(AppContext.getContext(), backupUrl);
                } else {
                    info = DownloadStarter.getInstance().findExistingDownload(AppContext.getContext(), url);
                }
            }

            return info;
        }

        @Override
        public void onPostExecute(Object result) {
            com.ss.android.socialbase.downloader.h.b info = (com.ss.android.socialbase.downloader.h.b) result;
            super.onPostExecute(info);
            // Ignored when bind or unbind cancelled the task, or when no model is set.
            if (isCancelled() || downloadModel == null) {
                return;
            }

            // Everything below runs in one try. After either branch, checkAndAttach runs with the
            // resulting downloadInfo, null included, and any exception is only logged.
            try {
                // The install check's success flag is kept as isDownloading and decides the
                // branches below; its state is also reported along with the record found for info.
                ResolveResult resolveResult = JsonUtils.checkInstallState(downloadModel.getPackageName(),
                        downloadModel.getVersionName(), downloadModel.getVersionCode());
                if (DownloadSpeedReporter.instance == null) {
                    synchronized (ReportLock.class) {
                        if (DownloadSpeedReporter.instance == null) {
                            DownloadSpeedReporter.instance = new DownloadSpeedReporter();
                        }
                    }
                }
                DownloadSpeedReporter.instance.report(downloadModel.getVersionName(), resolveResult.state,
                        DownloadCache.SingletonHolder.instance.findRecordByTask(info));

                boolean isDownloading = resolveResult.isSuccess();
                // Adopt path: info exists with non-zero h(), and either the install check
                // succeeded or the library's d(info) check is false. If the current info's w() is
                // -4, it is dropped instead of replaced. Otherwise info becomes downloadInfo and
                // gets downloadListener. The dispatcher is then notified.
                if (info != null && info.h() != 0 &&
                        (isDownloading || !com.ss.android.socialbase.downloader.downloader.h.hc(AppContext.getContext())
                                .d(info))) {
                    com.ss.android.socialbase.downloader.downloader.h.hc(AppContext.getContext()).mk(info.h());
                    if (DownloadTaskController.this.downloadInfo != null
                            && DownloadTaskController.this.downloadInfo.w() == -4) {
                        DownloadTaskController.this.downloadInfo = null;
                    } else {
                        DownloadTaskController.this.downloadInfo = info;

                        if (supportsNewApi) {
                            com.ss.android.socialbase.downloader.downloader.h.hc(AppContext.getContext())
                                    .d(DownloadTaskController.this.downloadInfo.h(), downloadListener, false);
                        } else {
                            com.ss.android.socialbase.downloader.downloader.h.hc(AppContext.getContext())
                                    .d(DownloadTaskController.this.downloadInfo.h(), downloadListener);
                        }

                    }

                    downloadEvents.notifyStatus(DownloadTaskController.this.downloadInfo,
                            getDownloadCache(DownloadTaskController.this),
                            DownloadStatusDispatcher.collectListeners(listeners), isDownloading);
                } else {
                    // Other path: an info that passes d(info) has notification.hc.d().an called
                    // and clears downloadInfo. Any remaining downloadInfo gets downloadListener
                    // registered again. A successful install check then yields a synthetic info
                    // from the model URL with c(-3); otherwise every listener gets onTaskDone and
                    // downloadInfo is cleared.
                    if (info != null && com.ss.android.socialbase.downloader.downloader.h.hc(AppContext.getContext())
                            .d(info)) {
                        com.ss.android.socialbase.downloader.notification.hc.d().an(info.h());
                        DownloadTaskController.this.downloadInfo = null;
                    }

                    if (DownloadTaskController.this.downloadInfo != null) {
                        com.ss.android.socialbase.downloader.downloader.h.hc(AppContext.getContext())
                                .mk(DownloadTaskController.this.downloadInfo.h());
                        if (supportsNewApi) {
                            com.ss.android.socialbase.downloader.downloader.h.hc(contextOf(DownloadTaskController.this))
                                    .d(DownloadTaskController.this.downloadInfo.h(), downloadListener, false);
                        } else {
                            com.ss.android.socialbase.downloader.downloader.h.hc(contextOf(DownloadTaskController.this))
                                    .d(DownloadTaskController.this.downloadInfo.h(), downloadListener);
                        }

                    }

                    if (isDownloading) {
                        DownloadTaskController.this.downloadInfo = new com.ss.android.socialbase.downloader.h.b.d(
                                downloadModel.getDownloadUrl()).d();
                        DownloadTaskController.this.downloadInfo.c(-3);
                        downloadEvents.notifyStatus(DownloadTaskController.this.downloadInfo,
                                getDownloadCache(DownloadTaskController.this),
                                DownloadStatusDispatcher.collectListeners(listeners), isDownloading);
                    } else {
                        List<DownloadStatusListener> statusListeners = DownloadStatusDispatcher.collectListeners(listeners);
                        for (DownloadStatusListener value : statusListeners) {
                            value.onTaskDone();
                        }
                        DownloadTaskController.this.downloadInfo = null;
                    }
                }

                //需要检测一下是否需要添加回调UI
                downloadEvents.checkAndAttach(DownloadTaskController.this.downloadInfo);

            } catch (Exception e) {
                com.bytedance.sdk.component.utils.mq.d(e);
            }

        }

    }
}
