/*
 * Builds a list-style ad template, renders it into a parent view, and turns clicks on its widgets
 * into a mute toggle, a confirm step or a download with tracked progress. loadTemplate asks the
 * subclass for list items through createComponents, loads the template JSON through
 * UgenoTemplateLoader, and then render passes both to a ListTemplateRenderer. On success the
 * rendered root is added to parentView, and a centred guide overlay from createContainer is added
 * too when closeShown was set beforehand. onComponentClick sends its one-time reports on the first
 * qualifying click, guarded by firstShow. It then either hands off to a ClickHandler with a
 * ClickConfirmCallback or calls startDownload. The click, show-report and guide-overlay paths
 * share extraParams, clickCount and contentComponent.
 */
package com.bytedance.sdk.openadsdk.core.ugeno.list;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.adsdk.ugeno.view.BaseWidget;
import com.bytedance.adsdk.ugeno.widget.image.BaseImageView;
import com.bytedance.sdk.component.adexpress.widget.GifView;
import com.bytedance.sdk.component.image.LoadCallback;
import com.bytedance.sdk.component.image.ImageResponse;
import com.bytedance.sdk.component.threadpool.TaskExecutor;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.utils.ResourcesUtils;
import com.bytedance.sdk.component.widget.recycler.RecyclerView;
import com.bytedance.sdk.openadsdk.ats.ATSMethod;
import com.bytedance.sdk.openadsdk.core.AdJsonParser;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.SdkSettings;
import com.bytedance.sdk.openadsdk.core.appenv.Analytics;
import com.bytedance.sdk.openadsdk.core.appenv.AppEnvUtils;
import com.bytedance.sdk.openadsdk.core.appenv.ImageLoadHelper;
import com.bytedance.sdk.openadsdk.core.appenv.ViewUtils;
import com.bytedance.sdk.openadsdk.core.base.HostActivity;
import com.bytedance.sdk.openadsdk.core.appinfo.UrlPrefixHelper;
import com.bytedance.sdk.openadsdk.core.click.ClickProcessor;
import com.bytedance.sdk.openadsdk.core.deeplink.dialog.ClickHandler;
import com.bytedance.sdk.openadsdk.core.click.chain.download.DownloadHandler;
import com.bytedance.sdk.openadsdk.core.interaction.click.report.RequestTask;
import com.bytedance.sdk.openadsdk.core.download.RendererFactory;
import com.bytedance.sdk.openadsdk.core.mk.tracking.AdRenderer;
import com.bytedance.sdk.openadsdk.core.mk.tracking.TrackerCallback;
import com.bytedance.sdk.openadsdk.core.nativeexpress.NativeExpressAd;
import com.bytedance.sdk.openadsdk.core.component.StatsCache;
import com.bytedance.sdk.openadsdk.core.settings2.AdExtra;
import com.bytedance.sdk.openadsdk.core.settings2.AdLayoutInfo;
import com.bytedance.sdk.openadsdk.core.settings2.AdModel;
import com.bytedance.sdk.openadsdk.core.settings2.AdStateSource;
import com.bytedance.sdk.openadsdk.core.settings2.ClickInfo;
import com.bytedance.sdk.openadsdk.core.stats.EventLogger;
import com.bytedance.sdk.openadsdk.core.stats.PageTimer;
import com.bytedance.sdk.openadsdk.core.viewtrack.ViewTrackManager;
import com.bytedance.sdk.openadsdk.core.ugeno.UgenoTemplateLoader;
import com.bytedance.sdk.openadsdk.core.ugeno.callback.RenderCallback;
import com.bytedance.sdk.openadsdk.core.ugeno.component.recycler.ListItem;
import com.bytedance.sdk.openadsdk.core.ugeno.component.recycler.RecyclerComponent;
import com.bytedance.sdk.openadsdk.core.ugeno.component.video.VideoComponent;
import com.bytedance.sdk.openadsdk.core.ugeno.express.GestureTouchListener;
import com.bytedance.sdk.openadsdk.core.ugeno.express.RenderData;
import com.bytedance.sdk.openadsdk.core.ugeno.express.TTOverlay;
import com.bytedance.sdk.openadsdk.core.ugeno.resource.TemplateData;
import com.bytedance.sdk.openadsdk.network.ImageLoader2;
import com.bytedance.sdk.openadsdk.stats.chain.JsonCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

