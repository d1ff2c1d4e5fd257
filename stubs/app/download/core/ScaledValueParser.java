// Stand-in for the animation library's value parser: reads one value and scales it.
package app.download.core;

public interface ScaledValueParser<T> {
    T getEvaluation(JsonReader2 reader, float scale);
}
