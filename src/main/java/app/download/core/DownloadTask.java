/*
 * Abstract BaseTask subtype that adds no members.
 */
package app.download.core;

public abstract class DownloadTask extends BaseTask {
}
