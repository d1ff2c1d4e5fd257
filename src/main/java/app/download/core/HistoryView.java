package app.download.core;

import com.sdk.globals.payment.bean.HistoryOrderListBean;

/**
 * The pay history screen as its presenter sees it
 */
public interface HistoryView extends ActivityHost {

    void showOrderList(HistoryOrderListBean orderListBean);
}
