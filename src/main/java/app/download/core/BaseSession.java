/*
 * Abstract base that only carries a public ProgressCallback reference for subclasses.
 */
package app.download.core;

public abstract class BaseSession {
    public ProgressCallback target;
}
