package app.scripting;

import app.parse.core.Interpreter;

import imagefilter2.GestureOptions;

/** A search hit that can mark itself on the overlay with the given border options. */
public interface DrawableOverlay {
    void draw(Interpreter interpreter, GestureOptions border);
}
