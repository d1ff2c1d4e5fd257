/*
 * Handles a click on a download item in one of three ways: resuming a cached download, starting a
 * new one directly, or returning a confirmation dialog; it also opens deep-link style URIs.
 * Download state is shared through the DownloadCache singleton's maps (models, downloadRecords,
 * reportConfigs, configs), keyed by model id. refresh rebuilds a request from those maps, fills
 * any missing report parameters or extras with defaults, and submits it to the DownloadManager.
 * showDialog and handleUri run their bodies inside a SafeCallable passed to
 * TaskUtils.runAndUnwrap. handleUri writes its task into the cache before opening the target, so
 * hasPending and refresh can find it later.
 */
package app.download.core;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONObject;
import com.bytedance.app.system.RomUtils;

public class AdClickHandler implements ConfigProvider {

    /**
     * Shared instance slot; volatile so that a write made on one thread is visible to readers on
     * other threads.
     */
    public static volatile AdClickHandler instance;

    /**
     * Obtained once per handler from the application context; every submitTask and enqueue call in
     * this class goes through it.
     */
    public DownloadManager downloader = DownloadManager.getInstance(AppContext.getContext());

    /**
     * Fresh report parameters for callers that supply none or only a LegacyAdInfo: status 1, with
     * enabled and online both false.
     */
    public static ReportConfig createDefaultParams() {
        ReportConfigImpl params = new ReportConfigImpl();
        params.brand = StringHelper.getString("");
        params.channel = StringHelper.getString("");
        params.deviceId = StringHelper.getString("");
        params.extras = StringHelper.getString("");
        params.guid = StringHelper.getString("");
        params.host = StringHelper.getString("");
        StringHelper.getString("");
        params.token = StringHelper.getString("");
        params.status = 1;
        params.enabled = false;
        params.online = false;
        return params;
    }

    /**
     * Only actionType depends on the flag: createConfig(true) gives 2 and createConfig(false)
     * gives 0. All other fields keep RequestConfig2 defaults, so enabled stays true.
     */
    public static DownloadExtra createConfig(boolean immediate) {
        RequestConfig2 config = new RequestConfig2();
        config.mode = 0;
        config.autoStart = true;
        config.deferred = false;
        if (immediate) {
            config.actionType = 2;
        } else {
            config.actionType = 0;
        }
        return config;
    }

    public static DownloadExtra createDefaultConfig() {
        return createConfig(false);
    }

    /**
     * Checks both maps because refresh can rebuild a model from a stored DownloadInfo record even
     * when no model is cached.
     */
    public boolean hasPending(long id) {
        return DownloadCache.SingletonHolder.instance.models.get(id) != null || DownloadCache.SingletonHolder.instance.downloadRecords.get(id) != null;
    }

    /**
     * Resubmits the download for an id using cached values; does nothing if neither a model nor a
     * record exists for it.
     */
    public void refresh(long id) {
        DownloadModel model = DownloadCache.SingletonHolder.instance.models.get(id);
        DownloadInfo adInfo = DownloadCache.SingletonHolder.instance.downloadRecords.get(id);
        if (model == null && adInfo != null) {
            model = adInfo.toRequest();
        }
        if (model == null) {
            return;
        }

        ReportConfig params = DownloadCache.SingletonHolder.instance.reportConfigs.get(id);
        DownloadExtra config = DownloadCache.SingletonHolder.instance.configs.get(id);

        // LegacyAdInfo and StubSettings instances count as missing, so the branch below replaces
        // them like null.
        if (params instanceof LegacyAdInfo) {
            params = null;
        }
        if (config instanceof StubSettings) {
            config = null;
        }

        // With no record, generic defaults are used. With a record, the parameters come from its
        // tag, title text and clickable flag, and the extras come from its button config.
        if (adInfo == null) {
            if (params == null) {
                params = createDefaultParams();
            }
            if (config == null) {
                config = createDefaultConfig();
            }
        } else {
            if (params == null) {
                ReportConfigImpl impl = new ReportConfigImpl();
                params = impl;
                impl.brand = adInfo.tag;
                impl.userId = adInfo.titleText;
                impl.enabled = false;
                impl.online = adInfo.clickable;
                impl.deviceId = StringHelper.getString("");
                impl.extras = StringHelper.getString("");
                impl.guid = StringHelper.getString("");
                impl.host = StringHelper.getString("");
                impl.token = StringHelper.getString("");
            }
            if (config == null) {
                config = adInfo.toButtonConfig();
            }
        }

        // Status is forced to 1 on every path before submission, including for parameters that
        // came from the cache.
        params.setStatus(1);

        downloader.submitTask(model.getUrl(), id, 2, params, config);
    }

