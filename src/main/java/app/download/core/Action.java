/*
 * A single parameterless operation with no result, run by calling perform().
 */
package app.download.core;

public interface Action {

    void perform();
}
