/*
 * Wraps a call to the owner's getBuyerInfo with a fixed map so it can run as a Callable on an
 * executor. The result is returned as is.
 */
package app.download.core;

import java.util.Map;
import java.util.concurrent.Callable;

public class ParamCallable implements Callable {
            public final GdtInitializer owner;
            public final Map params;


            public ParamCallable(GdtInitializer owner, Map params) {
                this.owner = owner;
                this.params = params;
            }

            @Override
            public Object call() {
                return owner.getBuyerInfo(params);
            }
        }
