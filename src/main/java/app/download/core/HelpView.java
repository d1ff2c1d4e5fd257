/*
 * Marker interface that adds nothing to BaseView.
 */
package app.download.core;

public interface HelpView extends BaseView {
}
