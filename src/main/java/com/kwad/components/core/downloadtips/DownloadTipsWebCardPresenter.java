/*
 * Shows a transparent web card inside the download tips container and closes it on a timer or when
 * the page signals. onCreate finds the web view. onBind copies the dialog, page data, ad and
 * download helper from the caller context, builds a WebJsContext, registers the JavaScript
 * handlers and loads the page. A delayed task hides the card after 1500 ms unless the page reports
 * status 1 first, and every hide goes through hideWebCard, which tells the dialog whether a
 * download callback arrived. onUnbind cancels the pending hide, and onDestroy releases the web
 * view and the bridge.
 */
package com.kwad.components.core.downloadtips;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.Nullable;

import com.kwad.components.core.download.helper.ApkDownloadHelper;
import com.kwad.components.core.install.InstallTipsManager;
import com.kwad.components.core.webview.WebJsBridge;
import com.kwad.components.core.webview.jshandler.ClickActionHandler;
import com.kwad.components.core.webview.jshandler.CloseHandler;
import com.kwad.components.core.webview.jshandler.ContainerInfoHandler;
import com.kwad.components.core.webview.jshandler.ConvertHandler;
import com.kwad.components.core.webview.jshandler.DeviceInfoHandler;
import com.kwad.components.core.webview.jshandler.DownloadStatusHandler;
import com.kwad.components.core.webview.jshandler.GetDataHandler;
import com.kwad.components.core.webview.jshandler.HideHandler;
import com.kwad.components.core.webview.jshandler.JsHandlerBase;
import com.kwad.components.core.webview.jshandler.JsStateHandler;
import com.kwad.components.core.webview.jshandler.JsStatusHandler;
import com.kwad.components.core.webview.jshandler.LayoutParamsHandler;
import com.kwad.components.core.webview.jshandler.NativeCallHandler;
import com.kwad.components.core.webview.jshandler.PageReadyHandler;
import com.kwad.components.core.webview.jshandler.PageStatusHandler;
import com.kwad.sdk.R;
import com.kwad.sdk.core.adlog.AdLogInfo;
import com.kwad.sdk.core.download.listener.SimpleDownloadListener;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.response.storage.AdInfoHelper;
import com.kwad.sdk.core.response.storage.AdTemplateChecker;
import com.kwad.sdk.core.webview.KsAdWebView;
import com.kwad.sdk.core.webview.WebJsContext;
import com.kwad.sdk.core.webview.jsbridge.callback.JsCallback;
import com.kwad.sdk.core.webview.jsbridge.model.JsInvocation;
import com.kwad.sdk.utils.PackageUtils;
import com.kwad.sdk.utils.TipsTextUtils;
import com.kwad.sdk.utils.ToastUtils;

import app.download.core.StringHelper;
import app.download.core.UiStringHelper;

public final class DownloadTipsWebCardPresenter extends DownloadTipsBasePresenter implements View.OnClickListener {

	/**
	 * Milliseconds the card stays up before the delayed hide runs, unless the page reports status
	 * 1 in time.
	 */
	private static final int WEB_SHOW_TIME = 1500;
	@Nullable
	public DownloadTipsDialog tipsDialog;
	public KsAdWebView webView;
	public DownloadTipsDialog.WebCardParams pageInfo;
	public AdTemplate mAdTemplate;
	public ApkDownloadHelper mApkDownloadHelper;
	public WebJsBridge jsBridge;
	/**
	 * Set by downloadCallback and never cleared here; it decides whether hiding reports a tips
	 * close and is passed on to the dialog.
	 */
	public boolean installed = false;
	/**
	 * Created lazily and reused, so removeCallbacks cancels the same instance that was posted.
	 */
	public Runnable delayedHideTask;

	public WebJsContext webContext;

	/**
	 * Kept so hideWebCard can run its beforeHide and afterHide hooks around the visibility change.
	 */
	public JsHandlerBase stateHandler;

	/**
	 * Given to both the convert and the click handlers, so a conversion started from either marks
	 * the card as installed.
	 */
	public JsCallback downloadCallback = new JsCallback() {

		@Override
		public final void onCallback(JsInvocation invocation) {
			Logger2.d(StringHelper.getString(""),
					new StringBuilder(StringHelper.getString("")).append(installed).toString());
			installed = true;
		}
	};

