/*
 * View contract for showing a history order list on an activity host.
 */
package app.download.core;

import com.sdk.globals.payment.bean.HistoryOrderListBean;

public interface HistoryView extends ActivityHost {

    void showOrderList(HistoryOrderListBean orderListBean);
}
