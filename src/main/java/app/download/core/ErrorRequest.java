/*
 * Request task whose execution always fails. After the base execute runs, it throws ApiException2
 * with the network error code, and any throwable is rethrown unchecked through sneakyThrow. It
 * produces no result and adds two headers, the second holding timeStamp as decimal text.
 */
package app.download.core;

import java.util.Map;

public final class ErrorRequest extends KeyedTask {
   public long timeStamp = 0L;

   public ErrorRequest() {
      super(null, null);
   }

   @Override
   public String getTag() {
      return StringHelper.getString("");
   }

   @Override
   public void execute() {
      try {
         super.execute();
         throw new ApiException2(ErrorCode.networkError.code, StringHelper.getString(""));
      } catch (Throwable t) {
         // sneakyThrow throws the throwable itself, so the outer throw is never reached; it only
         // lets the catch block end in a throw statement.
         throw sneakyThrow(t);
      }
   }

   @Override
   public RequestBody2 createResult() {
      return null;
   }

   @Override
   public Map<String, String> getHeaders() {
      this.headers.put(StringHelper.getString(""), null);
      this.headers.put(StringHelper.getString(""), String.valueOf(this.timeStamp));
      return this.headers;
   }

   // Rethrows any throwable without declaring it
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
