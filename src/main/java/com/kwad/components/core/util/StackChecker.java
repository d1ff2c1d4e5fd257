/*
 * Runs a singleton stack check driven by a config item that init reads. applyConfig turns checking
 * on once any class in enableClasses loads, and reports the detectClassMap keys whose value
 * classes load, along with a first stack check. A check first looks for stackKeywords inside the
 * class names of the current thread's stack frames. If none match, it tests the superclass chain,
 * up to four levels, of filtered frame classes against superClassKeywords. Results go to
 * AdStatReporter at init and on each reportDetection call, which finds nothing until init has
 * enabled checking.
 */
package com.kwad.components.core.util;

import android.os.SystemClock;
import android.text.TextUtils;

import app.download.core.StringHelper;
import com.kwad.components.core.report.AdStatReporter;
import com.kwad.sdk.core.config.AppConfigManager;
import com.kwad.sdk.core.config.DefaultConfig;
import com.kwad.sdk.core.config.item.EmptyConfigItem;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.internal.api.SceneImpl;
import com.kwad.sdk.trace.ReportRuleManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 堆栈检查器
 * 根据下发的配置检查当前调用栈中是否存在指定的类
 */
public class StackChecker {
    public static final String TAG = "";
    public static final String OWN_CLASS_NAME = "com.kwad.components.core.s.n";
    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance.
     */
    public static volatile StackChecker sInstance;
    /**
     * Set only in applyConfig and never cleared, so a later init cannot turn checking off.
     */
    public boolean enabled = false;
    public EmptyConfigItem.StackCheckData config;


    public static void logElapsed(long startTime) {
        Logger2.d(TAG, StringHelper.getString("") + (SystemClock.elapsedRealtime() - startTime));
    }

