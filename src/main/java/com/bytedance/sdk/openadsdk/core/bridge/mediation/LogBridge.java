/*
 * Installs a host-supplied logger, given either as a plugin Function that answers SparseArray
 * queries or as a plain object annotated with TTC. registerLogger uses isFunctionTarget to tell
 * the two apart, then obtains the logger and a routing name. routeLog uses that name to choose
 * scanLogMethods, which registers reflected methods in a new StatsBridge stored in
 * StatsBridge.sTarget, or forwardLog, which installs a FunctionLogger in LogAdapter.
 * findLogAdapter hands out that shared sTarget for the matching name, and clearLogAdapter resets
 * it to null.
 */
package com.bytedance.sdk.openadsdk.core.bridge.mediation;

import android.util.SparseArray;

import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.TTC;
import com.bytedance.sdk.openadsdk.TTM;
import com.bytedance.sdk.openadsdk.api.TTILog;
import com.bytedance.sdk.openadsdk.bridge.Bridge;
import com.bytedance.sdk.openadsdk.bridge.StatsBridge;
import com.bytedance.sdk.openadsdk.tools.LogAdapter;

import java.lang.reflect.Method;
import java.util.function.Function;

import app.download.core.StringHelper;
import app.download.core.UiStringHelper;

/**
 * 加载插件日志桥接
 */
public class LogBridge {

    /**
     * Accepts a Class or an instance and returns the TTC annotation value; null input or a class
     * without TTC gives an empty string.
     */
    public static String getAnnotationValue(Object object) {
        if (object == null) return "";
        Class<?> objectClass;
        if (object instanceof Class) {
            objectClass = (Class<?>) object;
        } else {
            objectClass = object.getClass();
        }
        TTC ttc = objectClass.getAnnotation(TTC.class);
        if (ttc == null) return "";
        return ttc.value();
    }

    public static Bridge findLogAdapter(String name) {
        // Checks the hash first and the full string second, so any other name yields null; a null
        // name throws NullPointerException here.
        if (name.hashCode() != 108957 || !name.equals(StringHelper.getString(""))) {
            return null;
        }
        // Returns whatever scanLogMethods last stored: null before it runs and after
        // clearLogAdapter.
        return StatsBridge.sTarget;
    }

    public static void registerLogger(Object object) {

        String annotationValue = "";
        try {
            Object logger = null;
            // On the plugin path the function is queried twice: first for the logger object
            // (message -8999924), then for its routing name (message -8999923). The name is only
            // requested when a logger came back.
            if (isFunctionTarget(object)) {
                Function<SparseArray<Object>, Object> function = (Function<SparseArray<Object>, Object>) object;
                SparseArray<Object> event = new SparseArray<>();
                event.put(-99999987, -8999924);
                event.put(-99999985, Object.class);
                logger = function.apply(event);
                if (logger != null) {
                    SparseArray<Object> eventClass = new SparseArray<>();
                    eventClass.put(-99999987, -8999923);
                    eventClass.put(-99999985, String.class);
                    annotationValue = (String) function.apply(eventClass);
                    routeLog(function, logger, annotationValue, true);
                }
            } else if (object != null) {
                logger = object;
                annotationValue = getAnnotationValue(object);
                routeLog(null, logger, annotationValue, false);
            }

        } catch (Throwable e) {
            // Any failure is swallowed here and logged together with the object. This includes a
            // ClassCastException from a non-String name and a null name rejected in routeLog.
            LogUtils.log(StringHelper.getString(""), new StringBuilder(StringHelper.getString("")).append(object).append(StringHelper.getString("")).
                    append(e.getMessage()).toString());
        }

    }


    public static void routeLog(Function<SparseArray<Object>, Object> function, Object logger, String className, boolean pluginObject) {
        if (logger == null) {
            return;
        }
        // 按注解类名分发
        int hashCode = className.hashCode();
        // A null className throws at the hashCode call above. A name that matches neither branch
        // installs nothing, but the log line below is still written.
        if (hashCode == 108957 && className.equals(StringHelper.getString(""))) {
            scanLogMethods(function, logger, pluginObject);
        } else if (hashCode == 107332 && className.equals(StringHelper.getString(""))) {
            forwardLog(function, logger, pluginObject);
        }
        LogUtils.log(StringHelper.getString(""), new StringBuilder(StringHelper.getString("")).append(logger).append(StringHelper.getString("")).
                toString());
    }

