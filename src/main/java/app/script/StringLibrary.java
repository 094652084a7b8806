package app.script;

import app.parse.core.ClassType;
import app.parse.core.Interpreter;
import app.parse.core.MessageFormat;
import app.parse.core.Token;

import java.util.Arrays;
import java.util.Locale;

/**
 * Class representing all the functionality available to work with string objects.
 *
 */
public final class StringLibrary extends ClassType {
	/**
	 * String version of the join function.
	 */
	public final JoinFunction joinFunction = new JoinFunction("join");

	/**
	 * String version of the lockMatch function.
	 */
	public final LockMatchFunction lockMatchFunction =
		new LockMatchFunction("lockMatch");

	/**
	 * String version of the format function.
	 */
	public final FormatFunction formatFunction = new FormatFunction("format");

	/**
	 * Default constructor.
	 */
	public StringLibrary() {
		super("Str", null, null);
	}

	/**
	 * @see {@link ClassType#call(Interpreter, Object[], Token)}
	 */
	@Override
	public final Object call(
		final Interpreter interpreter, final Object[] args, final Token token
	) {
		// The class cannot be called like a function. Only its members reached through getValue
		// can be called.
		interpreter.errors.failCode(5, token);
		// Never reached if fail throws. It tells the compiler this path ends. If fail ever
		// returned, this would raise a NullPointerException instead of falling through.
		throw null;
	}

	/**
	 * @see {@link ClassType#getValue(Interpreter, Token, Object, String)}
	 */
	@Override
	public final Object getValue(
		final Interpreter interpreter, final Token token, final Object target,
		final String name
	) {
		// A null name is reported the same way as an unknown name. Without this check the switch
		// on a null String would throw a NullPointerException.
		if (name == null) {
			interpreter.errors.fail(token, 3, name);
			throw null;
		}
		// Each lookup creates a new method object bound to the target. format, join and lockMatch
		// are shared instances that are not bound to any receiver. A non-null target that is not a
		// String fails the cast with ClassCastException. A null target passes the cast and is
		// reported later, by StringMethod.call.
		switch (name) {
		case "length":
			return new LengthMethod("length", (String)target);
		case "charAt":
			return new CharAtMethod("charAt", (String)target);
		case "subString":
			return new SubStringMethod("subString", (String)target);
		case "indexOf":
			return new IndexOfMethod("indexOf", (String)target);
		case "lastIndexOf":
			return new LastIndexOfMethod("lastIndexOf", (String)target);
		case "trim":
			return new TrimMethod("trim", (String)target);
		case "split":
			return new SplitMethod("split", (String)target);
		case "startsWith":
			return new StartsWithMethod("startsWith", (String)target);
		case "endsWith":
			return new EndsWithMethod("endsWith", (String)target);
		case "contains":
			return new ContainsMethod("contains", (String)target);
		case "matches":
			return new MatchesMethod("matches", (String)target);
		case "replaceAll":
			return new ReplaceAllMethod("replaceAll", (String)target);
		case "replaceFirst":
			return new ReplaceFirstMethod("replaceFirst", (String)target);
		case "concat":
			return new ConcatMethod("concat", (String)target);
		case "toUpperCase":
			return new ToUpperCaseMethod("toUpperCase", (String)target);
		case "toLowerCase":
			return new ToLowerCaseMethod("toLowerCase", (String)target);
		case "toArray":
			return new ToArrayMethod("toArray", (String)target);
		case "format":
			return formatFunction;
		case "replace":
			return new ReplaceMethod("replace", (String)target);
		case "compare":
			return new CompareMethod("compare", (String)target);
		case "join":
			return joinFunction;
		case "lockMatch":
			return lockMatchFunction;
		default:
			interpreter.errors.fail(token, 3, name);
			throw null;
		}
	}

	/**
	 * Function used to join the elements in an array into a string with a
	 * specified delimiter.
	 *
	 */
	public static final class JoinFunction extends NativeValue {
		/**
		 * Public constructor.
		 */
		public JoinFunction(final String name) {
			super(name);
		}

