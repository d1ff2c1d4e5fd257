package com.kwad.library.solder.lib;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.kwad.library.solder.lib.core.PluginDownloader;
import com.kwad.library.solder.lib.core.PluginEvent;
import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.sdk.utils.FileHashUtils;
import com.kwad.sdk.utils.FileUtils;

import java.io.File;

import app.download.core.StringHelper;

/**
 * desc: 插件更新具体实现
 **/
public final class PluginUpdater implements PluginDownloader {

    public final Context mContext;
    public Listener updateListener;

    public PluginUpdater(Context context) {
        mContext = context.getApplicationContext();
    }

    @Override
    public final PluginDownloader setListener(Listener listener) {
        updateListener = listener;
        return this;
    }

    public static void notifyUpdateFailed(PluginEvent event, PluginError.UpdateError error) {
        new StringBuilder(StringHelper.getString("")).append(event.getState());
        event.setState(1);
        event.setError(error);
        event.getManager().getCallback().onFailed(event, error);
    }

    private void installPlugin(PluginEvent event, File pluginFile) throws PluginError.UpdateError {
        long startMs = System.currentTimeMillis();
        Log.d(StringHelper.getString(""), StringHelper.getString("") + event.getPluginId());
        if(updateListener != null){
            updateListener.onPluginDownloaded(event, pluginFile);
        }else{
            throw new PluginError.UpdateError(StringHelper.getString(""), 2008);
        }
        long costMs = System.currentTimeMillis() - startMs;
        Log.i(StringHelper.getString(""), StringHelper.getString("") + event.getPluginId() + StringHelper.getString("") + costMs);
    }

    public static void onStart(PluginEvent event) {
        new StringBuilder(StringHelper.getString("")).append(event.getState());
        event.getManager().getCallback().onStart(event);
    }

    public static void onCancel(PluginEvent event) {
        new StringBuilder(StringHelper.getString("")).append(event.getState());
        event.setState(0);
        event.getManager().getCallback().onCanceled(event);
    }

    public static void onSuccess(PluginEvent event) {
        new StringBuilder(StringHelper.getString("")).append(event.getState());
        event.getManager().getCallback().onSucceed(event);
    }

    @Override
    public final boolean update(@NonNull PluginEvent event) {
        new StringBuilder(StringHelper.getString("")).append(event.getPluginId());
        event.setLabel(StringHelper.getString(""));
        onStart(event);

        // Clear old plugin if needed.
        if (event.isClearBeforeUpdate()) {
            event.getManager().getInstaller().deletePlugin(event.getPluginId());
        }

        // Check if the task was canceled.
        if (event.isCanceled()) {
            onCancel(event);
            return false;
        }

        try {
            event.getManager().getInstaller().prepare();
        } catch (Throwable e) {
            PluginLog.error(StringHelper.getString(""), e);
            notifyUpdateFailed(event, new PluginError.UpdateError(e, 2005));
            return false;
        }

        File pluginFile;
        if (event.isFromAsset()) {
            try {
                pluginFile = event.getManager().getInstaller().obtainPluginFile(event.getAssetPath(), false);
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
                event.setPluginPath(pluginFile.getAbsolutePath());
                event.setState(3);
                onSuccess(event);
            } catch (Throwable e) {
                PluginLog.error(StringHelper.getString(""), e);
                notifyUpdateFailed(event, new PluginError.UpdateError(e, 2004));
            }
        } else {
            new StringBuilder(StringHelper.getString("")).append(event.getPluginId()).append(StringHelper.getString("")).append(event.getDownloadUrl());
            try {
                pluginFile = event.getManager().getInstaller().obtainPluginFile(event.getDownloadUrl(), event.getManager().getConfig().isForceDownload());
            } catch (Throwable e) {
                PluginLog.error(StringHelper.getString(""), StringHelper.getString("") + e.getLocalizedMessage());
                notifyUpdateFailed(event, new PluginError.UpdateError(e, 2003));
                return false;
            }

            if(event.getExpectedHash() != null && pluginFile.exists() && TextUtils.equals(FileHashUtils.getFileHash(pluginFile), event.getExpectedHash())){
                event.setPluginPath(pluginFile.getAbsolutePath());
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

                if (event.getExpectedHash() != null
                        && !TextUtils.equals(FileHashUtils.getFileHash(pluginFile), event.getExpectedHash())) {
                    FileUtils.delete(pluginFile);
                    throw new PluginError.UpdateError(StringHelper.getString(""), 2010);
                }

                event.setPluginPath(pluginFile.getAbsolutePath());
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
