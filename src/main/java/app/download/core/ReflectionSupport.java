/*
 * Stateless singleton in which instance and factory name the same object.
 */
package app.download.core;

public final class ReflectionSupport {
    public static final ReflectionSupport instance = new ReflectionSupport();
    public static final ReflectionSupport factory = instance;

    private ReflectionSupport() {
    }
}