    public static void forwardLog(final Function<SparseArray<Object>, Object> function, final Object object, boolean pluginObject) {
        try {
            // A plugin logger is wrapped through its function; a plain logger is wrapped only if
            // it implements TTILog, and any other object is ignored.
            if (pluginObject) {
                LogAdapter.setLogger(new FunctionLogger(function), true);
            } else if (object instanceof TTILog) {
                LogAdapter.setLogger(new FunctionLogger(object), true);
            }
        } catch (Throwable throwable) {
            LogUtils.logError(throwable);
        }
    }

    public static void scanLogMethods(final Function<SparseArray<Object>, Object> function, final Object object, boolean pluginObject) {
        // When LogUtils is disabled the method returns at once and leaves StatsBridge.sTarget as
        // it was.
        if (!LogUtils.isEnabled()) {
            return;
        }
        Bridge statsBridge = new StatsBridge();
        // The new bridge replaces any earlier sTarget before any methods are registered on it.
        StatsBridge.sTarget = statsBridge;
        Class<?> objectClass = object.getClass();
        // Only methods declared on the logger's own class are scanned; inherited methods are not.
        Method[] methods = objectClass.getDeclaredMethods();
        try {
            for (Method method : methods) {
                int type = -1;
                if (pluginObject) {
                    // The function classifies each Method (message -8999909, with the method under
                    // -8999925): a null answer skips it, and an int answer becomes its type.
                    SparseArray<Object> event = new SparseArray<>();
                    event.put(-99999987, -8999909);
                    event.put(-99999985, Integer.class);
                    event.put(-8999925, method);
                    Object result = function.apply(event);
                    if (result == null) {
                        continue;
                    } else {
                        type = (int) result;
                        method.setAccessible(true);
                    }
                } else {
                    // On the plain path the TTM annotation value is the type, and methods without
                    // the annotation are skipped.
                    TTM annotation = method.getAnnotation(TTM.class);
                    if (annotation == null) {
                        continue;
                    } else {
                        type = annotation.value();
                        method.setAccessible(true);
                    }
                }
                statsBridge.register(type, method);
            }
        } catch (Throwable throwable) {
            // An exception ends the scan, but methods registered so far stay, and the target is
            // still attached below.
            LogUtils.logError(throwable);
        }
        statsBridge.setTarget(object);
    }

    /**
     * Asks the Function for its configuration (message -99999986, expecting a SparseArray) and
     * reports true only if key -99999978 holds Boolean true. A null config, a missing key or a
     * thrown Exception gives false.
     */
    public static boolean isFunctionTarget(Object object) {
        if (object == null) {
            return false;
        }
        if (!(object instanceof Function)) {
            return false;
        }
        try {
            SparseArray<Object> event = new SparseArray<>();
            event.put(-99999987, -99999986);
            event.put(-99999985, SparseArray.class);
            SparseArray<Object> config = (SparseArray<Object>) ((Function<SparseArray<Object>, Object>) object).apply(event);
            if (config != null) {
                Boolean enabled = (Boolean) config.get(-99999978);
                return enabled != null && enabled;
            }
        } catch (Exception e) {
            LogUtils.logError(e);
        }
        return false;
    }

    /**
     * FunctionLogger implements these methods; each one maps to one TTILog call and one function
     * message.
     */
    public interface Logger2 {
        void info(String tag, String message);

        void warn(String tag, String message);

        void flush2();

        void verbose(String tag, String message);

        void warnWithThrowable(String tag, String message, Throwable th);

        void errorWithCause(String tag, Throwable th);

        void debug(String tag, String message);

        void errorWithThrowable(String tag, String message, Throwable th);

        void error(String tag, String message);
    }

    /**
     * Sends each log call to logFunction and to logObject, whichever is non-null; each constructor
     * sets only one of them. logObject must be a TTILog or the cast in each method fails.
     */
    public static class FunctionLogger implements Logger2 {
        public Function<SparseArray<Object>, Object> logFunction;
        public Object logObject;


        public FunctionLogger(Object logObject) {
            this.logObject = logObject;
        }

