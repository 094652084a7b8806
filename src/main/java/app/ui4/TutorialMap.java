/*
 * HashMap from a tutorial bit value to the action that shows it.
 */
package app.ui4;

import panel.ContextAttachable;

import java.util.HashMap;

public final class TutorialMap extends HashMap<Long, ContextAttachable> {
}
