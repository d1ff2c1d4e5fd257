/*
 * Adds no members to ProgressListener2; it names a type for progress-reporting data sources.
 */
package app.download.core;

public interface DataSource2 extends ProgressListener2 {
}
