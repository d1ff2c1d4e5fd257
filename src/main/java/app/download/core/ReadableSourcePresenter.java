/*
 * An ActivityHolder typed to ReadableSource that only passes its possibly null source to the
 * superclass.
 */
package app.download.core;

import org.jetbrains.annotations.Nullable;

public final class ReadableSourcePresenter extends ActivityHolder<ReadableSource> {
    public ReadableSourcePresenter(@Nullable ReadableSource source) {
        super(source);
    }
}
