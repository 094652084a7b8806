/*
 * Abstract action with no members of its own, used as the parent of value actions.
 */
package app.model5;

public abstract class BaseAction extends Action {
}
