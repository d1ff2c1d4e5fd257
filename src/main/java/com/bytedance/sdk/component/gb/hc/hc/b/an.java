/*
 * Uploads batches of cached events and turns each outcome into a state change on a shared strategy
 * object. The public entry point either passes the items to an uploader from the context, whose
 * callback returns results per response, or runs the batch or single endpoint on an executor. Both
 * paths lower an in-flight counter and send results through a code normaliser. That normaliser
 * feeds a handler that, under a caller-supplied lock, reports the outcome, updates the strategy
 * and schedules backoff retries on the callback's Handler.
 */
package com.bytedance.sdk.component.gb.hc.hc.b;

import android.os.Handler;

import com.bytedance.sdk.component.cache.api.CacheItem;
import com.bytedance.sdk.component.cache.impl.util.MetricType;
import com.bytedance.sdk.component.eventlog.core.db.DbResult;
import com.bytedance.sdk.component.gb.d.tc;
import com.bytedance.sdk.component.gb.hc.d_2;
import com.bytedance.sdk.component.gb.hc.dispatch.RequestResult;
import com.bytedance.sdk.component.gb.hc.hc.hc_2;
import com.bytedance.sdk.component.gb.hc.report.CacheLogger;
import com.bytedance.sdk.component.gb.hc.report.CacheMetrics;
import com.bytedance.sdk.component.gb.hc.report.ReportUtils;
import com.bytedance.sdk.component.gb.hc.upload.PriorityTask;
import com.bytedance.sdk.component.utils.mq;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONObject;

import app.download.core.StringHelper;

public class an {
   public final com.bytedance.sdk.component.gb.d.u u;
   public final hc_2 an_3;
   public b b_3;
   /**
    * Time in milliseconds of the last retry scheduled after a 509; it is zeroed when a
    * single-event upload finishes, so the 15 s gap check then passes at once.
    */
   public volatile long c = 0L;
   /**
    * Retry messages scheduled since the last reset; this count sets the delay multiplier.
    */
   public final AtomicInteger d_4 = new AtomicInteger(0);
   /**
    * Uploads in flight: raised before each dispatch and lowered when the dispatch completes or
    * fails.
    */
   public final AtomicInteger hc_3 = new AtomicInteger(0);


   public an(com.bytedance.sdk.component.gb.d.u context, hc_2 strategy) {
      this.u = context;
      this.an_3 = strategy;
   }

   /**
    * Takes one snapshot of the callback so the whole result is handled against it; with null items
    * or a null callback nothing happens and no waiter is woken. Codes -1 and 200 pass 0 to the
    * strategy unless strategy.c() is true, -2 and 0 pass 2, and 509 passes 1 for a single unsent
    * event; any other code, such as 512, is only reported.
    */
   private void d(final int code, final List<CacheItem> items, final long startTime, final Object lock, final int type, final RequestResult result) {
      final b finalCallback = this.b_3;
      synchronized (lock) {
         if (items != null && finalCallback != null) {
            Handler handler = finalCallback.hc();
            ReportUtils.reportCallResult(code, items, startTime, this.u, result);
            finalCallback.d().d(code, items, type);
            com.bytedance.sdk.component.gb.d.c cipher = this.u.c();
            if (cipher != null) {
               cipher.mq();
            }
            switch(code) {
            case -1:
            case 200:
               if (this.an_3.c()) {
                  CacheLogger.log(StringHelper.getString(""), StringHelper.getString(""), this.u);
                  finalCallback.d(72, StringHelper.getString(""));
               } else {
                  this.an_3.d(0);
                  this.d(handler, items, finalCallback);
               }
               break;
            case -2:
            case 0:
               if (cipher != null) {
                  CacheLogger.log(StringHelper.getString(""), StringHelper.getString("") + cipher.d(this.u.getContext()) + StringHelper.getString("") + code, this.u);
               }

               this.an_3.d(2);
               this.d(handler, items, finalCallback);
               break;
            case 509:
               if (ReportUtils.isSingleUnsentEvent(items, this.u)) {
                  this.an_3.d(1);

                  // Schedules a retry only when none is pending and at least 15 s have passed
                  // since the last one, so a 509 arriving at c+10000 ms adds nothing.
                  if (!handler.hasMessages(3) && System.currentTimeMillis() - this.c >= 15000L) {
                     this.c = System.currentTimeMillis();
                     this.d(3, 15000L, handler);
                  }
               }
               break;
            default:
               break;
            }

            // Wakes one thread waiting on the lock for type-72 calls; Object.notify needs the
            // monitor held, hence the placement inside the synchronized block.
            if (type == 72) {
               lock.notify();
            }

         }

      }
   }