    /**
     * Returns a dialog only when a new download needs confirmation; resuming, direct starts and
     * invalid input all return null.
     */
    public Dialog showDialog(final Context context, final String adId, final boolean directDownload, @NonNull final DownloadModel model, final ReportConfig params, final DownloadExtra config, final DownloadStatusListener statusListener, final int listenerKey, final boolean useGivenParams, final ReportPayload reportPayload) {
        return TaskUtils.runAndUnwrap(new SafeCallable() {
            @Override
            public Object get() {
                boolean enabled = false;
                // An existing download is resumed rather than prompted for, then control falls
                // through to the null return at the end.
                if (hasPending(model.getId())) {
                    if (useGivenParams) {
                        refresh(model, params, config);
                    } else {
                        AdClickHandler.this.refresh(model.getId());
                    }
                } else if (context == null || TextUtils.isEmpty(model.getUrl())) {
                    // Without a context for the dialog or a URL to download, nothing is enqueued.
                    return null;
                } else {
                    // The status listener is registered under listenerKey before the
                    // direct-or-dialog decision, so both paths have it in place.
                    downloader.enqueue(context, listenerKey, statusListener, model);
                    // Caller values win; the defaults are built on every call but used only for
                    // null arguments.
                    ReportConfig reportConfig = DownloadUtils.firstNonNull(new ReportConfig[]{params, createDefaultParams()});
                    DownloadExtra downloadExtra = DownloadUtils.firstNonNull(new DownloadExtra[]{config, createDefaultConfig()});

                    reportConfig.setStatus(1);
                    // A direct request, or a configured flag equal to 1, bypasses the dialog for
                    // any model.
                    if (directDownload || AppContext.getConfigJson().optInt(StringHelper.getString(""), 0) == 1) {
                        enabled = true;
                    }

                    // An installable model whose package is not excluded by the configured pattern skips the dialog
                    if (downloadExtra.isEnabled()) {
                        if (model.isAd() && AppContext.getConfigJson().optInt(StringHelper.getString("")) != 0) {
                            String packageName = null;
                            if (model.getPackageName() != null) {
                                packageName = model.getPackageName();
                            }
                            // matches() requires the whole name to match. For example, with the
                            // pattern com\.example\..* the package com.example.app matches, so the
                            // dialog is still shown.
                            if (!TextUtils.isEmpty(packageName) && !Pattern.compile(AppContext.getConfigJson().optString(StringHelper.getString(""), StringHelper.getString(""))).matcher(packageName).matches()) {
                                enabled = true;
                            }
                        }
                    }

                    // On the direct path, the download is posted as a ReportTask2 with action code
                    // 2 and no dialog is created.
                    if (enabled) {
                        TaskUtils.post(new ReportTask2(downloader, model.getUrl(), model.getId(), 2, reportConfig, downloadExtra, reportPayload));
                        return null;
                    }

                    StringHelper.getString("");
                    model.getUrl();

                    AppContext.ensureInitialized();
                    DialogFactory dialogFactory = AppConfig.getDialogFactory();

                    DialogParams.Builder builder = new DialogParams.Builder(context);
                    builder.style = model.getStyle();
                    builder.positiveText = StringHelper.getString("");
                    builder.negativeText = StringHelper.getString("");
                    builder.cancelText = StringHelper.getString("");
                    // The confirm listener carries the model and the chosen parameters and extras,
                    // so accepting the dialog uses exactly these values.
                    builder.callback = new DownloadConfirmListener(AdClickHandler.this, model, reportConfig, downloadExtra);

                    builder.mode = 0;
                    DialogParams dialogParams = builder.build();
                    Dialog dialog = dialogFactory.createDialog(dialogParams);
                    DownloadEventReporter.SingletonHolder.instance.reportNewTask(StringHelper.getString(""), model, reportConfig, downloadExtra);
                    return dialog;
                }
                return null;
            }

            // Like the outer refresh(id), but it submits the caller's parameters and extras when
            // both are present and real.
            private void refresh(final DownloadModel current, final ReportConfig reportConfig, final DownloadExtra downloadExtra) {
                long id = current.getId();
                DownloadModel cached = DownloadCache.SingletonHolder.instance.models.get(id);
                DownloadInfo adInfo = DownloadCache.SingletonHolder.instance.downloadRecords.get(id);
                if (cached == null && adInfo != null) {
                    cached = adInfo.toRequest();
                }
                if (cached == null) {
                    return;
                }
                // Any missing or placeholder value falls back to the cache-driven refresh(id).
                if (reportConfig == null || downloadExtra == null || reportConfig instanceof LegacyAdInfo || (downloadExtra instanceof StubSettings)) {
                    AdClickHandler.this.refresh(id);
                    return;
                }

                reportConfig.setStatus(1);

                downloader.submitTask(cached.getUrl(), id, 2, reportConfig, downloadExtra);
            }
        });
    }

