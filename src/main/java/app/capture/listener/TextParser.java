package app.capture.listener;

import java.util.HashMap;

public interface TextParser {
    /**
     * Returns a raw HashMap, so key and value types are unchecked.
     */
    HashMap parseMap(String input);
    String normalize(String input);
}
