package com.bytedance.sdk.component.gb.hc.hc.b;

import android.os.Handler;

import com.bytedance.sdk.component.gb.d.tc;
import com.bytedance.sdk.component.gb.hc.d_2;
import com.bytedance.sdk.component.gb.hc.hc.hc_2;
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
   public volatile long c = 0L;
   public final AtomicInteger d_4 = new AtomicInteger(0);
   public final AtomicInteger hc_3 = new AtomicInteger(0);


   public an(com.bytedance.sdk.component.gb.d.u context, hc_2 strategy) {
      this.u = context;
      this.an_3 = strategy;
   }

   private void d(final int code, final List<com.bytedance.sdk.component.gb.d.hc> items, final long startTime, final Object lock, final int type, final hc result) {
      final b finalCallback = this.b_3;
      synchronized (lock) {
         if (items != null && finalCallback != null) {
            Handler handler = finalCallback.hc();
            com.bytedance.sdk.component.gb.hc.b.d.d(code, items, startTime, this.u, result);
            finalCallback.d().d(code, items, type);
            com.bytedance.sdk.component.gb.d.c cipher = this.u.c();
            if (cipher != null) {
               cipher.mq();
            }
            switch(code) {
            case -1:
            case 200:
               if (this.an_3.c()) {
                  com.bytedance.sdk.component.gb.hc.b.b.b(StringHelper.getString(""), StringHelper.getString(""), this.u);
                  finalCallback.d(72, StringHelper.getString(""));
               } else {
                  this.an_3.d(0);
                  this.d(handler, items, finalCallback);
               }
               break;
            case -2:
            case 0:
               if (cipher != null) {
                  com.bytedance.sdk.component.gb.hc.b.b.b(StringHelper.getString(""), StringHelper.getString("") + cipher.d(this.u.getContext()) + StringHelper.getString("") + code, this.u);
               }

               this.an_3.d(2);
               this.d(handler, items, finalCallback);
               break;
            case 509:
               if (com.bytedance.sdk.component.gb.hc.b.d.hc(items, this.u)) {
                  this.an_3.d(1);

                  if (!handler.hasMessages(3) && System.currentTimeMillis() - this.c >= 15000L) {
                     this.c = System.currentTimeMillis();
                     this.d(3, 15000L, handler);
                  }
               }
               break;
            default:
               break;
            }

            if (type == 72) {
               lock.notify();
            }

         }

      }
   }

   private void d(Handler handler, List<com.bytedance.sdk.component.gb.d.hc> items, b finalCallback) {
      boolean enabled = finalCallback.c();
      boolean singleEvent = com.bytedance.sdk.component.gb.hc.b.d.hc(items, this.u);
      if (enabled && singleEvent) {
         if (handler.hasMessages(3)) {
            handler.removeMessages(3);
         }

         this.d_4.set(0);
         this.c = 0L;
         com.bytedance.sdk.component.gb.hc.b.b.b(StringHelper.getString(""), StringHelper.getString(""), this.u);
         com.bytedance.sdk.component.gb.hc.b.hc.d(hc_2.d.c(), 1, this.u);
         finalCallback.d(72, StringHelper.getString(""));
      }

   }

   private void d(hc result, List<com.bytedance.sdk.component.gb.d.hc> items) {
      if (result == null) {
         return;
      }
      if (!result.d) {
         return;
      }
      final List<com.bytedance.sdk.component.gb.d.b> listeners = d_2.d();
      if(items == null || listeners == null || listeners.size() == 0) {
         return;
      }

      for (com.bytedance.sdk.component.gb.d.hc item : items) {
         if(item.u() == 1) {
            final String payload = com.bytedance.sdk.component.gb.hc.b.d.d(item, this.u);
            final String extra = com.bytedance.sdk.component.gb.hc.b.d.an(item, this.u);
            for(com.bytedance.sdk.component.gb.d.b listener : listeners) {
               if (listener != null) {
                  listener.d(payload, extra);
               }
            }
         }
      }

   }

   private void d(final List<com.bytedance.sdk.component.gb.d.hc> items, final boolean deferred, final long startTime, final int type, final Object lock) {
      com.bytedance.sdk.component.gb.d.c cipher = this.u.c();
      if(cipher != null) {
         Executor defaultExecutor = cipher.tt();
         Executor executor = defaultExecutor;
         com.bytedance.sdk.component.gb.d.hc item = items.get(0);
         if(item.u() == 1) {
            executor = cipher.gb();
         }

         if(executor == null) {
            return;
         }

         this.hc_3.incrementAndGet();
         com.bytedance.sdk.component.gb.hc.u.hc task = new com.bytedance.sdk.component.gb.hc.u.hc(StringHelper.getString("")) {
            @Override
            public void run() {
               an.this.hc(items, deferred, startTime, type, lock);
            }
         };
         executor.execute(task);
      }

   }

   private void d(final List<com.bytedance.sdk.component.gb.d.hc> items, final boolean deferred, final long startTime, final Object lock, final int type) {
      this.hc_3.incrementAndGet();
      com.bytedance.sdk.component.gb.hc.b.hc.d(hc_2.d.jh(), 1, this.u);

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
                           hc result = responseItem.d();
                           List<com.bytedance.sdk.component.gb.d.hc> resultItems = responseItem.hc();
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
         com.bytedance.sdk.component.gb.hc.b.b.b(StringHelper.getString(""), StringHelper.getString("") + e.getMessage(), this.u);
         com.bytedance.sdk.component.gb.hc.b.hc.d(hc_2.d.b(), 1, this.u);
         this.hc_3.decrementAndGet();
      }

   }

   private void d(boolean deferred, hc result, List<com.bytedance.sdk.component.gb.d.hc> items, long startTime, Object lock, int type) {
      if(!deferred) {
         if(result != null) {
            // Aborted requests map to -1, other failures and unhandled 5xx codes to -2
            int code = result.hc;
            if(result.u) {
               code = -1;
            } else if(code < 0) {
               code = -2;
            }

            if(code == 510 || code == 511) {
               code = -2;
            }

            if(!result.d && (code >= 500 && code < 509 || code > 513)) {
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

   private void hc(List<com.bytedance.sdk.component.gb.d.hc> items, boolean deferred, long startTime, int type, Object lock) {
      try {
         com.bytedance.sdk.component.gb.d.hc item = items.get(0);
         com.bytedance.sdk.component.gb.hc.b.hc.d(hc_2.d.jh(), 1, this.u);
         hc result;
         if(item.c() == 0) {
            result = com.bytedance.sdk.component.gb.hc.hc_2.an().d(items);
            this.d(result, items);
            if (result != null) {
               com.bytedance.sdk.component.gb.hc.b.d.d(items, result.c, this.u);
            }
         } else {
            JSONObject obj = new JSONObject();

            try {
               JSONArray array = new JSONArray();
               for(com.bytedance.sdk.component.gb.d.hc entity : items) {
                  array.put(entity.h());
               }

               obj.put(StringHelper.getString(""), array);
            } catch (Exception e) {
               com.bytedance.sdk.component.gb.hc.b.b.b(StringHelper.getString(""), StringHelper.getString("") + e.getMessage(), this.u);
            }

            result = com.bytedance.sdk.component.gb.hc.hc_2.an().d(obj);
         }

         this.hc_3.decrementAndGet();
         this.d(deferred, result, items, startTime, lock, type);
      } catch (Throwable e) {
         com.bytedance.sdk.component.gb.hc.b.b.b(StringHelper.getString(""), StringHelper.getString("") + e.getMessage(), this.u);
         com.bytedance.sdk.component.gb.hc.b.hc.d(hc_2.d.b(), 1, this.u);
         this.hc_3.decrementAndGet();
      }

   }

   public void d(int what, long delay, Handler handler) {
      if (handler == null) {
         com.bytedance.sdk.component.gb.hc.b.b.b(StringHelper.getString(""), StringHelper.getString(""), this.u);
      } else if (what == 3) {
         if (handler.hasMessages(what)) {
            handler.removeMessages(what);
         }

         int count = this.d_4.incrementAndGet();
         // Delay grows from one to four times the base delay, then starts over
         long actual = (long)((count - 1) % 4 + 1);
         long longDelay = delay * actual;
         com.bytedance.sdk.component.gb.hc.b.b.b(StringHelper.getString(""), StringHelper.getString("") + what + StringHelper.getString("") + count + StringHelper.getString("") + longDelay / 1000L, this.u);
         handler.sendEmptyMessageDelayed(what, longDelay);
      } else {
         com.bytedance.sdk.component.gb.hc.b.b.b(StringHelper.getString(""), StringHelper.getString(""), this.u);
      }

   }

   public void d(List<com.bytedance.sdk.component.gb.d.hc> items, boolean deferred, String trigger, int type, Object lock, com.bytedance.sdk.component.gb.hc.d.hc_2 result) {
      this.b_3 = this.an_3.u();
      long startTime = System.currentTimeMillis();
      com.bytedance.sdk.component.gb.hc.b.d.d(items, type, trigger, this.u);
      if(this.u.tc() != null) {
         this.d(items, deferred, startTime, lock, type);
      } else {
         com.bytedance.sdk.component.gb.hc.b.d.d(items, trigger, result);
         this.d(items, deferred, startTime, type, lock);
      }

   }
}
