/*
 * Loads ads through a z_2 loader and wraps each non-null result in the adapter d, which links the
 * loaded ad k to the mediation base class. d registers two relay objects on the ad: tt passes
 * interaction events to an_3, and tc passes video events to hc_3, whenever those are set. Most
 * delegating methods check mk first, so after yo releases the ad they do nothing or return a
 * default.
 */
package com.bytedance.msdk.b.b.hc.d.hc;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.bytedance.msdk.api.d_2;
import com.bytedance.msdk.ad.loader.hc_2;
import com.bytedance.sdk.openadsdk.core.z_2;
import com.bytedance.sdk.openadsdk.w.b.hc.k;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.download.core.StringHelper;

public class c {
  /**
   * Returns without reporting anything when csjLoader or loader is null. Otherwise the result
   * arrives later through the anonymous callback, which gives loader either an error or a list.
   */
  public void d(final boolean callbackReward, z_2 csjLoader, com.bytedance.sdk.openadsdk.w.b.b.hc model, final hc_2 loader) {
    if (csjLoader == null || loader == null) {
      return;
    }
    csjLoader.hc(model, new com.bytedance.sdk.openadsdk.sy.d.hc.d.an(null) {
      @Override
      public void d(int code, String message) {
        loader.d(new d_2(code, message));
      }

      @Override
      public void d(List<k> ads) {
        // A null or empty result is reported as error code 80001, so loader never receives an
        // empty list from this branch.
        if (ads == null || ads.size() == 0) {
          loader.d(new d_2(80001, StringHelper.getString("")));
          return;
        }
        ArrayList<com.bytedance.msdk.hc.b> list = new ArrayList<>();
        // Null entries are skipped, so if every entry is null, loader gets an empty list rather
        // than an error.
        for (k ad : ads) {
          if (ad != null) {
            list.add(new d(ad, callbackReward));
          }
        }
        loader.d(list);
      }
    });
  }

  /**
   * Adapts a loaded ad to the mediation callbacks.
   */
  public static class d extends com.bytedance.msdk.hc.b {
    /**
     * The wrapped ad, set in the constructor and cleared by yo.
     */
    public k mk;
    /**
     * Both (View, int) events reach an_3 whenever it is set, but the slide and url-click events
     * reach it only when an_3 is the richer type c.
     */
    public com.bytedance.sdk.openadsdk.he.d.hc.d.hc tt = new com.bytedance.sdk.openadsdk.he.d.hc.d.hc(null) {
      @Override
      public void d(View view, int type) {
        if (an_3 != null) {
          an_3.d(view);
        }
      }

      @Override
      public void d(View view, float distance, float slopAngle) {
        if (an_3 instanceof com.bytedance.msdk.api.c.d.b.c) {
          ((com.bytedance.msdk.api.c.d.b.c) an_3).d(distance, slopAngle);
        }
      }

      @Override
      public void hc(View view, int type) {
        if (an_3 != null) {
          an_3.d();
        }
      }

      @Override
      public void d(View view, String url, int clickType) {
        if (an_3 instanceof com.bytedance.msdk.api.c.d.b.c) {
          ((com.bytedance.msdk.api.c.d.b.c) an_3).d(view, url, clickType);
        }
      }
    };
    /**
     * Forwards each video event to the hc_3 method of the same name, but only when hc_3 is set.
     */
    public com.bytedance.sdk.openadsdk.he.d.hc.d.b tc = new com.bytedance.sdk.openadsdk.he.d.hc.d.b(null) {
      @Override
      public void d(int errCode, int extraCode) {
        if (hc_3 != null) {
          // extraCode is appended to the message text, because the d_2 built here carries only
          // errCode as its code.
          hc_3.d(new d_2(errCode, StringHelper.getString("") + extraCode));
        }
      }

      @Override
      public void d(long position, long videoDuration) {
        if (hc_3 != null) {
          hc_3.d(position, videoDuration);
        }
      }

      @Override
      public void d() {
        if (hc_3 != null) {
          hc_3.d();
        }
      }

      @Override
      public void b() {
        if (hc_3 != null) {
          hc_3.b();
        }
      }

      @Override
      public void c() {
        if (hc_3 != null) {
          hc_3.c();
        }
      }

      @Override
      public void hc() {
        if (hc_3 != null) {
          hc_3.hc();
        }
      }

      @Override
      public void u() {
        if (hc_3 != null) {
          hc_3.u();
        }
      }
    };

