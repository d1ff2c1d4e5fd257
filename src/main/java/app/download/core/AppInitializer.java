/*
 * Drives process startup through the singleton in Holder, whose application and channel must be
 * set first. initSdks runs in two stages. The first runs while SdkState.initConfig is null: it
 * stores the context and config and reads the current process name from a per-pid file. Only in
 * the process named like the package does it open the MMKV store, load keys and start
 * SdkInitializer. The second stage is gated by the static enabled and started flags. In the main
 * process it configures the update and payment SDKs and calls AppSetup, then it queues
 * initAnalytics on TaskExecutor2.
 */
package app.download.core;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.galbenex.bean.InitConfig;
import com.google.gson.Gson;
import com.sdk.globals.payment.bean.PaymentConfig;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mmkv.MMKV;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.HashSet;
import java.util.Random;

public class AppInitializer {
    /**
     * Must be assigned before initSdks or initAnalytics run; the main-process branch calls methods
     * on it directly, for example getPackageManager.
     */
    public Application application;
    /**
     * Passed to the update config as its channel; the payment config reads the channel through
     * Holder.INSTANCE instead, so the two agree only when this object is the singleton.
     */
    public String channel;
    /**
     * When false, initSdks still performs the SDK-state step but returns before the update,
     * payment and analytics setup.
     */
    public static boolean enabled = true;
    /**
     * Set to true by the first initSdks call that gets past the enabled check, so later calls skip
     * the second stage.
     */
    public static boolean started = false;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Lazy holder idiom: INSTANCE is created when Holder is first loaded, and the payment setup
     * reads channel and application from it.
     */
    public static class Holder {
        @SuppressLint("StaticFieldLeak")
        public static final AppInitializer INSTANCE = new AppInitializer();
    }

    /**
     * Runs on a TaskExecutor2 thread, queued at the end of initSdks. It sets up analytics first,
     * with automatic page collection and logging on only when the debug file exists. It then sets
     * up crash reporting on the same channel.
     */
    public void initAnalytics() {
        Application application = this.application;
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        UMConfigure.setLogEnabled(AppLog.isDebugFileExists());
        UMConfigure.init(application, StringHelper.getString(""), ChannelUtils.getChannel(), 1, "");

        application = this.application;
        CrashReport.UserStrategy userStrategy = new CrashReport.UserStrategy(application);
        userStrategy.setAppChannel(ChannelUtils.getChannel());
        // Crash uploads are enabled only when the current process is the main process.
        userStrategy.setUploadProcess(Prefs.isMainProcess(application));
        CrashReport.initCrashReport(application, StringHelper.getString(""), false, userStrategy);
    }

