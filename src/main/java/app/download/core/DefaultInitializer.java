/*
 * Gives Initializer and RegistrationHook implementations empty init and registration steps and
 * reports itself enabled, so subclasses override only the hooks they need.
 */
package app.download.core;

import android.content.Context;

import androidx.annotation.NonNull;

public abstract class DefaultInitializer implements Initializer, RegistrationHook {
    @Override
    public void init(@NonNull Context context, @NonNull InitOptions options) {

    }

    @Override
    public void registerComponents(Context context, ImageManagers imageManagers, Registry registry) {

    }

    public boolean isEnabled() {
        return true;
    }
}
