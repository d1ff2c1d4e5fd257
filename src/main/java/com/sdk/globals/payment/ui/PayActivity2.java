package com.sdk.globals.payment.ui;

import android.app.Activity;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

import com.sdk.globals.payment.ui.ve.RedPackageView;
import com.sdk.payment.R;

import app.download.core.NonScrollingLayoutManager;
import app.download.core.PayResultReceiver;
import app.download.core.ScrollChangeListener;
import app.download.core.StringHelper;

public class PayActivity2 extends Activity {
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
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            scrollView.setOnScrollChangeListener(new ScrollChangeListener(this));
        }
        payResultReceiver = new PayResultReceiver(this);
        registerReceiver(payResultReceiver, new IntentFilter(StringHelper.getString("")));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(payResultReceiver);
    }

    public static void handleScrollChange(PayActivity2 activity) {
        activity.redPackageView.refresh(activity.scrollView.getScrollY() == 0);
    }
}
