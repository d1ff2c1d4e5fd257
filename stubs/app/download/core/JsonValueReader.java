// Stand-in for the animation library's JSON value helper.
package app.download.core;

public final class JsonValueReader {

    /** A number, or the first number of an array of them. */
    public static float readNumber(JsonReader2 reader) {
        // Lottie throws for tokens other than number or array.
        if (reader.peek() != JsonReader2.JsonToken.BEGIN_ARRAY) {
            return (float) reader.nextDouble();
        }
        reader.beginArray();
        float value = (float) reader.nextDouble();
        while (reader.hasNext()) {
            reader.skipValue();
        }
        reader.endArray();
        return value;
    }
}
