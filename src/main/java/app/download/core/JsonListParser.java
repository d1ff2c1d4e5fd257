/*
 * Parses one property's keyframes from a JSON object, reading only the field matched by
 * selectorNames and skipping the others. That field may hold one keyframe, an array of numbers
 * forming one static value, or an array of keyframes. linkSegments then joins neighbouring
 * keyframes into continuous segments.
 */
package app.download.core;

import java.util.ArrayList;
import java.util.List;

public class JsonListParser {

	public static JsonReader2.JsonNames selectorNames = JsonReader2.JsonNames.of(StringHelper.getString(""));

	public static <T> List<Keyframe2<T>> parseList(JsonReader2 reader, LottieComposition composition, float scale, ScaledValueParser<T> valueParser) {
		List<Keyframe2<T>> list = new ArrayList<>();

		// An empty document gives an empty list after a warning is added to the composition.
		if (reader.peek() == JsonReader2.JsonToken.END_DOCUMENT) {
			composition.addWarning(StringHelper.getString(""));
			return list;
		}

		reader.beginObject();
		while (reader.hasNext()) {
			if (reader.selectName(selectorNames) == 0) {
				if (reader.peek() == JsonReader2.JsonToken.BEGIN_ARRAY) {
					reader.beginArray();
					// A leading number means the whole array is one static value, so
					// KeyframeParser reads it once with its flag false.
					if (reader.peek() == JsonReader2.JsonToken.NUMBER) {
						// For properties in which the static value is an array of numbers.
						list.add(KeyframeParser.parse(reader, composition, scale, valueParser, false));
					} else {
						while (reader.hasNext()) {
							list.add(KeyframeParser.parse(reader, composition, scale, valueParser, true));
						}
					}
					reader.endArray();
				} else {
					list.add(KeyframeParser.parse(reader, composition, scale, valueParser, false));
				}
			} else {
				reader.skipValue();
			}
		}
		reader.endObject();

		linkSegments(list);

		return list;
	}

	public static <T> void linkSegments(List<? extends Keyframe2<T>> keyframes) {
		int size = keyframes.size();
		for (int i = 0; i < size - 1; i++) {
			Keyframe2<T> keyframe = keyframes.get(i);
			Keyframe2<T> nextKeyframe = keyframes.get(i + 1);
			// Each keyframe ends where the next starts: frames starting at 0, 10 and 25 get end
			// frames 10 and 25, and the last keeps its own.
			keyframe.endFrame = nextKeyframe.startFrame;
			if (keyframe.endValue == null && nextKeyframe.startValue != null) {
				keyframe.endValue = nextKeyframe.startValue;
				if (keyframe instanceof PathKeyframe) {
					((PathKeyframe) keyframe).createPath();
				}
			}
		}
		Keyframe2<T> lastKeyframe = keyframes.get(size - 1);
		// A final keyframe that lacks a start or end value is removed unless it is the only one.
		if (
				(lastKeyframe.startValue == null || lastKeyframe.endValue == null) && keyframes.size() > 1) {
			keyframes.remove(lastKeyframe);
		}
	}
}
