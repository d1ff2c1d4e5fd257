/*
 * Loads plugins for PluginEvent tasks, keeps loaded plugins in a map by id and reports each step
 * through the host callback. loadPlugin checks cancellation and the cache, then matches the task
 * version against local versions, deleting the others, or asks the host downloader to update. When
 * the task ends in state 2, 3 or 4 it runs installAndLoad, which reuses a verified installed copy
 * or installs through the host installer, then loads and caches the plugin. The mark helpers set
 * the task state number and fire the matching callback.
 */
package com.kwad.library.solder.lib;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.kwad.library.solder.lib.core.PluginEvent;
import com.kwad.library.solder.lib.core.PluginHost;
import com.kwad.library.solder.lib.core.PluginInfo;
import com.kwad.library.solder.lib.core.PluginLoaderService;
import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.library.solder.lib.model.PluginVersion;
import com.kwad.library.solder.lib.model.RemotePluginConfig;
import com.kwad.sdk.utils.FileUtils;
import com.kwad.sdk.utils.NetworkUtils;

import java.io.File;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import app.download.core.StringHelper;

/**
 * 插件加载器
 *
 */
public final class PluginLoader implements PluginLoaderService {

  /**
   * Filled only by cachePlugin with plugins that report isLoaded, and getLoadedPlugin filters on
   * isLoaded again when reading.
   */
  public final ConcurrentHashMap<String, PluginInfo> loadedPlugins = new ConcurrentHashMap<>();
  public final Context mContext;

  public PluginLoader(Context context) {
    mContext = context.getApplicationContext();
  }

  /**
   * Sets state 8 and fires onPostInstall; each successful exit of installAndLoad calls it.
   */
  public static void markCancelled(PluginEvent task) {
    new StringBuilder(StringHelper.getString("")).append(task.getState());
    task.setState(8);
    task.getHost().getCallback().onPostInstall(task);
  }

  /**
   * Sets state 5 and fires onLoaded with the plugin; the last step of a successful load.
   */
  public static void markLoaded(PluginEvent task, PluginInfo pluginInfo) {
    new StringBuilder(StringHelper.getString("")).append(task.getState());
    task.setState(5);
    task.getHost().getCallback().onLoaded(task, pluginInfo);
  }

  /**
   * Synchronized together with getLoadedPlugin; null or unloaded infos are dropped so the cache
   * holds only usable plugins.
   */
  private synchronized void cachePlugin(String id, PluginInfo pluginInfo) {
    if (pluginInfo != null && pluginInfo.isLoaded()) {
      loadedPlugins.put(id, pluginInfo);
    }
  }

  /**
   * Sets state 7 and fires onPreInstall; installAndLoad calls it first.
   */
  public static void markReady(PluginEvent task) {
    new StringBuilder(StringHelper.getString("")).append(task.getState());
    task.setState(7);
    task.getHost().getCallback().onPreInstall(task);
  }

  /**
   * The error is stored on the task before the callback, so onFailed can read it from the task as
   * well.
   */
  public static void markFailed(PluginEvent task, PluginError error) {
    new StringBuilder(StringHelper.getString("")).append(task.getState());
    task.setState(6);
    task.setError(error);
    task.getHost().getCallback().onFailed(task, error);
  }

  /**
   * Fires onPreLoad without changing the state.
   */
  public static void notifyPrepared(PluginEvent task) {
    new StringBuilder(StringHelper.getString("")).append(task.getState());
    task.getHost().getCallback().onPreLoad(task);
  }

  /**
   * Sets state 0 and fires onCanceled for a task found canceled.
   */
  public static void markIdle(PluginEvent task) {
    new StringBuilder(StringHelper.getString("")).append(task.getState());
    task.setState(0);
    task.getHost().getCallback().onCanceled(task);
  }

