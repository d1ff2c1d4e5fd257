/*
 * Implements PluginHost by holding a loader, downloader, installer, config and callback, and runs
 * load or download steps on the config's executor. scheduleTask cancels any earlier task for the
 * same plugin id, attaches this host to the event, submits runStep and records the new task by id.
 * cancelRequest cancels the recorded task and clears its entry.
 */
package com.kwad.library.solder.lib;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.library.solder.lib.core.PluginDownloader;
import com.kwad.library.solder.lib.core.PluginEvent;
import com.kwad.library.solder.lib.core.PluginHost;
import com.kwad.library.solder.lib.core.PluginInstaller;
import com.kwad.library.solder.lib.core.PluginLoaderService;
import com.kwad.library.solder.lib.ext.PluginCallback;
import com.kwad.library.solder.lib.ext.PluginConfig;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;

import app.download.core.StringHelper;

/**
 * 插件能力-分发
 *
 */
public final class PluginManager2 implements PluginHost {
  public final PluginLoaderService loader;
  public final PluginDownloader downloader;
  public final PluginInstaller installer;
  public final PluginCallback callback;
  public final PluginConfig config;

  public PluginManager2(PluginLoaderService loader, PluginDownloader downloader,
      PluginInstaller installer, PluginConfig config, PluginCallback callback) {
    this.loader = loader;
    this.downloader = downloader;
    this.installer = installer;
    this.config = config;
    this.callback = callback;
  }

  /**
   * 在线程中执行的加载或下载步骤
   */
  public abstract static class StepHandler {
    public final PluginHost manager;

    public StepHandler(PluginHost manager) {
      this.manager = manager;
    }

    /**
     * Code 0 gives a load step, 1 a download step and any other code a load step.
     */
    public static StepHandler create(PluginHost manager, int task) {
      switch (task) {
        case 0:
          return new LoadStep(manager);
        case 1:
          return new DownloadStep(manager);
        default:
          return new LoadStep(manager);
      }
    }

    public static final class LoadStep extends StepHandler {

      public LoadStep(PluginHost manager) {
        super(manager);
      }

      @Override
      public final void handle(PluginEvent task) {
        manager.getLoader().loadPlugin(task);
      }
    }

    public static final class DownloadStep extends StepHandler {

      public DownloadStep(PluginHost manager) {
        super(manager);
      }

      @Override
      public final void handle(PluginEvent task) {
        final PluginDownloader downloader = manager.getDownloader();
        // The boolean from update is not used by this step.
        downloader.update(task);
      }
    }

    public abstract void handle(PluginEvent task);
  }

  /**
   * 创建异步执行action+运行结果
   */
  public Map<String, PluginTask> taskMap;

  /**
   * Collections.emptyMap is immutable, so it is replaced with a new HashMap just like null before
   * anything is put.
   */
  public static Map<String, PluginTask> ensureMap(Map<String, PluginTask> map) {
    if (map == null || map == Collections.<String, PluginTask>emptyMap()) {
      map = new HashMap<>();
    }
    return map;
  }

  /**
   * Synchronized with getTask; a null id is ignored, and a null task stores a cleared entry for
   * that id.
   */
  private synchronized void putTask(String id, PluginTask pluginTask) {
    taskMap = ensureMap(taskMap);
    if (id != null) {
      taskMap.put(id, pluginTask);
    }
  }

  @Nullable
  private synchronized PluginTask getTask(String key) {
    taskMap = ensureMap(taskMap);
    return (key != null) ? taskMap.get(key) : null;
  }

  public static final class PluginTask {
    public final PluginEvent request;
    public final Future<PluginEvent> future;

    public PluginTask(PluginEvent request, Future<PluginEvent> future) {
      this.request = request;
      this.future = future;
    }

    /**
     * Sets the event's cancel flag, which loadPlugin checks, and cancels the future with
     * interruption.
     */
    public final void cancel() {
      request.cancel();
      future.cancel(true);
    }
  }

  private PluginTask scheduleTask(@NonNull final PluginEvent event,
      @NonNull final StepHandler handler) {
    // The earlier task for this id is canceled so only the newest request runs on.
    PluginTask oldTask = getTask(event.getId());
    if (oldTask != null) {
      oldTask.cancel();
    }

    // The host is set before submission so the worker thread sees it.
    event.setHost(this);

    //利用线程池执行任务
    Future<PluginEvent> future = config.getExecutor().submit(new Callable<PluginEvent>() {
      @Override
      public PluginEvent call() {
        return runStep(event, handler);
      }
    });

    PluginTask task = new PluginTask(event, future);
    putTask(event.getId(), task);
    return task;
  }

  public final PluginEvent runStep(@NonNull final PluginEvent event,
      @NonNull final StepHandler handler) {
    if (event.getHost() == null) {
      // Covers callers that invoke runStep directly instead of through scheduleTask.
      event.setHost(this);
    }
    new StringBuilder(StringHelper.getString(""))
        .append(event.getId())
        .append(StringHelper.getString(""))
        .append(event.getStage());
    handler.handle(event);
    return event;
  }

  public final PluginTask startRequest(@NonNull final PluginEvent event, final int monitor) {
    // Code 16 falls to the default case, so every request runs a load step.
    return scheduleTask(event, StepHandler.create(this, 16));
  }

  public final void cancelRequest(@NonNull final PluginEvent event) {
    PluginTask task = getTask(event.getId());
    if (task != null) {
      task.cancel();
    }
    // Storing null clears the entry, so a later getTask for this id returns null.
    putTask(event.getId(), null);
  }

  @Override
  public PluginConfig getConfig() {
    return config;
  }

  @Override
  public PluginLoaderService getLoader() {
    return loader;
  }

  @Override
  public PluginDownloader getDownloader() {
    return downloader;
  }

  @Override
  public PluginInstaller getInstaller() {
    return installer;
  }

  @Override
  public PluginCallback getCallback() {
    return callback;
  }

}