		/**
		 * @return
		 * The elements of the array given as second argument, converted to
		 * strings and separated by the delimiter given as first argument.
		 *
		 * @see {@link NativeValue#call(Interpreter, Object[], Token)}
		 */
		@Override
		public final Object call(
			final Interpreter interpreter, final Object[] args, final Token token
		) {
			final int length = args.length;
			if (length < 2) {
				interpreter.errors.fail(token, 22, "2");
				throw null;
			}
			// The delimiter is converted before the array is checked, so a bad first argument is
			// reported before a bad second one.
			final String delimiter =
				MessageFormat.toStringValue(args[0], token, 1, interpreter);
			final Object array = args[1];
			if (!(array instanceof ArrayLike)) {
				interpreter.errors.fail(token, 23, "array", "2nd");
				throw null;
			}
			final ArrayLike arr = (ArrayLike)array;
			final int size = arr.size();
			// The loop reads size items from toArray2, so toArray2 must return at least size
			// elements. A shorter array ends in ArrayIndexOutOfBoundsException.
			final Object[] items = arr.toArray2();
			final String[] strs = new String[size];
			for (int i = 0; i < size; i++) {
				strs[i] = MessageFormat.stringify("null", items[i]);
			}
			// A null delimiter ends in a NullPointerException named "delimiter" after the items
			// have already been converted.
			if (delimiter == null) {
				throw new NullPointerException("delimiter");
			}
			return String.join(delimiter, strs);
		}
	}

	/**
	 * Function computing how similar two strings are, based on their
	 * Levenshtein distance.
	 */
	public static final class LockMatchFunction extends NativeValue {
		/**
		 * Public constructor.
		 */
		public LockMatchFunction(final String name) {
			super(name);
		}

		/**
		 * @return
		 * The similarity of the two given strings as a double, computed as the
		 * length of the longer string minus the Levenshtein distance, divided
		 * by the length of the longer string. If one string is empty, the
		 * length of the other one is returned.
		 *
		 * @see {@link NativeValue#call(Interpreter, Object[], Token)}
		 */
		@Override
		public final Object call(
			final Interpreter interpreter, final Object[] args, final Token token
		) {
			final int length = args.length;
			if (length < 2) {
				interpreter.errors.fail(token, 22, "2");
				throw null;
			}
			String lhs = MessageFormat.toStringValue(args[0], token, 1, interpreter);
			String rhs = MessageFormat.toStringValue(args[1], token, 2, interpreter);
			// Null strings are rejected before any length is read.
			if (lhs == null || rhs == null) {
				throw new IllegalArgumentException("CharSequences must not be null");
			}
			int lhsLength = lhs.length();
			int rhsLength = rhs.length();
			// When one string is empty, the other string's length is returned as is, not a ratio.
			// For example, "" and "abc" give 3.0.
			if (lhsLength == 0) {
				return (double)rhsLength;
			} else if (rhsLength == 0) {
				return (double)lhsLength;
			}
			// Afterwards `lhs` is the longer string, of length `rhsLength`,
			// and `rhs` the shorter one, of length `lhsLength`.
			if (lhsLength > rhsLength) {
				final int tmp = lhsLength;
				lhsLength = rhsLength;
				rhsLength = tmp;
			} else {
				final String tmp = lhs;
				lhs = rhs;
				rhs = tmp;
			}
			// Levenshtein algorithm initialization
			final int[] cost = new int[lhsLength + 1];
			for (int i = 0; i <= lhsLength; i++) {
				cost[i] = i;
			}
			// Each pass over i walks one character of the longer string. Before the update,
			// cost[j] still holds the previous row's value.
			for (int i = 1; i <= rhsLength; i++) {
				// nw carries the previous row's value one column to the left, that is, the
				// diagonal cell. It must be saved before cost[j] is overwritten.
				int nw = cost[0];
				final char chr = lhs.charAt(i - 1);
				// The first column of row i is the cost of deleting i characters.
				cost[0] = i;
				for (int j = 1; j <= lhsLength; j++) {
					final int tmp = cost[j];
					// The three terms are insertion, deletion, and substitution, which is free
					// when the characters are equal.
					cost[j] =
						Math.min(Math.min(cost[j - 1] + 1, cost[j] + 1),
							nw + (rhs.charAt(j - 1) == chr ? 0 : 1));
					nw = tmp;
				}
			}
			// Worked example: "kitten" and "sitting" have distance 3 and a longer length of 7. The
			// result is (7 - 3) / 7, about 0.571. Identical strings give 1.0.
			final double max = Math.max(lhsLength, rhsLength);
			return (max - cost[lhsLength]) / max;
		}
	}

