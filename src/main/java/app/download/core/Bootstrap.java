package app.download.core;

public final class Bootstrap {
    /** Called by config classes before their first use; they need nothing set up first. */
    public static void ensureInitialized() {
    }
}
