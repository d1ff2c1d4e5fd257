/*
 * Decides whether a crash report should be dropped and whether a crash counts as coming from the
 * SDK. shouldIgnore runs cheap text checks on the message, then a thread-name check through
 * SolderManager, then an exact match against ignoredPatterns. isCrashFromSdk gathers the stack
 * traces of a throwable and its causes and hands them to isCrashInStacks. A stack qualifies when
 * some frame's class name contains an include keyword from CrashConfig and no frame contains an
 * exclude keyword. isSdkStackText applies the same rule to raw stack text.
 */
package com.kwad.sdk.crash.filter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.kwad.library.solder.lib.SolderManager;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.crash.CrashConfig;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.download.core.StringHelper;
import app.download.core.UiStringHelper;

public final class CrashFilter {
    /**
     * Matched by whole-string equality, not substring, and filled once when the class loads; being
     * a HashSet, repeated entries collapse into one.
     */
    public static Set<String> ignoredPatterns = new HashSet<>();

    static {
        ignoredPatterns.add(StringHelper.getString(""));
        ignoredPatterns.add(StringHelper.getString(""));
        ignoredPatterns.add(StringHelper.getString(""));
        ignoredPatterns.add(StringHelper.getString(""));
        ignoredPatterns.add(StringHelper.getString(""));
        ignoredPatterns.add(StringHelper.getString(""));
        ignoredPatterns.add(StringHelper.getString(""));
        ignoredPatterns.add(StringHelper.getString(""));
    }


    /**
     * Checks run in order and stop at the first hit, so the cheaper isSkippable tests come before
     * the SolderManager lookup and the set lookup.
     */
    public static boolean shouldIgnore(String message) {
        if(isSkippable(message)) {
            return true;
        }
        if (SolderManager.hasThreadName(message)) {
            return true;
        }

        // Only the exact-match branch is logged here; isSkippable logs only its own contains-match
        // case.
        if (ignoredPatterns != null && ignoredPatterns.contains(message)) {
            UiStringHelper.logStringKwad(new StringBuilder(StringHelper.getString("")), message, StringHelper.getString(""));
            return true;
        }
        return false;
    }


    public static boolean isCrashFromSdk(@NonNull Throwable throwable) {
        // Collects the stack traces of the throwable and at most four of its causes
        List<StackTraceElement[]> stackTraceElementsList = new ArrayList<>(5);
        Throwable e = throwable;
        // The counter caps the walk at five stacks, so a very long or cyclic cause chain still
        // ends; a throwable with two causes yields three arrays, because the loop stops once
        // getCause returns null.
        for (int i = 0; i < 5; i++) {
            stackTraceElementsList.add(e.getStackTrace());
            e = e.getCause();
            if (e == null) {
                break;
            }
        }
        return isCrashInStacks(stackTraceElementsList);
    }


    /**
     * Returns true on the first qualifying stack, and false for an empty list.
     */
    public static boolean isCrashInStacks(@NonNull List<StackTraceElement[]> stackTraceElementsList) {
        boolean isCrashFromSdk = false;
        for (StackTraceElement[] stackTraceElements : stackTraceElementsList) {
            if (isSdkStack(stackTraceElements)) {
                isCrashFromSdk = true;
                break;
            }
        }
        return isCrashFromSdk;
    }

    /**
     * With no include keywords, any non-empty stack qualifies and excludes are never checked.
     * Example: includes {"com.kwad"} and excludes {"com.kwad.demo"}; a stack holding
     * com.kwad.sdk.Foo and com.kwad.demo.Bar matches the include and then the exclude, so the
     * result is false.
     */
    public static boolean isSdkStack(StackTraceElement[] stackTraceElements) {
        if (stackTraceElements == null || stackTraceElements.length == 0) {
            return false;
        }
        String[] includes = CrashConfig.getInstance().getIncludeKeywords();
        if (includes == null || includes.length == 0) {
            return true;
        }
        boolean isCrashFromSdk = false;
        for (String include : includes) {
            isCrashFromSdk = hasClassContaining(stackTraceElements, include);
            if (isCrashFromSdk) {
                break;
            }
        }

        // Excludes are consulted only after an include matched, and an exclude may hit a different
        // frame than the include did.
        if (isCrashFromSdk) {
            String[] excludes = CrashConfig.getInstance().getExcludeKeywords();
            for (String exclude : excludes) {
                if (hasExcludedClass(stackTraceElements, exclude)) {
                    isCrashFromSdk = false;
                    break;
                }
            }
        }
        return isCrashFromSdk;
    }

    /**
     * Substring match on each frame's class name; frames with an empty class name are skipped, and
     * only the first match is logged.
     */
    public static boolean hasClassContaining(@NonNull StackTraceElement[] stackTraceElements, String include) {
        for (StackTraceElement stackTraceElement : stackTraceElements) {
            String className = stackTraceElement.getClassName();
            if (!TextUtils.isEmpty(className) && className.contains(include)) {
                Logger2.d(StringHelper.getString(""), new StringBuilder(StringHelper.getString("")).append(className).append(StringHelper.getString("")).append(include).toString());
                return true;
            }
        }
        return false;
    }

    public static boolean hasExcludedClass(StackTraceElement[] stackTraceElements, String exclude) {
        for (StackTraceElement stackTraceElement : stackTraceElements) {
            String className = stackTraceElement.getClassName();
            if (!TextUtils.isEmpty(className) && className.contains(exclude)) {
                Logger2.d(StringHelper.getString(""), new StringBuilder(StringHelper.getString("")).append(className).append(StringHelper.getString("")).append(exclude).toString());
                return true;
            }
        }
        return false;
    }


    /**
     * Same include/exclude rule as isSdkStack, but keywords may match anywhere in the text,
     * including message lines, not just class names.
     */
    public static boolean isSdkStackText(String stackTrace) {
        if (TextUtils.isEmpty(stackTrace)) {
            return false;
        }
        String[] includes = CrashConfig.getInstance().getIncludeKeywords();
        if (includes == null || includes.length == 0) {
            return true;
        }
        boolean isCrashFromSdk = false;
        for (String include : includes) {
            isCrashFromSdk = stackTrace.contains(include);
            if (isCrashFromSdk) {
                break;
            }
        }

        if (isCrashFromSdk) {
            String[] excludes = CrashConfig.getInstance().getExcludeKeywords();
            for (String exclude : excludes) {
                if (stackTrace.contains(exclude)) {
                    isCrashFromSdk = false;
                    break;
                }
            }
        }
        return isCrashFromSdk;
    }


    /**
     * Empty text is never skippable; otherwise it is skippable if it contains the logged marker or
     * starts with either of two prefixes.
     */
    public static boolean isSkippable(String stackTrace) {
        if (TextUtils.isEmpty(stackTrace)) {
            return false;
        }
        if(isSkippedWithLog(stackTrace)) {
            return true;
        }
        if (stackTrace.startsWith(StringHelper.getString(""))) {
            return true;
        }
        if (stackTrace.startsWith(StringHelper.getString(""))) {
            return true;
        }
        return false;
    }


    public static boolean isSkippedWithLog(String stackTrace) {
        if (TextUtils.isEmpty(stackTrace)) {
            return false;
        }
        // Substring match anywhere in the text; a hit is logged before returning.
        if (stackTrace.contains(StringHelper.getString(""))) {
            UiStringHelper.logStringKwad(new StringBuilder(StringHelper.getString("")), stackTrace, StringHelper.getString(""));
            return true;
        }
        return false;
    }
}