	/**
	 * Function to format a string object based on the provided arguments, the
	 * format specifiers working the same as in <code>String.format</code>.
	 *
	 */
	public static final class FormatFunction extends NativeValue {
		/**
		 * Public constructor.
		 */
		public FormatFunction(final String name) {
			super(name);
		}

		/**
		 * @return
		 * Returns a formatted string object.
		 *
		 * @see {@link NativeValue#call(Interpreter, Object[], Token)}
		 */
		@Override
		public final Object call(
			final Interpreter interpreter, final Object[] args, final Token token
		) {
			if (args.length < 1) {
				interpreter.errors.fail(token, 22, "1");
				throw null;
			}
			final String format =
				MessageFormat.toStringValue(args[0], token, 1, interpreter);
			// Everything after the format string is passed as a format argument, in order. With no
			// extra arguments, the array is empty.
			final Object[] params = new Object[args.length - 1];
			if (params.length > 0) {
				System.arraycopy(args, 1, params, 0, params.length);
			}
			try {
				// Bad specifiers, missing arguments and mismatched types all throw here and are
				// reported as code 21. For example, a Double passed to %d throws
				// IllegalFormatConversionException.
				return String.format(format, params);
			} catch (Exception e) {
				// Invalid formatting is reported as an error.
				interpreter.errors.fail(token, 21, "");
				throw null;
			}
		}
	}

	/**
	 * Abstract base class representing methods that are part of the string
	 * class.
	 *
	 */
	public abstract class StringMethod extends NativeValue {
		/**
		 * {@link String} instance this method is bound to.
		 */
		public final String receiver;

		/**
		 * Constructor specifying the tied {@link String} instance.
		 */
		public StringMethod(final String name, final String receiver) {
			super(name);
			this.receiver = receiver;
		}

		/**
		 * @return
		 * Overridden where every string method thereafter will verify that the
		 * string instance itself is not <code>null</code>.
		 *
		 * @see {@link NativeValue#call(Interpreter, Object[], Token)}
		 */
		@Override
		public Object call(
			final Interpreter interpreter, final Object[] args, final Token token
		) {
			// Every subclass must call this first, before it touches receiver. The return value is
			// always null and is ignored by the callers.
			if (receiver == null) {
				interpreter.errors.fail(token, 3, (token == null ? "" : token.text));
				throw null;
			}
			return null;
		}
	}

	/**
	 * String method <code>charAt</code> to return a string representation of
	 * the character at the specified index. An invalid index is reported as
	 * an error.
	 *
	 */
	public final class CharAtMethod extends StringMethod {
		/**
		 * Public constructor.
		 */
		public CharAtMethod(final String name, final String receiver) {
			super(name, receiver);
		}

		/**
		 * @return
		 * A string representation of the character present at a specified index
		 * is returned.
		 *
		 * @see {@link StringMethod#call(Interpreter, Object[], Token)}
		 */
		@Override
		public final Object call(
			final Interpreter interpreter, final Object[] args, final Token token
		) {
			super.call(interpreter, args, token);
			final int length = args.length;
			if (length < 1) {
				interpreter.errors.fail(token, 22, "1");
				throw null;
			}
			final int index = MessageFormat.toInt(args[0], token, 1, interpreter);
			final String str = receiver;
			// The bounds are checked here so that charAt never throws. The failing index is
			// reported.
			if (index < 0 || index >= str.length()) {
				// Invalid indices are reported as an error.
				interpreter.errors.fail(
					token, 12, MessageFormat.stringify("null", index));
				throw null;
			}
			// Returns a one-character String, because the script has no separate char value.
			return String.valueOf(str.charAt(index));
		}
	}

	/**
	 * Method to concatenate a string to the current string object, the provided
	 * string argument converted to a string representation if not already one.
	 * Providing a null argument to this method, or an empty string as argument
	 * will simply result in the same current string object being returned.
	 *
	 */
	public final class ConcatMethod extends StringMethod {
		/**
		 * Public constructor.
		 */
		public ConcatMethod(final String name, final String receiver) {
			super(name, receiver);
		}

