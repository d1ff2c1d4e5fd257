/*
 * Encodes an RPC request as a URL-encoded form body: an optional JSON payload, the URL, the
 * numeric code and the JSON form of the data become name/value pairs, and any failure while
 * encoding is rethrown as an RpcException with code 9.
 */
package com.alipay.android.phone.mrpc.core.codec;

import com.alipay.android.phone.mrpc.core.RpcException;

import java.util.ArrayList;

import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.message.BasicNameValuePair;

import app.download.core.JsonConverter;
import app.download.core.StringHelper;

public final class FormRequest extends RequestBase {
   public Object payload;
   public int code;

   public FormRequest(int code, String url, Object data) {
      super(url, data);
      this.code = code;
   }

   @Override
   public final void setPayload(Object payload) {
      this.payload = payload;
   }

   @Override
   public final byte[] encode() {
      try {
         ArrayList list = new ArrayList<>();
         // The payload pair is added only after setPayload has given a non-null value, so a body
         // without a payload carries three pairs instead of four.
         if(this.payload != null) {
            list.add(new BasicNameValuePair(StringHelper.getString(""), JsonConverter.toJson(this.payload)));
         }

         list.add(new BasicNameValuePair(StringHelper.getString(""), this.url));
         list.add(new BasicNameValuePair(StringHelper.getString(""), "" + this.code));
         new StringBuilder(StringHelper.getString("")).append(this.data);
         // A null data field is sent as a fixed string and never reaches the JSON converter.
         list.add(new BasicNameValuePair(StringHelper.getString(""),
               this.data == null ? StringHelper.getString("") : JsonConverter.toJson(this.data)));
         return URLEncodedUtils.format(list, StringHelper.getString("")).getBytes();
      } catch (Exception e) {
         // Every encoding failure, whether from JSON conversion or form formatting, ends here with
         // code 9 and the original exception as cause.
         throw new RpcException(Integer.valueOf(9),
               new StringBuilder(StringHelper.getString("")).append(this.data).append(StringHelper.getString(""))
               .append(e).toString() == null ? "" : e.getMessage(), e);
      }
   }
}
