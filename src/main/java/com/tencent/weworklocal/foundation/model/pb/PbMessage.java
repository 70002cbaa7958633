/*
 * Serializes protobuf-nano messages by reflection instead of by per-class code. fields() lists a
 * class's public instance fields sorted by name and numbers them from 1. writeTo,
 * computeSerializedSize and mergeFrom all walk that same list, so the computed size, the bytes
 * written and the fields read agree. writeValue and sizeOf pick the encoder from the runtime
 * value, while readValue picks the decoder from the declared field type. The per-class field list
 * is cached in a map shared by all threads, and parse is the entry for raw bytes, which ends in
 * mergeFrom.
 */
package com.tencent.weworklocal.foundation.model.pb;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The base of the app's protobuf-nano messages. A message declares public fields only; they are
 * numbered 1, 2, … in the order of their names, and written and read in the protobuf wire format
 * (int, long, boolean, byte[], String, a nested message, or an array of any of these). Default
 * values (0, false, empty, null) are not written.
 */
public abstract class PbMessage extends MessageNano {

    /**
     * Keyed by concrete message class and concurrent because messages may be serialized from any
     * thread. Two threads missing at once both build the same sorted array, so whichever put lands
     * last is equivalent.
     */
    private static final Map<Class<?>, Field[]> FIELDS = new ConcurrentHashMap<>();

    private static Field[] fields(Class<?> cls) {
        Field[] cached = FIELDS.get(cls);
        if (cached != null) {
            return cached;
        }
        List<Field> list = new ArrayList<>();
        for (Field field : cls.getFields()) {
            // getFields includes inherited public fields, so a message subclass also numbers its
            // parent's fields. Statics and anything public on MessageNano are excluded so they
            // take no number.
            if (!Modifier.isStatic(field.getModifiers()) && field.getDeclaringClass() != MessageNano.class) {
                list.add(field);
            }
        }
        // Sorting by name is what assigns field numbers: TabAppDataInfo's appId becomes 1 and
        // hasTopBar becomes 2. Adding or renaming a field whose name sorts earlier shifts every
        // later number, which changes both the bytes written and how existing bytes are read.
        list.sort(Comparator.comparing(Field::getName));
        cached = list.toArray(new Field[0]);
        FIELDS.put(cls, cached);
        return cached;
    }

    protected static <T extends MessageNano> T parse(T message, byte[] data) throws InvalidProtocolBufferNanoException {
        // MessageNano.mergeFrom wraps the bytes in an input buffer and calls this class's
        // mergeFrom override, so fields absent from the data keep the values the message already
        // had.
        return MessageNano.mergeFrom(message, data);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano out) throws IOException {
        Field[] fields = fields(getClass());
        for (int i = 0; i < fields.length; i++) {
            Object value = get(fields[i]);
            // A byte[] is one bytes field, not a repeated one. Any other array writes one entry
            // per element under the same number. A null array falls to the else branch, where
            // isDefault drops it.
            if (value != null && value.getClass().isArray() && !(value instanceof byte[])) {
                for (int k = 0; k < Array.getLength(value); k++) {
                    // repeated=true makes zeros and empty strings inside an array still be
                    // written, so myinfoH5AgentIds {5, 0} reads back with both elements.
                    writeValue(out, i + 1, Array.get(value, k), true);
                }
            } else {
                writeValue(out, i + 1, value, false);
            }
        }
    }

    @Override
    protected int computeSerializedSize() {
        // Must mirror writeTo step for step, because MessageNano sizes the output from this
        // result. For example, myinfoH5AgentIds {5, 0} costs 2 bytes per element (a one-byte tag 8
        // for field 1 plus a one-byte varint), 4 in all.
        Field[] fields = fields(getClass());
        int size = 0;
        for (int i = 0; i < fields.length; i++) {
            Object value = get(fields[i]);
            if (value != null && value.getClass().isArray() && !(value instanceof byte[])) {
                for (int k = 0; k < Array.getLength(value); k++) {
                    size += sizeOf(i + 1, Array.get(value, k), true);
                }
            } else {
                size += sizeOf(i + 1, value, false);
            }
        }
        return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano in) throws IOException {
        Field[] fields = fields(getClass());
        while (true) {
            // readTag returns 0 at the end of the input, which ends the merge.
            int tag = in.readTag();
            if (tag == 0) {
                return this;
            }
            int number = WireFormatNano.getTagFieldNumber(tag);
            // Numbers this class has no field for are skipped. parseUnknownField returns false on
            // an end-group tag, which also stops reading.
            if (number < 1 || number > fields.length) {
                if (!WireFormatNano.parseUnknownField(in, tag)) {
                    return this;
                }
                continue;
            }
            Field field = fields[number - 1];
            // A scalar seen twice keeps the last value read. A nested message is read into a fresh
            // instance that replaces the old one rather than merging into it.
            Class<?> type = field.getType();
            // Each repeated element arrives under its own tag, so the array is copied into one a
            // slot longer and the new value is put last. A field that held null starts from length
            // 0.
            if (type.isArray() && type != byte[].class) {
                Object old = get(field);
                int length = old == null ? 0 : Array.getLength(old);
                Object grown = Array.newInstance(type.getComponentType(), length + 1);
                if (old != null) {
                    System.arraycopy(old, 0, grown, 0, length);
                }
                Array.set(grown, length, readValue(in, type.getComponentType()));
                set(field, grown);
            } else {
                set(field, readValue(in, type));
            }
        }
    }

