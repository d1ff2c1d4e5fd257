/*
 * Supplies one shared EventCallback whose onEvent ignores every event, usable wherever a listener
 * is required but no reaction is wanted.
 */
package app.download.core;

/**
 * 空监听器实现
 *
 * @description 空监听器实现
 */
public final class NoOpObserver implements EventCallback {
    public static final NoOpObserver instance = new NoOpObserver();

    private NoOpObserver() {
    }

    @Override
    public final void onEvent(Event event) {
    }
}
