/*
 * Tagged values. Each of the nine nested final classes wraps one boolean, byte, short, int, long,
 * byte array, Date, String or UUID and reports its kind through getType. Two values are equal only
 * when they have the same exact class and an equal payload, and hash codes follow the payload.
 * Only StringValue overrides asString, so every other kind throws IllegalStateException from it.
 * Reference payloads go through SdkHelper.requireNonNull and are then stored as given, so later
 * changes to a caller's array or Date show up in the value.
 */
package app.download.core;

import java.util.Arrays;
import java.util.Date;
import java.util.UUID;

public abstract class TypedValue2 {

    /**
     * The kind tag. For booleans it also carries the value itself.
     */
    public abstract ValueType getType();

    /**
     * Default for every kind except StringValue, so callers should check getType before calling
     * it.
     */
    public String asString() {
        throw new IllegalStateException();
    }

    public static final class BooleanValue extends TypedValue2 {

        public final boolean value;

        public BooleanValue(boolean value) {
            this.value = value;
        }

        @Override
        public ValueType getType() {
            // The boolean is folded into the tag, so true maps to BOOLEAN_TRUE and false to
            // BOOLEAN_FALSE rather than to one shared boolean tag.
            return value ? ValueType.BOOLEAN_TRUE : ValueType.BOOLEAN_FALSE;
        }

        @Override
        public String toString() {
            return String.valueOf(value);
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            } else if (o == null || BooleanValue.class != o.getClass()) {
                return false;
            }
            BooleanValue that = (BooleanValue) o;
            return value == that.value;
        }

        @Override
        public int hashCode() {
            // 1 for true and 0 for false, which is consistent with equals.
            return value ? 1 : 0;
        }
    }

    public static final class ByteValue extends TypedValue2 {

        public final byte value;

        public ByteValue(byte value) {
            this.value = value;
        }

        @Override
        public ValueType getType() {
            return ValueType.BYTE;
        }

        @Override
        public String toString() {
            return String.valueOf(value);
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            } else if (o == null || ByteValue.class != o.getClass()) {
                return false;
            }
            ByteValue byteValue = (ByteValue) o;
            return value == byteValue.value;
        }

        @Override
        public int hashCode() {
            // The byte widens with its sign, so (byte) -1 hashes to -1, the same as Byte.hashCode.
            return value;
        }
    }

    public static final class ShortValue extends TypedValue2 {

        public final short value;

        public ShortValue(short value) {
            this.value = value;
        }

        @Override
        public ValueType getType() {
            return ValueType.SHORT;
        }

        @Override
        public String toString() {
            return String.valueOf(value);
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            } else if (o == null || ShortValue.class != o.getClass()) {
                return false;
            }
            ShortValue that = (ShortValue) o;
            return value == that.value;
        }

        @Override
        public int hashCode() {
            // Sign-extended like the byte case, so (short) -2 hashes to -2.
            return value;
        }
    }

    public static final class IntValue extends TypedValue2 {

        public final int value;

        public IntValue(int value) {
            this.value = value;
        }

        @Override
        public ValueType getType() {
            return ValueType.INT;
        }

        @Override
        public String toString() {
            return String.valueOf(value);
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            } else if (o == null || IntValue.class != o.getClass()) {
                return false;
            }

            IntValue intValue = (IntValue) o;
            return value == intValue.value;
        }

        @Override
        public int hashCode() {
            return value;
        }
    }

    public static final class LongValue extends TypedValue2 {

        public final long value;

        public LongValue(long value) {
            this.value = value;
        }

        @Override
        public ValueType getType() {
            return ValueType.LONG;
        }

        @Override
        public String toString() {
            return String.valueOf(value);
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            } else if (o == null || LongValue.class != o.getClass()) {
                return false;
            }

            LongValue longValue = (LongValue) o;
            return value == longValue.value;
        }

        @Override
        public int hashCode() {
            // XORs the high and low 32 bits, as Long.hashCode does. For example, 1L << 32 hashes
            // to 1 and -1L hashes to 0.
            return (int) (value ^ (value >>> 32));
        }
    }

    public static final class BytesValue extends TypedValue2 {

        public final byte[] bytes;

        public BytesValue(byte[] bytes) {
            SdkHelper.requireNonNull(bytes, StringHelper.getString(""));
            // The array is stored by reference, so later changes to it alter toString, equals and
            // hashCode.
            this.bytes = bytes;
        }

        @Override
        public ValueType getType() {
            return ValueType.BYTES;
        }

        @Override
        public String toString() {
            // Renders the raw bytes as Base64 text through Base64Utils.
            return Base64Utils.encode(bytes);
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            } else if (o == null || BytesValue.class != o.getClass()) {
                return false;
            }
            BytesValue that = (BytesValue) o;
            // Compares contents, so two different arrays holding the same bytes are equal.
            // hashCode uses Arrays.hashCode to match.
            return Arrays.equals(bytes, that.bytes);
        }

        @Override
        public int hashCode() {
            return Arrays.hashCode(bytes);
        }
    }

    public static final class DateValue extends TypedValue2 {

        public final Date date;

        public DateValue(Date date) {
            SdkHelper.requireNonNull(date, StringHelper.getString(""));
            // Stored by reference, so calling setTime on the caller's Date changes equality and
            // hashing.
            this.date = date;
        }

        @Override
        public ValueType getType() {
            return ValueType.DATE;
        }

        @Override
        public String toString() {
            // Date.toString uses the default time zone, so the text can differ between devices
            // while equals does not.
            return date.toString();
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            } else if (o == null || DateValue.class != o.getClass()) {
                return false;
            }
            DateValue dateValue = (DateValue) o;
            return date.equals(dateValue.date);
        }

        @Override
        public int hashCode() {
            return date.hashCode();
        }
    }

    public static final class StringValue extends TypedValue2 {

        public final String text;

        public StringValue(String text) {
            SdkHelper.requireNonNull(text, StringHelper.getString(""));
            this.text = text;
        }

        @Override
        public String asString() {
            // The only asString override. It returns the raw text without the quotes that toString
            // adds.
            return text;
        }

        @Override
        public ValueType getType() {
            return ValueType.STRING;
        }

        @Override
        public String toString() {
            // Wraps the text in double quotes without escaping it, so hello becomes "hello" and
            // a"b becomes "a"b".
            return "\"" + text + "\"";
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            } else if (o == null || StringValue.class != o.getClass()) {
                return false;
            }
            StringValue that = (StringValue) o;
            return text.equals(that.text);
        }

        @Override
        public int hashCode() {
            return text.hashCode();
        }
    }

    public static final class UuidValue extends TypedValue2 {

        public final UUID uuid;

        public UuidValue(UUID uuid) {
            SdkHelper.requireNonNull(uuid, StringHelper.getString(""));
            this.uuid = uuid;
        }

        @Override
        public ValueType getType() {
            return ValueType.UUID;
        }

        @Override
        public String toString() {
            // Standard 36-character hyphenated UUID form.
            return uuid.toString();
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            } else if (o == null || UuidValue.class != o.getClass()) {
                return false;
            }
            UuidValue uuidValue = (UuidValue) o;
            return uuid.equals(uuidValue.uuid);
        }

        @Override
        public int hashCode() {
            return uuid.hashCode();
        }
    }
}