    private static boolean isDefault(Object value) {
        // Integer and Long zero are checked separately because Integer.valueOf(0) does not equal a
        // Long 0. A nested message counts as default only when it is null.
        return value == null || Integer.valueOf(0).equals(value) || Long.valueOf(0L).equals(value)
                || Boolean.FALSE.equals(value) || "".equals(value)
                || (value instanceof byte[] && ((byte[]) value).length == 0);
    }

    /**
     * A value of a type no branch knows is skipped without error, and sizeOf counts 0 for it, so
     * size and output still agree.
     */
    private static void writeValue(CodedOutputByteBufferNano out, int number, Object value, boolean repeated) throws IOException {
        if (!repeated && isDefault(value)) {
            return;
        }
        if (value instanceof Integer) {
            out.writeInt32(number, (Integer) value);
        } else if (value instanceof Long) {
            out.writeInt64(number, (Long) value);
        } else if (value instanceof Boolean) {
            out.writeBool(number, (Boolean) value);
        } else if (value instanceof byte[]) {
            out.writeBytes(number, (byte[]) value);
        } else if (value instanceof String) {
            out.writeString(number, (String) value);
        } else if (value instanceof MessageNano) {
            out.writeMessage(number, (MessageNano) value);
        }
    }

    private static int sizeOf(int number, Object value, boolean repeated) {
        if (!repeated && isDefault(value)) {
            return 0;
        }
        if (value instanceof Integer) {
            return CodedOutputByteBufferNano.computeInt32Size(number, (Integer) value);
        } else if (value instanceof Long) {
            return CodedOutputByteBufferNano.computeInt64Size(number, (Long) value);
        } else if (value instanceof Boolean) {
            return CodedOutputByteBufferNano.computeBoolSize(number, (Boolean) value);
        } else if (value instanceof byte[]) {
            return CodedOutputByteBufferNano.computeBytesSize(number, (byte[]) value);
        } else if (value instanceof String) {
            return CodedOutputByteBufferNano.computeStringSize(number, (String) value);
        } else if (value instanceof MessageNano) {
            return CodedOutputByteBufferNano.computeMessageSize(number, (MessageNano) value);
        }
        return 0;
    }

    /**
     * Chooses the decoder from the field's declared type rather than from the tag's wire type: int
     * fields read as int32, long fields as int64.
     */
    private static Object readValue(CodedInputByteBufferNano in, Class<?> type) throws IOException {
        if (type == int.class) {
            return in.readInt32();
        } else if (type == long.class) {
            return in.readInt64();
        } else if (type == boolean.class) {
            return in.readBool();
        } else if (type == byte[].class) {
            return in.readBytes();
        } else if (type == String.class) {
            return in.readString();
        }
        // Any other type is taken as a nested message and needs a no-argument constructor. A
        // reflection failure surfaces as IOException, and a type that is not a MessageNano fails
        // the cast with ClassCastException.
        try {
            MessageNano message = (MessageNano) type.getDeclaredConstructor().newInstance();
            in.readMessage(message);
            return message;
        } catch (ReflectiveOperationException e) {
            throw new IOException(e);
        }
    }

    private Object get(Field field) {
        try {
            return field.get(this);
        } catch (IllegalAccessException e) {
            // An access failure is rethrown unchecked, and set below handles it the same way.
            throw new IllegalStateException(e);
        }
    }

    private void set(Field field, Object value) {
        try {
            field.set(this, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
