package app.download.core;

/**
 * The reflection support that the Kotlin-compiled function and property classes check for before they describe
 * themselves (FunctionBase.toString, PropertyReference.computeReflected): one per process.
 */
public final class ReflectionSupport {
    public static final ReflectionSupport instance = new ReflectionSupport();
    public static final ReflectionSupport factory = instance;

    private ReflectionSupport() {
    }
}