		/**
		 * @return
		 * A concatenation of the two strings is returned.
		 *
		 * @see {@link StringMethod#call(Interpreter, Object[], Token)}
		 */
		@Override
		public final Object call(
			final Interpreter interpreter, final Object[] args, final Token token
		) {
			super.call(interpreter, args, token);
			final String str = receiver;
			if (args.length < 1) {
				interpreter.errors.fail(token, 22, "1");
				throw null;
			}
			final Object arg = args[0];
			// A null argument leaves the receiver unchanged instead of appending any text for
			// null.
			if (arg == null) {
				return str;
			}
			final String str2 = MessageFormat.stringify("null", arg);
			// An empty argument returns the receiver itself rather than a new string.
			if (str2.length() == 0) {
				return str;
			}
			return str.concat(str2);
		}
	}

	/**
	 * Method to determine if current string object contains the provided
	 * string argument instance as a substring.
	 *
	 */
	public final class ContainsMethod extends StringMethod {
		/**
		 * Public constructor.
		 */
		public ContainsMethod(final String name, final String receiver) {
			super(name, receiver);
		}

		/**
		 * @return
		 * The boolean value, <code>true</code> is returned if the current
		 * string object contains the provided string argument as a substring,
		 * else <code>false</code> is returned.
		 *
		 * @see {@link StringMethod#call(Interpreter, Object[], Token)}
		 */
		@Override
		public final Object call(
			final Interpreter interpreter, final Object[] args, final Token token
		) {
			super.call(interpreter, args, token);
			final String str = receiver;
			if (args.length < 1) {
				interpreter.errors.fail(token, 22, "1");
				throw null;
			}
			final Object arg = args[0];
			// A null argument yields false. An empty-string argument yields true, because every
			// string contains "".
			if (arg == null) {
				return false;
			}
			return str.contains(MessageFormat.stringify("null", arg));
		}
	}

	/**
	 * String method <code>endsWith</code> to determine if current string
	 * object ends with the specified string argument.
	 *
	 */
	public final class EndsWithMethod extends StringMethod {
		/**
		 * Public constructor.
		 */
		public EndsWithMethod(final String name, final String receiver) {
			super(name, receiver);
		}

		/**
		 * @return
		 * Returns <code>true</code> if the current string object ends with the
		 * specified substring, else <code>false</code> is returned.
		 *
		 * @see {@link StringMethod#call(Interpreter, Object[], Token)}
		 */
		@Override
		public final Object call(
			final Interpreter interpreter, final Object[] args, final Token token
		) {
			super.call(interpreter, args, token);
			final String str = receiver;
			if (args.length < 1) {
				interpreter.errors.fail(token, 22, "1");
				throw null;
			}
			final Object arg = args[0];
			// A null argument yields false. An empty suffix yields true.
			if (arg == null) {
				return false;
			}
			return str.endsWith(MessageFormat.stringify("null", arg));
		}
	}

	/**
	 * String method <code>startsWith</code> to determine if current string
	 * object starts with the specified string argument.
	 */
	public final class StartsWithMethod extends StringMethod {
		/**
		 * Public constructor.
		 */
		public StartsWithMethod(final String name, final String receiver) {
			super(name, receiver);
		}

		/**
		 * @return
		 * Returns <code>true</code> if the current string object starts with
		 * the specified substring, else <code>false</code> is returned.
		 *
		 * @see {@link StringMethod#call(Interpreter, Object[], Token)}
		 */
		@Override
		public final Object call(
			final Interpreter interpreter, final Object[] args, final Token token
		) {
			super.call(interpreter, args, token);
			final String str = receiver;
			if (args.length < 1) {
				interpreter.errors.fail(token, 22, "1");
				throw null;
			}
			final Object arg = args[0];
			// A null argument yields false. An empty prefix yields true.
			if (arg == null) {
				return false;
			}
			return str.startsWith(MessageFormat.stringify("null", arg));
		}
	}

	/**
	 * Method to return an array equivalent of the string representation of
	 * the current string instance, where the characters are the different
	 * elements.
	 *
	 */
	public final class ToArrayMethod extends StringMethod {
		/**
		 * Public constructor.
		 */
		public ToArrayMethod(final String name, final String receiver) {
			super(name, receiver);
		}

