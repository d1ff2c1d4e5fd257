package app.download.core;

import java.io.IOException;

public abstract class CallAdapter<T> {

    public static final class SyncAdapter extends CallAdapter {

        public SyncAdapter() {
            super();
        }


        @Override
        public Object adapt(HttpResponseWrapper hr) {
            try {
                return hr.getBodyString();
            } catch (Exception e) {
                // The body reader may throw IOException without declaring it.
                if (e instanceof IOException) {
                    throw sneakyThrow(new VoiceException((IOException) e));
                }
                throw e;
            }
        }

        // Throws a checked exception without declaring it.
        @SuppressWarnings("unchecked")
        private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
            throw (E) thrown;
        }

    }//end class SyncAdapter

    public abstract T adapt(HttpResponseWrapper<T> hr);
}
