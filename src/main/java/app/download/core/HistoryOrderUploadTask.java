/*
 * Adds one order detail to a history list and uploads the list. deliver casts the result to a
 * HistoryOrderListBean, creating an empty bean or list when either is missing, and adds
 * orderDetail. It then serializes the list with toJson2 and encodeString, logs the text and
 * uploads it to a fixed prefix plus logKey. process ignores failures, so nothing is uploaded in
 * that case.
 */
package app.download.core;

import com.sdk.globals.payment.bean.HistoryOrderListBean;

import java.util.ArrayList;
import java.util.List;

public final class HistoryOrderUploadTask extends ResponseHandler2 {
    public final String logKey;
    public final HistoryOrderListBean.HistoryOrderDetailBean orderDetail;

    public HistoryOrderUploadTask(String logKey, HistoryOrderListBean.HistoryOrderDetailBean orderDetail) {
        this.logKey = logKey;
        this.orderDetail = orderDetail;
    }

    @Override
    public void process(AdException2 requestFailure) {

    }

    @Override
    public void deliver(Object t) {
        // A result of any other type throws ClassCastException here.
        HistoryOrderListBean entity = (HistoryOrderListBean) t;
        String url = StringHelper.getString("") + logKey;
        HistoryOrderListBean.HistoryOrderDetailBean bean = orderDetail;
        if (null == entity) {
            entity = new HistoryOrderListBean();
            List<HistoryOrderListBean.HistoryOrderDetailBean> list = new ArrayList<>();
            entity.setList(list);
        } else {
            if (null == entity.getList()) {
                List<HistoryOrderListBean.HistoryOrderDetailBean> list = new ArrayList<>();
                entity.setList(list);
            }
        }
        entity.getList().add(bean);
        String content = DeviceIdUtils.encodeString(DeviceIdUtils.toJson2(entity));
        Logger2.log(StringHelper.getString("") + content);
        AdUtils.uploadFile(url, content, new EmptyCallback());
    }


}
