/*
 * Handles VIP and WeChat login for a view. Member logins first look up the code's record on the
 * server. checkVipPassword accepts a login only when the stored password matches. loginByVip
 * either reports an existing record or creates one through requestVipAccount, which uploads a
 * generated VipInfo. startWxLogin sends a WeChat auth request and registers its own receiver for
 * the result; detach clears the view and unregisters that receiver.
 */
package app.download.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import com.sdk.globals.payment.bean.PaymentConfig;
import com.sdk.globals.payment.bean.UserInfo;
import com.sdk.globals.payment.bean.WxLoginResponse;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

public class VipLoginPresenter extends BasePresenter<VipStateListener> {

	public boolean loginPending = false;
	public BroadcastReceiver receiver;

	@Override
	public void detach() {
		// The receiver unregisters itself after its first broadcast, so this second unregister can
		// throw, and that exception is ignored.
		view = null;
		try {
			if (receiver != null) {
				SdkGlobals.Holder.INSTANCE.getContext().unregisterReceiver(receiver);
			}
		} catch (Exception e) {
			//ignore
		}
	}

	public VipLoginPresenter(VipStateListener view) {
		super(view);
	}

	public void checkVipPassword(final String vipCode, final String password) {
		// Both callbacks below dismiss this dialog, so every outcome of the request closes it.
		LoadingDialogHelper.Holder.INSTANCE.show(getActivity(), false, StringHelper.getString(""));
		String url = String.format(ApiUrls.VIP_QUERY_URL, vipCode);
		ResponseHandler2 handler = new ResponseHandler2() {

			@Override
			public void process(AdException2 exception) {
				Logger2.error(StringHelper.getString("") + exception.getErrorMessage() + StringHelper.getString("") + retryCount);
				LoadingDialogHelper.Holder.INSTANCE.dismiss();
				if (isViewAttached()) {
					ToastUtils.showShortToast(StringHelper.getString(""));
				}
			}

			@Override
			public void deliver(Object result) {
				UserInfo.VipInfo response = (UserInfo.VipInfo) result;
				LoadingDialogHelper.Holder.INSTANCE.dismiss();
				Logger2.error(StringHelper.getString("") + response + StringHelper.getString("") + retryCount);
				if (isViewAttached()) {
					// A missing record and a wrong password both report null to onVipLoaded. Only
					// a matching password saves the info, calls PaymentState.notifyStop and
					// reports onVipRenewed, and nothing is saved once the view is detached.
					if (response == null) {
						view.onVipLoaded(response);
					} else {
						String vipPwd = response.getVipPwd();
						if (!password.equals(vipPwd)) {
							view.onVipLoaded(null);
						} else {
							saveVipInfo(vipCode, response, StringHelper.getString(""));
							PaymentState.notifyStop();
							view.onVipRenewed(response);
						}
					}
				}
			}
		};
		HttpUtil.enqueue(HttpRequestFactory.buildGetRequest(url, null), new ResponseCallback(new ServiceBinding(handler, UserInfo.VipInfo.class, true)));
	}

	/**
	 * @param vipCode       会员密钥信息
	 * @param password      会员密码信息
	 * @param validateLocal 是否先查询会员信息
	 */
	public void loginByVip(final String vipCode, final String password, boolean validateLocal) {

		// With validateLocal true the code is looked up first; with false the account is created
		// directly.
		if (validateLocal) {
			LoadingDialogHelper.Holder.INSTANCE.show(getActivity(), false, StringHelper.getString(""));
			String url = String.format(ApiUrls.VIP_QUERY_URL, vipCode);
			ResponseHandler2 handler = new ResponseHandler2() {

				@Override
				public void process(AdException2 exception) {
					Logger2.error(StringHelper.getString("") + exception.getErrorMessage());
					LoadingDialogHelper.Holder.INSTANCE.dismiss();
					if (isViewAttached()) {
						ToastUtils.showShortToast(StringHelper.getString(""));
					}
				}

				@Override
				public void deliver(Object result) {
					UserInfo.VipInfo response = (UserInfo.VipInfo) result;
					Logger2.error(StringHelper.getString("") + response + StringHelper.getString("") + retryCount);
					// Only a record returned with retryCount 200 ends here with onVipExpired. Any
					// other result, including a null record, falls through to requestVipAccount,
					// and the loading dialog stays open for that call's callbacks.
					if (retryCount == 200 && response != null) {
						LoadingDialogHelper.Holder.INSTANCE.dismiss();
						if (isViewAttached()) {
							view.onVipExpired(response);
						}
					} else {
						requestVipAccount(vipCode, password, validateLocal);
					}
				}
			};
			HttpUtil.enqueue(HttpRequestFactory.buildGetRequest(url, null), new ResponseCallback(new ServiceBinding(handler, UserInfo.VipInfo.class, true)));
		} else {
			requestVipAccount(vipCode, password, validateLocal);
		}
	}

	/**
	 * 使用生成的密钥和密码登录会员
	 */
	public void startDefaultLogin() {
		// The code and password are both fresh random strings, so each call targets a new account
		// and still goes through the lookup first.
		String vipCode = DeviceIdUtils.randomString();
		String vipPassword = DeviceIdUtils.randomString();
		loginByVip(vipCode, vipPassword, true);
	}

