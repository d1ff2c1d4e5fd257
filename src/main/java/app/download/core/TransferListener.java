/*
 * Interface extending BaseCallback that declares no methods of its own.
 */
package app.download.core;

public interface TransferListener extends BaseCallback {
}
