// Stand-in for the payment SDK's JSON codec: turns a value of the handled types into plain JSON-able values.
package app.download.core;

public interface JsonSerializer {
    boolean handles(Class<?> type);

    Object serialize(Object data);
}
