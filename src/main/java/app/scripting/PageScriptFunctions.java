package app.scripting;

import android.util.ArrayMap;

import app.codec.ObjectStreamReader;
import app.model8.AccountRecord;
import app.parse.QueryParser;
import app.parse.core.Node3;
import app.parse.core.Interpreter;
import app.parse.core.Lexer;
import app.parse.core.Node;
import app.parse.core.Parser;
import app.parse.core.Reporter;
import app.parse.core.Token;
import app.query.builder.ConfigLoader;
import app.render.convert.ExpressionFactory;
import app.strings.StringLookup;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.util.Collections;
import java.util.List;

public final class PageScriptFunctions extends NamedFunctionBase {
	public final QueryParser store;
	public PageScriptFunctions(StringLookup lookup, QueryParser parser) {
		super(lookup.lookup(0xFF), lookup);
		this.store = parser;
		this.extras = new ArrayMap<>(0);
		ArrayMap map;
		this.functions =  map = new ArrayMap<>();
		StringLookup names = this.names;
		map.put(names.lookup(0x85), new LookupPageFunction(names.lookup(0x85), this));
		this.functions.put(names.lookup(0x86), new CacheStatsFunction(names.lookup(0x86), this));
		this.functions.put(names.lookup(0x87), new ReaderInfoFunction(names.lookup(0x87), this));
		this.functions.put(names.lookup(0x88), new DecodeBlobFunction(names.lookup(0x88), this));
		this.functions.put(names.lookup(0x89), new LookupFirstPageFunction(names.lookup(0x89), this));
		this.functions.put(names.lookup(0x8A), new BuildValueFunction(names.lookup(0x8A), this));
		this.functions.put(names.lookup(0x8B), new ConvertValueFunction(names.lookup(0x8B), this));
		this.functions.put(names.lookup(0x8C), new UpdatePageFunction(names.lookup(0x8C), this));
		this.functions.put(names.lookup(0x8D), new WrapStringFunction(names.lookup(0x8D), this));
	}

	@Override
	public final Object call(Interpreter interpreter, Object[] args, Token token) {
		return null;
	}

	// 0x85
	public static class LookupPageFunction extends OwnedFunction<PageScriptFunctions> {
		public LookupPageFunction(String name, Object owner) {
			super(name, owner);
		}

		@Override
		public Object call(Interpreter interpreter, Object[] args, Token token) {
			String source;
			QueryParser parser;
			List result;
			if (args[0] instanceof QueryParser) {
				parser = (QueryParser) args[0];
				source = (String) args[1];
			} else if (args[0] instanceof String) {
				PageScriptFunctions owner = this.owner;
				((QueryParser) owner.store).source.clear();
				parser = owner.store;
				source = (String) args[0];
			} else {
				source = null;
				parser = null;
			}

			if (parser != null && source != null) {
				result = parser.parse(source);
			} else {
				result = null;
			}

			return result;
		}
	}

	// 0x86
	public static final class CacheStatsFunction extends OwnedFunction<PageScriptFunctions> {
		public CacheStatsFunction(String name, Object owner) {
			super(name, owner);
		}
		@Override
		public final Object call(Interpreter interpreter, Object[] args, Token token) {
			PageScriptFunctions owner = this.owner;
			QueryParser parser;
			if (args[0] instanceof QueryParser) {
				parser = (QueryParser) args[0];
			} else {
				parser = owner.store;
			}

			return parser.source.hasEntries();
		}
	}

	// 0x87
	public static final class ReaderInfoFunction extends OwnedFunction<PageScriptFunctions> {
		public ReaderInfoFunction(String name, Object owner) {
			super(name, owner);
		}
		@Override
		public final Object call(Interpreter interpreter, Object[] args, Token token) {
			ConfigLoader loader = (ConfigLoader) args[0];
			String key = (String) args[1];
			byte index = -1;

			switch (key.hashCode()) {
				case 97:
					if (key.equals("a")) {
						index = 0;
					}
					break;
				case 98:
					if (key.equals("b")) {
						index = 1;
					}
					break;
				case 99:
					if (key.equals("c")) {
						index = 2;
					}
					break;
				case 100:
					if (key.equals("d")) {
						index = 3;
					}
					break;
				case 101:
					if (key.equals("e")) {
						index = 4;
					}
					break;
				case 102:
					if (key.equals("f")) {
						index = 5;
					}
					break;
				case 103:
					if (key.equals("g")) {
						index = 6;
					}
					break;
				case 104:
					if (key.equals("h")) {
						index = 7;
					}
			}

			Object result;
			switch (index) {
				case 0:
					result = loader.backend;
					break;
				case 1:
					result = loader.settings;
					break;
				case 2:
					result = loader.executor.dispatcher.getValue();
					break;
				case 3:
					result = loader.iconState.max;
					break;
				case 4:
					result = loader.iconState.pageCount;
					break;
				case 5:
					AccountRecord account = loader.settings.getSession().account;
					String id;
					if (account != null) {
						id = account.getId();
					} else {
						id = null;
					}

					result = id;
					break;
				case 6:
					result = loader.executor.clock.getValue();
					break;
				case 7:
					StringBuilder builder = new StringBuilder();
					builder.append(loader.iconState.name);
					builder.append(".");
					builder.append(loader.headerState.id);
					result = builder.toString();
					break;
				default:
					result = null;
					break;
			}

			return result;
		}
	}

