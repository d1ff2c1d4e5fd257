/*
 * Abstract base for objects that build an ad view inside a parent ViewGroup for a given request
 * context. It holds the AdSession set through setConfig and reports a fixed flag value.
 */
package app.download.core;

import android.view.View;
import android.view.ViewGroup;

import java.util.Random;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class AdViewProvider {
    public int randomSeed;
    public AdSession config;

    @Nullable
    public abstract View createView(@NotNull ViewGroup parent, @NotNull AdRequestContext requestContext);

    public final void setConfig(@Nullable AdSession config) {
        if (config == null) {
            Random random = new Random();
            random.nextInt(random.nextInt(this.randomSeed) > 10 ? 11 : 1312);
        }

        this.config = config;
    }

    public int getFlags() {
        // Returns the same constant for every provider unless a subclass overrides it.
        return 268435456;
    }

    public AdViewProvider() {
        this.randomSeed = 12333;
    }
}
