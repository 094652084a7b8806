package app.script;

import app.parse.core.Interpreter;
import app.parse.core.Token;

/**
 * Interface extended for objects that wish to implement the behaviour of an
 * array object in the script language.
 *
 */
public interface ArrayLike {
	/**
	 * To be overriden by a subclass to return the size of the array.
	 */
	public int size();

	/**
	 * To be overriden by a subclass to get an item value based on the specified
	 * index.
	 */
	public Object getItem(final int index, final Interpreter interpreter, final Token token);

	/**
	 * To be overriden by a subclass to remove the item at the specified index
	 * and return the new size.
	 */
	public Double remove(final int index, final Interpreter interpreter, final Token token);

	/**
	 * To be overriden by a subclass to set the value of a particular indexed
	 * array item.
	 */
	public Object setItem(
		final int index, final Interpreter interpreter, final Token token, final Object value
	);

	/**
	 * To be overriden by a subclass to get an {@link Object} array of all the
	 * values present in the array instance.
	 */
	public Object[] toArray2();

	/**
	 * To be overriden by a subclass to get an {@link Object} array of all the
	 * items present in the array instance.
	 */
	public Object[] getItems();
}