	/**
	 * Wires the page-to-native calls to this presenter; it must run after initWebContext and after
	 * pageInfo is set, because the handlers receive webContext and pageInfo.url when they are
	 * constructed.
	 */
	private void registerJsHandlers(WebJsBridge jsBridgeContext) {
		jsBridgeContext.registerHandler(new ConvertHandler(webContext, mApkDownloadHelper,
				downloadCallback));
		jsBridgeContext.registerHandler(new ClickActionHandler(webContext,
				mApkDownloadHelper, downloadCallback, 1));
		jsBridgeContext.registerHandler(new GetDataHandler(webContext));
		jsBridgeContext.registerHandler(new DeviceInfoHandler(webContext));
		jsBridgeContext.registerHandler(new ContainerInfoHandler(webContext));
		jsBridgeContext.registerHandler(new LayoutParamsHandler(webContext, layoutListener));
		jsBridgeContext.registerHandler(new PageStatusHandler(statusListener, pageInfo.url));
		// A new state handler is made each time the bridge is rebuilt, replacing the reference
		// that hideWebCard uses.
		stateHandler = new JsHandlerBase();
		jsBridgeContext.registerHandler(stateHandler);
		jsBridgeContext.registerHandler(new DownloadStatusHandler(webContext, mApkDownloadHelper,
				new SimpleDownloadListener() {
					@Override
					public final void onInstalled() {
						super.onInstalled();
						AdInfo adInfo = AdInfoHelper.getAdInfo(mAdTemplate);
						String packageName = AdTemplateChecker.getAppPackageName(adInfo);
						// The dialog is dismissed only when the ad is a download type with install
						// tips enabled, the package is on the device, the tips manager is enabled
						// and the tips style is 1.
						if (AdTemplateChecker.isDownloadType(adInfo) && AdTemplateChecker.isInstallTipsEnabled(adInfo)
								&& PackageUtils.isAppInstalled(getContext(), packageName)
								&& InstallTipsManager.getInstance().isEnabled()
								&& AdTemplateChecker.getInstallTipsStyle(adInfo) == 1) {
							tipsDialog.dismiss();
						}
					}
				}));
		jsBridgeContext.registerHandler(new HideHandler(hideListener));
		jsBridgeContext.registerHandler(new PageReadyHandler(webContext));
		// The close and native-call handlers go through registerExtraHandler rather than
		// registerHandler.
		jsBridgeContext.registerExtraHandler(new CloseHandler(webContext));
		jsBridgeContext.registerExtraHandler(new NativeCallHandler(webContext));
	}

	/**
	 * Reached from the delayed task, the page's hide request and any page status other than 1; the
	 * visibility check turns every call after the first into a no-op.
	 */
	private void hideWebCard() {
		String logTag = StringHelper.getString("");
		UiStringHelper.logBooleanKwad(new StringBuilder(StringHelper.getString("")), installed, logTag);
		if (webView.getVisibility() != View.VISIBLE) {
			return;
		}
		if (stateHandler != null) {
			stateHandler.beforeHide();
		}
		// INVISIBLE keeps the view's layout space; GONE is used only in release.
		webView.setVisibility(View.INVISIBLE);
		if (stateHandler != null) {
			stateHandler.afterHide();
		}
		if (installed) {
			AdLogInfo.reportTipsClose(mAdTemplate);
		}
		// The dialog is told about the hide only while it is still showing.
		if (tipsDialog != null && tipsDialog.isShowing()) {
			tipsDialog.onWebCardHidden(installed);
		}
	}

	private void initWebContext() {
		webContext = new WebJsContext();
		webContext.setAdTemplate(mAdTemplate);
		webContext.adBaseFrameLayout = callerContext.mRootContainer;
		webContext.rootContainer = callerContext.mRootContainer;
		webContext.webView = webView;
	}

	@SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface", "JavascriptInterface"})
	private void initJsBridge() {
		Logger2.d(StringHelper.getString(""),
				StringHelper.getString(""));
		releaseJsBridge();
		jsBridge = new WebJsBridge(webView);
		registerJsHandlers(jsBridge);
		webView.addJavascriptInterface(jsBridge, StringHelper.getString(""));
	}

