/*
 * A KeyedTask made from a trace id and host, whose tag comes from StringHelper and whose
 * createResult always returns null.
 */
package app.download.core;

public final class EmptyTaskInfo extends KeyedTask {

     public EmptyTaskInfo(String traceId, String host) {
        super(traceId, host);
    }

        @Override
        public String getTag() {
            return StringHelper.getString("");
        }

        @Override
        public RequestBody2 createResult() {
            return null;
        }
}