	public void startWxLogin() {
		loginPending = false;
		String string = StringHelper.getString("");
		if (isViewAttached()) {
			LoadingDialogHelper.Holder.INSTANCE.show(getActivity(), false, string);
		}
		final SendAuth.Req req = new SendAuth.Req();
		req.scope = StringHelper.getString("");
		SdkGlobals.Holder.INSTANCE.wxApi.sendReq(req);
		receiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				// The flag makes the first broadcast the only one handled, and the receiver
				// unregisters itself at once.
				if (loginPending) {
					return;
				}
				loginPending = true;
				SdkGlobals.Holder.INSTANCE.getContext().unregisterReceiver(this);
				if (intent != null) {
					int errCode = intent.getIntExtra(StringHelper.getString(""), -1);
					// errCode defaults to -1 when the extra is missing, so a token is requested
					// only for an explicit 0 with a non-empty code. The URL gets the app id,
					// secret and code in that order, and WxLoginCallback handles the reply.
					if (errCode == 0) {
						String code = intent.getStringExtra(StringHelper.getString(""));
						if (!TextUtils.isEmpty(code)) {
							String format = StringHelper.getString("");
							PaymentConfig config = SdkGlobals.Holder.INSTANCE.paymentConfig;
							String tokenUrl = String.format(format, config.getWxAppId(), config.getWxSecret(), code);
							WxLoginCallback callback = new WxLoginCallback(VipLoginPresenter.this);
							HttpUtil.enqueue(HttpRequestFactory.buildGetRequest(tokenUrl, null), new ResponseCallback(new ServiceBinding(callback, WxLoginResponse.class, false)));
						} else {
							handleWxError(VipLoginPresenter.this, StringHelper.getString(""));
						}
					} else {
						handleWxError(VipLoginPresenter.this, StringHelper.getString("") + errCode);
					}
				} else {
					handleWxError(VipLoginPresenter.this, StringHelper.getString(""));
				}
			}
		};
		IntentFilter filter = new IntentFilter();
		filter.addAction(StringHelper.getString(""));
		SdkGlobals.Holder.INSTANCE.getContext().registerReceiver(receiver, filter);
	}

	/**
	 * Logs the detail, shows a fixed toast rather than the detail, and calls refresh on the
	 * presenter.
	 */
	public static void handleWxError(VipLoginPresenter presenter, final String message) {
		Logger2.debug(StringHelper.getString("") + message);
		ToastUtils.showShortToast(StringHelper.getString(""));
		presenter.refresh();
	}


	public final void requestVipAccount(final String vipCode, final String password, boolean validateLocal) {
		// Builds the record to upload from the password and VipConfig's type, with valid days
		// chosen by type. For example, type 2 gives 365 days, 1 gives 99999, 3 gives 31 and any
		// other type gives 0.
		UserInfo.VipInfo vipInfo = new UserInfo.VipInfo();
		vipInfo.setVipPwd(password);
		vipInfo.setVipType(VipConfig.getVipType());
		int vipType = VipConfig.getVipType();
		if (vipType == 1) {
			vipInfo.setVipValidDays(99999);
		} else if (vipType == 2) {
			vipInfo.setVipValidDays(365);
		} else if (vipType == 3) {
			vipInfo.setVipValidDays(31);
		} else {
			vipInfo.setVipValidDays(0);
		}
		// The record is turned into JSON, encoded with DeviceIdUtils and uploaded under a path
		// formatted from vipCode. On failure the loading dialog is dismissed and a toast is shown;
		// on success a ReportRunnable for this task is posted to the SdkGlobals handler.
		String valueString = DeviceIdUtils.encodeString(DeviceIdUtils.toJsonObject(vipInfo).toString());
		AdUtils.uploadFile(String.format(StringHelper.getString(""), vipCode), valueString, new RetryTask(this, vipCode, vipInfo, password, validateLocal) {
			@Override
			public void process(AdException2 exception) {
				LoadingDialogHelper.Holder.INSTANCE.dismiss();
				ToastUtils.showShortToast(StringHelper.getString(""));
			}

			@Override
			public void deliver(Object response) {
				SdkGlobals.Holder.INSTANCE.handler.post(new ReportRunnable(this));
			}
		});
	}

	/**
	 * @param vipCode 密钥
	 * @param vipInfo 用户账号信息
	 * @param extra   额外参数
	 */
	public static void saveVipInfo(String vipCode, UserInfo.VipInfo vipInfo, String extra) {
		// The global UserInfo is reused when present. Otherwise a new one is filled and passed to
		// UserSession, and it is not stored in SdkGlobals here.
		UserInfo userInfo = SdkGlobals.Holder.INSTANCE.userInfo;
		if (userInfo == null) {
			userInfo = new UserInfo();
		}
		userInfo.setVipInfo(vipInfo);
		// The VIP code becomes the user id, and extra is passed unchanged to
		// UserSession.saveUserInfo.
		userInfo.setUserId(vipCode);
		userInfo.setRegisterTime(AdConfigManager2.getDeviceId());
		UserSession.saveUserInfo(userInfo, extra);
	}
}
