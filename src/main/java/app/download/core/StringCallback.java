/*
 * Single-method callback that receives a string result.
 */
package app.download.core;

public interface StringCallback {
    public void onResult(String data);
}