		/**
		 * @return
		 * An {@link Array} object of the individual characters of the current
		 * string instance is returned
		 *
		 * @see {@link StringMethod#call(Interpreter, Object[], Token)}
		 */
		@Override
		public final Object call(
			final Interpreter interpreter, final Object[] argv, final Token token
		) {
			super.call(interpreter, argv, token);
			final String str = receiver;
			final int length = str.length();
			// Elements are UTF-16 chars, so a character outside the Basic Multilingual Plane
			// becomes two elements.
			final Object[] items = new Object[length];
			for (int i = 0; i < str.length(); i++) {
				items[i] = String.valueOf(str.charAt(i));
			}
			return MessageFormat.newArray(interpreter, items, length);
		}
	}

	/**
	 * String method <code>length</code> to return the length of the string.
	 *
	 */
	public final class LengthMethod extends StringMethod {
		/**
		 * Public constructor.
		 */
		public LengthMethod(final String name, final String receiver) {
			super(name, receiver);
		}

		/**
		 * @return
		 * The length of the {@link String} instance is returned.
		 *
		 * @see {@link StringMethod#call(Interpreter, Object[], Token)}
		 */
		@Override
		public final Object call(
			final Interpreter interpreter, final Object[] args, final Token token
		) {
			super.call(interpreter, args, token);
			// Numbers are returned as double, like the other numeric results here.
			return (double)receiver.length();
		}
	}

	/**
	 * String method <code>indexOf</code> to return the first index of the
	 * provided string argument in the string.
	 *
	 */
	public final class IndexOfMethod extends StringMethod {
		/**
		 * Public constructor.
		 */
		public IndexOfMethod(final String name, final String receiver) {
			super(name, receiver);
		}

		/**
		 * @return
		 * The first index of the {@link String} argument instance in the
		 * current string object, else <code>-1</code> is returned if the
		 * string could not be found.
		 *
		 * @see {@link StringMethod#call(Interpreter, Object[], Token)}
		 */
		@Override
		public final Object call(
			final Interpreter interpreter, final Object[] args, final Token token
		) {
			super.call(interpreter, args, token);
			if (args.length == 0) {
				interpreter.errors.fail(token, 22, "1");
				throw null;
			}
			final Object arg = args[0];
			// A null argument is treated as "not found".
			if (arg == null) {
				return -1.0;
			}
			final String str = MessageFormat.stringify("null", arg);
			final String str2 = receiver;
			if (args.length > 1) {
				final Double offset = MessageFormat.toNumber(args[1], token, 2, interpreter);
				// The offset is rounded, so 1.5 becomes 2. Per String.indexOf, a negative offset
				// searches from 0, and an offset past the end gives -1.
				return (double)str2.indexOf(str, (int)Math.round(offset.doubleValue()));
			}
			return (double)str2.indexOf(str);
		}
	}

	/**
	 * String method <code>lastIndexOf</code> to return the last index of the
	 * provided string argument in the string.
	 *
	 */
	public final class LastIndexOfMethod extends StringMethod {
		/**
		 * Public constructor.
		 */
		public LastIndexOfMethod(final String name, final String receiver) {
			super(name, receiver);
		}

		/**
		 * @return
		 * The last index of the {@link String} argument instance in the current
		 * string object, else <code>-1</code> is returned if the string could
		 * not be found.
		 *
		 * @see {@link StringMethod#call(Interpreter, Object[], Token)}
		 */
		@Override
		public final Object call(final Interpreter interpreter, final Object[] args, final Token token) {
			super.call(interpreter, args, token);
			if (args.length == 0) {
				interpreter.errors.fail(token, 22, "1");
				throw null;
			}
			final Object arg = args[0];
			if (arg == null) {
				return -1.0;
			}
			final String str = MessageFormat.stringify("null", arg);
			final String str2 = receiver;
			if (args.length > 1) {
				final Double offset = MessageFormat.toNumber(args[1], token, 2, interpreter);
				// Per String.lastIndexOf, an offset at or past the end searches the whole string,
				// and a negative offset gives -1.
				return (double)str2.lastIndexOf(str, (int)Math.round(offset.doubleValue()));
			}
			return (double)str2.lastIndexOf(str);
		}
	}