   /**
    * Acts only when the callback is enabled and the items form a single unsent event. Cancelling
    * message 3 and zeroing the counter and timestamp lets the next 509 retry at once, at the base
    * delay.
    */
   private void d(Handler handler, List<CacheItem> items, b finalCallback) {
      boolean enabled = finalCallback.c();
      boolean singleEvent = ReportUtils.isSingleUnsentEvent(items, this.u);
      if (enabled && singleEvent) {
         if (handler.hasMessages(3)) {
            handler.removeMessages(3);
         }

         this.d_4.set(0);
         this.c = 0L;
         CacheLogger.log(StringHelper.getString(""), StringHelper.getString(""), this.u);
         CacheMetrics.record(MetricType.SINGLE_UPLOAD_FINISHED.value(), 1, this.u);
         finalCallback.d(72, StringHelper.getString(""));
      }

   }

   /**
    * Passes payload and extra data of each type-1 item to every non-null listener, but only after
    * a successful batch upload; a null or failed result, null items or no listeners make it a
    * no-op.
    */
   private void d(RequestResult result, List<CacheItem> items) {
      if (result == null) {
         return;
      }
      if (!result.success) {
         return;
      }
      final List<com.bytedance.sdk.component.gb.d.b> listeners = d_2.d();
      if(items == null || listeners == null || listeners.size() == 0) {
         return;
      }

      for (CacheItem item : items) {
         if(item.getType() == 1) {
            final String payload = ReportUtils.readPayload(item, this.u);
            final String extra = ReportUtils.extractExtra(item, this.u);
            for(com.bytedance.sdk.component.gb.d.b listener : listeners) {
               if (listener != null) {
                  listener.d(payload, extra);
               }
            }
         }
      }

   }

   /**
    * Needs a non-empty list, since the first item picks the executor: gb() for type 1, tt()
    * otherwise. A null cipher or executor skips the upload without touching the counter; the
    * increment made here is undone inside hc().
    */
   private void d(final List<CacheItem> items, final boolean deferred, final long startTime, final int type, final Object lock) {
      com.bytedance.sdk.component.gb.d.c cipher = this.u.c();
      if(cipher != null) {
         Executor defaultExecutor = cipher.tt();
         Executor executor = defaultExecutor;
         CacheItem item = items.get(0);
         if(item.getType() == 1) {
            executor = cipher.gb();
         }

         if(executor == null) {
            return;
         }

         this.hc_3.incrementAndGet();
         PriorityTask task = new PriorityTask(StringHelper.getString("")) {
            @Override
            public void run() {
               an.this.hc(items, deferred, startTime, type, lock);
            }
         };
         executor.execute(task);
      }

   }

   /**
    * The uploader's callback may carry several responses, each handled on its own, while the
    * counter drops once per callback. If the uploader throws synchronously, the failure is logged
    * and counted and the counter restored, with no result reaching the handler.
    */
   private void d(final List<CacheItem> items, final boolean deferred, final long startTime, final Object lock, final int type) {
      this.hc_3.incrementAndGet();
      CacheMetrics.record(MetricType.UPLOAD_STARTED.value(), 1, this.u);

      try {
         this.u.tc().d(items, new tc() {
            @Override
            public void d(List<d> responses) {
               try {
                  an.this.hc_3.decrementAndGet();
                  if (responses != null && responses.size() != 0) {
                     int size = responses.size();
                     for(int i = 0; i < size; ++i) {
                        d responseItem = responses.get(i);
                        if (responseItem != null) {
                           RequestResult result = responseItem.d();
                           List<CacheItem> resultItems = responseItem.hc();
                           an.this.d(deferred, result, resultItems, startTime, lock, type);
                        }
                     }

                  }
               } catch (Exception e) {
                  mq.d(e);
               }
            }
         });
      } catch (Exception e) {
         CacheLogger.log(StringHelper.getString(""), StringHelper.getString("") + e.getMessage(), this.u);
         CacheMetrics.record(MetricType.UPLOAD_FAILED.value(), 1, this.u);
         this.hc_3.decrementAndGet();
      }

   }

