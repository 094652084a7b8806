/*
 * Anything that carries a message and a Location; a Location's line, column and source are fixed
 * at construction.
 */
package app.parse.core;

public interface Located {

    String message();

    Location location();

    final class Location {
        public final int line;
        public final int column;
        public final String source;

        /**
         * The parameters run line, source, column, which differs from the field order.
         */
        public Location(int line, String source, int column) {
            this.line = line;
            this.column = column;
            this.source = source;
        }
    }
}
