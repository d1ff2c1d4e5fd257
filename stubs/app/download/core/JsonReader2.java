// Stand-in for the animation library's JSON reader: the library's own streaming reader, with read errors thrown unchecked.
package app.download.core;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.Closeable;
import java.io.IOException;
import java.io.UncheckedIOException;

import okio.BufferedSource;

public class JsonReader2 implements Closeable {

    public enum JsonToken {
        BEGIN_ARRAY, END_ARRAY, BEGIN_OBJECT, END_OBJECT, NAME, STRING, NUMBER, BOOLEAN, NULL, END_DOCUMENT
    }

    public static class JsonNames extends app.download.core.JsonNames {
        public JsonNames(String... names) {
            super(names);
        }

        public static JsonNames of(String... names) {
            return new JsonNames(names);
        }
    }

    public static class ReaderOptions extends app.download.core.JsonNames {
        public ReaderOptions(String... names) {
            super(names);
        }

        public static ReaderOptions of(String... names) {
            return new ReaderOptions(names);
        }
    }

    public final JsonReader reader;
    /** A name that {@link #promoteNameToValue()} turned into the next value. */
    public String promotedName;

    public JsonReader2(JsonReader reader) {
        this.reader = reader;
    }

    public static JsonReader2 of(BufferedSource source) {
        return new JsonReader2(JsonReader.of(source));
    }

    public void beginArray() {
        try {
            reader.beginArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void endArray() {
        try {
            reader.endArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void beginObject() {
        try {
            reader.beginObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void endObject() {
        try {
            reader.endObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public boolean hasNext() {
        if (promotedName != null) {
            return true;
        }
        try {
            return reader.hasNext();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public JsonToken peek() {
        if (promotedName != null) {
            return JsonToken.STRING;
        }
        try {
            return JsonToken.valueOf(reader.peek().name());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * A name held by promoteNameToValue is passed over here, and the underlying reader's next name
     * is read instead. Moshi's reader, by contrast, throws, because a string value comes next.
     */
    public String nextName() {
        try {
            return reader.nextName();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The index of the next name in {@code names}, or -1 when it is none of them (the name is then still to be read). */
    public int selectName(app.download.core.JsonNames names) {
        try {
            return reader.selectName(names.options);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void skipName() {
        try {
            reader.skipName();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Reads the next name so that the next value read is that name. */
    public void promoteNameToValue() {
        promotedName = nextName();
    }

    public String nextString() {
        if (promotedName != null) {
            String name = promotedName;
            promotedName = null;
            return name;
        }
        try {
            return reader.nextString();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * The promoted name is not used here either: the underlying reader's next token is read as a
     * boolean. Moshi's reader fails here, because the next value is the promoted string.
     */
    public boolean nextBoolean() {
        try {
            return reader.nextBoolean();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public double nextDouble() {
        if (promotedName != null) {
            return Double.parseDouble(nextString());
        }
        try {
            return reader.nextDouble();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int nextInt() {
        if (promotedName != null) {
            return Integer.parseInt(nextString());
        }
        try {
            return reader.nextInt();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void skipValue() {
        if (promotedName != null) {
            promotedName = null;
            return;
        }
        try {
            reader.skipValue();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public void close() throws IOException {
        reader.close();
    }
}
