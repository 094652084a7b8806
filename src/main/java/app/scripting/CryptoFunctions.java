/*
 * Exposes cryptographic helpers to scripts: the outer function does nothing when called, and each
 * nested ValueHolder subclass carries one operation over the raw arguments array. Most operations
 * read a key set with ScriptValues.readMatArg from a later argument slot and pass bytes or text to
 * CryptoUtils. Inside their try blocks, any exception, including a failed cast or a missing
 * argument, is reported through interpreter.errors with code 21 and the call returns null.
 * XorBytes has no try block, so its exceptions reach the interpreter directly.
 */
package app.scripting;

import app.bridge.ScriptValues;
import app.parse.core.Interpreter;
import app.parse.core.Token;
import app.strings.StringLookup;
import app.util2.CryptoUtils;
import app.text.TextChecks;

public final class CryptoFunctions extends NamedFunctionBase
{
    /**
     * Calling the container itself performs no operation and returns null.
     */
    @Override
    public Object call(Interpreter interpreter, Object[] arguments, Token thisToken)
    {
        return null;
    }

    public CryptoFunctions(String name, StringLookup names)
    {
        super(name, names);
    }

    public static final class DecryptBytes extends ValueHolder<CryptoFunctions>
    {
        @Override
        public Object call(Interpreter interpreter, Object[] arguments, Token thisToken)
        {
            try {
                // Both arguments must be byte arrays; a wrong type throws ClassCastException,
                // which the catch below turns into error 21.
                return CryptoUtils.createKeys(
                    (byte[]) arguments[0], (byte[]) arguments[1]
                );
            }
            catch (Exception e) {
                interpreter.errors.error(21, thisToken);
                return null;
            }
        }

        public DecryptBytes(String name, Object value)
        {
            super(name, value);
        }
    }

    public static final class DecodeString extends ValueHolder<CryptoFunctions>
    {
        @Override
        public Object call(Interpreter interpreter, Object[] arguments, Token thisToken)
        {
            try {
                String input = (String) arguments[0];
                // A null input returns null without reporting an error.
                if (input == null) return null;
                // Blank text, or text beginning with a brace, is returned unchanged and is never
                // parsed as a payload.
                if (TextChecks.isBlank(input) || input.startsWith("{")) {
                    return input;
                }

                // The payload is parsed from its string form before the keys are read from the
                // second argument, so a malformed string fails first.
                CryptoUtils.CipherPayload payload =
                CryptoUtils.CipherPayload.fromString(input);
                CryptoUtils.SecretKeys keys = ScriptValues.readMatArg(
                    1, arguments
                );

                return CryptoUtils.decryptToString(payload, keys);
            }
            catch (Exception e) {
                interpreter.errors.error(21, thisToken);
                return null;
            }
        }

        public DecodeString(String name, Object value)
        {
            super(name, value);
        }
    }

    public static final class EncryptBytes extends ValueHolder<CryptoFunctions>
    {
        @Override
        public Object call(Interpreter interpreter, Object[] arguments, Token thisToken)
        {
            try {
                byte[] input = (byte[]) arguments[0];
                if (input == null) return null;

                int offset = 0;
                CryptoUtils.SecretKeys keys;

                // Scripts pass numbers as Double, so a numeric second argument is taken as an
                // offset and the keys move to the third slot. For example, (bytes, 4.9, keys)
                // gives offset 4 with keys at index 2, while (bytes, keys) gives offset 0 with
                // keys at index 1.
                if (arguments[1] instanceof Double) {
                    offset = ((Double) arguments[1]).intValue();
                    keys = ScriptValues.readMatArg(2, arguments);
                }
                else {
                    keys = ScriptValues.readMatArg(1, arguments);
                }

                // The payload is read from the array starting at the offset rather than at index
                // 0.
                CryptoUtils.CipherPayload payload =
                CryptoUtils.CipherPayload.fromBytesAt(input, offset);

                // The result is the decrypted content as a string.
                return CryptoUtils.decryptToString(payload, keys);
            }
            catch (Exception e) {
                interpreter.errors.error(21, thisToken);
                return null;
            }
        }

