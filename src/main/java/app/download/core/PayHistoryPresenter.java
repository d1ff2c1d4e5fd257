package app.download.core;

/**
 * Presenter of the pay history screen
 */
public class PayHistoryPresenter extends BasePresenter<HistoryView> {

    public PayHistoryPresenter(HistoryView view) {
        super(view);
    }
}
