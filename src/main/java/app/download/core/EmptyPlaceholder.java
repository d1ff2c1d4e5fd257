package app.download.core;

/**
 * AdResultHandler 的空实现。
 */
public final class EmptyPlaceholder implements AdResultHandler {


}
