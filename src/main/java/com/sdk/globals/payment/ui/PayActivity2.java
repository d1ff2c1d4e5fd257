/*
 * Payment screen that lists prices from the global PaymentConfig. Tapping one starts an HTTP
 * order-creation request whose callback chain leads back to this activity. The activity implements
 * ResultCallback2: onSuccess finishes the screen and onFail leaves it open. A PayResultReceiver is
 * registered in onCreate and unregistered in onDestroy. The red package view is refreshed on every
 * scroll change, based on whether the page is at the top.
 */
package com.sdk.globals.payment.ui;

import android.app.Activity;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

import com.sdk.globals.payment.adapter.PayPriceAdapter;
import com.sdk.globals.payment.bean.CreateOrderParams;
import com.sdk.globals.payment.bean.PaymentConfig;
import com.sdk.globals.payment.ui.ve.RedPackageView;
import com.sdk.payment.R;

import app.download.core.ApiUrls;
import app.download.core.HttpRequestFactory;
import app.download.core.HttpUtil;
import app.download.core.NonScrollingLayoutManager;
import app.download.core.OrderCreateCallback;
import app.download.core.PayResultReceiver;
import app.download.core.PayTokenRequester;
import app.download.core.PaymentManager;
import app.download.core.RequestParams;
import app.download.core.ResponseCallback;
import app.download.core.ResultCallback2;
import app.download.core.ScrollChangeListener;
import app.download.core.SdkGlobals;
import app.download.core.ServiceBinding;
import app.download.core.StringHelper;

public class PayActivity2 extends Activity implements ResultCallback2 {
    public ScrollView scrollView;
    public RedPackageView redPackageView;
    public PayResultReceiver payResultReceiver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_activity_pay);
        scrollView = findViewById(R.id.pay_activity_scroll_view);
        RecyclerView priceList = findViewById(R.id.pay_activity_price_rlv);
        redPackageView = findViewById(R.id.pay_activity_red_package);
        priceList.setLayoutManager(new NonScrollingLayoutManager(this, this, RecyclerView.VERTICAL, false));
        PaymentConfig config = SdkGlobals.Holder.INSTANCE.paymentConfig;
        // Without a payment config or price config, the list has no adapter and stays empty, so
        // pay can never be triggered from it.
        if (config != null && config.getPriceConfig() != null) {
            priceList.setAdapter(new PayPriceAdapter(this, config.getPriceConfig()));
        }
        // View.setOnScrollChangeListener exists from API 23, so on older devices the red package
        // view is never refreshed by scrolling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            scrollView.setOnScrollChangeListener(new ScrollChangeListener(this));
        }
        payResultReceiver = new PayResultReceiver(this);
        // Must stay paired with the unregisterReceiver call in onDestroy; unregistering a receiver
        // that was never registered throws IllegalArgumentException.
        registerReceiver(payResultReceiver, new IntentFilter(StringHelper.getString("")));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(payResultReceiver);
    }

    public void pay(float price) {
        // Called on every pay, before the request is built.
        PaymentManager.registerLifecycleListener();
        // The price is sent as text, so 9.9f becomes "9.9". The second value comes from the
        // launching intent and is null if that extra is absent.
        RequestParams form = new RequestParams().put(StringHelper.getString(""), String.valueOf(price))
                .put(StringHelper.getString(""), getIntent().getStringExtra(StringHelper.getString("")));
        // The HTTP response flows through ResponseCallback, ServiceBinding and OrderCreateCallback
        // into a PayTokenRequester that is given this activity.
        OrderCreateCallback orderCallback = new OrderCreateCallback(new PayTokenRequester(null, 2, this, this), new CreateOrderParams());
        // enqueue is asynchronous, so pay returns before any order exists, and each tap sends its
        // own request.
        HttpUtil.enqueue(HttpRequestFactory.buildPostRequest(ApiUrls.ORDER_CREATE_URL, form), new ResponseCallback(new ServiceBinding(orderCallback, null)));
    }

    @Override
    public void onSuccess(String data, String orderId) {
        // Success only closes the screen.
        finish();
    }

    @Override
    public void onFail(int failCode, String failMessage) {
    }

    public static void handleScrollChange(PayActivity2 activity) {
        // Passes true only when the scroll view sits exactly at its top, with scrollY 0.
        activity.redPackageView.refresh(activity.scrollView.getScrollY() == 0);
    }
}
