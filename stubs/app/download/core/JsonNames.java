// Stand-in for the animation library's set of expected JSON names, which JsonReader2.selectName matches against.
package app.download.core;

import com.airbnb.lottie.parser.moshi.JsonReader;

public class JsonNames {
    public final JsonReader.Options options;

    public JsonNames(String... names) {
        this.options = JsonReader.Options.of(names);
    }

    public static JsonNames of(String... names) {
        return new JsonNames(names);
    }
}
