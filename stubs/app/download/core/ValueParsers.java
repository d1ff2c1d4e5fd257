// Stand-in for the animation library's shared value parsers.
package app.download.core;

public final class ValueParsers {
    public static final ScaledValueParser<Float> FLOAT = FloatValueParser.INSTANCE;
}
