/*
 * Keeps a process-wide registry of download controllers keyed by string, obtained through a
 * double-checked-locking singleton. startOrQueue and startWithPool reuse a controller from
 * pooledTasks when one is available, and otherwise build a new DownloadTaskController. Either way
 * the controller is bound and stored in tasksByKey, and the keyed variants also register an alias
 * with FileNameResolver. findTask and updateTask read back from that map, using the resolver's
 * name when a setting turns that mode on.
 */
package app.download.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class DownloadTaskManager2 {
   public long lastUpdateTime;

   public final CopyOnWriteArrayList<Object> items = new CopyOnWriteArrayList<>();
   public final Handler mainHandler = new Handler(Looper.getMainLooper());
   /**
    * Controllers waiting to be reused; the front entry is taken first.
    */
   public final List<DownloadController> pooledTasks = new CopyOnWriteArrayList<>();
   /**
    * A concurrent map, because findTask and updateTask read it without holding the lock of the
    * synchronized start methods.
    */
   public final Map<String, DownloadController> tasksByKey = new ConcurrentHashMap<>();
   public static volatile DownloadTaskManager2 instance;

   public DownloadTaskController findTask(String uniqueKey) {
      // An empty map or an empty key returns null without reading settings.
      if (this.tasksByKey != null && this.tasksByKey.size() != 0 && !TextUtils.isEmpty(uniqueKey)) {
         int compatValue = AppConfig.getSettings().optInt(StringHelper.getString(""), 0);
         boolean downloadIdMode = compatValue == 1;
         String lookupKey = uniqueKey;
         // In this mode the map is queried with the resolver's result instead of the key itself.
         if (downloadIdMode) {
            lookupKey = FileNameResolver.ResolverHolder.INSTANCE.lookupFileName(uniqueKey);
         }

         DownloadController task = this.tasksByKey.get(lookupKey);
         // A stored controller of any other DownloadController type is not returned.
         if (task instanceof DownloadTaskController) {
            return (DownloadTaskController)task;
         }
      }

      return null;
   }

   /**
    * Being synchronized keeps the size check and remove(0) together, so a concurrent caller cannot
    * empty the pool between them.
    */
   public final synchronized void startOrQueue(Context context, int mode, DownloadStatusListener listener, DownloadModel model, String uniqueKey) {
      if (this.pooledTasks.size() > 0) {
         DownloadController task = this.pooledTasks.remove(0);
         task.setContext(context).addListener(mode, listener).setDownloadModel(model).setBackupUrl(uniqueKey).bind();
         // The controller is stored under uniqueKey, and an alias from uniqueKey to the model key
         // is registered next.
         this.tasksByKey.put(uniqueKey, task);
         FileNameResolver.ResolverHolder.INSTANCE.registerAlias(uniqueKey, model.getKey());
      } else {
         this.startNewTask(context, mode, listener, model, uniqueKey);
      }

   }

   public void updateTask(String uniqueKey, long id, int mode, ReportConfig reportConfig, DownloadExtra extras, ItemClickListener adPlacement, DownloadDialog payload) {
      if (!TextUtils.isEmpty(uniqueKey)) {
         boolean downloadIdMode = AppConfig.getSettings().optInt(StringHelper.getString(""), 0) == 1;
         String lookupKey = FileNameResolver.ResolverHolder.INSTANCE.lookupFileName(uniqueKey);
         DownloadController task;
         // Unlike findTask, this falls back to the raw key when the mode is off or the resolver
         // gives an empty name.
         if (downloadIdMode && !TextUtils.isEmpty(lookupKey)) {
            task = tasksByKey.get(lookupKey);
         } else {
            task = tasksByKey.get(uniqueKey);
         }

         if (task != null) {
            // The setters are chained before handleAction(mode), so the action runs with the new
            // settings. A missing task is ignored.
            task.setTaskId(id).setDownloadSettings(reportConfig).setExtraState(extras).setItemClickListener(adPlacement).setDownloadDialog(payload).handleAction(mode);
         }

      }
   }

   public final void startNewTask(Context context, int mode, DownloadStatusListener listener, DownloadModel model, String uniqueKey) {
      if (model == null) {
         return;
      }

      DownloadTaskController controller = new DownloadTaskController();
      controller.setContext(context);
      controller.addListener(mode, listener);
      controller.setDownloadModel(model);
      controller.setBackupUrl(uniqueKey);
      controller.bind();
      // Mirrors the pooled branch of startOrQueue for the case where the pool is empty.
      tasksByKey.put(uniqueKey, controller);
      FileNameResolver.ResolverHolder.INSTANCE.registerAlias(uniqueKey, model.getKey());
   }

   public static DownloadTaskManager2 getInstance() {
      // The volatile field together with the second check inside the lock ensures only one
      // instance is created and published fully built.
      if (instance == null) {
         synchronized(DownloadTaskManager2.class) {
            if (instance == null) {
               instance = new DownloadTaskManager2();
            }
         }
      }

      return instance;
   }

   public final void startTask(Context context, int mode, DownloadStatusListener listener, DownloadModel model) {
      if (model == null) {
         return;
      }

      DownloadTaskController controller = new DownloadTaskController();
      controller.setContext(context);
      controller.addListener(mode, listener);
      controller.setDownloadModel(model);
      controller.bind();
      // The controller is keyed by model.getKey() rather than a supplied key, and no alias is
      // registered.
      tasksByKey.put(model.getKey(), controller);
   }

   public final synchronized void startWithPool(Context context, int mode, DownloadStatusListener listener, DownloadModel model) {
      if (this.pooledTasks.size() > 0) {
         DownloadController task = this.pooledTasks.remove(0);
         task.setContext(context).addListener(mode, listener).setDownloadModel(model).bind();
         this.tasksByKey.put(model.getKey(), task);
      } else {
         this.startTask(context, mode, listener, model);
      }

   }
}
