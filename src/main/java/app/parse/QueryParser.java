/*
 * Parses a query string in two stages that share one Reporter: the Lexer turns the text into
 * tokens, and the Parser builds the result from them.
 */
package app.parse;

import app.parse.core.Lexer;
import app.parse.core.Parser;
import app.parse.core.Reporter;
import app.parse.core.Token;

import java.util.ArrayList;
import java.util.List;

public final class QueryParser {
  public final Reporter source;
  public final Lexer lexer;
  public final Parser builder;

  public QueryParser(final Reporter source) {
    this.source = source;
    this.lexer = new Lexer(source);
    this.builder = new Parser(source);
  }

  /**
   * Clears the reporter and resets the lexer fields before each run, so one instance can be reused
   * for successive calls. If lexing reports any entries, it returns null without parsing.
   * Otherwise the parser starts at token 0 and its result is returned.
   */
  public final ArrayList parse(final String code) {
    var source = this.source;
    source.clear();
    var lexer = this.lexer;
    lexer.source = code;
    lexer.escapeState = 1;
    lexer.tokenStart = 0;
    lexer.pos = 0;
    lexer.line = 1;
    List<Token> tokens = lexer.scanTokens();
    if (source.hasEntries()) {
      return null;
    }
    var builder = this.builder;
    builder.tokens = tokens;
    builder.position = 0;
    return builder.parseProgram();
  }
}