	/**
	 * String method <code>matches</code> to match the string object with the
	 * specified regular expression.
	 *
	 */
	public final class MatchesMethod extends StringMethod {
		/**
		 * Public constructor.
		 */
		public MatchesMethod(final String name, final String receiver) {
			super(name, receiver);
		}

		/**
		 * @return
		 * Returns <code>true</code> if the current string object matches the
		 * provided regular expression during invocation of this method, else
		 * <code>false</code> is returned.
		 *
		 * @see {@link StringMethod#call(Interpreter, Object[], Token)}
		 */
		@Override
		public final Object call(
			final Interpreter interpreter, final Object[] args, final Token token
		) {
			super.call(interpreter, args, token);
			if (args.length < 1) {
				interpreter.errors.fail(token, 22, "1");
				throw null;
			}
			final Object exp = args[0];
			// A null pattern gets the same error as a pattern that fails to compile.
			if (exp == null) { // Regex expression expected
				interpreter.errors.failCode(24, token);
				throw null;
			}
			try {
				// String.matches must match the whole string. For example, "abc" against "b" is
				// false and against ".*b.*" is true.
				return receiver.matches(MessageFormat.stringify("null", exp));
			} catch (Exception e) { // Regex matching failed
				interpreter.errors.failCode(24, token);
				throw null;
			}
		}
	}

	/**
	 * String method <code>trim</code> to return a trimmed version of the
	 * current string.
	 */
	public final class TrimMethod extends StringMethod {
		/**
		 * Public constructor.
		 */
		public TrimMethod(final String name, final String receiver) {
			super(name, receiver);
		}

		/**
		 * @return
		 * The current string instance with leading and trailing whitespace
		 * trimmed from the ends of the string is returned.
		 *
		 * @see {@link StringMethod#call(Interpreter, Object[], Token)}
		 */
		@Override
		public final Object call(
			final Interpreter interpreter, final Object[] args, final Token token
		) {
			super.call(interpreter, args, token);
			return receiver.trim();
		}
	}

	/**
	 * String method <code>compare</code> for comparing the lexicographic
	 * ordering of two string objects.
	 *
	 */
	public final class CompareMethod extends StringMethod {
		/**
		 * Public constructor.
		 */
		public CompareMethod(final String name, final String receiver) {
			super(name, receiver);
		}

		/**
		 * @return
		 * A negative value is returned if the current string is less than the
		 * provided string argument, zero if both are equal, else a positive
		 * value is returned as the result of the comparison. A
		 * <code>null</code> argument gives <code>-1</code>.
		 *
		 * @see {@link StringMethod#call(Interpreter, Object[], Token)}
		 */
		@Override
		public final Object call(
			final Interpreter interpreter, final Object[] args, final Token token
		) {
			super.call(interpreter, args, token);
			final int length = args.length;
			if (length < 1) {
				interpreter.errors.fail(token, 22, "1");
				throw null;
			}
			final Object obj = args[0];
			if (obj == null) {
				return -1.0;
			}
			return (double)receiver.compareTo(MessageFormat.toStringValue(obj, token, 1, interpreter));
		}
	}

	/**
	 * String method <code>split</code> to separates the string from the given
	 * regular expression match and thereby creates a resulting string array.
	 *
	 */
	public final class SplitMethod extends StringMethod {
		/**
		 * Public constructor.
		 */
		public SplitMethod(final String name, final String receiver) {
			super(name, receiver);
		}

		/**
		 * @return
		 * A new {@link Array} object containing the splits in the string is
		 * returned.
		 *
		 * @see {@link StringMethod#call(Interpreter, Object[], Token)}
		 */
		@Override
		public final Object call(
			final Interpreter interpreter, final Object[] args, final Token token
		) {
			super.call(interpreter, args, token);
			if (args.length < 1) {
				interpreter.errors.fail(token, 22, "1");
				throw null;
			}
			final Object exp = args[0];
			// A null pattern is reported as code 21, unlike matches, which reports code 24.
			if (exp == null) { // Regex split expression expected
				interpreter.errors.fail(token, 21, "null");
				throw null;
			}
			try {
				// String.split drops trailing empty strings. For example, "a,b,," split on ","
				// gives two elements. The argument is a regular expression, so "." splits on every
				// character.
				final String[] split = receiver.split(MessageFormat.stringify("null", exp));
				// This copies into a real Object[]. Storing a non-String later into the String[]
				// from split would throw ArrayStoreException.
				final Object[] items = Arrays.copyOf(split, split.length, Object[].class);
				return MessageFormat.newArray(interpreter, items, items.length);
			} catch (Exception e) {
				// Invalid regular expression
				interpreter.errors.failCode(24, token);
				throw null;
			}
		}
	}

