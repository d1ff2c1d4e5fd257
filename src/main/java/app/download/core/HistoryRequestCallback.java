/*
 * Handles the order-history response for a PayHistoryPresenter: both paths first release the
 * view's components, then either show a toast or show the order list.
 */
package app.download.core;

import com.sdk.globals.payment.bean.HistoryOrderListBean;

public class HistoryRequestCallback extends ResponseHandler2<HistoryOrderListBean> {
    public final PayHistoryPresenter presenter;

    public HistoryRequestCallback(PayHistoryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void process(AdException2 error) {
        // This check means a result arriving after the view has detached touches nothing, and the
        // error toast is skipped too.
        if (presenter.isViewAttached()) {
            presenter.view.releaseComponents();
            ToastUtils.showShortToast(StringHelper.getString(""));
        }
    }

    @Override
    public void deliver(HistoryOrderListBean value) {
        if (presenter.isViewAttached()) {
            presenter.view.releaseComponents();
            presenter.view.showOrderList(value);
        }
    }
}
