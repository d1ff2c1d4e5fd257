/*
 * Callable whose call only returns source.getResult(), so a ResultSource can be handed to anything
 * that accepts a Callable.
 */
package app.download.core;

import java.util.concurrent.Callable;

public class ProcessCallable implements Callable {
        public final ResultSource source;
        public ProcessCallable(ResultSource managerProvider) {
            source = managerProvider;
        }
        @Override
        public Object call() {
            return source.getResult();
        }

    }
