/*
 * An empty class that declares no fields or behavior of its own.
 */
package app.download.core;

public class ExecutorConfig {
}
