/*
 * Builds an image banner for the bottom ad slot, sized from the display or from the request, and
 * loads its picture from the cached ad config's bottom image url with Universal Image Loader. A
 * click reads the cached config again and, when a guide entry is configured, launches the guide
 * package if it is installed or else shows one of two toasts chosen by clickedOnce. Show and click
 * events go to the ShowCallback given at construction.
 */
package app.download.core;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NativeBottomBanner extends AdViewProvider {
    /**
     * Set after the first click that finds the guide app missing, so every later such click shows
     * the second toast and logs instead.
     */
    public boolean clickedOnce;

    @NotNull
    public final NativeAdLoader.ShowCallback listener;

    public NativeBottomBanner(@NotNull NativeAdLoader.ShowCallback listener) {
        super();
        KotlinChecks.checkArgumentNotNull(listener, StringHelper.getString(StringHelper.getString("")));

        this.listener = listener;
    }


    @Nullable
    @Override
    public View createView(@NotNull ViewGroup container, @NotNull AdRequestContext context) {
        KotlinChecks.checkArgumentNotNull(container, StringHelper.getString(StringHelper.getString("")));
        KotlinChecks.checkArgumentNotNull(context, StringHelper.getString(StringHelper.getString("")));
        DisplayMetrics dm = new DisplayMetrics();
        Context ctx = ActivityTracker4.getCurrentContext();
        // With no current context, systemService stays null and the method throws instead of
        // returning a view.
        Object systemService = ctx != null ? ctx.getSystemService(StringHelper.getString(StringHelper.getString(""))) : null;
        if (systemService != null) {
            WindowManager windowManager = (WindowManager) systemService;
            Display display = windowManager.getDefaultDisplay();
            display.getMetrics(dm);
            // The default width is the full display width in pixels.
            int width = dm.widthPixels;

            ScreenUtils utils = ScreenUtils.instance;
            Context containerContext = container.getContext();
            KotlinChecks.checkStateNotNull(containerContext, StringHelper.getString(StringHelper.getString("")));
            // Default height is 220 dp, used when the request gives no positive height.
            int defaultH = ScreenUtils.dpToPx(containerContext, 220.0F);
            int w = context.width;
            int h = context.height;
            // Only positive request sizes override the defaults; they are treated as dp and
            // converted, so a width of 0 keeps the full display width.
            if (w > 0) {
                width = utils.dpToPx(container.getContext(), w);
            }
            if (h > 0) {
                defaultH = utils.dpToPx(container.getContext(), h);
            }

            AdConfig2 config = AdConfigManager.getCachedConfig();
            AdConfig2.BottomBean bottomBean = config == null ? null : config.bottomBean;
            // With no cached config or no bottom section, the url is empty and no image is loaded
            // below.
            String banner = bottomBean == null ? "" : bottomBean.nativeBottomImgUrl;
            DebugLog2.debug(StringHelper.getString(StringHelper.getString("")) + banner + StringHelper.getString(StringHelper.getString("")) + width + StringHelper.getString(StringHelper.getString("")) + defaultH);

            ImageView iv = new ImageView(container.getContext());
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(width, defaultH);
            iv.setLayoutParams(params);

            // Any exception while setting up the image or click handler is only logged; the bare
            // ImageView is still returned and onShow still fires.
            try {
                iv.setScaleType(ImageView.ScaleType.CENTER_CROP);


                Context viewContext = container.getContext();
                KotlinChecks.checkStateNotNull(viewContext, StringHelper.getString(StringHelper.getString("")));
                KotlinChecks.checkArgumentNotNull(viewContext, StringHelper.getString(StringHelper.getString("")));
                KotlinChecks.checkArgumentNotNull(banner, StringHelper.getString(StringHelper.getString("")));
           
                ImageLoader instance = ImageLoader.getInstance();
                KotlinChecks.checkStateNotNull(instance, StringHelper.getString(StringHelper.getString("")));
                // ImageLoader must be initialised before displayImage, so the default
                // configuration is applied once if nothing initialised it earlier.
                if (!instance.isInited()) {
                    ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(container.getContext()));
                }

                // An empty url skips loading, leaving a blank view of the computed size.
                if (!TextUtils.isEmpty(banner)) {


                    // Images are cached on disk but not in memory, subsampled by powers of two and
                    // decoded as ARGB_4444, which uses half the memory of ARGB_8888; new Handler()
                    // binds to the calling thread's Looper.
                    DisplayImageOptions options =
                        new DisplayImageOptions.Builder().resetViewBeforeLoading(false)
                        .delayBeforeLoading(0).cacheInMemory(false).cacheOnDisk(true)
                        .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
                        .bitmapConfig(Bitmap.Config.ARGB_4444)
                        .displayer(new SimpleBitmapDisplayer()).handler(new Handler())
                        .build();

                    // Loading runs asynchronously into iv; ImageLoadListener is given the same url
                    // and view.
                    ImageLoader.getInstance()
                        .displayImage(banner, iv, options, new ImageLoadListener(banner, iv),
                            NoOpProgressListener4.INSTANCE);
                }
            

                // Opens the guide app when it is installed, otherwise shows a hint toast.
                iv.setOnClickListener(
                    new View.OnClickListener() {
                        public final void onClick(View it) {
                            NativeBottomBanner owner = NativeBottomBanner.this;
                            // The config is read at click time, so a config updated after the view
                            // was built takes effect.
                            AdConfig2 clickConfig = AdConfigManager.getCachedConfig();
                            DebugLog2.debug(StringHelper.getString(StringHelper.getString("")) + clickConfig);
                            if (clickConfig != null) {
                                AdConfig2.BottomBean bottom = clickConfig.bottomBean;
                                // The guide branch runs only when a guide url is set; the
                                // installed check itself uses the package name.
                                if (bottom != null && !TextUtils.isEmpty(bottom.nativeGuidePackageUrl)) {
                                    String guidePackage = bottom.nativeGuidePackageName;
                                    boolean installed = false;
                                    // An empty or null package name leaves installed false, so the
                                    // toast path runs.
                                    if (!TextUtils.isEmpty(guidePackage) && guidePackage != null) {
                                        try {
                                            // Scans the installed package list for an exact name
                                            // match and stops at the first hit.
                                            List<PackageInfo> installedPackages = AppContextHolder.context
                                                .getPackageManager().getInstalledPackages(0);
                                            int size = installedPackages.size();
                                            for (int i = 0; i < size; i++) {
                                                if (KotlinChecks.areEqual(guidePackage, installedPackages.get(i).packageName)) {
                                                    installed = true;
                                                    break;
                                                }
                                            }
                                        } catch (Throwable e) {
                                            // Any failure while listing packages is swallowed and
                                            // the app counts as not installed.
                                            e.getMessage();
                                        }
                                    }
                                    if (installed) {
                                        Context appContext = AppContextHolder.context;
                                        try {
                                            // Failures here, including a package without a launch
                                            // intent, are swallowed and the click simply does
                                            // nothing visible.
                                            appContext.startActivity(appContext.getPackageManager()
                                                .getLaunchIntentForPackage(guidePackage));
                                        } catch (Exception e) {
                                            // launch failures are ignored
                                        }
                                    } else if (owner.clickedOnce) {
                                        Toast.makeText(AppContextHolder.context, StringHelper.getString(StringHelper.getString("")), Toast.LENGTH_SHORT).show();
                                        DebugLog2.debug( StringHelper.getString(StringHelper.getString("")));
                                    } else {
                                        Toast.makeText(AppContextHolder.context, StringHelper.getString(StringHelper.getString("")), Toast.LENGTH_SHORT).show();
                                        owner.clickedOnce = true;
                                    }
                                }
                            }

                            // onAdClicked is reported on every click, whichever branch ran and
                            // even without config.
                            NativeBottomBanner.this.listener.onAdClicked();
              
                        }
                    });
                
            } catch (Exception e) {
                DebugLog2.debug(StringHelper.getString(StringHelper.getString("")) + e.getMessage());
            }

            // onShow is reported as soon as the view is built, before the image finishes loading.
            listener.onShow();
            return iv;
        } else {
            // Reached when there is no current context or the window service lookup returns null.
            throw new TypeMismatchException(StringHelper.getString(StringHelper.getString("")));
        }
    }
}
