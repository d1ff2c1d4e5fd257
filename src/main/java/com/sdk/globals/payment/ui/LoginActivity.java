/*
 * Runs the sign-in screen: account login, account registration, guest entry and third-party login.
 * Each is handed to VipLoginPresenter once the matching agreement box is ticked. initView binds
 * the views and makes this activity their click handler. initListener then picks the third-party
 * layout or the account form, and for the form either a quick-login prompt in register mode or
 * plain login mode. The mode field decides what a tap on the login or register button does.
 * Presenter results come back through the VipStateListener callbacks, which show toasts and close
 * the screen.
 */
package com.sdk.globals.payment.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.sdk.globals.payment.bean.UserInfo;
import com.sdk.payment.R;

import app.download.core.AccountLoginCallback;
import app.download.core.AdConfigManager2;
import app.download.core.AdUtils;
import app.download.core.BaseActivity2;
import app.download.core.BasePresenter;
import app.download.core.ClickTarget;
import app.download.core.LoginActivityListener;
import app.download.core.LoginCallback;
import app.download.core.LoginCallbackSource;
import app.download.core.LoginDialog;
import app.download.core.Logger2;
import app.download.core.RegisterCallback;
import app.download.core.SdkGlobals;
import app.download.core.StringHelper;
import app.download.core.ToastUtils;
import app.download.core.VipLoginPresenter;
import app.download.core.VipStateListener;

/**
 * 登录一体页面
 * 登录、注册、游客、会员验证
 */
public class LoginActivity extends BaseActivity2 implements VipStateListener, View.OnClickListener {

    public View accountLoginLayout;
    public EditText accountEditText;//账号
    public EditText pwdEditText;//密码
    public TextView loginButton;//登录
    public TextView registerButton;//注册
    public TextView loginAccountWay;//登录方式Button
    public TextView registerAccountWay;//注册方式Button
    public TextView guestButton;//游客登录
    /**
     * Assigned only in onPaymentFinished for VIP results, which is why onRequestPermissionsResult
     * checks it for null first.
     */
    public LoginDialog loginDialog;
    public CheckBox agreeCheckBox;//同意勾选
    /**
     * Starts as 1 (register). The third-party branch of initListener calls no switch method, so
     * there it keeps this value.
     */
    public int mode = 1;//0 login    1 register
    public CheckBox thirdSelectCheckBox;//同意勾选(三方登录)
    public View thirdLoginLayout;//三方登录布局

    @Override
    public BasePresenter createPresenter() {
        return new VipLoginPresenter(this);
    }

    @Override
    public void initListener() {
        // Read once here, and only used when third-party login is off.
        final boolean quickLogin = SdkGlobals.Holder.INSTANCE.paymentConfig.isQuickLogin();
        //是否第三方登录
        if (isThirdLoginEnabled()) {
            // In third-party mode the account form is hidden. The account-login switch shows only
            // for VIP users and leads to switchToLogin, which brings the form back for them.
            accountLoginLayout.setVisibility(View.GONE);
            thirdLoginLayout.setVisibility(View.VISIBLE);
            if (AdConfigManager2.isVip()) {//是会员用户才显示
                loginAccountWay.setVisibility(View.VISIBLE);
            } else {
                loginAccountWay.setVisibility(View.GONE);
            }
            registerAccountWay.setVisibility(View.GONE);
        } else {
            accountLoginLayout.setVisibility(View.VISIBLE);
            thirdLoginLayout.setVisibility(View.GONE);
            if (quickLogin) {//快速登录
                // The prompt's login choice starts the same default login as the guest button, and
                // its exit choice closes this activity.
                ClickTarget.ClickListener listener = new ClickTarget.ClickListener() {
                    @Override
                    protected void onLoginClick() {
                        ((VipLoginPresenter) presenter).startDefaultLogin();
                    }

                    @Override
                    protected void onExitClick() {
                        finish();
                    }
                };
                final ClickTarget popupWindow = new ClickTarget(LoginActivity.this, listener);
                popupWindow.setCancelable(false);
                popupWindow.show();
                // Register mode is set right after the prompt is shown. Unlike the other branch,
                // the guest button stays visible here.
                switchToRegister();
            } else {
                guestButton.setVisibility(View.GONE);
                //默认跳转登录账号
                switchToLogin();
            }
        }
    }

