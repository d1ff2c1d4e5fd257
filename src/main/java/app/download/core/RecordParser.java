/*
 * Turns a byte stream that arrives in arbitrary chunks into checksummed records. Each parse call
 * appends its chunk to a growing buffer and decodes every complete record, with its typed
 * attributes and payload. Bytes of an unfinished record stay in the buffer for the next call.
 */
package app.download.core;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.zip.CRC32;

/**
 * 解析 record data
 */
public final class RecordParser {

    /**
     * Initial capacity is 1 MiB plus 5 KiB, or 1,053,696 bytes; it stays in write mode between
     * calls.
     */
    public ByteBuffer buffer = ByteBuffer.allocate(1024 * 1024 + 5 * 1024);

    /**
     * 解析获取全部 record data
     *
     * @param data 所有数据
     * @param offset 开始位置
     * @param length 长度
     * @return 返回全部 record data
     * @throws ServiceException2 解析异常
     */
    public List<DataRecord> parse(byte[] data, int offset, int length) throws ServiceException2 {
        // When the chunk does not fit, the buffer is copied into one 512 KiB larger, keeping its
        // write position.
        if (this.buffer.remaining() < length) {
            ByteBuffer expand = ByteBuffer.allocate(this.buffer.capacity() + (512 * 1024));
            System.arraycopy(this.buffer.array(), 0, expand.array(), 0, this.buffer.position());
            expand.position(this.buffer.position());
            expand.put(data, offset, length);
            this.buffer = expand;
        } else {
            this.buffer.put(data, offset, length);
        }
        // Parsing uses a flipped duplicate, so this.buffer stays in write mode while position
        // counts the bytes consumed.
        ByteBuffer buffer = this.buffer.duplicate();
        buffer.flip();

        List<DataRecord> result = new ArrayList<>();
        int position = 0;
        // Fewer than 15 bytes cannot hold a header, so parsing waits for more data.
        while (buffer.remaining() >= 15) {
            // next not completed
            RecordHeader peek = RecordHeader.parse(buffer.duplicate());
            // toIntExact throws if the length does not fit in an int.
            int total = ByteBufferUtils.toIntExact(peek.recordLength);
            if (buffer.remaining() < total) {
                break;
            }
            RecordHeader header = RecordHeader.parse(buffer);

            // check hash
            int toHash = header.recordLength - Integer.BYTES;
            CRC32 crc32 = new CRC32();
            ChecksumUpdater.update(crc32, (ByteBuffer) buffer.duplicate().limit(buffer.position() + toHash));
            long hashInternal = crc32.getValue();
            long hashRecord = ByteBufferUtils.toUnsignedLong(buffer.getInt(buffer.position() + toHash));
            if (hashRecord != hashInternal) {
                throw new ServiceException2(StringHelper.getString(""),
                        new ArithmeticException(String.format(StringHelper.getString(""), hashRecord, hashInternal)));
            }
            // Skips 12 bytes, one long and one int, ahead of the attributes.
            buffer.position(buffer.position() + Long.BYTES * 1 + Integer.BYTES);

            // parse attrs
            ByteBuffer attrs = ByteBuffer.wrap(new byte[ByteBufferUtils.toIntExact(header.attributesLength)]);
            buffer.get(attrs.array());
            Map<String, TypedValue2> attributes = new HashMap<>();
            // Each entry is a key string, a type byte, then a value sized by its type. A key that
            // cannot be decoded is stored as null. An unknown type throws and aborts the whole
            // call. A repeated key keeps its last value.
            while (attrs.hasRemaining()) {
                String key;
                try {
                    key = ByteBufferUtils.readByteString(attrs);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    key = null;
                }
                TypedValue2 value;
                switch (ValueType.of(attrs.get())) {
                    case BOOLEAN_TRUE:
                        value = new TypedValue2.BooleanValue(true);
                        break;
                    case BOOLEAN_FALSE:
                        value = new TypedValue2.BooleanValue(false);
                        break;
                    case BYTE:
                        value = new TypedValue2.ByteValue(attrs.get());
                        break;
                    case SHORT:
                        value = new TypedValue2.ShortValue(attrs.getShort());
                        break;
                    case INT:
                        value = new TypedValue2.IntValue(attrs.getInt());
                        break;
                    case LONG:
                        value = new TypedValue2.LongValue(attrs.getLong());
                        break;
                    case BYTES:
                        value = new TypedValue2.BytesValue(ByteBufferUtils.readShortBytes(attrs));
                        break;
                    case STRING:
                        try {
                            value = new TypedValue2.StringValue(ByteBufferUtils.readShortString(attrs));
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                            throw new IllegalStateException();
                        }
                        break;
                    case DATE:
                        value = new TypedValue2.DateValue(new Date(attrs.getLong()));
                        break;
                    case UUID:
                        value = new TypedValue2.UuidValue(new UUID(attrs.getLong(), attrs.getLong()));
                        break;
                    default:
                        throw new IllegalStateException();
                }
                attributes.put(key, value);
            }
            attributes = Collections.unmodifiableMap(attributes);

            // parse data
            ByteBuffer data1 = ByteBuffer.wrap(new byte[ByteBufferUtils.toIntExact(header.recordLength - 16 - header.attributesLength)]);
            buffer.get(data1.array());

            // skip stored hash
            buffer.getInt();

            result.add(new DataRecord(attributes, data1.array()));

            position += total;
        }

        // Flip exposes the written bytes, the position moves past the consumed records, and
        // compact shifts the rest to the front in write mode. If no record was consumed, the
        // buffer is left as is.
        if (position > 0) {
            this.buffer.flip();
            this.buffer.position(this.buffer.position() + position);
            this.buffer.compact();
        }

        return result;
    }
}