    /**
     * ad must be non-null, since it is dereferenced at once; the loader loop filters out nulls.
     * Values are copied into base-class state, both relays are registered, then extras are
     * recorded.
     */
    public d(k ad, boolean callbackReward) {
      this.mk = ad;

      mk(ad.hc());
      mq(this.mk.b());
      h(true);

      if (callbackReward) {
        Map<String, Object> allLocalExtra = ad.gb();
        if (allLocalExtra != null) {
          // Example: a read value of 12.0 is passed on unchanged.
          double value = com.bytedance.msdk.d.b.hc.d(allLocalExtra.get(StringHelper.getString("")));
          com.bytedance.msdk.d.u.b.d(StringHelper.getString(""), StringHelper.getString("") + value);
          // values that are not positive count as zero
          d(value > 0 ? value : 0);
        }
      }

      // Both relays must be set on mk after it is assigned. Events fire only to listeners present
      // when they happen.
      this.mk.d(tt);
      this.mk.d(tc);

      // yb and xi read mk's extras, so these entries show the extras as they were at construction.
      d(StringHelper.getString(""), Long.valueOf(yb()));
      d(StringHelper.getString(""), Long.valueOf(xi()));

      Map<String, Object> allLocalExtra = this.mk.gb();

      if (allLocalExtra != null) {
        c(allLocalExtra);

        d(StringHelper.getString(""), allLocalExtra.toString());
      }
    }

    @Override
    public boolean jh() {
      return true;
    }

    @Override
    public String ai() {
      if (mk != null) {
        // ai, yb and xi all derive from the same extras map. After release they return "", 0 and
        // 0.
        return com.bytedance.msdk.d.b.hc.b(mk.gb());
      }
      return "";
    }

    @Override
    public long yb() {
      if (mk != null) {
        return com.bytedance.msdk.d.b.hc.hc(mk.gb());
      }
      return 0L;
    }

    @Override
    public long xi() {
      if (mk != null) {
        return com.bytedance.msdk.d.b.hc.d(mk.gb());
      }
      return 0L;
    }

    @Override
    public View tt() {
      if (mk != null) {
        return mk.d();
      }
      return null;
    }

    @Override
    public void d(Activity activity, com.bytedance.sdk.openadsdk.jh.d.hc.d.d interactionListener) {
      if (mk != null) {
        com.bytedance.msdk.d.u.b.hc(StringHelper.getString(""), new StringBuilder(StringHelper.getString("")).append(activity).append(StringHelper.getString("")).append(interactionListener).toString());
        mk.d(activity, interactionListener);
      }
    }

    @Override
    public void d(Dialog dialog, Integer[] interationTypeArray) {
      if (mk != null) {
        com.bytedance.msdk.d.u.b.hc(StringHelper.getString(""), StringHelper.getString("") + dialog);
        mk.d(dialog, interationTypeArray);
      }
    }

    @Override
    public void d(com.bytedance.sdk.openadsdk.w.b.d.b listener) {
      // The log line is written even after release; the listener reaches the ad only while mk is
      // set.
      com.bytedance.msdk.d.u.b.hc(StringHelper.getString(""), StringHelper.getString("") + listener);
      if (mk != null) {
        mk.d(listener);
      }
    }

    @Override
    public void d(com.bytedance.sdk.openadsdk.w.b.d.hc listener) {
      com.bytedance.msdk.d.u.b.hc(StringHelper.getString(""), StringHelper.getString("") + listener);
      if (mk != null) {
        mk.d(listener);
      }
    }

    @Override
    public Map<String, Object> j() {
      if (mk != null) {
        Map<String, Object> allMexMediationExtras = mk.gb();

        if (allMexMediationExtras != null) {
          // The extras go into the base class through b before super.j() builds the result. The
          // method returns null when the ad is released or has no extras.
          b(allMexMediationExtras);
          return super.j();
        }
      }
      return null;
    }

    @Override
    public com.bytedance.sdk.openadsdk.w.b.hc.c vg() {
      if (mk != null) {
        return mk.an();
      }
      return super.vg();
    }

    @Override
    public com.bytedance.sdk.openadsdk.w.b.hc.h d(final Activity activity) {
      if (mk != null) {
        return mk.d(activity);
      }
      return super.d(activity);
    }

    @Override
    public void mt(String rewardEventString) {
      if (mk != null) {
        com.bytedance.msdk.d.u.b.hc(StringHelper.getString(""), StringHelper.getString("") + rewardEventString);
        mk.d(rewardEventString);
      }
    }

    @Override
    public void mk() {
      if (mk != null) {
        mk.c();
      }
    }

    @Override
    public boolean u() {
      // True once mk is null, as after yo.
      return mk == null;
    }

    @Override
    public void yo() {
      if (mk != null) {
        // The ad's u() runs before the reference is dropped, so a second yo call does nothing.
        mk.u();
        mk = null;
      }
    }

    @Override
    public void tc(boolean enable) {
      com.bytedance.msdk.d.u.b.hc(StringHelper.getString(""), StringHelper.getString("") + enable);
      if (mk != null) {
        mk.d(enable);
      }
    }
  }

}