	/**
	 * String method <code>subString</code> for returning a substring of the
	 * current {@link String} instance.
	 *
	 */
	public final class SubStringMethod extends StringMethod {
		/**
		 * Public constructor.
		 */
		public SubStringMethod(final String name, final String receiver) {
			super(name, receiver);
		}

		/**
		 * @return
		 * The requested substring is returned.
		 *
		 * @see {@link StringMethod#call(Interpreter, Object[], Token)}
		 */
		@Override
		public final Object call(
			final Interpreter interpreter, final Object[] args, final Token token
		) {
			super.call(interpreter, args, token);
			if (args.length < 1) {
				interpreter.errors.fail(token, 22, "1");
				throw null;
			}
			final int start = MessageFormat.toInt(args[0], token, 1, interpreter);
			// Only the lower bound is checked here. The upper bound is checked through end when an
			// end is given, else on start below.
			if (start < 0) { // Negative start index
				interpreter.errors.fail(token, 12, MessageFormat.stringify("null", start));
				throw null;
			}
			final String str = receiver;
			if (args.length > 1) {
				final int end = MessageFormat.toInt(args[1], token, 2, interpreter);
				// Since end is at most the length and start is at most end, start is in range too.
				// The reported value is end even when start is the cause.
				if (end < 0 || end > str.length() || start > end) {
					// Invalid end index and/or,
					// Start index greater than end index
					interpreter.errors.fail(token, 12, MessageFormat.stringify("null", end));
					throw null;
				}
				return str.substring(start, end);
			}
			if (start > str.length()) { // Start index past the end
				interpreter.errors.fail(token, 12, MessageFormat.stringify("null", start));
				throw null;
			}
			return str.substring(start);
		}
	}

	/**
	 * String method <code>replaceAll</code> to replace all occurrences of
	 * a particular regular expression to a specified replacement.
	 *
	 */
	public final class ReplaceAllMethod extends StringMethod {
		/**
		 * Public constructor.
		 */
		public ReplaceAllMethod(final String name, final String receiver) {
			super(name, receiver);
		}

		/**
		 * @return
		 * The string object with all matched occurrences of the provided
		 * regular expression replaced with the provided replacement string is
		 * returned. If this method fails, an error is reported.
		 *
		 * @see {@link StringMethod#call(Interpreter, Object[], Token)}
		 */
		@Override
		public final Object call(
			final Interpreter interpreter, final Object[] args, final Token token
		) {
			super.call(interpreter, args, token);
			if (args.length < 2) {
				interpreter.errors.fail(token, 22, "2");
				throw null;
			}
			final Object obj1 = args[0];
			final String str = receiver;
			// If either the pattern or the replacement is null, the receiver comes back unchanged
			// and no error is raised.
			if (obj1 != null && args[1] != null) {
				try {
					// In the replacement, "$" and "\" are special. "$1" inserts group 1, and a
					// lone "$" throws, which is reported as code 24.
					return str.replaceAll(
						MessageFormat.stringify("null", obj1),
						MessageFormat.stringify("null", args[1]));
				} catch (Exception e) {
					// Invalid regular expression or replacement
					interpreter.errors.failCode(24, token);
					throw null;
				}
			}
			return str;
		}
	}

	/**
	 * String method <code>replaceFirst</code> to replace the first occurrence of
	 * a particular regular expression to a specified replacement.
	 *
	 */
	public final class ReplaceFirstMethod extends StringMethod {
		/**
		 * Public constructor.
		 */
		public ReplaceFirstMethod(final String name, final String receiver) {
			super(name, receiver);
		}

