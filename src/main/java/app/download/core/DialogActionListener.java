/*
 * Single-method callback invoked to perform a delete.
 */
package app.download.core;

public interface DialogActionListener {

    void delete();
}