  /**
   * Returns the loaded plugin; the caller turns thrown install and load errors into markFailed.
   */
  private PluginInfo installAndLoad(PluginEvent task)
      throws PluginError.InstallError, PluginError.LoadError {
    markReady(task);

    // The info is built from the task's plugin file and the remote config applied; its file path
    // is the install source.
    PluginInfo target = task.createPluginInfo(task.getPluginFilePath());
    target = target.applyConfig(task.getRemoteConfig());
    final String sourcePath = target.getFilePath();
    File source = new File(sourcePath);
    new StringBuilder(StringHelper.getString(""))
        .append(task.getId())
        .append(StringHelper.getString(""))
        .append(sourcePath);
    final PluginHost host = task.getHost();
    // A missing source is a LoadError 3001, not an install error.
    if (!source.exists()) {
      throw new PluginError.LoadError(StringHelper.getString(""), 3001);
    }

    final String id = task.getId();
    final String version = task.getVersion();
    // If another task already loaded this id, the cached plugin is returned and this source is
    // left untouched.
    PluginInfo cache = getLoadedPlugin(id);
    if (cache != null) {
      new StringBuilder(StringHelper.getString("")).append(version);
      markCancelled(task);
      return cache;
    }

    target.setId(id);
    target.setVersion(version);
    // isInstalled verifies the installed copy by MD5 and deletes it when it fails, so a true
    // result points at a checked file.
    boolean installed = host.getInstaller().isInstalled(id, version, task.getFileMd5());
    if (installed) {
      String installPath = host.getInstaller().getPluginPath(id, version);
      // A file that also passes this check is loaded in place, skipping installPlugin.
      if (FileUtils.isFileValid(installPath)) {
        new StringBuilder(StringHelper.getString("")).append(id);
        target.setInstallPath(installPath);
        target.load(mContext, installPath);
        cachePlugin(id, target);
        markCancelled(task);
        return target;
      }
    }
    new StringBuilder(StringHelper.getString("")).append(id);
    //安装到独立目录
    final String destPath = host.getInstaller().installPlugin(target);

    // The install path is set before load so the info records where it was loaded from.
    target.setInstallPath(destPath);
    //加载插件
    target.load(mContext, destPath);
    //插件已经就绪
    cachePlugin(id, target);
    //删除来源文件
    if (sourcePath.endsWith(host.getConfig().getFileSuffix())) {
      // Only source files ending with the configured suffix are removed; others are kept.
      FileUtils.delete(sourcePath);
    }

    markCancelled(task);
    return target;
  }

  @Override
  public final synchronized PluginInfo getLoadedPlugin(String id) {
    PluginInfo pluginInfo = loadedPlugins.get(id);
    if (pluginInfo != null && !pluginInfo.isLoaded()) {
      pluginInfo = null;
    }
    return pluginInfo;
  }

