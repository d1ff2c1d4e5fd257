/*
 * Reads one JSON object into a ShapeItem, taking a name, an integer mode and a hidden flag, and
 * skipping any other field.
 */
package app.download.core;

public class PropertyParser  {

	public static final JsonReader2.JsonNames fieldNames =
			JsonReader2.JsonNames.of(StringHelper.getString("AWo="), StringHelper.getString("Amo="), StringHelper.getString("B2M="));

	public static ShapeItem parse(JsonReader2 reader) {
		String name = null;
		ShapeItem.ShapeType type = null;
		boolean hidden = false;

		while (reader.hasNext()) {
			// selectName returns the index of the matched name in fieldNames: 0 is name, 1 is
			// mode, 2 is hidden. Any other field is skipped together with its value.
			switch (reader.selectName(fieldNames)) {
				case 0:
					name = reader.nextString();
					break;
				case 1:
					int typeInt = reader.nextInt();
					// Values outside 1 to 5 fall to MERGE: 3 gives SUBTRACT, but 0 or 9 gives
					// MERGE. If the field is absent, type stays null.
					switch (typeInt) {
						case 1:
						default:
							type = ShapeItem.ShapeType.MERGE;
							break;
						case 2:
							type = ShapeItem.ShapeType.ADD;
							break;
						case 3:
							type = ShapeItem.ShapeType.SUBTRACT;
							break;
						case 4:
							type = ShapeItem.ShapeType.INTERSECT;
							break;
						case 5:
							type = ShapeItem.ShapeType.EXCLUDE_INTERSECTIONS;
							break;
					}
					break;
				case 2:
					hidden = reader.nextBoolean();
					break;
				default:
					reader.skipName();
					reader.skipValue();
			}
		}
		return new  ShapeItem(name, type, hidden);
	}
}
