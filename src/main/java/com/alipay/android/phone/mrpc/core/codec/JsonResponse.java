/*
 * Decodes a response body as a JSON object, checks its status field and converts a result field to
 * the requested type; a status other than 1000 becomes an RpcException carrying that status and
 * the server message, and any other failure becomes code 10.
 */
package com.alipay.android.phone.mrpc.core.codec;

import com.alipay.android.phone.mrpc.core.RpcException;

import java.lang.reflect.Type;

import org.json.JSONObject;

import app.download.core.JsonValueParser;
import app.download.core.StringHelper;

public final class JsonResponse extends ResponseBase {
   public JsonResponse(Type type, byte[] body) {
      super(type, body);
   }

   @Override
   public final Object parse() {
      try {
         String text = new String(this.body);
         new StringBuilder(StringHelper.getString("")).append(Thread.currentThread().getId())
               .append(StringHelper.getString("")).append(text);
         JSONObject json = new JSONObject(text);
         int status = json.getInt(StringHelper.getString(""));
         // 1000 is the only success status; for example status 2000 throws RpcException(2000,
         // message), which the first catch rethrows unchanged instead of rewrapping as code 10.
         if(status != 1000) {
            String message = json.optString(StringHelper.getString(""));
            throw new RpcException(Integer.valueOf(status), message);
         }

         // A String target gets the raw field text; any other type is converted by
         // JsonValueParser.
         return this.type == String.class ? json.optString(StringHelper.getString(""))
               : JsonValueParser.parse(json.optString(StringHelper.getString("")), this.type);
      } catch (RpcException e) {
         throw e;
      } catch (Exception e) {
         // Malformed JSON, a missing status field or a conversion error all land here as code 10.
         throw new RpcException(Integer.valueOf(10),
               new StringBuilder(StringHelper.getString("")).append(new String(this.body))
               .append(StringHelper.getString("")).append(e).toString() == null ? "" : e.getMessage());
      }
   }
}
