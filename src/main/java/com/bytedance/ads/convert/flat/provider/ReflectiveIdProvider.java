/*
 * Supplies an identifier by calling a one-argument Context method on an instance of a class loaded
 * by reflection. Both the class name and the method name come from StringHelper. The static block
 * resolves the class, the instance and the method once, when the class loads. isSupported is true
 * only if all three were found, and query puts the method's String value, or null, into
 * Result.oaid.
 */
package com.bytedance.ads.convert.flat.provider;

import android.content.Context;

import java.lang.reflect.Method;

import com.bytedance.ads.convert.flat.session.IdentifierProvider;

import app.download.core.StringHelper;

public final class ReflectiveIdProvider implements IdentifierProvider {

    /**
     * Reflectively loaded implementation class
     */
    public static Class<?> implClass = null;

    /**
     * Instance of the implementation class
     */
    public static Object implInstance = null;

    /**
     * Method returning the identifier for a context
     */
    public static Method getIdMethod = null;

    static {
        // A failure part-way leaves the later fields null. For example, if getMethod throws,
        // implClass and implInstance are set but getIdMethod is not, so isSupported returns false.
        try {
            implClass = Class.forName(StringHelper.getString(""));
            implInstance = implClass.newInstance();
            getIdMethod = implClass.getMethod(
                    StringHelper.getString(""),
                    Context.class);
        } catch (Exception e) {

            StringHelper.getString("");
            e.getMessage();
        }
    }

    @Override
    public Result query(Context context) {
        try {
            Result ret = new IdentifierProvider.Result();

            String aaid = null;
            // The static is read once into a local, so the null check and the call use the same
            // reference.
            Method get = getIdMethod;
            if (implInstance != null && get != null) {
                try {
                    Object result = get.invoke(implInstance, context);
                    // A non-String return throws ClassCastException, which the inner catch
                    // absorbs, leaving the identifier null.
                    aaid = result != null ? (String) result : null;
                } catch (Exception e) {
                    // the identifier stays null
                }
            }

            ret.oaid = aaid;

            return ret;
        } catch (Exception e) {
            StringHelper.getString("");
            StringHelper.getString("");
            e.getMessage();
        }
        return null;
    }

    @Override
    public boolean isSupported(Context context) {
        return implClass != null && implInstance != null && getIdMethod != null;
    }


}
