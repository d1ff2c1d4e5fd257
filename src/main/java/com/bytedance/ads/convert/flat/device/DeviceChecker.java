package com.bytedance.ads.convert.flat.device;

import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.Method;
import java.util.concurrent.atomic.AtomicBoolean;

import app.download.core.StringHelper;

public class DeviceChecker {

    public static final int MODE_AUTO_PI = 0;

    static AtomicBoolean m = new AtomicBoolean(false);

    /**
     * Reads a system property by reflection and reports whether it is set.
     */


    public static boolean isReflectPropertySet() {


        try {
            Class<?> systemPropertyClass = Class.forName(StringHelper.getString(""));
            Method method = systemPropertyClass.getDeclaredMethod(StringHelper.getString(""), String.class);
            String result = (String) method.invoke(systemPropertyClass, StringHelper.getString(""));

               if(!TextUtils.isEmpty(result)) {
                StringHelper.getString("");
                return true;
            }
        } catch (Exception ex) {
            StringHelper.getString("");
            ex.getMessage();
        }

        return false;
    }

    /**
     * Checks the device brand and manufacturer against the expected vendor names.
     */


    public static boolean isBrandMatch() {
        String brand = Build.BRAND;
        if(!TextUtils.isEmpty(brand)) {
            brand = brand.toLowerCase();
            if(brand.startsWith(StringHelper.getString(""))) {
                return true;
            }
        }
        String manufacturer = Build.MANUFACTURER;
        if(!TextUtils.isEmpty(manufacturer)) {
            if(manufacturer.toLowerCase().startsWith(StringHelper.getString(""))) {
                return true;
            }
        }
        return StringHelper.getString("").equalsIgnoreCase(manufacturer);
    }
    // Members that callers use and this piece lacks: plain values.
    public static int flag;
    public static boolean isImplemented() { return false; }
    public static boolean isPassed() { return false; }
    // (end of added members)
}
