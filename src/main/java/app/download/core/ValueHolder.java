/*
 * Wraps one mutable ConfigSource reference, set at construction and replaceable later.
 */
package app.download.core;

public class ValueHolder {

    public ConfigSource value;

    public ValueHolder(ConfigSource value) {
        this.value = value;
    }
}