   /**
    * Deferred uploads are ignored here. For example, a failed 503 becomes -2, a failed 509 stays
    * 509 and triggers backoff, a failed 512 stays 512 and hits the default branch, and a
    * retryLater result becomes -1 whatever its code.
    */
   private void d(boolean deferred, RequestResult result, List<CacheItem> items, long startTime, Object lock, int type) {
      if(!deferred) {
         if(result != null) {
            // Aborted requests map to -1, other failures and unhandled 5xx codes to -2
            int code = result.code;
            if(result.retryLater) {
               code = -1;
            } else if(code < 0) {
               code = -2;
            }

            if(code == 510 || code == 511) {
               code = -2;
            }

            if(!result.success && (code >= 500 && code < 509 || code > 513)) {
               code = -2;
            }

            if(items != null) {
               items.size();
               this.hc_3.get();
            }

            this.d(code, items, startTime, lock, type, result);
         } else {
            this.d(-1, items, startTime, lock, type, null);
         }
      }

   }

   /**
    * Subtype 0 of the first item selects the batch endpoint, which also notifies listeners and
    * records the server message. Any other subtype puts every item's JSON in one array for the
    * single endpoint; if building it fails, the error is logged and the object is still sent.
    */
   private void hc(List<CacheItem> items, boolean deferred, long startTime, int type, Object lock) {
      try {
         CacheItem item = items.get(0);
         CacheMetrics.record(MetricType.UPLOAD_STARTED.value(), 1, this.u);
         RequestResult result;
         if(item.getSubType() == 0) {
            result = com.bytedance.sdk.component.gb.hc.hc_2.an().uploadBatch(items);
            this.d(result, items);
            if (result != null) {
               ReportUtils.recordEvents(items, result.message, this.u);
            }
         } else {
            JSONObject obj = new JSONObject();

            try {
               JSONArray array = new JSONArray();
               for(CacheItem entity : items) {
                  array.put(entity.getJson());
               }

               obj.put(StringHelper.getString(""), array);
            } catch (Exception e) {
               CacheLogger.log(StringHelper.getString(""), StringHelper.getString("") + e.getMessage(), this.u);
            }

            result = com.bytedance.sdk.component.gb.hc.hc_2.an().uploadSingle(obj);
         }

         this.hc_3.decrementAndGet();
         this.d(deferred, result, items, startTime, lock, type);
      } catch (Throwable e) {
         CacheLogger.log(StringHelper.getString(""), StringHelper.getString("") + e.getMessage(), this.u);
         CacheMetrics.record(MetricType.UPLOAD_FAILED.value(), 1, this.u);
         this.hc_3.decrementAndGet();
      }

   }

   /**
    * Only message 3 is scheduled; for a null handler or any other id the request is just logged. A
    * pending message 3 is replaced, so at most one retry is queued.
    */
   public void d(int what, long delay, Handler handler) {
      if (handler == null) {
         CacheLogger.log(StringHelper.getString(""), StringHelper.getString(""), this.u);
      } else if (what == 3) {
         if (handler.hasMessages(what)) {
            handler.removeMessages(what);
         }

         int count = this.d_4.incrementAndGet();
         // Delay grows from one to four times the base delay, then starts over
         long actual = (long)((count - 1) % 4 + 1);
         long longDelay = delay * actual;
         CacheLogger.log(StringHelper.getString(""), StringHelper.getString("") + what + StringHelper.getString("") + count + StringHelper.getString("") + longDelay / 1000L, this.u);
         handler.sendEmptyMessageDelayed(what, longDelay);
      } else {
         CacheLogger.log(StringHelper.getString(""), StringHelper.getString(""), this.u);
      }

   }

   /**
    * Stores the strategy's current callback first, because the result handlers read it. With an
    * uploader in the context, the items go to it directly; otherwise the events are stamped with
    * the trigger and the database result and then sent through an executor.
    */
   public void d(List<CacheItem> items, boolean deferred, String trigger, int type, Object lock, DbResult result) {
      this.b_3 = this.an_3.u();
      long startTime = System.currentTimeMillis();
      ReportUtils.reportBatch(items, type, trigger, this.u);
      if(this.u.tc() != null) {
         this.d(items, deferred, startTime, lock, type);
      } else {
         ReportUtils.stampEvents(items, trigger, result);
         this.d(items, deferred, startTime, type, lock);
      }

   }
}
