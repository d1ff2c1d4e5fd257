/*
 * Specializes ActivityHolder for BaseView, passing a possibly null view straight to the parent
 * constructor.
 */
package app.download.core;

import org.jetbrains.annotations.Nullable;

public final class DisposableActivityHolder extends ActivityHolder<BaseView> {

    public DisposableActivityHolder(@Nullable BaseView disposable) {
        super(disposable);
    }

}
