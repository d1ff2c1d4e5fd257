/*
 * Row of a value and a code; the constructor does not set time, so it starts at 0.
 */
package app.download.core;

public class ProviderRow {
    public String value;
    public int code;
    public long time;

    public ProviderRow(String value, int code) {
        this.value = value;
        this.code = code;
    }
}