  @Override
  public final void loadPlugin(@NonNull PluginEvent task) {
    new StringBuilder(StringHelper.getString("")).append(task.getId());
    String hint = StringHelper.getString("");
    task.setStage(hint);
    // onPreLoad fires before the cancel check, so even a canceled task gets it.
    notifyPrepared(task);
    if (task.isCanceled()) {
      markIdle(task);
      return;
    }

    // A cached loaded plugin finishes the task at once, with no version check or install.
    PluginInfo loadedPlugin = loadedPlugins.get(task.getId());
    if (loadedPlugin != null && loadedPlugin.isLoaded()) {
      task.setPluginInfo(loadedPlugin);
      new StringBuilder(StringHelper.getString(""))
          .append(task.getId())
          .append(StringHelper.getString(""))
          .append(loadedPlugin.getFilePath());
      markLoaded(task, loadedPlugin);
      return;
    }


    //解析参数
    RemotePluginConfig pluginConfig = task.getRemoteConfig();
    // Without a remote config nothing can be matched or downloaded, so the task fails with 2006.
    if (pluginConfig == null) {
      markFailed(task, new PluginError.LoadError(StringHelper.getString(""), 2006));
      return;
    }
    List<PluginVersion> versionList = task.getLocalVersions();

    boolean versionInvalid = true;
    // Local versions are scanned: the one equal to the task version is kept, every other version's
    // folder is deleted.
    boolean available = versionList != null && !versionList.isEmpty();
    if (available) {

      PluginVersion matched = null;
      // Example: task version "3", local "1" and "3" deletes "1" and points the task at
      // ".../id/3/installFileName" with state 2.
      for (PluginVersion info : versionList) {
        if (task.getVersion().equals((info.version))) {
          matched = info;
        } else {
          task.getHost().getInstaller().deletePlugin(task.getId(), info.version);
        }
      }
      if (matched != null) {
        versionInvalid = false;

        String destPath =
            task.getHost().getInstaller().getPluginPath(matched.pluginId, matched.version);
        new StringBuilder(StringHelper.getString("")).append(destPath);
        task.setDownloadFilePath(destPath);
        task.setPluginFilePath(destPath);
        task.setState(2);
        task.setVersion(matched.version);
      }
    }

    // No local match means the plugin must come through the downloader.
    if (versionInvalid) {
      if (!NetworkUtils.isWifiConnected(mContext)) {
        // Off WiFi, wifiOnly always fails with 2007, while preferWifi fails only when an earlier
        // download was counted, so a first download may use mobile data.
        if (pluginConfig.wifiOnly || (pluginConfig.preferWifi && task.getDownloadCount() > 0)) {
          //非wifi模式, 且(强制需要wifi模式或(建议使用wifi模式且不是首次下载))
          markFailed(task, new PluginError.NotWifiDownloadError(StringHelper.getString(""), 2007));
          return;
        }
      }

      boolean continueRun = false;
      try {
        // A thrown error fails the task with UpdateError 2006; a false result ends this method
        // without further callbacks here.
        continueRun = task.getHost().getDownloader().update(task);
      } catch (Throwable e) {
        markFailed(task, new PluginError.UpdateError(e, 2006));
        return;
      }
      if (!continueRun) {
        return;
      }
    }

    //分析下一步进行的操作
    int nextState = task.getState();
    PluginError error = null;

    // Only states 2, 3 and 4 go on to install; state 2 comes from the local match above, and any
    // other state fails with 2002.
    if (nextState == 2
        || nextState == 3
        || nextState == 4) {
      String sourcePath = task.getPluginFilePath();
      new StringBuilder(StringHelper.getString("")).append(task.getId()).append(StringHelper.getString("")).append(sourcePath);
      // An empty source path fails with 2009 before any file work.
      if (TextUtils.isEmpty(sourcePath)) {
        markFailed(task, new PluginError.LoadError(StringHelper.getString(""), 2009));
        return;
      }
      // Cancellation is checked again just before the costly install and load.
      if (task.isCanceled()) {
        markIdle(task);
        return;
      }
      //校验MD5,安装加载插件
      try {
        PluginInfo pluginInfo = installAndLoad(task);
        task.setPluginInfo(pluginInfo);
        new StringBuilder(StringHelper.getString(""))
            .append(task.getId())
            .append(StringHelper.getString(""))
            .append(sourcePath);
        markLoaded(task, pluginInfo);
        return;
      } catch (PluginError.LoadError loadError) {
        error = loadError;
      } catch (PluginError.InstallError installError) {
        error = installError;
      } catch (Throwable e) {
        // Other throwables are logged and wrapped as InstallError 4004 with their message.
        PluginLog.error(StringHelper.getString(""), StringHelper.getString("") + sourcePath, e);
        markFailed(task, new PluginError.InstallError(StringHelper.getString("") + e.getMessage(), 4004));
        return;
      }
    } else {
      //状态超向非预期
      error = new PluginError.InstallError(StringHelper.getString(""), 2002);
    }


    markFailed(task, error);
  }

}
