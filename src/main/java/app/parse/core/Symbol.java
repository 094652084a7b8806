package app.parse.core;

import java.util.List;

/**
 * A named entry in a scope. {@code defined} tells whether the name may
 * already be referenced.
 */
public class Symbol {
	public final String name;
	/**
	 * The resolver sets this to true once a name may be referenced. A lookup that finds it still
	 * false reports the name as used before definition.
	 */
	public boolean defined = false;

	public Symbol(final String name) {
    this.name = name;
  }

	public static final class LiteralSymbol extends Symbol {
		public LiteralSymbol(final String name) {
			super(name);
		}
	}

	/** A function or method, carrying its parameter list. */
	public static final class ClassSymbol extends Symbol {
		public final List<Declaration> members;
		/** Set on the entries that head a section of a completion menu. */
		public boolean header;
		
		public ClassSymbol(final String name, final List<Declaration> signature) {
			super(name);
			this.members = signature;
		}
	}

	/** A variable; the constructor taking an int creates it already defined. */
	public static final class VarSymbol extends Symbol {
		/**
		 * The int argument is not read; it only selects this constructor.
		 */
		public VarSymbol(final int ignore, final String name) {
			super(name);
			defined = true;
		}
		public VarSymbol(final String name) {
			super(name);
		}
	}

	/** A symbol whose constructor without an int creates it already defined. */
	public static final class ParamSymbol extends Symbol {
		public ParamSymbol(final String name) {
			super(name);
			defined = true;
		}
		/**
		 * The int argument is not read; it selects the constructor that leaves the symbol
		 * undefined.
		 */
		public ParamSymbol(final String name, final int ignore) {
			super(name);
		}
	}
}
