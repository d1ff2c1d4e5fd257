/*
 * Presenter that hands a possibly null TransferListener to ActivityHolder and adds nothing else.
 */
package app.download.core;

import org.jetbrains.annotations.Nullable;

public final class GuidePresenter extends ActivityHolder<TransferListener> {
    public GuidePresenter(@Nullable TransferListener transferListener) {
        super(transferListener);
    }
}
