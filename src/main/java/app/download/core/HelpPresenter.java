/*
 * Presenter that passes its HelpView to ActivityHolder and adds nothing else.
 */
package app.download.core;

public final class HelpPresenter extends ActivityHolder<HelpView> {
    public HelpPresenter(HelpView view) {
        super(view);
    }
}