        public EncryptBytes(String name, Object value)
        {
            super(name, value);
        }
    }

    public static final class DecryptBytesAt extends ValueHolder<CryptoFunctions>
    {
        @Override
        public Object call(Interpreter interpreter, Object[] arguments, Token thisToken)
        {
            try {
                byte[] input = (byte[]) arguments[0];
                if (input == null) return null;

                int offset = 0;
                CryptoUtils.SecretKeys keys;

                if (arguments[1] instanceof Double) {
                    offset = ((Double) arguments[1]).intValue();
                    keys = ScriptValues.readMatArg(2, arguments);
                }
                else {
                    keys = ScriptValues.readMatArg(1, arguments);
                }

                CryptoUtils.CipherPayload payload =
                CryptoUtils.CipherPayload.fromBytesAt(input, offset);

                // Argument handling matches EncryptBytes, but this returns whatever
                // CryptoUtils.decrypt produces instead of a string.
                return CryptoUtils.decrypt(payload, keys);
            }
            catch (Exception e) {
                interpreter.errors.error(21, thisToken);
                return null;
            }
        }

        public DecryptBytesAt(String name, Object value)
        {
            super(name, value);
        }
    }

    public static final class XorBytes extends ValueHolder<CryptoFunctions>
    {
        @Override
        public Object call(Interpreter interpreter, Object[] arguments, Token thisToken)
        {
            byte[] data = (byte[]) arguments[0];
            byte[] key = (byte[]) arguments[1];
            // The result has the same length as the data, and the key repeats cyclically through
            // the modulo. For example, with 5 data bytes and a 2-byte key, the key indices are
            // 0,1,0,1,0. An empty key makes the modulo throw ArithmeticException.
            byte[] result = new byte[data.length];

            for (int i = 0; i < data.length; i++) {
                // Applying the same key twice restores the original bytes.
                result[i] = (byte) (data[i] ^ key[i % key.length]);
            }

            return result;
        }

        public XorBytes(String name, Object value)
        {
            super(name, value);
        }
    }

    public static final class HashString extends ValueHolder<CryptoFunctions>
    {
        @Override
        public Object call(Interpreter interpreter, Object[] arguments, Token thisToken)
        {
            try {
                String input = (String) arguments[0];
                CryptoUtils.SecretKeys keys = ScriptValues.readMatArg(1, arguments);

                // The text is encoded explicitly as UTF-8, and the string form of the encrypted
                // payload is returned. A null input throws here and is reported as error 21.
                return CryptoUtils.encrypt(
                    input.getBytes("UTF-8"), keys
                ).toString();
            }
            catch (Exception e) {
                interpreter.errors.error(21, thisToken);
                return null;
            }
        }

        public HashString(String name, Object value)
        {
            super(name, value);
        }
    }

    public static final class DigestBytes extends ValueHolder<CryptoFunctions>
    {
        @Override
        public Object call(Interpreter interpreter, Object[] arguments, Token thisToken)
        {
            try {
                Object input = arguments[0];
                CryptoUtils.SecretKeys keys = ScriptValues.readMatArg(1, arguments);

                // Strings are encoded with the platform default charset, unlike the explicit UTF-8
                // used in HashString. Any other value is cast to byte[].
                byte[] bytes = input instanceof String
                    ? ((String) input).getBytes()
                    : (byte[]) input;


                // The byte form of the encrypted payload is returned, not its string form.
                return CryptoUtils.encrypt(bytes, keys).toBytes();
            }
            catch (Exception e) {
                interpreter.errors.error(21, thisToken);
                return null;
            }
        }

        public DigestBytes(String name, Object value)
        {
            super(name, value);
        }
    }
}
