/*
 * Exposes byte, number, string and Base64 conversions to scripts as nested callables, each reading
 * its operand from args[0] (the UUID builder also reads args[1]) and returning a plain Java value.
 * The enclosing class does no work when called and only groups these functions. Numeric results
 * are returned as Double, the number type the other functions here produce for scripts.
 */
package app.scripting;

import android.util.Base64;

import app.parse.core.Interpreter;
import app.parse.core.MessageFormat;
import app.parse.core.Token;
import app.strings.StringLookup;

import java.nio.ByteBuffer;
import java.util.UUID;

public final class EncodingFunctions extends BaseFunction {

    public static final class BytesToStringFunction extends ValueHolder<EncodingFunctions> {
        @Override
        public Object call(Interpreter interpreter, Object[] args, Token token) {
            // Decodes the bytes with the platform default charset, so the same array can yield
            // different text on devices with different defaults.
            return new String((byte[])args[0]);
        }

        public BytesToStringFunction(String name, Object message) {
            super(name, message);
        }
    }

    public static final class BytesToArrayFunction extends ValueHolder<EncodingFunctions> {
        @Override
        public Object call(Interpreter interpreter, Object[] args, Token token) {
            byte[] value = (byte[])args[0];
            // A null operand counts as an empty array and produces an empty script array instead
            // of failing.
            int byteLength = value == null ? 0 : value.length;
            Object[] numbers = new Object[byteLength];
            for(int i = 0; i < byteLength; i++) {
                // Bytes are signed, so each element lands in the range -128 to 127; for example
                // 0xFF becomes -1.0.
                numbers[i] = (double) value[i];
            }
            return MessageFormat.newArray(interpreter, numbers, numbers.length);
        }

        public BytesToArrayFunction(String name, Object message) {
            super(name, message);
        }
    }

    public static final class LongBytesDecoder extends ValueHolder<EncodingFunctions> {
        @Override
        public Object call(Interpreter interpreter, Object[] args, Token token) {
            // ByteBuffer reads big-endian from index 0: only the first 8 bytes are used, and fewer
            // than 8 throws BufferUnderflowException. A long above 2^53 loses precision when
            // widened to double.
            return (double) ByteBuffer.wrap((byte[])args[0]).getLong();
        }

        public LongBytesDecoder(String name, Object message) {
            super(name, message);
        }
    }

    public static final class UuidFromLongsFunction extends ValueHolder<EncodingFunctions> {
        @Override
        public Object call(Interpreter interpreter, Object[] args, Token token) {
            // Both halves are signed decimal strings; for example "0" and "1" give
            // 00000000-0000-0000-0000-000000000001. Non-numeric text throws NumberFormatException.
            UUID uuid = new UUID(Long.parseLong((String)args[0]), Long.parseLong((String)args[1]));
            return uuid.toString();
        }

        public UuidFromLongsFunction(String name, Object message) {
            super(name, message);
        }
    }

    public static final class DoubleBytesDecoder extends ValueHolder<EncodingFunctions> {
        @Override
        public Object call(Interpreter interpreter, Object[] args, Token token) {
            // Reads the first 8 bytes as a big-endian IEEE 754 double.
            return ByteBuffer.wrap((byte[])args[0]).getDouble();
        }

        public DoubleBytesDecoder(String name, Object message) {
            super(name, message);
        }
    }

    public static final class IntBytesDecoder extends ValueHolder<EncodingFunctions> {
        @Override
        public Object call(Interpreter interpreter, Object[] args, Token token) {
            // Reads the first 4 bytes as a big-endian signed int; at least 4 bytes are required.
            return (double) ByteBuffer.wrap((byte[])args[0]).getInt();
        }

        public IntBytesDecoder(String name, Object message) {
            super(name, message);
        }
    }

    public static final class ByteDecoder extends ValueHolder<EncodingFunctions> {
        @Override
        public Object call(Interpreter interpreter, Object[] args, Token token) {
            // Returns the first byte as a signed value; an empty array throws
            // BufferUnderflowException.
            return (double) ByteBuffer.wrap((byte[])args[0]).get();
        }

        public ByteDecoder(String name, Object message) {
            super(name, message);
        }
    }

    public static final class Base64DecodeFunction extends ValueHolder<EncodingFunctions> {
        @Override
        public Object call(Interpreter interpreter, Object[] args, Token token) {
            Object arg = args[0];
            // A String operand is converted to bytes with the default charset before decoding. The
            // result is the raw decoded byte[], and malformed input makes Base64.decode throw
            // IllegalArgumentException.
            return Base64.decode(arg instanceof String ? ((String)arg).getBytes() : (byte[])arg, Base64.NO_WRAP);
        }

        public Base64DecodeFunction(String name, Object message) {
            super(name, message);
        }
    }

    public static final class Base64EncodeFunction extends ValueHolder<EncodingFunctions> {
        @Override
        public Object call(Interpreter interpreter, Object[] args, Token token) {
            Object arg = args[0];
            // The result is the encoded byte[] rather than a String; NO_WRAP leaves out line
            // breaks. For example "hi" encodes to the bytes of "aGk=".
            return Base64.encode(arg instanceof String ? ((String)arg).getBytes() : (byte[])arg, Base64.NO_WRAP);
        }

        public Base64EncodeFunction(String name, Object message) {
            super(name, message);
        }
    }

    @Override
    public Object call(Interpreter interpreter, Object[] args, Token token) {
        return null;
    }

    public EncodingFunctions(String name, StringLookup pool) {
        super(name, pool);
    }
}