    /**
     * Returns true when the URI was consumed. It returns false for an unsupported scheme, when
     * disabled by configuration, or when opening fails with type 6.
     */
    public boolean handleUri(final Context context, final Uri uri, final DownloadModel model, final ReportConfig params, final DownloadExtra config, final ReportPayload reportPayload) {
        return TaskUtils.runAndUnwrap(new SafeCallable() {
            @Override
            public Object get() {
                if (AdUtils.isSupportedScheme(uri)) {
                    // A configured value of 1 turns off URI handling entirely.
                    if (AppContext.getConfigJson().optInt(StringHelper.getString("")) == 1) {
                        return false;
                    } else {
                        Context ctx = context == null ? AppContext.getContext() : context;

                        String scheme = uri.getScheme();
                        List<String> pathSegments = uri.getPathSegments();

                        String openTarget;
                        // On Smartisan ROMs, with the flag set, a matching scheme and exactly one
                        // path segment, that segment is the target. Otherwise the first non-empty
                        // of five query parameters is used.
                        if (AppContext.getConfigJson().optInt(StringHelper.getString("")) == 1 && RomUtils.isSmartisan() && StringHelper.getString("").equals(scheme) && pathSegments != null && pathSegments.size() == 1) {
                            openTarget = pathSegments.get(0);
                        } else {
                            openTarget = AdUtils.firstNonEmpty(
                                    uri.getQueryParameter(StringHelper.getString("")),
                                    uri.getQueryParameter(StringHelper.getString("")),
                                    uri.getQueryParameter(StringHelper.getString("")),
                                    uri.getQueryParameter(StringHelper.getString("")),
                                    uri.getQueryParameter(StringHelper.getString("")));
                        }

                        if (model == null) {
                            // Without a model there is no task to track; only a result of type 5
                            // counts as success.
                            return AppJumper.openSafely(ctx, openTarget).getType() == 5;
                        }
                        if (!TextUtils.isEmpty(openTarget) && (model instanceof DownloadConfig)) {
                            ((DownloadConfig) model).fileName = openTarget;
                        }

                        DownloadExtra extra;
                        // A caller-supplied config is switched to action type 2, the same value
                        // that createConfig(true) gives.
                        if (config != null) {
                            config.setActionType(2);
                            extra = config;
                        } else {
                            // A DownloadConfig with no URL records the URI as its targetDirectory
                            // and gets the immediate config.
                            if (model instanceof DownloadConfig && TextUtils.isEmpty(model.getUrl())) {
                                ((DownloadConfig) model).targetDirectory = uri.toString();
                                extra = createConfig(true);
                            } else if (model.getUrl().startsWith(StringHelper.getString(""))) {
                                extra = createConfig(true);
                            } else {
                                extra = createDefaultConfig();
                            }
                        }

                        DownloadRequest2 task = new DownloadRequest2(model.getId(), model,
                                DownloadUtils.firstNonNull(new ReportConfig[]{params, createDefaultParams()}),
                                extra);

                        // Cached under the task id before opening, so later hasPending and refresh
                        // calls for this id find it.
                        DownloadCache.SingletonHolder.instance.putTask(task.model);
                        DownloadCache.SingletonHolder.instance.putChunkInfo(task.id, task.reportConfig);
                        DownloadCache.SingletonHolder.instance.putConfig(task.id, task.controller);

                        // A valid model can be consumed by processFinishedTask when a remote
                        // setting equals 1; the URI is then never opened.
                        if (DownloadUtils.isValidModel(model) && com.ss.android.socialbase.downloader.uo.d.b().hc(StringHelper.getString("")) == 1 && DownloadActionHandler.processFinishedTask(task)) {
                            return true;
                        }

                        // The event carries the URI and a flag of 1; on type 6 the result code is
                        // added and the same object is dispatched again.
                        JSONObject eventData = new JSONObject();
                        JsonUtils.putSafely(eventData, StringHelper.getString(""), uri.toString());
                        JsonUtils.putSafely(eventData, StringHelper.getString(""), 1);
                        DownloadEventReporter.SingletonHolder.instance.dispatchEvent(null, StringHelper.getString(""), eventData, task);

                        ActionResult result = AppJumper.openByStrategy(ctx, task, openTarget);
                        String message = AdUtils.firstNonEmpty(result.message, StringHelper.getString(""));
                        // Type 5 shows a notification and returns true. Type 6 reports failure,
                        // calling onFailed only for ad models with a payload. Any other type
                        // returns true.
                        if (result.getType() == 5) {
                            DownloadActionHandler.showNotification(message, eventData, task, true);
                            return true;
                        } else if (result.getType() == 6) {
                            JsonUtils.putSafely(eventData, StringHelper.getString(""), result.code);
                            DownloadEventReporter.SingletonHolder.instance.dispatchEvent(null, StringHelper.getString(""), eventData, task);
                            if (!model.isAd() || reportPayload == null) {
                                return false;
                            }
                            reportPayload.onFailed();
                            return false;
                        } else {
                            return true;
                        }
                    }
                }
                return false;
            }
        });
    }
}
