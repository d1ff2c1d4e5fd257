/*
 * A Serializable wrapper for a list of past orders. Each HistoryOrderDetailBean carries vip type,
 * pay time, pay type, discount, order id and price. The no-argument constructor leaves Java
 * defaults for field-by-field filling, while the full constructor sets all six at once.
 * HistoryOrderAdapter reads the order id, pay time and price.
 */
package com.sdk.globals.payment.bean;

import java.io.Serializable;
import java.util.List;

public class HistoryOrderListBean implements Serializable {

    public List<HistoryOrderDetailBean> list;

    public List<HistoryOrderDetailBean> getList() {
        return list;
    }

    public void setList(List<HistoryOrderDetailBean> list) {
        this.list = list;
    }

    public static class HistoryOrderDetailBean implements Serializable {

        public int vipType;

        /**
         * HistoryOrderAdapter passes this to new Date, so it is treated as epoch milliseconds.
         */
        public long payTime;

        public int payType;

        public float discount;

        public String orderId;

        public float price;

        public HistoryOrderDetailBean() {
        }

        public HistoryOrderDetailBean(int vipType, long payTime, int payType, float discount, String orderId, float price) {
            this.vipType = vipType;
            this.payTime = payTime;
            this.payType = payType;
            this.discount = discount;
            this.orderId = orderId;
            this.price = price;
        }
    }
}
