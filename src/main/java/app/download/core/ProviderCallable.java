/*
 * Runs a ValueProvider.Provider as a Callable, returning whatever its provide method gives.
 */
package app.download.core;

import java.util.concurrent.Callable;

public class ProviderCallable implements Callable {

    public final ValueProvider.Provider holder;

    public ProviderCallable(ValueProvider.Provider provider) {
        this.holder = provider;
    }

    @Override
    public Object call() {
        return this.holder.provide();
    }
}
