/*
 * Converts Date values, subclasses included, to their epoch milliseconds as a long and back.
 */
package app.download.core;

import java.lang.reflect.Type;
import java.util.Date;

/**
 * Date adapter.
 *
 */
public final class DateAdapter implements JsonSerializer, JsonDeserializer {
	@Override
	public final boolean handles(Class<?> type) {
		return Date.class.isAssignableFrom(type);
	}

	@Override
	public final Object serialize(Object object) {
		return ((Date) object).getTime();
	}

	@Override
	public final Object deserialize(Object value, Type type) {
		// The value must be a Long: an Integer fails the cast and null fails unboxing.
		return new Date((Long) value);
	}
}
