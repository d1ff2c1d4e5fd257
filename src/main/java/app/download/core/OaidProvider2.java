/*
 * Looks up an id string through a provider class that is loaded and instantiated by reflection in
 * the constructor. isReady reports whether that instance exists. setListener runs the lookup
 * synchronously on the calling thread and passes the callback either the string or an exception.
 */
package app.download.core;

import android.annotation.SuppressLint;
import android.content.Context;


import java.lang.reflect.Method;

public class OaidProvider2 implements AdSource {
    public final Context context;

    public Class<?> providerClass;

    public Object provider;

    // Instantiates the provider class by reflection.
    @SuppressLint("PrivateApi")
    public OaidProvider2(Context context) {
        this.context = context;
        try {
            providerClass = Class.forName(
                    StringHelper.getString(""));
            // A failure to load or instantiate is logged and leaves provider null, so setListener
            // later reports an error instead of throwing.
            provider = providerClass.newInstance();
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }
    }

    @Override
    public boolean isReady() {
        return this.provider != null;
    }

    @Override
    public void setListener(OaidCallback callback) {
        // A null context or callback returns silently, and no callback method is called.
        if (this.context == null || callback == null) {
            return;
        }

        if (this.providerClass == null || this.provider == null) {
            OaidException ex = new OaidException(StringHelper.getString(""));
            callback.onOaidError(ex);
            return;
        }
        try {
            String methodName = StringHelper.getString("");
            // The method is found by name and must take one Context parameter. A missing method,
            // or an exception thrown inside it, ends in the catch below.
            Method m = this.providerClass.getMethod(methodName, Context.class);
            String oaid = (String) m.invoke(this.provider, this.context);
            // A null or empty result becomes an OaidException, so the callback gets onOaidError
            // and never an empty string.
            if (oaid == null || oaid.length() == 0) {
                throw new OaidException(
                        StringHelper.getString(""));
            }
            ErrorLogger.logMessage(
                    StringHelper.getString("")
                            + oaid);

            callback.onOaidReceived(oaid);

        } catch (Exception e) {
            // Every failure is logged and then passed on, including the empty-result exception and
            // a ClassCastException from a non-String return.
            ErrorLogger.logException(e);
            callback.onOaidError(e);
        }
    }
}
