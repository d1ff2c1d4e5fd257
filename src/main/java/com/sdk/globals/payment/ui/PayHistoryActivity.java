/*
 * Shows the signed-in user's payment history. start refuses to open the screen without user info.
 * initListener shows loading and requests the order list over HTTP, and the resulting
 * HistoryOrderListBean reaches showOrderList, which fills a vertical RecyclerView. initView binds
 * the list and back views that initData and showOrderList rely on.
 */
package com.sdk.globals.payment.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sdk.globals.payment.adapter.HistoryOrderAdapter;
import com.sdk.globals.payment.bean.HistoryOrderListBean;
import com.sdk.payment.R;

import app.download.core.BaseActivity2;
import app.download.core.BasePresenter;
import app.download.core.HistoryRequestCallback;
import app.download.core.HistoryView;
import app.download.core.HttpRequestFactory;
import app.download.core.HttpUtil;
import app.download.core.ServiceBinding;
import app.download.core.PayHistoryPresenter;
import app.download.core.ResponseCallback;
import app.download.core.SdkGlobals;
import app.download.core.StringHelper;
import app.download.core.ToastUtils;
import app.download.core.UiStringHelper;
import app.download.core.UserSession;

/**
 * 支付历史页面
 */
public class PayHistoryActivity extends BaseActivity2 implements HistoryView, View.OnClickListener {
    public RecyclerView recyclerView;
    public View backView;

    @Override
    public BasePresenter createPresenter() {
        return new PayHistoryPresenter(this);
    }

    @Override
    public void initListener() {
        PayHistoryPresenter historyPresenter = (PayHistoryPresenter) presenter;
        // Loading is shown only while the presenter still has its view attached.
        if (historyPresenter.isViewAttached()) {
            historyPresenter.view.showLoading(true);
        }
        String cosHost = SdkGlobals.Holder.INSTANCE.paymentConfig.getCosHost();
        String userId = UserSession.getUserInfo().getUserId();
        // The URL is the host from getCosHost, then a string from StringHelper, then the user id,
        // in that order.
        String url = UiStringHelper.newBuilderWithString(cosHost).append(StringHelper.getString("")).append(userId).toString();
        HistoryRequestCallback callback = new HistoryRequestCallback(historyPresenter);
        // The GET is queued through HttpUtil.enqueue. HistoryRequestCallback is wrapped in a
        // ServiceBinding, which is given HistoryOrderListBean.class, and then in a
        // ResponseCallback.
        HttpUtil.enqueue(HttpRequestFactory.buildGetRequest(url, null),
                new ResponseCallback(new ServiceBinding(callback, HistoryOrderListBean.class, true)));
    }

    @Override
    public void showOrderList(HistoryOrderListBean orderListBean) {
        // A null bean, a null list or an empty list only raises a toast; the RecyclerView then
        // keeps no adapter and shows nothing.
        if (orderListBean == null || orderListBean.getList() == null || orderListBean.getList().size() == 0) {
            ToastUtils.showShortToast(StringHelper.getString(""));
            return;
        }
        // Each call builds a new adapter and layout manager, replacing any earlier list rather
        // than adding to it.
        HistoryOrderAdapter adapter = new HistoryOrderAdapter(orderListBean.getList());

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.pay_layout_pay_history;
    }

    @Override
    public void initData() {
        // Relies on initView having assigned backView first.
        backView.setOnClickListener(this);
    }

    @Override
    public void initView() {
        backView = findViewById(R.id.pay_history_activity_back_iv);
        recyclerView = findViewById(R.id.pay_history_rlv);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.pay_history_activity_back_iv) {
            finish();
        }
    }

    public static void start(Context context) {
        // Without user info in SdkGlobals the screen is not opened; a long toast is shown and
        // UserSession.requireLogin is called instead.
        if (SdkGlobals.Holder.INSTANCE.userInfo == null) {
            ToastUtils.showLongToast(StringHelper.getString(""));
            UserSession.requireLogin();
            return;
        }
        Intent intent = new Intent(context, PayHistoryActivity.class);
        // NO_ANIMATION suppresses the transition, and NEW_TASK allows starting from a non-activity
        // context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