        public FunctionLogger(Function<SparseArray<Object>, Object> logFunction) {
            this.logFunction = logFunction;
        }

        /**
         * UiStringHelper writes the level code and Void as the return class into the id and
         * return-class keys; tag, message and throwable go under their own keys, even when null.
         */
        private void sendToFunction(int level, String tag, String message, Throwable th) {
            SparseArray<Object> event = new SparseArray<>();
            UiStringHelper.putIntAndClassSparse(level, event, -99999987, -99999985, Void.class);
            event.put(-8999920, tag);
            event.put(-8999921, message);
            event.put(-8999922, th);
            logFunction.apply(event);
        }

        @Override
        public void info(String tag, String message) {
            if (logFunction != null) {
                // Level codes: verbose -8999900, debug -8999901, info -8999902, warn -8999903 and
                // error -8999905. Both warn variants share one code, and all three error variants
                // share another.
                sendToFunction(-8999902, tag, message, null);
            }
            if(logObject != null) ((TTILog)logObject).i(tag, message);
        }

        @Override
        public void warn(String tag, String message) {
            if (logFunction != null) {
                sendToFunction(-8999903, tag, message, null);
            }
            if(logObject != null) ((TTILog)logObject).w(tag, message);
        }

        @Override
        public void flush2() {
            if (logFunction != null) {
                SparseArray<Object> event = new SparseArray<>();
                // A flush is sent as message -8999907, with no tag, message or throwable.
                UiStringHelper.putIntAndClassSparse(-8999907, event, -99999987, -99999985, Void.class);
                logFunction.apply(event);
            }
            if(logObject != null) ((TTILog)logObject).flush();
        }

        @Override
        public void verbose(String tag, String message) {
            if (logFunction != null) {
                sendToFunction(-8999900, tag, message, null);
            }
            if(logObject != null) ((TTILog)logObject).v(tag, message);
        }

        @Override
        public void warnWithThrowable(String tag, String message, Throwable th) {
            if (logFunction != null) {
                sendToFunction(-8999903, tag, message, th);
            }
            if(logObject != null) ((TTILog)logObject).w(tag, message, th);
        }

        @Override
        public void errorWithCause(String tag, Throwable th) {
            if (logFunction != null) {
                // The message slot is null here because only a throwable is given.
                sendToFunction(-8999905, tag, null, th);
            }
            if(logObject != null) ((TTILog)logObject).e(tag, th);
        }

        @Override
        public void debug(String tag, String message) {
            if (logFunction != null) {
                sendToFunction(-8999901, tag, message, null);
            }
            if(logObject != null) ((TTILog)logObject).d(tag, message);
        }

        @Override
        public void errorWithThrowable(String tag, String message, Throwable th) {
            if (logFunction != null) {
                sendToFunction(-8999905, tag, message, th);
            }
            if(logObject != null) ((TTILog)logObject).e(tag, message, th);
        }

        @Override
        public void error(String tag, String message) {
            if (logFunction != null) {
                sendToFunction(-8999905, tag, message, null);
            }
            if(logObject != null) ((TTILog)logObject).e(tag, message);
        }
    }

    /**
     * Derives the routing name as registration does and clears StatsBridge.sTarget only for the
     * name used by the scanLogMethods branch. Any failure, such as a null object, gives an empty
     * name, and then nothing is cleared.
     */
    public static void clearLogAdapter(Object object) {
        String tag;
        try {
            if (isFunctionTarget(object)) {
                Function<SparseArray<Object>, Object> function = (Function<SparseArray<Object>, Object>) object;
                SparseArray<Object> event = new SparseArray<>();
                event.put(-99999987, -8999923);
                event.put(-99999985, String.class);
                tag = (String) function.apply(event);
            } else {
                TTC ttc = object.getClass().getAnnotation(TTC.class);
                if(ttc != null) {
                    tag = getAnnotationValue(ttc);
                } else {
                    tag = "";
                }
            }
        } catch (Throwable e) {
            tag = "";
        }
        // This is the same name check as in findLogAdapter and in the scanLogMethods branch of
        // routeLog.
        if (tag.hashCode() == 108957 && tag.equals(StringHelper.getString(""))) {
            StatsBridge.sTarget = null;
        }
    }
}