		/**
		 * @return
		 * The string object with the first matched occurrence of the provided
		 * regular expression replaced with the provided replacement string is
		 * returned. If this method fails, an error is reported.
		 *
		 * @see {@link StringMethod#call(Interpreter, Object[], Token)}
		 */
		@Override
		public final Object call(
			final Interpreter interpreter, final Object[] args, final Token token
		) {
			super.call(interpreter, args, token);
			if (args.length < 2) {
				interpreter.errors.fail(token, 22, "2");
				throw null;
			}
			final Object obj1 = args[0];
			final String str = receiver;
			// Null handling and replacement escaping are the same as in replaceAll. Only the first
			// match is replaced.
			if (obj1 != null && args[1] != null) {
				try {
					return str.replaceFirst(
						MessageFormat.stringify("null", obj1),
						MessageFormat.stringify("null", args[1]));
				} catch (Exception e) {
					// Invalid regular expression or replacement
					interpreter.errors.failCode(24, token);
					throw null;
				}
			}
			return str;
		}
	}

	/**
	 * String method <code>replace</code> to replace all occurrences of the
	 * provided literal substring with a provided string argument.
	 *
	 */
	public final class ReplaceMethod extends StringMethod {
		/**
		 * Public constructor.
		 */
		public ReplaceMethod(final String name, final String receiver) {
			super(name, receiver);
		}

		/**
		 * @return
		 * The string object with all occurrences of the provided substring
		 * replaced with the provided replacement string is returned.
		 *
		 * @see {@link StringMethod#call(Interpreter, Object[], Token)}
		 */
		@Override
		public final Object call(
			final Interpreter interpreter, final Object[] args, final Token token
		) {
			super.call(interpreter, args, token);
			if (args.length < 2) {
				interpreter.errors.fail(token, 22, "2");
				throw null;
			}
			final int index = 0, index2 = 1;
			final Object obj1 = args[index];
			final String str = receiver;
			// This is a literal replacement with no regular expression and no special "$". A null
			// on either side returns the receiver unchanged.
			if (obj1 != null && args[index2] != null) {
				return str.replace(
					MessageFormat.stringify("null", obj1),
					MessageFormat.stringify("null", args[index2]));
			}
			return str;
		}
	}

	/**
	 * String method <code>toUpperCase</code> to return a string with all
	 * characters converted to upper.
	 *
	 */
	public final class ToUpperCaseMethod extends StringMethod {
		/**
		 * Public constructor.
		 */
		public ToUpperCaseMethod(final String name, final String receiver) {
			super(name, receiver);
		}

		/**
		 * @return
		 * This string object with all characters converted to upper case is
		 * returned.
		 *
		 * @see {@link StringMethod#call(Interpreter, Object[], Token)}
		 */
		@Override
		public final Object call(
			final Interpreter interpreter, final Object[] args, final Token token
		) {
			super.call(interpreter, args, token);
			Locale locale = null;
			// A missing or null argument falls back to the default locale. Otherwise the argument
			// is used as the language of the locale.
			if (!(args.length < 1 || args[0] == null)) {
				locale = new Locale(MessageFormat.toStringValue(args[0], token, 1, interpreter));
			}
			final String str = receiver;
			if (locale == null) {
				// This uses the JVM default locale, so the result can vary by machine. For
				// example, with "tr", "i" becomes dotted capital I.
				return str.toUpperCase();
			}
			return str.toUpperCase(locale);
		}
	}

	/**
	 * String method <code>toLowerCase</code> to return a string with all
	 * characters converted to lower.
	 *
	 */
	public final class ToLowerCaseMethod extends StringMethod {
		/**
		 * Public constructor.
		 */
		public ToLowerCaseMethod(final String name, final String receiver) {
			super(name, receiver);
		}

		/**
		 * @return
		 * This string object with all characters converted to lower case is
		 * returned.
		 *
		 * @see {@link StringMethod#call(Interpreter, Object[], Token)}
		 */
		@Override
		public final Object call(
			final Interpreter interpreter, final Object[] args, final Token token
		) {
			super.call(interpreter, args, token);
			Locale locale = null;
			// A missing or null argument falls back to the default locale. Otherwise the argument
			// is used as the language of the locale.
			if (!(args.length < 1 || args[0] == null)) {
				locale = new Locale(MessageFormat.toStringValue(args[0], token, 1, interpreter));
			}
			final String str = receiver;
			if (locale == null) {
				// This uses the JVM default locale, so the result can vary by machine. For
				// example, with "tr", "I" becomes dotless small i.
				return str.toLowerCase();
			}
			return str.toLowerCase(locale);
		}
	}
}