    /**
     * 给定的类及其往上的父类（共 4 层）的类名中是否含有传入的字符串内容
     */
    public static boolean matchesClassHierarchy(List<String> list, Class<?> cls) {
        // Stops at null or at a class whose name equals the looked-up string; with i running 0..3
        // and the break after advancing, at most four classes are tested: cls and three ancestors.
        for (int i = 0; cls != null && !TextUtils.equals(cls.getName(),
                StringHelper.getString("")); i++) {
            Iterator<String> it = list.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                } else if (cls.getName().contains(it.next())) {
                    return true;
                }
            }
            cls = cls.getSuperclass();
            if (i >= 3) {
                break;
            }
        }
        return false;
    }

    /**
     * A null or empty stack keyword list returns false without running the superclass pass, even
     * when list2 is non-empty.
     */
    private boolean checkStackTrace(List<String> list, List<String> list2) {
        if (list != null && list.size() > 0) {
            final StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
            for (StackTraceElement stackTraceElement : stackTrace) {
                String className2 = stackTraceElement.getClassName();
                if (className2 != null) {
                    Iterator<String> it = list.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        } else if (className2.contains(it.next())) {
                            return true;
                        }
                    }
                }
            }
            // Reached only when no frame name matched, so the full stack goes to ReportRuleManager
            // before the superclass pass.
            ReportRuleManager.getInstance().onStackTrace(stackTrace);
            return checkStackElements(list2, stackTrace);
        }
        return false;
    }

    /**
     * 逐个检测取到的堆栈，获取其类名，再获得它的父类，判断该父类及其往上共 4 层的类名中是否含有指定的字符串
     */
    private boolean checkStackElements(List<String> list, StackTraceElement[] stackTraceElementArr) {
        if (list != null && !list.isEmpty()) {
            long elapsedRealtime = SystemClock.elapsedRealtime();
            Logger2.d(TAG, StringHelper.getString("") + elapsedRealtime);
            for (StackTraceElement stackTraceElement : stackTraceElementArr) {
                String className = stackTraceElement.getClassName();
                // Only names that pass both prefix filters are loaded, which keeps Class.forName
                // off most frames.
                if (className != null && isCandidateClass(className) && isNotInternalClass(className)) {
                    try {
                        // The superclass is passed, so the frame's own class name is not itself
                        // tested; load failures are swallowed and the frame moves to the
                        // outer-name retry.
                        if (matchesClassHierarchy(list, Class.forName(className).getSuperclass())) {
                            logElapsed(elapsedRealtime);
                            return true;
                        }
                    } catch (Throwable th) {
                    }
                    try {
                        // 去掉最后一段后缀，按外层类名再检查一次
                        if (className.contains(StringHelper.getString("")) &&
                                matchesClassHierarchy(list, Class.forName(
                                        className.substring(0, className.lastIndexOf(StringHelper.getString("")))).getSuperclass())) {
                            logElapsed(elapsedRealtime);
                            return true;
                        }
                    } catch (Throwable th) {
                    }
                }
            }
            // Logs the elapsed time when no frame matched.
            logElapsed(elapsedRealtime);
        }
        return false;
    }

    public static boolean isCandidateClass(String className) {
        // Rejects four prefixes and any name containing OWN_CLASS_NAME, and accepts only names
        // that start with a fifth prefix.
        return !className.startsWith(StringHelper.getString("")) &&
                !className.startsWith(StringHelper.getString("")) &&
                !className.startsWith(StringHelper.getString("")) &&
                !className.startsWith(StringHelper.getString("")) &&
                !className.contains(OWN_CLASS_NAME) && className.startsWith(StringHelper.getString(""));
    }

    public static boolean isNotInternalClass(String className) {
        return !className.startsWith(StringHelper.getString(""));
    }

    /**
     * True only for a non-empty name that Class.forName loads; any Throwable, including linkage
     * errors, yields false, and a successful load also initializes the class.
     */
    public static boolean isLoadableClass(String className) {
        if (TextUtils.isEmpty(className)) {
            return false;
        }
        try {
            Class.forName(className);
            return true;
        } catch (Throwable th) {
            return false;
        }
    }

    public static StackChecker getInstance() {
        if (sInstance == null) {
            synchronized (StackChecker.class) {
                if (sInstance == null) {
                    sInstance = new StackChecker();
                }
            }
        }
        return sInstance;
    }

    private void applyConfig() {
        if (this.config == null) {
            return;
        }
        // The enableClasses scan runs only while disabled and stops at the first loadable class.
        if (!this.enabled && this.config.enableClasses.size() > 0) {
            Iterator<String> it = this.config.enableClasses.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                } else if (isLoadableClass(it.next())) {
                    this.enabled = true;
                    break;
                }
            }
        }
        if (!this.enabled) {
            return;
        }
        // Collects detectClassMap keys whose mapped class name is loadable; an empty map yields an
        // empty list.
        List<String> arrayList = new ArrayList<>();
        if (this.config.detectClassMap.size() > 0) {
            for (Map.Entry<String, String> entry : this.config.detectClassMap.entrySet()) {
                if (isLoadableClass(entry.getValue())) {
                    arrayList.add(entry.getKey());
                }
            }
        }
        // Runs the stack check from within init, so the report reflects whoever called init.
        AdStatReporter.getInstance().onInitChecked(
                checkStackTrace(this.config.stackKeywords, this.config.superClassKeywords), arrayList);
    }

    public final boolean reportDetection(SceneImpl sceneImpl, String source) {
        // Short-circuits when disabled, which also keeps the possibly null config from being read;
        // a false result is still reported.
        boolean detected = this.enabled
                && checkStackTrace(this.config.stackKeywords, this.config.superClassKeywords);
        AdStatReporter.getInstance().onSceneChecked(sceneImpl, detected, source);
        return detected;
    }

    /**
     * 读取堆栈检查配置，存在时应用该配置
     */
    public final void init() {
        // A later init replaces the config but keeps enabled; a null config skips applyConfig.
        this.config = AppConfigManager.getConfigValue(DefaultConfig.emptySetting46);
        if (this.config != null) {
            applyConfig();
        }
    }

    /**
     * Falls back to 0 when no config has been read.
     */
    public final int getThreshold() {
        if (this.config != null) {
            return this.config.threshold;
        }
        return 0;
    }
}