	// 0x88
	public static final class DecodeBlobFunction extends OwnedFunction<PageScriptFunctions> {
		public DecodeBlobFunction(String name, Object owner) {
			super(name, owner);
		}
		@Override
		public final Object call(Interpreter interpreter, Object[] args, Token token) {
			if (args[0] == null) {
				return null;
			} else {
				try (DataInputStream stream = new DataInputStream(new ByteArrayInputStream((byte[]) args[0]))) {
					int count = stream.readInt();
					long first = stream.readLong();
					long second = stream.readLong();
					return new ObjectStreamReader(stream, first, second).readItems(count);
				} catch (Exception e) {
					return null;
				}
			}
		}
	}

	// 0x89
	public static final class LookupFirstPageFunction extends LookupPageFunction {

		public LookupFirstPageFunction(String name, Object owner) {
			super(name, owner);
		}
		@Override
		public final Object call(Interpreter interpreter, Object[] args, Token token) {
			Object result = super.call(interpreter, args, token);

			Node3 expression;
			if (result instanceof List && ((List) result).size() != 0) {
				Node first = (Node) ((List) result).get(0);
				if (first instanceof Node.Grouping) {
					expression = ((Node.Grouping) first).expr;
				} else {
					expression = null;
				}
			} else {
				expression = null;
			}

			return expression;
		}
	}

	// 0x8A
	public static final class BuildValueFunction extends OwnedFunction<PageScriptFunctions> {
		public static Node toNode(Object[] args, int index, boolean nullable) {
			Node node;
			if (args.length > index && args[index] != null) {
				if (args[index] instanceof List) {
					node = ExpressionFactory.buildArray((List) args[index]);
				} else {
					node = (Node) args[index];
				}
			} else if (nullable) {
				node = null;
			} else {
				node = ExpressionFactory.buildArray(Collections.emptyList());
			}

			return node;
		}
		public BuildValueFunction(String name, Object owner) {
		    super(name, owner);
		}
		@Override
		public final Object call(Interpreter interpreter, Object[] args, Token token) {
			if (args.length != 0 && args[0] != null) {
				Object kind = args[0];
				Node3 expression;
				Node node;
				switch (((String) kind)) {
					case "a":
						if (args.length > 1 && args[1] != null) {
							expression = (Node3) args[1];
						} else {
							expression = ExpressionFactory.buildNull();
						}

						node = toNode(args, 2, false);
						node = new Node.LoopNode(expression, node);
						break;
					case "b":
						node = toNode(args, 1, false);
						break;
					case "c":
						node = new Node.ContinueNode(ExpressionFactory.undefinedValue());
						break;
					case "d":
						if (args.length > 1 && args[1] != null) {
							expression = (Node3) args[1];
						} else {
							expression = null;
						}

						node = ExpressionFactory.buildSpread(expression);
						break;
					case "e":
						if (args.length > 1 && args[1] != null) {
							expression = (Node3) args[1];
						} else {
							expression = ExpressionFactory.buildNull();
						}

						node = toNode(args, 2, false);
						Node elseBranch = toNode(args, 3, true);
						node = new Node.ConditionalNode(expression, node, elseBranch);
						break;
					default:
						node = null;
				}

				return node;
			} else {
				return null;
			}
		}
	}

	// 0x8B
	public static final class ConvertValueFunction extends OwnedFunction<PageScriptFunctions> {
		public ConvertValueFunction(String name, Object owner) {
			super(name, owner);
		}
		@Override
		public final Object call(Interpreter interpreter, Object[] args, Token token) {
			Object result;
			if (args.length != 0 && args[0] != null) {
				Object value = args[0];
				if (value instanceof Double) {
					result = ExpressionFactory.buildNumber((Double) value);
				} else if (value instanceof String) {
					result = ExpressionFactory.buildString((String) value);
				} else if (value instanceof Boolean) {
					result = ExpressionFactory.buildBoolean((Boolean) value);
				} else {
					result = ExpressionFactory.buildValue(value);
				}
			} else {
				result = ExpressionFactory.buildNull();
			}

			return result;
		}
	}

	// 0x8C
	public static final class UpdatePageFunction extends OwnedFunction<PageScriptFunctions> {
		public UpdatePageFunction(String name, Object owner) {
			super(name, owner);
		}
		@Override
		public final Object call(Interpreter interpreter, Object[] args, Token token) {
			Node3 expression = null;
			String source;
			QueryParser parser;
			if (args[0] instanceof QueryParser) {
				parser = (QueryParser) args[0];
				source = (String) args[1];
			} else if (args[0] instanceof String) {
				PageScriptFunctions owner = this.owner;
				((QueryParser) owner.store).source.clear();
				parser = owner.store;
				source = (String) args[0];
			} else {
				source = null;
				parser = null;
			}

			Object result;
			if (parser != null && source != null) {
				Reporter reporter = parser.source;
				reporter.clear();
				// reset the lexer to the start of the new source
				Lexer lexer = parser.lexer;
				lexer.source = source;
				lexer.escapeState = '\u0001';
				lexer.tokenStart = 0;
				lexer.pos = 0;
				lexer.line = 1;
				List<Token> tokens = lexer.scanTokens();
				if (!reporter.hasEntries()) {
					Parser builder = parser.builder;
					builder.tokens = tokens;
					builder.position = 0;

					try {
						expression = builder.parseConditional();
					} catch (Parser.ParseError ignored) {
					}
				}

				result = expression;
			} else {
				result = null;
			}

			return result;
		}
	}

	// 0x8D
	public static final class WrapStringFunction extends OwnedFunction<PageScriptFunctions> {
		public WrapStringFunction(String name, Object owner) {
			super(name, owner);
		}
		@Override
		public final Object call(Interpreter interpreter, Object[] args, Token token) {
			String value = (String) args[0];
			return ExpressionFactory.buildIdentifier(value);
		}
	}
}
