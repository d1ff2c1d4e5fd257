/*
 * Presenter for a HistoryView that adds nothing beyond BasePresenter's constructor.
 */
package app.download.core;

public class PayHistoryPresenter extends BasePresenter<HistoryView> {

    public PayHistoryPresenter(HistoryView view) {
        super(view);
    }
}