    @Override
    public void onVipLoaded(UserInfo.VipInfo vipInfo) {
        // Only a missing VipInfo gives feedback; a non-null one is ignored by this screen.
        if (vipInfo == null) {
            runOnUiThread(() -> ToastUtils.showShortToast(StringHelper.getString("")));
        }
    }

    @Override
    public void onVipExpired(UserInfo.VipInfo vipInfo) {
        runOnUiThread(() -> {
            ToastUtils.showShortToast(StringHelper.getString(""));
        });
    }

    @Override
    public void onVipRenewed(UserInfo.VipInfo vipInfo) {
        runOnUiThread(() -> ToastUtils.showShortToast(StringHelper.getString("")));
        // finish runs on the calling thread right after the toast is handed to runOnUiThread, so
        // closing does not wait for the toast task.
        finish();
    }

    @Override
    public void onPaymentFinished(String title, String content, boolean vip) {
        // A non-VIP result toasts and closes at once. A VIP result instead shows a LoginDialog
        // with the given title and content, and the screen closes only when that dialog is
        // dismissed.
        if (!vip) {
            runOnUiThread(() -> ToastUtils.showShortToast(StringHelper.getString("")));
            finish();
        } else {
            // runOnUiThread runs immediately on the UI thread and otherwise posts in order, so the
            // dialog is created before the second toast either way.
            runOnUiThread(() -> {
                loginDialog = LoginDialog.create(this, title, content);
                loginDialog.setOnDismissListener(dialog -> finish());
                Logger2.log(StringHelper.getString(""));
            });
            runOnUiThread(() -> ToastUtils.showShortToast(StringHelper.getString("")));
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.login_back_iv) {
            finish();
        } else if (id == R.id.login_privacy_policy_02 || id == R.id.login_privacy_policy_third_02) {//用户协议
            SdkGlobals.Holder.INSTANCE.paymentConfig.getEventListener().onEvent(2);
        } else if (id == R.id.tv_privacy_policy_04 || id == R.id.tv_privacy_policy_third_04) {//隐私协议
            SdkGlobals.Holder.INSTANCE.paymentConfig.getEventListener().onEvent(1);
        } else if (id == R.id.login_btn_login) {//登录
            // In register mode the first tap only switches mode to login and clears the fields. It
            // validates nothing and changes no visibility; a following tap validates.
            if (mode == 1) {
                mode = 0;
                accountEditText.setText("");
                pwdEditText.setText("");
            } else {
                // Both inputs are trimmed, then must be non-empty and 8 to 12 characters
                // inclusive. A 7-character account is rejected, 8 or 12 passes, and 13 is
                // rejected. Checking stops at the first failure, each with its own toast.
                String account = accountEditText.getText().toString().trim();
                String pwd = pwdEditText.getText().toString().trim();
                if (TextUtils.isEmpty(account)) {
                    runOnUiThread(() -> ToastUtils.showShortToast(StringHelper.getString("")));
                    return;
                } else if (TextUtils.isEmpty(pwd)) {
                    runOnUiThread(() -> ToastUtils.showShortToast(StringHelper.getString("")));
                    return;
                } else if (account.length() > 12) {
                    runOnUiThread(() -> ToastUtils.showShortToast(StringHelper.getString("")));
                    return;
                } else if (account.length() < 8) {
                    runOnUiThread(() -> ToastUtils.showShortToast(StringHelper.getString("")));
                    return;
                } else if (pwd.length() > 12) {
                    runOnUiThread(() -> ToastUtils.showShortToast(StringHelper.getString("")));
                    return;
                } else if (pwd.length() < 8) {
                    runOnUiThread(() -> ToastUtils.showShortToast(StringHelper.getString("")));
                    return;
                }
                if (!agreeCheckBox.isChecked()) {//未同意协议
                    // Without agreement, the typed account and password are passed to the
                    // confirmation step inside an AccountLoginCallback instead of being checked
                    // here.
                    LoginCallbackSource.route(this, new AccountLoginCallback(this, account, pwd));//跳转确认弹框
                    return;
                }
                //校验会员密码
                ((VipLoginPresenter) presenter).checkVipPassword(account, pwd);
            }
        } else if (id == R.id.login_btn_register) {//注册
            // Mirrors the login button: from login mode the first tap only switches to register
            // mode and clears the fields.
            if (mode == 0) {
                mode = 1;
                accountEditText.setText("");
                pwdEditText.setText("");
            } else {
                String account = accountEditText.getText().toString().trim();
                String pwd = pwdEditText.getText().toString().trim();
                if (TextUtils.isEmpty(account)) {
                    runOnUiThread(() -> ToastUtils.showShortToast(StringHelper.getString("")));
                    return;
                } else if (TextUtils.isEmpty(pwd)) {
                    runOnUiThread(() -> ToastUtils.showShortToast(StringHelper.getString("")));
                    return;
                } else if (account.length() > 12) {
                    runOnUiThread(() -> ToastUtils.showShortToast(StringHelper.getString("")));
                    return;
                } else if (pwd.length() > 12) {
                    runOnUiThread(() -> ToastUtils.showShortToast(StringHelper.getString("")));
                    return;
                } else if (account.length() < 8) {
                    runOnUiThread(() -> ToastUtils.showShortToast(StringHelper.getString("")));
                    return;
                } else if (pwd.length() < 8) {
                    runOnUiThread(() -> ToastUtils.showShortToast(StringHelper.getString("")));
                    return;
                }
                if (!agreeCheckBox.isChecked()) {//未同意协议
                    LoginCallbackSource.route(this, new RegisterCallback(this, account, pwd));//跳转确认弹框
                    return;
                }
                ((VipLoginPresenter) presenter).loginByVip(account, pwd, true);
            }
        } else if (id == R.id.login_btn_guest) {//游客
            // Guest entry shares the account form's agreement box and, once agreed, starts the
            // same default login as the quick-login prompt.
            if (!agreeCheckBox.isChecked()) {//未同意协议
                LoginCallbackSource.route(this, new LoginCallback(this));//跳转确认弹框
                return;
            }
            ((VipLoginPresenter) presenter).startDefaultLogin();
        } else if (id == R.id.login_page_way_register_account) {//注册方式注册
            switchToRegister();
        } else if (id == R.id.login_page_way_login_account) {//登录方式登录
            switchToLogin();
        } else if (id == R.id.pay_layout_login_page_third_login) {//第三方登录
            // Third-party login has its own agreement box, separate from agreeCheckBox.
            if (thirdSelectCheckBox.isChecked()) {//已同意协议
                ((VipLoginPresenter) presenter).startWxLogin();
            } else {//未同意协议
                LoginCallbackSource.route(this, new LoginActivityListener(this));
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // requestCode and grantResults are not inspected; the permission is checked again directly
        // against the dialog's context. Once it is granted, the dialog is released and dismissed,
        // and the dismiss listener set in onPaymentFinished then finishes this activity.
        if (loginDialog != null && loginDialog.isShowing()) {
            if (ContextCompat.checkSelfPermission(loginDialog.context,
                    StringHelper.getString("")) == PackageManager.PERMISSION_GRANTED) {
                loginDialog.release();
                loginDialog.dismiss();
            }
        }
    }

    /**
     * 切换到登录模式
     */
    public final void switchToLogin() {
        // Both fields and the agreement box are cleared, so every mode switch needs the agreement
        // ticked again.
        mode = 0;
        loginButton.setVisibility(View.VISIBLE);
        loginAccountWay.setVisibility(View.GONE);
        registerButton.setVisibility(View.GONE);
        registerAccountWay.setVisibility(View.VISIBLE);
        accountEditText.setText("");
        pwdEditText.setText("");
        agreeCheckBox.setChecked(false);
        // Only when third-party login is on and the user is VIP does this swap the third-party
        // layout for the account form. It also hides the register switch and guest button, leaving
        // account login alone.
        if (isThirdLoginEnabled()) {
            if (AdConfigManager2.isVip()) {//是会员用户才显示
                accountLoginLayout.setVisibility(View.VISIBLE);
                thirdLoginLayout.setVisibility(View.GONE);
                registerAccountWay.setVisibility(View.GONE);
                guestButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 切换到注册模式
     */
    public final void switchToRegister() {
        // Unlike switchToLogin, it does not touch either layout, so whichever one initListener
        // chose stays in place.
        mode = 1;
        loginButton.setVisibility(View.GONE);
        loginAccountWay.setVisibility(View.VISIBLE);
        registerButton.setVisibility(View.VISIBLE);
        registerAccountWay.setVisibility(View.GONE);
        accountEditText.setText("");
        pwdEditText.setText("");
        agreeCheckBox.setChecked(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.pay_layout_login_page;
    }

    @Override
    public void initView() {
        // The view fields used by initListener, the switch methods and onClick are all assigned
        // here, so this must run before them.
        accountLoginLayout = findViewById(R.id.pay_layout_login_page_account_login);
        accountEditText = findViewById(R.id.login_et_account);
        pwdEditText = findViewById(R.id.login_et_pwd);
        agreeCheckBox = findViewById(R.id.login_cb_select);
        thirdSelectCheckBox = findViewById(R.id.login_cb_third_select);
        TextView privacyPolicy02 = findViewById(R.id.login_privacy_policy_02);
        TextView privacyPolicy04 = findViewById(R.id.tv_privacy_policy_04);
        TextView privacyPolicyThird02 = findViewById(R.id.login_privacy_policy_third_02);
        TextView privacyPolicyThird04 = findViewById(R.id.tv_privacy_policy_third_04);
        loginButton = findViewById(R.id.login_btn_login);
        guestButton = findViewById(R.id.login_btn_guest);
        loginAccountWay = findViewById(R.id.login_page_way_login_account);
        registerAccountWay = findViewById(R.id.login_page_way_register_account);
        registerButton = findViewById(R.id.login_btn_register);
        View backImage = findViewById(R.id.login_back_iv);

        //点击事件
        registerButton.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        privacyPolicy04.setOnClickListener(this);
        privacyPolicyThird04.setOnClickListener(this);
        privacyPolicy02.setOnClickListener(this);
        privacyPolicyThird02.setOnClickListener(this);
        backImage.setOnClickListener(this);
        guestButton.setOnClickListener(this);
        loginAccountWay.setOnClickListener(this);
        registerAccountWay.setOnClickListener(this);


        // The whole third-party layout is the click target, handled by its id in onClick; the
        // third-party agreement box gets no listener of its own.
        thirdLoginLayout = findViewById(R.id.pay_layout_login_page_third_login);
        thirdLoginLayout.setOnClickListener(this);
    }

    /**
     * 判断当前是否为第三方登录模式
     * 当前后台配置开关开启
     */
    public final boolean isThirdLoginEnabled() {
        // The config switch and AdUtils.isPackageInstalled for this activity must both be true. It
        // is evaluated on every call, so initListener and switchToLogin can see different results.
        return SdkGlobals.Holder.INSTANCE.paymentConfig.isUseThirdLogin()
                && AdUtils.isPackageInstalled(LoginActivity.this);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        // FLAG_ACTIVITY_NEW_TASK lets callers start this screen from a non-activity context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