    public void initSdks() {
        // Built on every call, although it is stored only when the SDK-state step finds no config
        // yet.
        InitConfig build = new InitConfig.Builder()
                .setCosHost(StringHelper.getString(""))
                .setCosBucketName(StringHelper.getString(""))
                .setCosRegion(StringHelper.getString(""))
                .setChannel(ChannelUtils.getChannel())
                .setAppId(StringHelper.getString(""))
                .build();
        Application application = this.application;
        BooleanCallback initCallback = new AppInitCallback(this);
        // initConfig is assigned only together with appContext, and only when appContext was also
        // null; otherwise this block runs again on the next call.
        if (SdkState.initConfig == null) {
            if (SdkState.appContext == null) {
                SdkState.appContext = application;
                SdkState.initConfig = build;
                AppContextHolder.context = application;
            }
            Context sdkContext = SdkState.appContext;
            // The process name is cached in Prefs.processName, so the file is read only while that
            // cache is empty.
            if (TextUtils.isEmpty(Prefs.processName)) {
                // 读取当前进程名
                String processName = null;
                BufferedReader reader = null;
                try {
                    // The path is built around the current pid; the first token of the file's
                    // first line, split by TextSplitter, is taken as the process name.
                    File file = new File(StringHelper.getString("") + android.os.Process.myPid() + StringHelper.getString("")
                            + StringHelper.getString(""));
                    reader = new BufferedReader(new FileReader(file));
                    String line = reader.readLine();
                    String[] parts = new TextSplitter(StringHelper.getString("")).split(line, 0).toArray(new String[0]);
                    if (parts.length != 0) {
                        processName = parts[0];
                    }
                } catch (Exception e) {
                    processName = null;
                } finally {
                    if (reader != null) {
                        try {
                            reader.close();
                        } catch (Exception ignored) {
                        }
                    }
                }
                // A null result keeps the cache empty, so the next call reads the file again.
                Prefs.processName = processName;
            }
            String packageName = sdkContext.getPackageName();
            // TextUtils.equals returns false for a null name, so the SDK starts only when the name
            // was read and matches the package name.
            if (TextUtils.equals(Prefs.processName, packageName)) {
                SdkLogger.INSTANCE.log(StringHelper.getString("") + new Gson().toJson(build));
                SdkLogger.INSTANCE.log(StringHelper.getString(""));
                // Wraps the SDK's boolean result so that it reaches SdkState.setInitialized
                // together with the AppInitCallback created above.
                BooleanCallback callback = result -> SdkState.setInitialized(initCallback, result);
                Context context = SdkState.getContext();
                // MMKV is initialized only once; the store ID is the package name followed by a
                // helper string.
                if (MmkvHolder.mmkv == null) {
                    MMKV.initialize(context);
                    String mmapId = context.getPackageName() + StringHelper.getString("");
                    MmkvHolder.mmkv = MMKV.mmkvWithID(mmapId, 2);
                }
                HashSet<String> keys = KeyRegistry.keys;
                // Keys are loaded only when the registry is null or empty. The snapshot is rebuilt
                // after that and before start, so SdkInitializer sees the current keys.
                if (keys == null || keys.isEmpty()) {
                    KeyRegistry.loadKeys();
                }
                KeyRegistry.snapshot = KeyRegistry.buildSnapshot();
                SdkInitializer.Holder.INSTANCE.start(callback);
            }
        }

        // Checked after the SDK-state step, so disabling skips only the work below.
        if (!enabled) {
            return;
        }
        if (started) {
            return;
        }
        started = true;

        // Update, payment and AppSetup work happens only in the main process; other processes go
        // straight to queuing analytics.
        if (Prefs.isMainProcess(application)) {
            // True only when update data exists, the stored flag is false, isReady holds and the
            // time is nonzero; for example, a time of 0L makes it false.
            boolean upgradeReady = !(UpgradeInfo.data == null || Prefs.getBoolean(StringHelper.getString(""), false)
                    || !UpgradeInfo.isReady() || UpgradeInfo.getTime() == 0L);
            boolean testMode = Prefs.isTestMode();
            String updateHost = StringHelper.getString("");
            String appChannel = this.channel;
            AppUpdateListener updateListener = new AppUpdateListener(this);
            UpdateHooks.markerCallback = new NoopCallback();
            UpdateHooks.eventHook = new EventHook();
            StringHelper.getString("");
            UpdateHooks.dialogHook = new DialogHook();
            UpdateHooks.statHook = new StatHook();
            // Format pattern whose placeholder is filled with versionCode below.
            String versionUrlPattern = TextJoin.finish("", TextJoin.start(updateHost));
            String updateUrl = StringHelper.getString("").replace(StringHelper.getString(""), "");
            PackageManager packageManager = application.getPackageManager();
            int versionCode;
            try {
                // Falls back to 0 when the package lookup fails, so the version URL is still
                // built.
                versionCode = packageManager.getPackageInfo(application.getPackageName(), 0).versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                versionCode = 0;
            }
            String versionUrl = String.format(versionUrlPattern, versionCode);
            // In test mode the base URL is replaced only when an upgrade is ready; otherwise it
            // keeps the value computed above.
            if (testMode) {
                if (upgradeReady) {
                    updateUrl = StringHelper.getString("").replace(StringHelper.getString(""), "");
                }
            } else {
                String urlKey;
                if (!TextUtils.equals(appChannel, StringHelper.getString(""))) {
                    urlKey = "";
                } else {
                    urlKey = "";
                }
                updateUrl = StringHelper.getString(urlKey).replace(StringHelper.getString(""), "");
            }
            // Builder fields are assigned directly; autoCheck is true and the listener is wrapped
            // by UpdateListenerAdapter.
            UpdateConfig.Builder builder = new UpdateConfig.Builder();
            builder.listener = new UpdateListenerAdapter(updateListener);
            builder.versionUrl = versionUrl;
            builder.baseUrl = updateUrl;
            builder.appSecret = StringHelper.getString("");
            builder.appKey = StringHelper.getString("");
            builder.extra = "";
            builder.autoCheck = true;
            builder.tag = "";
            builder.channel = appChannel;
            Context applicationContext = application.getApplicationContext();
            UpdateConfig updateConfig = new UpdateConfig(builder);
            UpdateLog.tag = StringHelper.getString(StringHelper.getString(""));
            UpdateLog.info(StringHelper.getString(StringHelper.getString("")));
            // Any exception in the update SDK setup is logged and swallowed, so the payment setup
            // below still runs.
            try {
                UpdateSdk.context = applicationContext.getApplicationContext();
                UpdateSdk.config = updateConfig;
                // An unsupported environment only logs. A config missing versionUrl or appKey logs
                // an error. In both cases no checker is started.
                if (!UpdateEnv.isSupported(applicationContext)) {
                    UpdateLog.info(StringHelper.getString(StringHelper.getString("")));
                } else if (updateConfig.versionUrl != null && updateConfig.appKey != null) {
                    UpdateManager.listener = updateConfig.listener;
                    UpdateStorage.init(applicationContext);
                    UpdateReporter.init(applicationContext, updateConfig);
                    if ((DeviceInfo.context = UpdateSdk.context) == null) {
                        if (DeviceInfo.guard == null) {
                            throw null;
                        }
                        Random random = new Random();
                        if (random.nextInt(DeviceInfo.bound) > 10) {
                            random.nextInt(12);
                        } else {
                            random.nextInt(11122);
                        }
                    }
                    // Order here: device info is loaded, StartupTask runs on a new thread, a
                    // report is sent, and the checker context is assigned before its scheduler
                    // starts.
                    DeviceInfo.load();
                    new Thread(StartupTask.INSTANCE).start();
                    UpdateManager.report(StringHelper.getString(StringHelper.getString("")), null, null, null);
                    UpdateChecker.context = applicationContext;
                    UpdateChecker.scheduler.start();
                } else {
                    UpdateLog.error(StringHelper.getString(StringHelper.getString("")));
                }
            } catch (Exception e) {
                e.printStackTrace();
                UpdateLog.error(StringHelper.getString(StringHelper.getString("")) + e.getMessage());
            }
            Application paymentApp = this.application;
            // Payment setup runs only when this helper string is non-empty.
            if (!TextUtils.isEmpty(StringHelper.getString(""))) {
                String host = StringHelper.getString("");
                // Outside test mode the server config is a helper string followed by the
                // singleton's channel; test mode uses a separate helper string.
                String defaultServerConfig = StringHelper.getString("")
                        + AppInitializer.Holder.INSTANCE.channel;
                String serverConfig = Prefs.isTestMode()
                        ? StringHelper.getString("")
                        : defaultServerConfig;
                PaymentConfig paymentConfig = new PaymentConfig.Builder().setHost(host).setAppId(StringHelper.getString(""))
                        .setChannel(ChannelUtils.getChannel())
                        .setCosHost(StringHelper.getString(""))
                        .setCosBucketName(StringHelper.getString(""))
                        .setUseThirdLogin(TextUtils.equals(StringHelper.getString(""), AppInitializer.Holder.INSTANCE.channel))
                        .setShowArrowBackImg(!TextUtils.equals(StringHelper.getString(""), AppInitializer.Holder.INSTANCE.channel))
                        .setCosRegion(StringHelper.getString("")).setRegisterSaveAccount(false).setServerConfig(serverConfig)
                        .setWxAppId(StringHelper.getString(""),
                                StringHelper.getString(""), "").setEventListener(new WebPageLauncher(paymentApp))
                        .build();
                PaymentLoginProvider loginProvider = new PaymentLoginProvider();
                PaymentUserProvider userProvider = new PaymentUserProvider();
                // The SdkGlobals fields are filled before PaymentInitTask is queued, because that
                // task receives this manager.
                SdkGlobals paymentManager = SdkGlobals.Holder.INSTANCE;
                paymentManager.paymentConfig = paymentConfig;
                paymentManager.application = paymentApp;
                paymentManager.loginProvider = loginProvider;
                paymentManager.userProvider = userProvider;
                AdUtils.prefs = paymentApp.getSharedPreferences(StringHelper.getString(""), 0);
                TaskExecutor2 paymentExecutor = TaskExecutor2.Holder.INSTANCE;
                PaymentInitTask initTask = new PaymentInitTask(paymentManager);
                // The init task runs asynchronously on the shared pool; the remaining setup
                // continues on the calling thread without waiting for it.
                paymentExecutor.executor.execute(initTask);
                ActivityStack activityTracker = ActivityStack.SingletonHolder.instance;
                // Two lifecycle callbacks are registered on the payment application; they feed
                // ActivityStack and the ActivityTracker6 holder.
                paymentManager.application.registerActivityLifecycleCallbacks(new ActivityTracker(activityTracker));
                paymentManager.application.registerActivityLifecycleCallbacks(new RedPackageLifecycleCallbacks(ActivityTracker6.ActivityTrackerHolder.INSTANCE));
                paymentManager.deviceId = AdConfigManager2.getDeviceId();
                PaymentLog.setTag(StringHelper.getString(""));
                String handlerName = StringHelper.getString("");
                PaymentJsHandler jsHandler = new PaymentJsHandler();
                // The JS handler is registered under a helper-string name for pages using
                // WebBridge.
                WebBridge.register(handlerName, jsHandler);
                PaymentEventReceiver paymentReceiver = new PaymentEventReceiver();
                // Each of the four receivers is registered with a filter for a single action.
                IntentFilter filter = new IntentFilter();
                filter.addAction(StringHelper.getString(""));
                AppInitializer.Holder.INSTANCE.application.registerReceiver(paymentReceiver, filter);
                IntentFilter filter1 = new IntentFilter();
                filter1.addAction(StringHelper.getString(""));
                AppInitializer.Holder.INSTANCE.application.registerReceiver(new AccountEventReceiver(), filter1);
                IntentFilter filter2 = new IntentFilter();
                filter2.addAction(StringHelper.getString(""));
                AppInitializer.Holder.INSTANCE.application.registerReceiver(new OrderEventReceiver(), filter2);
                IntentFilter filter3 = new IntentFilter();
                filter3.addAction(StringHelper.getString(""));
                AppInitializer.Holder.INSTANCE.application.registerReceiver(new MemberEventReceiver(), filter3);
            }
            AppSetup.setup(this.application);
            AppLog.logDebugMessage(StringHelper.getString(""));
        }

        // Queued for every process that got past the enabled and started checks, not only the main
        // process.
        TaskExecutor2.Holder.INSTANCE.execute(this::initAnalytics);
    }

    /**
     * Returns the application context of the stored application, so application must already be
     * set.
     */
    public Context getContext() {
        return application.getApplicationContext();
    }

}