import app.download.core.StringHelper;

public abstract class TemplateOverlay implements NativeExpressAd, DismissListener,
		ListComponentListener, WidgetActionListener {
	public Context context;
	public ViewGroup parentView;
	/**
	 * Timer and status sink for rendering: render calls start on it, and loadTemplate reports
	 * failure codes through reportStatus.
	 */
	public PageTimer errorCallback;
	public AdModel adModel;
	public TemplateData templateSource;
	public ListTemplateRenderer templateManager;

	/**
	 * Cleared by the first click that is not the mute toggle, so the reports guarded by it go out
	 * once per overlay.
	 */
	public boolean firstShow = true;
	public Map<String, Object> extraParams;
	public String requestId;
	public JSONObject dataJson;
	public int index;
	public int totalCount;
	/**
	 * When true, reportShowEvent skips its final JSON event while clickCount is still 0.
	 */
	public boolean countEnabled = true;
	/**
	 * Only the smaller of visibleStart and visibleEnd is used, by getRemainingCount.
	 */
	public int visibleStart;
	public int visibleEnd;
	public Map<Integer, Boolean> visibilityMap;
	/**
	 * The AtomicInteger object itself, not its current value, is put into the show-report maps.
	 */
	public AtomicInteger clickCount;
	public RenderCallback listener;
	/**
	 * Root widget saved when render succeeds; isComponentVisible searches inside it.
	 */
	public BaseWidget<View> loadedComponent;
	public DismissCallback dismissCallback;
	public List<ListItem> components;
	public ListDataSource renderCallback;
	/**
	 * Must be set before render succeeds, because it is only read in the success callback to
	 * decide whether the guide overlay is added.
	 */
	public boolean closeShown;
	/**
	 * List widget taken from the renderer on render success; the guide overlay scrolls it and
	 * queues click work for it.
	 */
	public BaseWidget<View> contentComponent;

	public AtomicInteger retryCount = new AtomicInteger(2);
	/**
	 * Reassigned by every createContainer call, so getContainer always returns the newest guide
	 * overlay.
	 */
	public FrameLayout container;

	/**
	 * adModel must be non-null because its template data is read right away. The renderer gets
	 * this object as list and dismiss listener, and as event handler only when the ad has an event
	 * config.
	 */
	public TemplateOverlay(Context context, ViewGroup parentView,
							  PageTimer errorCallback,
							  AdModel adModel,
							  String requestId,
							  int index) {
		this.context = context;
		this.parentView = parentView;
		this.errorCallback = errorCallback;
		this.adModel = adModel;
		this.requestId = requestId;
		this.templateSource = adModel.getTemplateData();
		this.clickCount = new AtomicInteger();
		this.visibilityMap = new HashMap<>();

		this.templateManager = new ListTemplateRenderer(
				this.context,
				this.errorCallback,
				adModel,
				requestId,
				index
		);
		this.templateManager.setListener(this);
		this.templateManager.setDismissListener(this);

		if (adModel.getEventConfig() != null) {
			this.templateManager.setEventHandler(this);
		}
	}

	/**
	 * 应用广告设置状态
	 */
	private void applyAdSettings(AdModel model) {
		if (model == null) {
			return;
		}
		RenderData renderData = model.getRenderData();
		if (renderData == null) {
			return;
		}
		JSONObject jsonObject = renderData.getJson();
		if (jsonObject == null) {
			return;
		}
		// The parsed state is stored on the model only for status 0 or 5; any null along the chain
		// leaves the model unchanged.
		AdStateSource stateSource = AdStateSource.fromJson(jsonObject);
		if (stateSource != null) {
			if (stateSource.getStatus() == 0 ||
					stateSource.getStatus() == 5) {
				model.setStateSource(stateSource);
			}
		}
	}

	/**
	 * 上报广告事件
	 */
	private void reportAdEvent(AdModel model, Map<String, Object> params) {
		if (model == null) {
			return;
		}
		String adStatus = AppEnvUtils.getAdStatusString(model);
		final int densityDpi = ViewUtils.getDensityDpi(SdkContext.getContext());
		final float density = ViewUtils.getDensity(SdkContext.getContext());
		final float scaledDensity = ViewUtils.getScaledDensity(SdkContext.getContext());
		// Most touch fields are set to -1 and the slide type to -1024. Screen metrics go into the
		// click count, ratio and press width slots, and layout mode is 1 for portrait, otherwise
		// 2.
		AdLayoutInfo layoutInfo = new AdLayoutInfo.AdLayoutInfoBuilder()
				.setWidthScale(-1.0F)
				.setHeightScale(-1.0F)
				.setRotationX(-1.0F)
				.setRotationY(-1.0F)
				.setStartTime(-1L)
				.setEndTime(-1L)
				.setClickType(-1)
				.setPressType(-1)
				.setSlideType(-1024)
				.setLayoutMode(SdkSettings.getInstance().isPortrait() ? 1 : 2)
				.setClickCount(densityDpi)
				.setRatio(density)
				.setPressWidth(scaledDensity)
				.build();

		EventLogger.reportFullAdEvent(
				StringHelper.getString(""),
				model,
				layoutInfo,
				adStatus,
				true,
				params,
				-1,
				false
		);
	}

	/**
	 * Static entry point that lets other classes reach the private startDownload.
	 */
	public static void launchDownload(TemplateOverlay overlay, AdModel ad, BaseWidget comp) {
		overlay.startDownload(ad, comp);
	}

	/**
	 * 启动下载
	 */
	private void startDownload(AdModel ad, BaseWidget comp) {
		final String adStatus = AppEnvUtils.getAdStatusString(adModel);
		final int schemeStatus = AppEnvUtils.mapSchemeToCode(adStatus);
		final ClickProcessor request =
				new ClickProcessor(this.context, ad, adStatus, schemeStatus);
		// The widget name is put first and extraParams merged after it, so an extra entry with the
		// same key replaces the name.
		final Map<String, Object> params = request
				.getHandler(RequestTask.class).getExtraParams();
		params.put(StringHelper.getString(""), comp.getName());
		if (this.extraParams != null) {
			params.putAll(extraParams);
		}
		final String key = ad.getDownloadKey();
		AdRenderer renderer = RendererFactory.create(
				this.context, ad, adStatus, false
		);
		// The renderer is attached before process runs so the download handler can use it during
		// processing; a null renderer is passed on as is.
		request.getHandler(DownloadHandler.class).setRenderer(renderer);
		request.process(null, new ClickInfo());

		// Each callback writes a state code and a percent to StatsCache under the ad's download
		// key: 1 idle at 0, 2 active, 3 paused, 4 failed, 5 finished at 100, 6 installed at 100.
		if (renderer != null) {
			renderer.handleEvent(new TrackerCallback() {
				@Override
				public void onIdle() {
					StatsCache.putProgress(key, 1, 0);
				}

				@Override
				public void onDownloadFailed(long totalBytes, long p,
							  String n, String t) {
					if (totalBytes > 0) {
						// The percent is computed in long before the cast, for example 250 of 1000
						// bytes gives 25; a zero or negative total writes nothing rather than
						// dividing by zero.
						int progress = (int) ((p * 100) / totalBytes);
						StatsCache.putProgress(key, 4, progress);
					}
				}

				@Override
				public void onDownloadActive(long totalBytes,
							   long p, String s1, String s2) {
					if (totalBytes > 0) {
						int progress = (int) ((p * 100) / totalBytes);
						StatsCache.putProgress(key, 2, progress);
					}
				}

				@Override
				public void onDownloadFinished(long total, String v1, String v2) {
					StatsCache.putProgress(key, 5, 100);

				}

				@Override
				public void onDownloadPaused(long totalBytes, long p,
							  String n, String t) {
					if (totalBytes > 0) {
						int progress = (int) ((p * 100) / totalBytes);
						StatsCache.putProgress(key, 3, progress);
					}
				}

				@Override
				public void onInstalled(String s1, String s2) {
					StatsCache.putProgress(key, 6, 100);
				}
			});
		}

		// The host activity status is changed only after the click has been processed.
		if (this.context instanceof HostActivity) {
			((HostActivity) this.context).setStatus(2);
		}
	}

	// region 核心方法

	public void clearAdCache() {
		// A null adModel clears the count for scene 0.
		final int sceneId = adModel != null ? adModel.getSceneId() : 0;
		Analytics.clearCount(sceneId);
	}

	/**
	 * 添加自定义组件
	 */
	public List<ListItem> buildComponents(List<AdModel> list) {
		// A null or empty input returns null, not an empty list.
		if (list == null || list.size() <= 0) {
			return null;
		}
		List<ListItem> itemList = new ArrayList<>();
		int adType;
		// Every item gets the same type, the hash code of one fixed string.
		int adSize = StringHelper.getString("").hashCode();
		for (AdModel adModel : list) {
			ListItem item = new ListItem();
			JSONObject json = adModel.toJson();
			try {
				// The ad type comes from this overlay's adModel, so every item carries the same
				// value; if the put fails, the item is still added without it.
				adType = AdExtra.getAdType(this.adModel);
				json.put(StringHelper.getString(""), adType);
			} catch (JSONException ignored) {
			}
			item.setType(adSize);
			item.setData(json);
			itemList.add(item);
		}
		return itemList;
	}

	/**
	 * 提交后台任务
	 */
	public void runInBackground(BaseWidget wrapper) {
		// The click work for the widget runs on the shared TaskExecutor, not on the calling
		// thread.
		TaskExecutor.execute(new ComponentClickTask(this, StringHelper.getString(""), wrapper));
	}

	/**
	 * 广告点击处理
	 */
	public void onComponentClick(final AdModel ad, final BaseWidget comp) {
		// A widget with this name acts as a mute toggle. It looks for a sibling video by a name
		// prefix plus the material id, flips the mute state and swaps the icon, then returns
		// without reporting or click handling. Nothing happens if the parent or the video is
		// missing.
		if (TextUtils.equals(comp.getName(), StringHelper.getString(""))) {
			BaseWidget parent = comp.getParent();
			if (parent != null) {
				BaseWidget component = parent.findByName(StringHelper.getString("") + ad.getMaterialId());
				if (component instanceof VideoComponent) {
					VideoComponent videoComponent = (VideoComponent) component;
					if (videoComponent.isMuted()) {
						videoComponent.setMuted(false);
						if (comp instanceof BaseImageView) {
							((BaseImageView) comp).setImage(ResourcesUtils.getDrawable(
									context, StringHelper.getString("")));
						}
					} else {
						videoComponent.setMuted(true);
						if (comp instanceof BaseImageView) {
							((BaseImageView) comp).setImage(ResourcesUtils.getDrawable(
									context, StringHelper.getString("")));
						}
					}
				}
			}
			return;
		}

		// The ad event is skipped for excluded ads, but both callback reports still go out on this
		// first click.
		if (firstShow) {
			if (!AdExtra.isExcluded(this.adModel)) {
				reportAdEvent(this.adModel, this.extraParams);
			}
			EventLogger.reportWithCallback(ad, requestId,
					StringHelper.getString(""), (JsonCallback) null);
			EventLogger.reportWithCallback(
					ad,
					requestId,
					StringHelper.getString(""),
					(JsonCallback) null
			);
			firstShow = false;
		}
		// Stored state is applied before click handling so the handlers below see it.
		applyAdSettings(ad);

		// In a TTOverlay the clicked ad is given placement 1 and inherits the overlay ad's
		// template data.
		if (this instanceof TTOverlay) {
			ad.setPlacement(1);
			AdModel parent = this.adModel;
			if (parent != null) {
				ad.setTemplateData(parent.getTemplateData());
			}
		}

		// When ClickHandler is enabled for the ad, ClickConfirmCallback decides what follows and
		// the done listener does nothing; otherwise the download starts at once.
		if (ClickHandler.isEnabled(ad, true)) {
			ClickHandler handler =
					new ClickHandler(ad, context);
			handler.setCallback(new ClickConfirmCallback(this, ad, comp));
			handler.start(new ClickHandler.DoneListener() {
				@Override
				public void onDone() {
				}
			});
		} else {
			startDownload(ad, comp);
		}
	}
	// endregion

	@SuppressLint("ClickableViewAccessibility")
	private View createContainer() {
		// The guide overlay is a rounded panel with a 120dp image centred 10dp above the middle
		// and a bold label pushed 70dp down under it.
		container = new FrameLayout(context);
		GradientDrawable drawable = new GradientDrawable();
		drawable.setCornerRadius(18f);
		drawable.setColor(android.graphics.Color.parseColor(
				StringHelper.getString("")));
		drawable.setShape(GradientDrawable.RECTANGLE);
		container.setBackground(drawable);

		final GifView gifView = new GifView(context);
		// The image loads asynchronously: GIF bytes go to setImageData, other bytes are decoded
		// into a drawable, and failures or non-byte data leave the view empty.
		ImageLoader2.with(UrlPrefixHelper.buildUrl(
						StringHelper.getString("")))
					.setType(3)
					.setBitmapConfig(Bitmap.Config.RGB_565)
					.load(new LoadCallback() {
						@Override
						@ATSMethod(2)
						public void onFailed(int code, String msg, Throwable error) {

						}

						@Override
						@ATSMethod(1)
						public void onSuccess(ImageResponse response) {
							Object bytes = response.getData();
							try {
								if (bytes instanceof byte[]) {
									byte[] data = (byte[]) bytes;

									if (response.isGif()) {
										gifView.setImageData(data, false);
									} else {
										Drawable drawable = ImageLoadHelper.decodeDrawable(data, 0);
										gifView.setImageDrawable(drawable);
									}
								}
							} catch (Throwable ignored) {
							}
						}
					});
		int size = ViewUtils.dpToPx(context, 120);
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size, size);
		params.gravity = Gravity.CENTER;
		params.bottomMargin =  ViewUtils.dpToPx(context, 10);
		gifView.setLayoutParams(params);
		container.addView(gifView);

		TextView textView = new TextView(context);
		textView.setText(StringHelper.getString(""));
		textView.setTextSize(14f);
		textView.setTypeface(Typeface.SERIF, Typeface.BOLD);
		textView.setTextColor(android.graphics.Color.parseColor(
				StringHelper.getString("")));
		FrameLayout.LayoutParams params2 = new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		params2.gravity = Gravity.CENTER;
		params2.topMargin = ViewUtils.dpToPx(context, 70);
		textView.setLayoutParams(params2);
		container.addView(textView);

		// A trigger scrolls a recycler list to position 1, queues the click task, hides the
		// overlay and reports; a cancel only hides it.
		container.setOnTouchListener(new GestureTouchListener(context,
				new GestureTouchListener.Callback() {
			@Override
			public void onTrigger() {
				if (contentComponent instanceof RecyclerComponent && contentComponent.getView() != null) {
					((RecyclerView) contentComponent.getView()).scrollToPosition(1);
				}
				runInBackground(contentComponent);
				getContainer(TemplateOverlay.this).setVisibility(View.GONE);
				EventLogger.reportWithCallback(adModel,
						StringHelper.getString(""),
						StringHelper.getString(""),
						(JsonCallback) null
				);
			}

			@Override
			public void onCancel() {
				getContainer(TemplateOverlay.this).setVisibility(View.GONE);
			}
		}, 200));
		// The overlay hides itself after 3000 ms even if no gesture arrives.
		container.postDelayed(new Runnable() {
			@Override
			public void run() {
				getContainer(TemplateOverlay.this).setVisibility(View.GONE);
			}
		}, 3000);

		return container;
	}

	public static FrameLayout getContainer(TemplateOverlay tp) {
		return tp.container;
	}

	public static ListTemplateRenderer getTemplateManager(TemplateOverlay tp) {
		return tp.templateManager;
	}

	/**
	 * Builds a new guide overlay on every call, replacing container.
	 */
	public static View getRootView(TemplateOverlay tp) {
		return tp.createContainer();
	}

	public static boolean isCloseShown(TemplateOverlay tp) {
		return tp.closeShown;
	}

	// region 成员函数设置
	public void setListener(RenderCallback listener) {
		this.listener = listener;
	}

	public void setDismissCallback(DismissCallback dismissCallback) {
		this.dismissCallback = dismissCallback;
	}

	/**
	 * The data source is also passed to the renderer, so it should be set after construction but
	 * before rendering.
	 */
	public void setRenderCallback(ListDataSource renderCallback) {
		this.renderCallback = renderCallback;
		if (this.templateManager != null) {
			this.templateManager.setDataProvider(renderCallback);
		}
	}

	public void setExtraParams(Map<String, Object> extraParams) {
		this.extraParams = extraParams;
	}
	// endregion

	/**
	 * 上报展示事件
	 */
	public void reportShowEvent(JSONObject jsonObject) {
		if (jsonObject == null) {
			return;
		}
		// A null or unparsable JSON returns before anything is reported or counted.
		final AdModel model = AdJsonParser.parse(jsonObject);
		if (model == null) {
			return;
		}
		final String adStatus = AppEnvUtils.getAdStatusString(adModel);
		HashMap<String, Object> extras = new HashMap<>();
		extras.put(StringHelper.getString(""), clickCount);
		EventLogger.reportScheduled(
				model,
				adStatus,
				extras,
				null
		);
		ViewTrackManager.getInstance().applyPolicy();

		final int sceneId = adModel != null ? adModel.getSceneId() : 0;
		// Scene counting happens before the clickCount check, so it runs even when the final event
		// is skipped.
		Analytics.addCount(sceneId);

		JSONObject json = new JSONObject();
		try {
			// With counting on and no clicks, the method returns here; for example countEnabled
			// true and clickCount 0 sends only the scheduled report.
			if (countEnabled && clickCount.get() == 0) {
				return;
			}
			json.put(StringHelper.getString(""), clickCount);
			json.put(StringHelper.getString(""), System.currentTimeMillis());
			EventLogger.reportJsonEventWithCallback(
					model,
					adStatus,
					StringHelper.getString(""),
					json,
					null
			);
		} catch (JSONException e) {
			LogUtils.logException(e);
		}
	}

	// region 渲染相关
	public int getRemainingCount() {
		// Remaining equals totalCount minus the smaller bound, floored at zero: total 10, start 3,
		// end 7 gives 7; a start of 12 gives 0.
		int range = Math.min(visibleStart, visibleEnd);
		return Math.max(totalCount - range, 0);
	}
	// endregion

	// region 加载模版
	public abstract List<ListItem> createComponents();

	public void render(JSONObject data, List<ListItem> componentList) {
		errorCallback.start();
		templateManager.setTemplate(this);
		// On success the root view is added at its fixed size, then the 200dp guide overlay if
		// closeShown is set, and only then is the listener told. A failure passes only the code to
		// the listener.
		templateManager.render(data, componentList, new RenderListener() {
			@Override
			public void onRenderSuccess(BaseWidget<View> component) {
				loadedComponent = component;
				contentComponent = getTemplateManager(TemplateOverlay.this).getListComponent();
				parentView.addView(component.getView(), new FrameLayout.LayoutParams(
						component.getFixedWidth(),
						component.getFixedHeight()
				));
				if (TemplateOverlay.isCloseShown(TemplateOverlay.this)) {
					FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
							ViewUtils.dpToPx(context, 200),
							ViewUtils.dpToPx(context, 200)
					);
					params.gravity = Gravity.CENTER;
					parentView.addView(TemplateOverlay.getRootView(TemplateOverlay.this), params);
				}
				if (listener != null) {
					listener.onRenderSuccess(component.getView());
				}
				EventLogger.reportWithCallback(adModel, requestId,
						StringHelper.getString(""),
						(JsonCallback) null
				);
			}

			@Override
			public void onRenderFail(int code, String msg) {
				if (listener != null) {
					listener.onRenderFail(code);
				}
			}
		});
	}

	/**
	 * A null template reports status -1, and an exception thrown while items are built or the load
	 * starts reports -3; both notify the listener with the same code.
	 */
	public void loadTemplate() {
		try {
			components = createComponents();
			UgenoTemplateLoader.load(templateSource,
					new UgenoTemplateLoader.LoadCallback() {
						@Override
						public void onLoaded(JSONObject templateData) {
							if (templateData == null) {
								errorCallback.reportStatus(-1, StringHelper.getString(""));
								if (listener != null) {
									listener.onRenderFail(-1);
								}
							} else {
								render(templateData, components);
							}
						}
					});
		} catch (Exception e) {
			errorCallback.reportStatus(-3, e.getMessage());
			if (listener != null) {
				listener.onRenderFail(-3);
			}
		}
	}
	// endregion

	@Override
	public void onBind(BaseWidget comp) {
		// With an event config present, each bound widget is made visible.
		if (this.adModel != null && this.adModel.getEventConfig() != null) {
			comp.applyVisibility(View.VISIBLE);
		}
	}

	public void setCloseShown(boolean flag) {
		this.closeShown = flag;
	}

	public boolean isComponentVisible() {
		// True only when the named widget exists and its view is currently VISIBLE.
		if (loadedComponent != null) {
			BaseWidget component = loadedComponent.findByName(
					StringHelper.getString(""));
			if (component != null) {
				return component.getView() != null && component.getView().getVisibility() == View.VISIBLE;
			}
		}
		return false;
	}

	public interface DismissCallback {
		void onDismiss();
	}
}
