/*
 * Builds image loads on a builder chain from com.bytedance.sdk.openadsdk.tt.hc using a config's d
 * and hc fields, size limits, scale type, URL and RGB_565 decoding, plus priority, cache flag and
 * load option in the longer form. A LoadCallback sends failures and successes back into this
 * class's d overloads, which forward them to the caller's hc callback. On success the response
 * data and a status code read from a header are wrapped in a log-info object. The shorter
 * overloads default the scale type to CENTER_INSIDE, and d_2 is a callback that ignores both
 * results.
 */
package com.bytedance.sdk.openadsdk.core.v.d;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bytedance.sdk.component.an.k;
import com.bytedance.sdk.component.image.ImageResponse;
import com.bytedance.sdk.component.image.LoadCallback;
import com.bytedance.sdk.openadsdk.ats.ATSMethod;

import java.util.Map;

import app.download.core.StringHelper;

public class d {
  /**
   * Returns 0 in these cases: headers are null, the header is missing or not a String, or any
   * Throwable is thrown, including a failed parseInt or a non-Map cast.
   */
  private int d(ImageResponse imgResponse) {
    Object data = imgResponse.getHeaders();
    if (data != null) {
     try {
      Object header = ((Map)data).get(StringHelper.getString(""));
      if (header != null && ((header) instanceof String)) {
       return Integer.parseInt(((String)header));
      }
     } catch (Throwable exc) {
     }
    }
    return 0;
  }

  /**
   * Returns a new no-op callback on each call.
   */
  public static d_2 hc() {
    return new d_2();
  }

  public void d(int errorCode,
                String errorMsg,
                Throwable throwable,
                hc cb) {
    // With a null callback the failure is dropped.
    if (cb != null) {
      cb.d(errorCode, errorMsg, throwable);
    }
  }

  public void d(ImageResponse imgResponse,
                hc cb) {
    // With a null callback the response is not inspected at all.
    if (cb != null) {
      Object requestInfo = imgResponse.getData();
      int statuscode = d(imgResponse);
      com.bytedance.sdk.openadsdk.core.v.d.hc logInfo;
      // For example, byte[] data with the header "200" yields hc(bytes, 200), which is passed to
      // cb together with the response.
      if (requestInfo instanceof byte[]) {
        logInfo = new com.bytedance.sdk.openadsdk.core.v.d.hc(((byte[])requestInfo), statuscode);
      } else if (requestInfo instanceof  Bitmap) {
        logInfo = new com.bytedance.sdk.openadsdk.core.v.d.hc(((Bitmap)requestInfo), statuscode);
      } else {
       // The return skips the success call, so cb receives exactly one of its two methods for this
       // response; the code is 0 and there is no throwable.
       cb.d(0, StringHelper.getString(""), null);
       return;
      }
      cb.d(imgResponse, logInfo);
    }
  }

  public void d() {}

  public void d(com.bytedance.sdk.openadsdk.k.hc loggAndBitmapConfig,
                hc cb,
                int maxWidth,
                int maxHeight,
                final ImageView.ScaleType scaleType,
                final String imgUrl) {
    // The argument to hc(...) is true only when imgUrl is non-empty; the callback captures cb, so
    // results reach it asynchronously.
    com.bytedance.sdk.openadsdk.tt.hc.
            d(loggAndBitmapConfig.d)
      .hc(loggAndBitmapConfig.hc)
      .d(maxWidth)
      .hc(maxHeight)
      .b(imgUrl).d(Bitmap.Config.RGB_565)
      .d(scaleType)
      .hc((!TextUtils.isEmpty(imgUrl)))
      .d(new LoadCallback() {
      @Override
      @ATSMethod(2)
      public void onFailed(int errorCode, String errorMsg, Throwable throwable) {
        d.this.d(errorCode, errorMsg, throwable, cb);
      }
      @Override
      @ATSMethod(1)
      public void onSuccess(ImageResponse imgResponse) {
        d.this.d(imgResponse, cb);
      }
    });
    this.d();
  }

  public void d(com.bytedance.sdk.openadsdk.k.hc source,
                hc callback,
                int maxWidth,
                int maxHeight,
                ImageView.ScaleType scaleType,
                String imgUrl,
                int loadOption,
                k priority,
                boolean cacheController) {
    // This is the same chain as the six-argument overload, with priority and the cache flag added,
    // and loadOption passed alongside the callback.
    com.bytedance.sdk.openadsdk.tt.hc.d(source.d).
      hc(source.hc).
      d(maxWidth).
      hc(maxHeight).
      b(imgUrl).
      d(Bitmap.Config.RGB_565).
      d(scaleType).
      d(priority).
      d(cacheController).
      hc((!TextUtils.isEmpty(imgUrl))).d(new LoadCallback() {
      @Override
      @ATSMethod(2)
      public void onFailed(int errorCode, String errorMsg, Throwable throwable) {
        d.this.d(errorCode, errorMsg, throwable, callback);
      }
      @Override
      @ATSMethod(1)
      public void onSuccess(ImageResponse imgResponse) {
        d.this.d(imgResponse, callback);
      }
    }
      , loadOption);
    this.d();
  }

  public void d(com.bytedance.sdk.openadsdk.k.hc source,
                hc callback,
                int maxWidth,
                int maxHeight,
                String imgUrl) {
   // CENTER_INSIDE is used when the caller gives no scale type.
   d(source, callback, maxWidth, maxHeight, ImageView.ScaleType.CENTER_INSIDE,
     imgUrl);
  }

  public void d(com.bytedance.sdk.openadsdk.k.hc source,
                hc callback,
                int maxWidth,
                int maxHeight,
                String imgUrl,
                int loadOption,
                k priority,
                boolean cacheController) {
   d(source, callback, maxWidth, maxHeight,
     ImageView.ScaleType.CENTER_INSIDE, imgUrl, loadOption, priority, cacheController);
  }

  public static class d_2 implements hc {

    @Override
    public void d(int errCode, String message, Throwable t) {}

    @Override
    public void d(ImageResponse res, com.bytedance.sdk.openadsdk.core.v.d.hc logInfo) {}
  }

  /**
   * Callers get one method for a failure (code, message, throwable) and one for a success
   * (response plus log info).
   */
  public interface hc {

    void d(int ec, String msg, Throwable t);

    void d(ImageResponse res, com.bytedance.sdk.openadsdk.core.v.d.hc logInfo);
  }
}
