/*
 * Carries out one plugin update event and reports its outcome through the host callback. update
 * notifies start, optionally clears the old file, and checks cancellation and free space. It then
 * takes one of two routes: an asset plugin is copied into a cache file (state 3). A download
 * plugin either reuses a cached file whose MD5 already matches, or hands the cache file to the
 * listener and checks its MD5 afterwards (state 4). Failures set state 1 and report an UpdateError
 * code: 2005 for space, 2003 for the cache file, 2004 for the asset copy, 2008 for a missing
 * listener and 2010 for a hash mismatch. Cancellation sets state 0.
 */
package com.kwad.library.solder.lib;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.kwad.library.solder.lib.core.PluginDownloader;
import com.kwad.library.solder.lib.core.PluginEvent;
import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.sdk.utils.Md5Utils;
import com.kwad.sdk.utils.FileUtils;

import java.io.File;

import app.download.core.StringHelper;

/**
 * desc: 插件更新具体实现
 **/
public final class PluginUpdater implements PluginDownloader {

    /**
     * The application context outlives any caller context and is used only for the asset copy.
     */
    public final Context mContext;
    /**
     * Required on the download route; while it is null, installPlugin fails with code 2008.
     */
    public Listener updateListener;

    public PluginUpdater(Context context) {
        mContext = context.getApplicationContext();
    }

    @Override
    public final PluginDownloader setListener(Listener listener) {
        updateListener = listener;
        return this;
    }

    /**
     * Sets state 1 and stores the error on the event before forwarding it to the host callback's
     * onFailed.
     */
    public static void notifyUpdateFailed(PluginEvent event, PluginError.UpdateError error) {
        new StringBuilder(StringHelper.getString("")).append(event.getState());
        event.setState(1);
        event.setError(error);
        event.getHost().getCallback().onFailed(event, error);
    }

    /**
     * Hands the cache file to the listener, which does the work of obtaining the plugin, then logs
     * how long that took. An UpdateError thrown by the listener propagates to update without the
     * timing log.
     */
    private void installPlugin(PluginEvent event, File pluginFile) throws PluginError.UpdateError {
        long startMs = System.currentTimeMillis();
        Log.d(StringHelper.getString(""), StringHelper.getString("") + event.getId());
        if(updateListener != null){
            updateListener.onPluginDownloaded(event, pluginFile);
        }else{
            throw new PluginError.UpdateError(StringHelper.getString(""), 2008);
        }
        long costMs = System.currentTimeMillis() - startMs;
        Log.i(StringHelper.getString(""), StringHelper.getString("") + event.getId() + StringHelper.getString("") + costMs);
    }

    public static void onStart(PluginEvent event) {
        new StringBuilder(StringHelper.getString("")).append(event.getState());
        event.getHost().getCallback().onStart(event);
    }

    public static void onCancel(PluginEvent event) {
        new StringBuilder(StringHelper.getString("")).append(event.getState());
        event.setState(0);
        event.getHost().getCallback().onCanceled(event);
    }

    /**
     * Leaves the state unchanged; callers set 3 or 4 before calling it.
     */
    public static void onSuccess(PluginEvent event) {
        new StringBuilder(StringHelper.getString("")).append(event.getState());
        event.getHost().getCallback().onSucceed(event);
    }

    @Override
    public final boolean update(@NonNull PluginEvent event) {
        new StringBuilder(StringHelper.getString("")).append(event.getId());
        event.setStage(StringHelper.getString(""));
        onStart(event);

        // Clear old plugin if needed.
        if (event.isClearBeforeUpdate()) {
            // Runs before the cancel check, so a canceled update has still removed the old file.
            event.getHost().getInstaller().deleteFileByName(event.getId());
        }

        // Check if the task was canceled.
        if (event.isCanceled()) {
            onCancel(event);
            return false;
        }

        try {
            // Any Throwable here, not just an UpdateError, becomes code 2005.
            event.getHost().getInstaller().checkFreeSpace();
        } catch (Throwable e) {
            PluginLog.error(StringHelper.getString(""), e);
            notifyUpdateFailed(event, new PluginError.UpdateError(e, 2005));
            return false;
        }

        File pluginFile;
        if (event.isFromAsset()) {
            try {
                // For assets the cache file is keyed by the asset path and never forced.
                pluginFile = event.getHost().getInstaller().createCacheFile(event.getAssetPath(), false);
            } catch (Throwable e) {
                new StringBuilder(StringHelper.getString("")).append(e.getLocalizedMessage());
                notifyUpdateFailed(event, new PluginError.UpdateError(e, 2003));
                return false;
            }

            // After copy: check if the task was canceled.
            if (event.isCanceled()) {
                onCancel(event);
                return false;
            }

            try {
                FileUtils.copyAsset(mContext, event.getAssetPath(), pluginFile);
                event.setPluginFilePath(pluginFile.getAbsolutePath());
                // State 3 marks a plugin taken from assets; the download route below uses state 4.
                event.setState(3);
                onSuccess(event);
            } catch (Throwable e) {
                PluginLog.error(StringHelper.getString(""), e);
                notifyUpdateFailed(event, new PluginError.UpdateError(e, 2004));
            }
        } else {
            new StringBuilder(StringHelper.getString("")).append(event.getId()).append(StringHelper.getString("")).append(event.getDownloadUrl());
            try {
                // The download cache file is keyed by the URL, and the host config's force flag is
                // passed through.
                pluginFile = event.getHost().getInstaller().createCacheFile(event.getDownloadUrl(), event.getHost().getConfig().isForceDownload());
            } catch (Throwable e) {
                PluginLog.error(StringHelper.getString(""), StringHelper.getString("") + e.getLocalizedMessage());
                notifyUpdateFailed(event, new PluginError.UpdateError(e, 2003));
                return false;
            }

            // Shortcut: when an expected MD5 is given and the cached file already matches it, the
            // listener is skipped and the update succeeds at once. With a null MD5 the listener
            // always runs.
            if(event.getFileMd5() != null && pluginFile.exists() && TextUtils.equals(Md5Utils.getFileMd5(pluginFile.getPath()), event.getFileMd5())){
                event.setPluginFilePath(pluginFile.getAbsolutePath());
                event.setState(4);
                onSuccess(event);
                return true;
            }

            try {
                // Cancellation is not checked at this point.
                if (false) {
                    throw (PluginError.CancelError) null;
                }

                //进行了安装
                installPlugin(event, pluginFile);

                // A null expected MD5 skips this check. On a mismatch the cache file is deleted so
                // a bad file does not remain cached, and code 2010 is reported.
                if (event.getFileMd5() != null
                        && !TextUtils.equals(Md5Utils.getFileMd5(pluginFile.getPath()), event.getFileMd5())) {
                    FileUtils.delete(pluginFile);
                    throw new PluginError.UpdateError(StringHelper.getString(""), 2010);
                }

                event.setPluginFilePath(pluginFile.getAbsolutePath());
                event.setState(4);
                onSuccess(event);
            } catch (PluginError.UpdateError e) {
                PluginLog.error(StringHelper.getString(""), StringHelper.getString("") + e.getLocalizedMessage());
                event.setError(e);
                notifyUpdateFailed(event, e);
                return false;
            } catch (PluginError.CancelError e) {
                onCancel(event);
                return false;
            }
        }

        return true;
    }
}
