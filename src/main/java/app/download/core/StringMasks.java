package app.download.core;

/** Kin of StringHelper for the ad engine's hidden strings: it decodes none and hands the text on as it is. */
public final class StringMasks {
    public static String unmask(String text) {
        return text;
    }
}