	private void releaseJsBridge() {
		if (jsBridge != null) {
			jsBridge.destroy();
			jsBridge = null;
		}
	}

	/**
	 * The hide task is posted before the view becomes visible; a status 1 from the page removes
	 * it, otherwise the card hides after WEB_SHOW_TIME and a tips toast appears.
	 */
	private void showWebCard() {
		initJsBridge();
		webView.loadUrl(pageInfo.url);
		webView.postDelayed(getDelayedHideTask(), WEB_SHOW_TIME);
		// Color 0 is fully transparent, and alpha 0 on the background drawable keeps it that way,
		// so only the page content shows.
		webView.setBackgroundColor(0);
		webView.getBackground().setAlpha(0);
		webView.setVisibility(View.VISIBLE);
	}

	/**
	 * Returns the same Runnable on every call once it has been created.
	 */
	private Runnable getDelayedHideTask() {
		if (delayedHideTask == null) {
			delayedHideTask = new Runnable() {
				@Override
				public final void run() {
					hideWebCard();
					// The toast is shown only if a context is still available.
					if (getContext() != null) {
						ToastUtils.showToast(getContext(), TipsTextUtils.getTipsText(getContext()));
					}
				}
			};
		}
		return delayedHideTask;
	}

	/**
	 * Does nothing when no hide task was ever created.
	 */
	private void removeHideTask() {
		if (delayedHideTask != null) {
			webView.removeCallbacks(delayedHideTask);
		}
	}

	@Override
	public final void onBind() {
		super.onBind();
		tipsDialog = callerContext.tipsDialog;
		pageInfo = callerContext.pageInfo;
		mAdTemplate = callerContext.mAdTemplate;
		// A tap anywhere on the root container counts as a close: it reports the close and
		// dismisses the dialog.
		callerContext.mRootContainer.setOnClickListener(this);
		mApkDownloadHelper = callerContext.mApkDownloadHelper;

		// Order matters: the web context must exist before showWebCard registers handlers that
		// read it.
		initWebContext();
		showWebCard();
	}

	@Override
	public final void onClick(View v) {
		AdLogInfo.reportTipsClose(mAdTemplate);
		if (null != tipsDialog) {
			tipsDialog.dismiss();
		}
	}

	@Override
	public final void onCreate() {
		super.onCreate();
		webView = (KsAdWebView) findViewById(R.id.ksad_download_tips_web_card_webView);
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
		release();
	}

	@Override
	public final void onUnbind() {
		super.onUnbind();
		// Cancels only the pending hide; the bridge and web view stay until onDestroy.
		removeHideTask();
	}

	public LayoutParamsHandler.Listener layoutListener = new LayoutParamsHandler.Listener() {
		@Override
		public final void onLayoutParams(LayoutParamsHandler.Params params) {
			Logger2.d(StringHelper.getString(""),
					new StringBuilder(StringHelper.getString("")).append(params).toString());
			// Shifts the card down by the page-reported height plus bottom margin; for example,
			// height 120 and margin 20 give a translationY of 140.
			webView.setTranslationY(params.height + params.bottomMargin);
		}
	};

	public HideHandler.Listener hideListener = new HideHandler.Listener() {
		@Override
		public final void onHide(JsStateHandler.JsStateParams params) {
			Logger2.d(StringHelper.getString(""),
					StringHelper.getString(""));
			hideWebCard();
		}
	};

	public PageStatusHandler.Listener statusListener = new PageStatusHandler.Listener() {
		@Override
		public final void onPageStatus(JsStatusHandler.JsResult2 params) {
			Logger2.i(StringHelper.getString(""),
					new StringBuilder(StringHelper.getString("")).append(params).toString());
			// Status 1 keeps the card up by cancelling the timed hide; any other status hides it
			// at once and shows the same toast as the timeout.
			if (params.status == 1) {
				removeHideTask();
				return;
			}
			hideWebCard();
			if (getContext() != null) {
				ToastUtils.showToast(getContext(), TipsTextUtils.getTipsText(getContext()));
			}
		}
	};


	/**
	 * Called from onDestroy; it sets the view to GONE before releasing it, then tears down the
	 * bridge.
	 */
	private void release() {
        webView.setVisibility(View.GONE);
        webView.release();
        releaseJsBridge();
	}

}
