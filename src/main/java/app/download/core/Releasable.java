/*
 * Declares one no-argument method, release(), for implementers to define.
 */
package app.download.core;

public interface Releasable {

    void release();

}
