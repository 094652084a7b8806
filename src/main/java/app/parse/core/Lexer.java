/*
 * Turns source text into a list of Tokens with byte type codes, ending with an end marker of type
 * 50. scanTokens makes one left-to-right pass, using advance, peek and match over the shared pos
 * and tokenStart fields, and addToken takes the lexeme between them. Newlines yield their own
 * tokens and bump line, and identifiers are checked against KeywordTable. Unknown characters and
 * unterminated strings are recorded through Reporter without stopping the scan.
 */
package app.parse.core;

import java.util.ArrayList;
import java.util.List;

public final class Lexer {
	/**
	 * escapeState is 1 normally and 0 right after a backslash inside a string; because it is a
	 * field, the newline error path sets it back to 1 before leaving the string.
	 */
	public int line = 1, escapeState = 1, tokenStart, pos;
	public String source;
	public ArrayList tokens;
	public final KeywordTable keywords;
	public final Reporter errors;
	public Lexer(Reporter e) {
		keywords = new KeywordTable();
		errors = e;
	}
	public static boolean isIdentStart(char x) {
		// Accepts only ASCII letters and underscore; digits may follow but cannot start an
		// identifier.
		return x >= 97 && x <= 122 || x >= 65 && x <= 90 || x == 95;
	}
	public static boolean isDigit(char x) {
		return x >= 48 && x <= 57;
	}
	public final void addToken(byte type, Object l) {
		tokens.add(new Token(type, source.substring(tokenStart, pos), l, line, tokenStart));
	}
	public final char advance() {
		return source.charAt(pos++);
	}
	/**
	 * Skips spaces, carriage returns, tabs and newlines, counting each newline. After '{' or a
	 * newline token, this means following blank lines produce no further newline tokens.
	 */
	public final void skipWhitespace() {
		while (peek() == 32 || peek()==13 ||  peek()==9 || peek()==10)
			if (advance()==10)
				line++;
	}
	public final boolean isAtEnd() {
		return pos >= source.length();
	}
	public final boolean match(char c) {
		if (isAtEnd() || source.charAt(pos) != c) return false;
		else {
			pos++;
			return true;
		}
						
	}
	public final char peek() {
		return isAtEnd() ? '\0' : source.charAt(pos);
	}
	/**
	 * source must be set before the call; a null source returns an empty list without even the end
	 * token.
	 */
	public final List<Token> scanTokens() {
		tokens = new ArrayList<>();
		if (source==null)
			return tokens;
		scan:
		while (!isAtEnd()) {
			tokenStart = pos;
			char c = advance();
			switch (c) {
				case '(':
					addToken((byte)0, null);
					break;

				case ')':
					addToken((byte)1, null);
					break;

				case '{':
					addToken((byte)2, null);
					// Whitespace after an opening brace, newlines included, is swallowed, so no
					// newline token follows '{'.
					skipWhitespace();
					break;

				case '}':
					addToken((byte)3, null);
					break;

				case '[':
					addToken((byte)4, null);
					break;

				case ']':
					addToken((byte)5, null);
					break;

				case ',':
					addToken((byte)6, null);
					break;

				case '.':
					addToken((byte)7, null);
					break;

				case ';':
					addToken((byte)8, null);
					break;

				case ':':
					addToken((byte)9, null);
					break;

				case '+':
					addToken((byte)10, null);
					break;

				case '-':
					addToken((byte)11, null);
					break;

				case '*':
					addToken((byte)12, null);
					break;

				case '/':
					if (match('/')) {
						// line comment: skip to the end of the line
						while (peek() != '\n' && !isAtEnd()) advance();

						// The newline that ends the comment is consumed here and counted, but
						// produces no newline token.
						if (!isAtEnd()) {
							line++;
							advance();
						}
					} else {
						addToken((byte)13, null);
					}

					break;
				case '%':
					addToken((byte)14, null);

					break;

				case '!':
					addToken(match('=') ? (byte)16 : (byte)15 , null);
					break;

				case '=':
					// '==' and '=>' are tried before plain '='; for '=>' the first match fails,
					// the second succeeds and the token gets type 24.
					addToken(match('=') ? (byte)19 : match('>') ? (byte)24 : (byte)18, null);
					break;

				case '<':
					addToken(match('=') ? (byte)21 : (byte)20, null);
					break;

				case '>':
					addToken(match('=') ? (byte)23 : (byte)22,null);
					break;

				case '?':
					addToken((byte)51, null);
					break;

				case '"': {
					StringBuilder s = new StringBuilder();
					// escapeState 0 means the previous character was a backslash
					while ((peek() != '"' || escapeState == 0) && !isAtEnd()) {
						// A raw newline ends the string with an error, and continue scan resumes
						// the outer loop at that newline so it is tokenized normally.
						if (peek() == '\n') {
							errors.addSyntaxError(line, tokenStart, 2, "\"");
							escapeState = 1;
							continue scan;
						}
						char val = advance();
						if (escapeState == 0) {
							escapeState = 1;
							if (val == '"' || val == '\\')
								;
							else if (val == 'n')
								val = '\n';
							else if (val == 'r')
								val = '\r';
							else if (val == 't')
								val = '\t';
							else {
								// Unknown escapes become '\0', which the append check below drops,
								// so "\q" contributes nothing.
								val = '\0';
							}

						} else if (val=='\t' || val=='\n' || val=='\r') {
							// Raw tabs and carriage returns inside a string are dropped the same
							// way.
							val='\0';
						} 
						else if (val == '\\') {
							escapeState = 0;
							val='\0';
						}
						if (val != '\0')
							s.append(val);
					}

					// Reaching the end without a closing quote reports the error and emits no
					// string token; peek returns '\0' at the end, so the second test holds.
					if (isAtEnd() && peek()!='"') {
						errors.addSyntaxError(line, tokenStart, 2, "\"");
						break;
					} else {
						// Consumes the closing quote. The token's literal is the unescaped text,
						// while its lexeme keeps both quotes.
						advance();
						addToken((byte)27, s.toString());
					}
					break;
				}
				case ' ':
				case '\r':
				case '\t':
					break;

				case '\n':
					addToken((byte)49, null);
					line++;
					skipWhitespace();
					break;

				default:
					if (isDigit(c)) {

						while (isDigit(peek())) advance();
						// A dot joins the number only when a digit follows it, so "3.5" is one
						// number while "3.x" yields 3 and then a dot token.
						if (peek() == '.') {
							char next = pos + 1 < source.length() ? source.charAt(pos + 1) : '\0';
							if (isDigit(next)) {
								advance();

								while (isDigit(peek())) {
									advance();
								}
							}
						}

						// Every number literal is stored as a double, e.g. "42" gives 42.0.
						double d = Double.parseDouble(source.substring(tokenStart, pos));
						addToken((byte)26, d);
					} else if (isIdentStart(c)) {

						while (isIdentStart(peek()) || isDigit(peek())) advance();

						String text = source.substring(tokenStart, pos);
						Byte type = keywords.keywords.get(text);
						byte r;
						if ((type != null)) {

							r=type;
							// Keyword types 34 and 45 carry the literals false and true; every
							// other keyword carries null.
							if ( r==34)
								addToken(type, false);
							else if (r==38)
								addToken(type, null);
							else if (r==45)
								addToken(type, true);
							else
								addToken(type, null);
						} else
							addToken((byte)25, null);

					} else
						errors.addSyntaxError(line, tokenStart, 1, String.valueOf(c));

					break;
			}
		}

		// The end token has empty text and reuses the last token start as its position.
		tokens.add(new Token((byte)50, "", null, line, tokenStart));
		return tokens;
	}
}
