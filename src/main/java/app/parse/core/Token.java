/*
 * Holds one immutable lexical token: its kind byte, source text, literal value and line and column
 * position. It also has factory methods that build boolean and null literal tokens.
 */
package app.parse.core;

/**
 * A token: its kind, source text, literal value and position.
 */
public final class Token {

  public final byte type;

  public final String text;

  public final int line;

  public final int column;

  public final Object value;

	public Token(
			  final byte kind,
			  final String text,
			  final Object value,
			  final int line,
			  final int column) {
		this.type = kind;
		this.text = text;
		this.value = value;
		this.line = line;
		this.column = column;
	}

  public static Token ofBoolean(final int line, final int column, final boolean value) {
	  // The kind depends on the boolean value, and the text is its lowercase spelling.
	  final var type = value? (byte) 45 : (byte) 34;
	  return new Token(type, String.valueOf(value).toLowerCase(), value, line, column);
  }

  public static Token ofNull(final double value, final int line, final int column) {
	  // The double is stored boxed as the literal value.
	  return new Token((byte) 26, MessageFormat.stringify("null", value), value, line, column);
  }
}
