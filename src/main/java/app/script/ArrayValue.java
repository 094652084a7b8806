package app.script;

import app.parse.core.Bindable;
import app.parse.core.Callable2;
import app.parse.core.ClassType;
import app.parse.core.Environment;
import app.parse.core.Frame;
import app.parse.core.Interpreter;
import app.parse.core.Interpreter2;
import app.parse.core.MessageFormat;
import app.parse.core.ObjectInstance;
import app.parse.core.Token;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Script array value: items is the backing storage and length the logical size, with items.length
 * >= length. Only the first length slots are elements. Slots past length may still hold old
 * references after pop, shift, remove, splice or clear.
 */
public final class ArrayValue
extends ObjectInstance
implements ArrayLike
{
	/**
	 * Logical element count. Every change to it is followed by recordSize() so the "size" entry in
	 * values2 stays equal to it.
	 */
	public int        length;
	/**
	 * Backing storage, replaced on growth. Its capacity can exceed length.
	 */
	public Object[  ] items;

	/**
	 * Script-visible constructor for arrays. It passes itself as the type of every instance it
	 * creates.
	 */
	public static final class ArrayFactory
	extends ClassType
	{
		@Override
		public
		Object
		call(
			Interpreter interpreter,
			Object[   ] arguments  ,
			Token       token      )
		{
			// Expects arguments[0] to be an Integer length and arguments[1] an Object[] storage
			// holding at least that many slots. Any other argument types fail the casts with
			// ClassCastException.
			ArrayValue instance = new ArrayValue(
				((Integer  ) arguments[0]),
				((Object[  ]) arguments[1]),
				this                       );

			// Result.
			return instance;
		}

		public ArrayFactory(
			String           name   ,
			Environment      methods,
			List             fields )
		{
			super(name, methods, fields);
		}
	}

	/**
	 * Base of all native array methods. owner is the array the method was bound to, and every call
	 * reads and mutates that array directly.
	 */
	public static abstract class ArrayMethod
	extends NativeSymbol
	{
		public final ArrayValue owner;

		public ArrayMethod(
			String     name ,
			ArrayValue owner)
		{
			// Parent.
			super(name);

			// Pointer.
			this.owner = owner;
		}
	}

	/**
	 * Produces an iterator over the owner. The kind decides what each step yields.
	 */
	public static final class ArrayEntries
	extends ArrayMethod
	{
		public final IteratorFunctionNode.EmptyStep iteratorKind;

		@Override
		public
		Object
		call(
			Interpreter interpreter,
			Object[   ] arguments  ,
			Token       token      )
		{
			// Construct handler.
			IteratorFunctionNode instance = new IteratorFunctionNode();

			// Override.
			instance.count  = this.owner.size();
			// The iterator holds the live array, not a copy. count is the size captured at call
			// time, so later pushes are not visited.
			instance.items  = this.owner        ;
			instance.type   = this.iteratorKind ;
			instance.values2 = new HashMap(0);

			return instance;
		}

		/**
		 * Binding makes a fresh method object for the target array and carries over the iterator
		 * kind. The frame must be an ArrayValue or the cast throws ClassCastException.
		 */
		@Override
		public
		Bindable
		bind(
			Frame frame)
		{
			// Recover.
			ArrayValue  target = (ArrayValue)frame                   ;

			// Create.
			return      new ArrayEntries(this.name, target, this.iteratorKind);
		}

		public ArrayEntries(
			String                       name    ,
			ArrayValue                   owner   ,
			IteratorFunctionNode.EmptyStep  kind)
		{
			// Parent.
			super(name, owner);

			this.iteratorKind = kind;
		}
	}

	public static final class ArrayPush
	extends ArrayMethod
	{
		/**
		 * Appends one value, or null when no argument is given, and returns the new size as a
		 * Double.
		 */
		@Override
		public
		Object
		call(
			Interpreter interpreter,
			Object[   ] arguments  ,
			Token       token      )
		{
			// Arguments amalgamation.
			Object value = (arguments.length > 0)? arguments[0]: null;

			// Unpack.
			ArrayValue array = this.owner;

			// Capacity test.
			if (array.length >= array.items.length) {
				// Runs before allocation so an array already at Integer.MAX_VALUE capacity fails
				// instead of allocating.
				array.checkCapacity(interpreter, token);

				// Construct represntation.
				Object[] elements = new Object[array.grownCapacity()];

				// Copy old data.
				System.arraycopy(
					array.items, 0, elements, 0, array.length);

				// Commit memory.
				array.items = elements;
			}

			// Insert value.
			array.items[array.length] = value;

			// Increase size.
			array.length += 1;

			// Synchronize size with dictionary.
			return (array.recordSize());
		}

		@Override
		public
		Bindable
		bind(
			Frame frame)
		{
			// Recover.
			ArrayValue  target = (ArrayValue)frame;

			// Create.
			return new ArrayPush(this.name, target);
		}

		public ArrayPush(
			String     name ,
			ArrayValue owner)
		{
			// Parent.
			super(name, owner);
		}
	}

	public static final class ArrayPop
	extends ArrayMethod
	{
		/**
		 * Removes and returns the last element. An empty array is reported as error 8.
		 */
		@Override
		public
		Object
		call(
			Interpreter interpreter,
			Object[   ] arguments  ,
			Token       token      )
		{
			// Unpack.
			ArrayValue array = this.owner;

			// Value.
			Object value = null;

			// Any elements?
			if (array.length != 0) {
				// Commit.
				value = array.items[array.length - 1];

				// Shrink---note that no allocation takes place.
				array.length -= 1;

				// Synchronize length with dictionary.
				array.recordSize();
			}
			else {
				// Punish.
				interpreter.errors.fail(8, token);

				// The error is reported first. throw null then unwinds as a NullPointerException
				// so no code after a failed check runs.
				throw null;
			}

			// Removed element.
			return (value);
		}

		@Override
		public
		Bindable
		bind(
			Frame frame)
		{
			// Recover.
			ArrayValue target = (ArrayValue)frame;

			// Create.
			return new ArrayPop(this.name, target);
		}

		public ArrayPop(
			String name ,
			ArrayValue owner)
		{
			// Parent.
			super(name, owner);
		}
	}

	public static final class ArrayShift
	extends ArrayMethod
	{
		/**
		 * Removes and returns the first element by moving every later element down one slot, which
		 * costs O(length).
		 */
		@Override
		public
		Object
		call(
			Interpreter interpreter,
			Object[   ] arguments  ,
			Token       token      )
		{
			// Unpack.
			ArrayValue array = this.owner;

			// Value.
			Object value = null;

			// Any elements?
			if (array.length == 0) {
				// Punish.
				interpreter.errors.fail(8, token);

				throw null;
			}

			// Commit.
			value = array.items[0];

			// Shift.
			for (int i = 1; i < array.length; i += 1) {
				// Ascending order is required: each slot is read before the slot below it is
				// overwritten.
				array.items[i - 1] = array.items[i];
			}

			// Shrink---note that no allocation takes place.
			array.length -= 1;

			// Synchronize length with dictionary.
			array.recordSize();

			// Removed element.
			return (value);
		}

		@Override
		public
		Bindable
		bind(
			Frame frame)
		{
			// Recover.
			ArrayValue target = (ArrayValue)frame;

			// Create.
			return new ArrayShift(this.name, target);
		}

		public ArrayShift(
			String name ,
			ArrayValue owner)
		{
			// Parent.
			super(name, owner);
		}
	}

	public static final class ArrayUnshift
	extends ArrayMethod
	{
		/**
		 * Prepends one value and returns the new size. On growth, elements still refers to the old
		 * storage, so the shift below copies from old storage into new.
		 */
		@Override
		public
		Object
		call(
			Interpreter interpreter,
			Object[   ] arguments  ,
			Token       token      )
		{
			// Arguments amalgamation.
			Object value = (arguments.length > 0)? arguments[0]: null;

			// Unpack.
			ArrayValue array = this.owner;

			// Old storage, source of the shift.
			Object[] elements = array.items;

			// Capacity test.
			if (array.length >= elements.length) {
				// Cannot grow larger than biggest possible positive integer.
				array.checkCapacity(interpreter, token);

				// Construct represntation.
				array.items = new Object[array.grownCapacity()];
			}

			// Shift.
			for (int i = array.length - 1; i >= 0; i -= 1) {
				// Runs from the top down so that, when storage is not replaced, each element is
				// moved before its slot is overwritten. Example: [a,b,c] with capacity 4 writes
				// items[3]=c, items[2]=b, items[1]=a.
				array.items[i + 1] = elements[i];
			}

			// Insert first item.
			array.items[0] = value;

			// Increase size.
			array.length += 1;

			// Synchronize size with dictionary.
			return (array.recordSize());
		}

		@Override
		public
		Bindable
		bind(
			Frame frame)
		{
			// Recover.
			ArrayValue  target = (ArrayValue)frame                   ;

			// Create.
			return      new ArrayUnshift(this.name, target);
		}

		public ArrayUnshift(
			String     name ,
			ArrayValue owner)
		{
			// Parent.
			super(name, owner);
		}
	}

	public static final class ArrayInsert
	extends ArrayMethod
	{
		/**
		 * Inserts parameters[1] before position parameters[0] and returns the new size. checkIndex
		 * requires 0 <= index < length, so inserting at index length, or into an empty array, is
		 * rejected.
		 */
		@Override
		public
		Object
		call(
			Interpreter interpreter,
			Object[   ] arguments  ,
			Token       token      )
		{
			// Arrity.
			Object[] parameters = new Object[2];

			// Consult.
			for (int i = 0; i < arguments.length; i += 1) {
				// Ignore.
				if (i >= parameters.length) {
					// Arguments beyond the second are ignored, and missing ones stay null. A null
					// index then fails in toIndex.
					continue;
				}

				// Copy.
				parameters[i] = arguments[i];
			}

			// Index.
			Object indexValue = parameters[0];

			// Coerce.
			int index = this.owner.toIndex(interpreter, token, indexValue);

			////////////////////////////////////////////////////////////////////
			// Value.
			Object value = parameters[1];

			////////////////////////////////////////////////////////////////////
			// Unpack.
			ArrayValue array = this.owner;

			// Bounds'-check.
			array.checkIndex(index, token, interpreter);

			// Old storage, source of the shift.
			Object[] old = array.items;

			////////////////////////////////////////////////////////////////////
			// Capacity test.
			if (array.length >= old.length) {
				// Cannot grow larger than biggest possible positive integer.
				array.checkCapacity(interpreter, token);

				// Construct represntation.
				Object[] elements = new Object[array.grownCapacity()];

				// Copy data before interspersed data.
				for (int i = 0; i < index; i += 1) {
					// On growth only the prefix is copied here. The suffix is moved by the loop
					// below, which reads from old.
					elements[i] = array.items[i];
				}

				// Commit memory.
				array.items = elements;
			}

			// Insert.
			for (int i = array.length - 1; i >= index; i -= 1) {
				// Moves the suffix up one slot, from old into items. Top-down order keeps the move
				// correct when old and items are the same array.
				array.items[i + 1] = old[i];
			}

			// Increase size.
			array.length += 1;

			////////////////////////////////////////////////////////////////////
			// Use assignment to replace element.
			array.items[index] = value;

			// Synchronize size with dictionary.
			return (array.recordSize());
		}

		@Override
		public
		Bindable
		bind(
			Frame frame)
		{
			// Recover.
			ArrayValue  target = (ArrayValue)frame                     ;

			// Create.
			return      new ArrayInsert(this.name, target);
		}

		public ArrayInsert(
			String     name     ,
			ArrayValue owner)
		{
			// Parent.
			super(name, owner);
		}
	}

	public static final class ArrayInsertAll
	extends ArrayMethod
	{
		/**
		 * Inserts every element of an array-like before index and returns the new size. The same
		 * index rule as insert applies: 0 <= index < length.
		 */
		@Override
		public
		Object
		call(
			Interpreter interpreter,
			Object[   ] arguments  ,
			Token       token      )
		{
			// fn insertAll(index: Number, items: Array)

			// Arrity.
			Object[] parameters = new Object[2];

			// Consult.
			for (int i = 0; i < arguments.length; i += 1) {
				// Ignore.
				if (i >= parameters.length) {
					continue;
				}

				// Copy.
				parameters[i] = arguments[i];
			}

			// Index.
			Object indexValue = parameters[0];

			// Coerce.
			int index = this.owner.toIndex(interpreter, token, indexValue);

			// Value.
			Object value = parameters[1];

			////////////////////////////////////////////////////////////////////
			// Shallow coerce.
			if (! (value instanceof ArrayLike)) {
				interpreter.errors.error(
					token, 16, "2nd", "Array");

				// A non-array second argument is reported as error 16, which names the 2nd
				// argument and the expected Array type.
				throw null;
			}

			// Shallow coerce.
			ArrayLike items = (ArrayLike)value;

			// Unpack items; a copy when the owner is inserted into itself.
			Object[] elements = (items == this.owner)? this.owner.getItems(): items.toArray2();
			// elements is the other value's backing storage. Only its first count entries are
			// read.
			int      count    = items .size    ();

			////////////////////////////////////////////////////////////////////
			// Unpack.
			ArrayValue array = this.owner;

			// Bounds'-check.
			array.checkIndex(index, token, interpreter);

			// Old storage, source of the shift.
			Object[] old = array.items;

			////////////////////////////////////////////////////////////////////
			// Capacity test.
			if ((array.length + count) > old.length) {
				// Cannot grow larger than biggest possible positive integer.
				array.checkCapacity(interpreter, token);

				// Construct represntation.
				Object[] representation = new Object[
					MessageFormat.nextPowerOfTwo(array.length + count)];

				// Copy data before interspersed data.
				for (int i = 0; i < index; i += 1) {
					representation[i] = array.items[i];
				}

				// Commit memory.
				array.items = representation;
			}

			// Insert.
			for (int i = array.length - 1; i >= index; i -= 1) {
				// Moves the suffix up by count slots from the old storage. Top-down order keeps
				// this correct when the storage was not replaced.
				array.items[i + count] = old[i];
			}

			////////////////////////////////////////////////////////////////////
			// Use assignment to replace elements.
			for (int i = 0; i < count; i += 1) {
				// Runs after the suffix has moved, so the inserted values land in slots that have
				// already been vacated.
				array.items[index + i] = elements[i];
			}

			// Increase size.
			array.length += count;

			// Synchronize size with dictionary.
			return (array.recordSize());
		}

		@Override
		public
		Bindable
		bind(
			Frame frame)
		{
			// Recover.
			ArrayValue  target = (ArrayValue)frame                     ;

			// Create.
			return      new ArrayInsertAll(this.name, target);
		}

		public ArrayInsertAll(
			String     name     ,
			ArrayValue owner)
		{
			// Parent.
			super(name, owner);
		}
	}

	public static final class ArrayRemoveAt
	extends ArrayMethod
	{
		/**
		 * Removes the element at the given index and returns the new size, not the removed
		 * element.
		 */
		@Override
		public
		Object
		call(
			Interpreter interpreter,
			Object[   ] arguments  ,
			Token       token      )
		{
			// Index.
			Object indexValue = (arguments.length > 0)? arguments[0]: null;

			// Coerce.
			int index = this.owner.toIndex(interpreter, token, indexValue);

			// Unpack.
			ArrayValue array = this.owner;

			// Remove; yields the new size.
			return array.remove(index, interpreter, token);
		}

		@Override
		public
		Bindable
		bind(
			Frame frame)
		{
			// Recover.
			ArrayValue  target = (ArrayValue)frame                     ;

			// Create.
			return      new ArrayRemoveAt(this.name, target);
		}

		public ArrayRemoveAt(
			String     name ,
			ArrayValue owner)
		{
			// Parent.
			super(name, owner);
		}
	}
	
	public static final class ArraySplice
	extends ArrayMethod
	{
		/**
		 * Removes the range [start, end) and returns the new size. end defaults to length. start
		 * must satisfy 0 <= start < length, so an empty array always fails, and end may not exceed
		 * length.
		 */
		@Override
		public
		Object
		call(
			Interpreter interpreter,
			Object[   ] arguments  ,
			Token       token      )
		{
			// Unpack.
			ArrayValue array = this.owner;

			// Get start.
			Object startP = (arguments.length > 0)? arguments[0]: null;

			// Get end arguments.
			Object endP   =
				(arguments.length > 1)?
				arguments[1]:
				Double.valueOf(array.length);

			// Coerce arguments to integers.
			int start = array.toIndex(interpreter, token, startP);
			// The default end is boxed as a Double because toIndex accepts only Double values.
			int end   = array.toIndex(interpreter, token, endP  );

			// Validation.
			array.checkIndex(start, token, interpreter);

			// end == length is allowed because end is exclusive.
			if (end > array.length || end < start) {
				// Punish.
				interpreter.errors.error(token, 12, end);
				
				throw null;
			}

			// Number of removed elements.
			int count = end - start;

			// Iterate through elements after the removed range.
			int from = end;

			// Deloop.
			while (from < array.length) {
				// Moves the tail down by count in ascending order. Example: removing [1,3) from
				// [a,b,c,d,e] writes items[1]=d and items[2]=e, and length becomes 3.
				array.items[from - count] = array.items[from];

				// Next.
				from += 1;
			}

			// Adjust.
			array.length -= count;

			// Synchronize size with dictionary.
			return (array.recordSize());
		}

		@Override
		public
		Bindable
		bind(
			Frame frame)
		{
			// Recover.
			ArrayValue  target = (ArrayValue)frame                     ;

			// Create.
			return      new ArraySplice(this.name, target);
		}

		public ArraySplice(
			String     name ,
			ArrayValue owner)
		{
			// Parent.
			super(name, owner);
		}
	}

	public static final class ArraySlice
	extends ArrayMethod
	{
		/**
		 * Returns a new array holding the elements in [start, end), with the same type as the
		 * owner. The owner is not changed. Bounds follow the same rules as splice.
		 */
		@Override
		public
		Object
		call(
			Interpreter interpreter,
			Object[   ] arguments  ,
			Token       token      )
		{
			// Unpack.
			ArrayValue array = this.owner;

			// Get start.
			Object startP = (arguments.length > 0)? arguments[0]: null;

			// Get end arguments.
			Object endP   =
				(arguments.length > 1)?
				arguments[1]:
				Double.valueOf(array.length);

			// Coerce arguments to integers.
			int start = array.toIndex(interpreter, token, startP);
			// A Double default keeps the omitted end valid for toIndex.
			int end   = array.toIndex(interpreter, token, endP  );

			// Validation.
			array.checkIndex(start, token, interpreter);

			if (end > array.length || end < start) {
				// Punish.
				interpreter.errors.error(token, 12, end);
				
				throw null;
			}

			// Backing array size.
			int count = end - start;

			// Construct representation.
			Object[] elements =
				new Object[(count >= 16)? MessageFormat.nextPowerOfTwo(count): 16];

			// Copy.
			for (int i = 0; i < count; i += 1) {
				// This is a shallow copy, so the new array shares element objects with the owner.
				// The new storage holds at least 16 slots.
				elements[i] = array.items[start + i];
			}

			// Construct.
			return (new ArrayValue(count, elements, array.type));
		}

		@Override
		public
		Bindable
		bind(
			Frame frame)
		{
			// Recover.
			ArrayValue  target = (ArrayValue)frame                     ;

			// Create.
			return      new ArraySlice(this.name, target);
		}

		public ArraySlice(
			String     name ,
			ArrayValue owner)
		{
			// Parent.
			super(name, owner);
		}
	}

	public static final class ArrayConcat
	extends ArrayMethod
	{
		/**
		 * Returns a new array with the owner's elements followed by those of an array-like
		 * argument, with capacity at least 16. Neither input is changed.
		 */
		@Override
		public
		Object
		call(
			Interpreter interpreter,
			Object[   ] arguments  ,
			Token       token      )
		{
			// Retrieve argument.
			Object other = (arguments.length > 0)? arguments[0]: null;

			// Unpack.
			ArrayValue array = this.owner;

			// Coerce.
			if (! (other instanceof ArrayLike)) {
				// Throw contextial error.
				interpreter.errors.error(
					token, 16, "2nd", "Array");

				throw null;
			}

			// Coerce.
			ArrayLike array2 = (ArrayLike)other;

			// Unpack array 2.
			Object[] elements2 = array2.toArray2();
			// Only the first length2 entries of the other value's backing storage are read.
			int      length2   = array2 .size    ();

			// Grow array.
			Object[] elements = new Object[
			(array.length + length2) >= 16?
			 MessageFormat.nextPowerOfTwo(array.length + length2): 16];

			// Remember first array.
			System.arraycopy(
				array.items,
				0,
				elements,
				0,
				array.length);

			// Deloop second array.
			for (int i = 0; i < length2; i += 1) {
				elements[array.length + i] = elements2[i];
			}

			// Instantiate.
			return (new ArrayValue(array.length + length2, elements, array.type));
		}

		@Override
		public
		Bindable
		bind(
			Frame frame)
		{
			// Recover.
			ArrayValue  target = (ArrayValue)frame                     ;

			// Create.
			return      new ArrayConcat(this.name, target);
		}

		public ArrayConcat(
			String     name ,
			ArrayValue owner)
		{
			// Parent.
			super(name, owner);
		}
	}

	public static final class ArrayFind
	extends ArrayMethod
	{
		/**
		 * Returns the first element for which the callback, given (element, index), is truthy, or
		 * null otherwise. A matching null element gives the same null result as no match.
		 */
		@Override
		public
		Object
		call(
			Interpreter interpreter,
			Object[   ] arguments  ,
			Token       token      )
		{
			// Check argument count.
			if (arguments.length == 0) {
				interpreter.errors.error(token, 22, 1);
				
				throw null;
			}

			// First argument is anticipated to be one function.
			Callable2 callable = MessageFormat.toFunction(arguments[0], token, interpreter);

			// Instantiate.
			ArrayValue array = this.owner;

			// Cannot manipulate array if none.
			if (array.length == 0) {
				return null;
			}

			// Captured length; only follows the array when it shrinks.
			int limit = array.length;

			// Iterate and find element.
			for (int i = 0; i < limit; i += 1) {
				// Bounds-check.
				if (array.length < limit) {
					// The callback may mutate the array. limit is captured before the loop so
					// appended elements are never visited. A shrink lowers limit, and the loop
					// stops once i reaches the new length.
					if (i >= array.length) {
						break;
					}

					// Example: length 5, and the callback pops twice at i=1. At i=2 length is 3,
					// so limit becomes 3 and the loop ends after i=2.
					limit = array.length;
				}

				// Construct arguments. 
				Object[] pars = new Object[2];

				// Insert element.
				pars[0] = array.items[i];

				// Insert index.
				pars[1] = (double)i;

				// Execute model predicate function.
				Object value = callable.call(interpreter, pars, token);

				// Truth.
				if (interpreter.isTruthy(value)) {
					return (array.items[i]);
				}
			}

			// Unsuccessful.
			return null;
		}

		@Override
		public
		Bindable
		bind(
			Frame frame)
		{
			// Recover.
			ArrayValue  target = (ArrayValue)frame                     ;

			// Create.
			return      new ArrayFind(this.name, target);
		}

		public ArrayFind(
			String     name ,
			ArrayValue owner)
		{
			// Parent.
			super(name, owner);
		}
	}

	public static final class ArrayFindIndex
	extends ArrayMethod
	{
		/**
		 * Like find, but returns the matching index as a Double, or -1 when nothing matches.
		 */
		@Override
		public
		Object
		call(
			Interpreter interpreter,
			Object[   ] arguments  ,
			Token       token      )
		{
			// Check argument count.
			if (arguments.length == 0) {
				interpreter.errors.error(token, 22, 1);
				
				throw null;
			}

			// First argument is anticipated to be one function.
			Callable2 callable = MessageFormat.toFunction(arguments[0], token, interpreter);

			// Instantiate.
			ArrayValue array = this.owner;

			// Cannot manipulate array if none.
			if (array.length == 0) {
				return -1d;
			}

			// Captured length; only follows the array when it shrinks.
			int limit = array.length;

			// Iterate and find index.
			for (int i = 0; i < limit; i += 1) {
				// Bounds-check.
				if (array.length < limit) {
					if (i >= array.length) {
						break;
					}

					limit = array.length;
				}

				// Construct arguments. 
				Object[] pars = new Object[2];

				// Insert element.
				pars[0] = array.items[i];

				// Insert index.
				pars[1] = Double.valueOf((double)i);

				// Execute model predicate function.
				Object value = callable.call(interpreter, pars, token);

				// Truth.
				if (interpreter.isTruthy(value)) {
					return ((double)i);
				}
			}

			// Unsuccessful.
			return (-1d);
		}

		@Override
		public
		Bindable
		bind(
			Frame frame)
		{
			// Recover.
			ArrayValue  target = (ArrayValue)frame                     ;

			// Create.
			return      new ArrayFindIndex(this.name, target);
		}

		public ArrayFindIndex(
			String     name ,
			ArrayValue owner)
		{
			// Parent.
			super(name, owner);
		}
	}

	public static final class ArrayFindLast
	extends ArrayMethod
	{
		/**
		 * Searches from the last element towards the first and returns the first match, or null.
		 */
		@Override
		public
		Object
		call(
			Interpreter interpreter,
			Object[   ] arguments  ,
			Token       token      )
		{
			// Check argument count.
			if (arguments.length == 0) {
				interpreter.errors.error(token, 22, 1);
				
				throw null;
			}

			// First argument is anticipated to be one function.
			Callable2 callable = MessageFormat.toFunction(arguments[0], token, interpreter);

			// Instantiate.
			ArrayValue array = this.owner;

			// Cannot manipulate array if none.
			if (array.length == 0) {
				return null;
			}

			// Iterate backwards and find element.
			for (int i = array.length - 1; i >= 0; i -= 1) {
				// Clamp to a shrunken array.
				if (i >= array.length) {
					// If the callback shrank the array, the scan restarts from the new last
					// element. It stops when the array is empty.
					i = array.length - 1;

					if (i < 0) {
						break;
					}
				}

				// Construct arguments. 
				Object[] pars = new Object[2];

				// Insert element.
				pars[0] = array.items[i];

				// Insert index.
				pars[1] = Double.valueOf((double)i);

				// Execute model predicate function.
				Object value = callable.call(interpreter, pars, token);

				// Truth.
				if (interpreter.isTruthy(value)) {
					return (array.items[i]);
				}
			}

			// Unsuccessful.
			return null;
		}

		@Override
		public
		Bindable
		bind(
			Frame frame)
		{
			// Recover.
			ArrayValue  target = (ArrayValue)frame                     ;

			// Create.
			return      new ArrayFindLast(this.name, target);
		}

		public ArrayFindLast(
			String     name ,
			ArrayValue owner)
		{
			// Parent.
			super(name, owner);
		}
	}

	public static final class ArrayFindLastIndex
	extends ArrayMethod
	{
		/**
		 * Backward search that returns the matching index as a Double, or -1.
		 */
		@Override
		public
		Object
		call(
			Interpreter interpreter,
			Object[   ] arguments  ,
			Token       token      )
		{
			// Check argument count.
			if (arguments.length == 0) {
				interpreter.errors.error(token, 22, 1);
				
				throw null;
			}

			// First argument is anticipated to be one function.
			Callable2 callable = MessageFormat.toFunction(arguments[0], token, interpreter);

			// Instantiate.
			ArrayValue array = this.owner;

			// Cannot manipulate array if none.
			if (array.length == 0) {
				return -1d;
			}

			// Iterate backwards and find index.
			for (int i = array.length - 1; i >= 0; i -= 1) {
				// Clamp to a shrunken array.
				if (i >= array.length) {
					i = array.length - 1;

					if (i < 0) {
						break;
					}
				}

				// Construct arguments.
				Object[] pars = new Object[2];

				// Insert element.
				pars[0] = array.items[i];

				// Insert index.
				pars[1] = Double.valueOf((double)i);

				// Execute model predicate function.
				Object value = callable.call(interpreter, pars, token);

				// Truth.
				if (interpreter.isTruthy(value)) {
					return ((double)i);
				}
			}

			// Unsuccessful.
			return (-1d);
		}

		@Override
		public
		Bindable
		bind(
			Frame frame)
		{
			// Recover.
			ArrayValue  target = (ArrayValue)frame                     ;

			// Create.
			return      new ArrayFindLastIndex(this.name, target);
		}

		public ArrayFindLastIndex(
			String     name ,
			ArrayValue owner)
		{
			// Parent.
			super(name, owner);
		}
	}

	public static final class ArrayFilter
	extends ArrayMethod
	{
		/**
		 * Returns a new array of the elements for which the callback is truthy, in their original
		 * order. The owner is not changed.
		 */
		@Override
		public
		Object
		call(
			Interpreter interpreter,
			Object[   ] arguments  ,
			Token       token      )
		{
			// Check argument count.
			if (arguments.length == 0) {
				interpreter.errors.error(token, 22, 1);
				
				throw null;
			}

			// First argument is anticipated to be one function.
			Callable2 callable = MessageFormat.toFunction(arguments[0], token, interpreter);

			// Instantiate.
			ArrayValue array = this.owner;

			// Cannot manipulate array if none.
			if (array.length == 0) {
				// Deploy memory for result.
				Object[] items = new Object[0];

				return (MessageFormat.newArray(interpreter, items, 0));
			}

			// Iterate and map values.
			Object[] items = new Object[array.length];

			// Iterated count.
			int length = 0;

			// Captured length; only follows the array when it shrinks.
			int limit = array.length;

			// items is sized to the starting length, and limit never rises above it, so the writes
			// stay in bounds even if the callback pushes.
			for (int i = 0; i < limit; i += 1) {
				// Bounds-check.
				if (array.length < limit) {
					if (i >= array.length) {
						break;
					}

					limit = array.length;
				}

				// Construct arguments. 
				Object[] pars = new Object[2];

				// Insert element.
				pars[0] = array.items[i];

				// Insert index.
				pars[1] = Double.valueOf((double)i);

				// Execute model predicate function.
				Object value = callable.call(interpreter, pars, token);

				// Truth.
				if (interpreter.isTruthy(value)) {
					// Insert.
					items[length] = array.items[i];

					// Increase.
					length += 1;
				}
			}

			// Result.
			return (MessageFormat.newArray(interpreter, items, length));
		}

		@Override
		public
		Bindable
		bind(
			Frame frame)
		{
			// Recover.
			ArrayValue  target = (ArrayValue)frame                     ;

			// Create.
			return      new ArrayFilter(this.name, target);
		}

		public ArrayFilter(
			String     name ,
			ArrayValue owner)
		{
			// Parent.
			super(name, owner);
		}
	}

	public static final class ArrayFirst
	extends ArrayMethod
	{
		/**
		 * Returns element 0, or null for an empty array.
		 */
		@Override
		public
		Object
		call(
			Interpreter interpreter,
			Object[   ] arguments  ,
			Token       token      )
		{
			// Unpack.
			ArrayValue array = this.owner;

			// Length.
			if (array.length == 0) {
				return null;
			}

			// Document.
			return (array.items[0]);
		}

		@Override
		public
		Bindable
		bind(
			Frame frame)
		{
			// Recover.
			ArrayValue  target = (ArrayValue)frame                     ;

			// Create.
			return      new ArrayFirst(this.name, target);
		}

		public ArrayFirst(
			String     name ,
			ArrayValue owner)
		{
			// Parent.
			super(name, owner);
		}
	}

	public static final class ArrayLast
	extends ArrayMethod
	{
		/**
		 * Returns the last element, or null for an empty array.
		 */
		@Override
		public
		Object
		call(
			Interpreter interpreter,
			Object[   ] arguments  ,
			Token       token      )
		{
			// Unpack.
			ArrayValue array = this.owner;

			// Length.
			if (array.length == 0) {
				return null;
			}

			// Document.
			return (array.items[array.length - 1]);
		}

		@Override
		public
		Bindable
		bind(
			Frame frame)
		{
			// Recover.
			ArrayValue  target = (ArrayValue)frame                     ;

			// Create.
			return      new ArrayLast(this.name, target);
		}

		public ArrayLast(
			String     name ,
			ArrayValue owner)
		{
			// Parent.
			super(name, owner);
		}
	}

	public static final class ArraySome
	extends ArrayMethod
	{
		/**
		 * True once any callback result is truthy, and false for an empty array.
		 */
		@Override
		public
		Object
		call(
			Interpreter interpreter,
			Object[   ] arguments  ,
			Token       token      )
		{
			// Check argument count.
			if (arguments.length == 0) {
				interpreter.errors.error(token, 22, 1);
				
				throw null;
			}

			// First argument is anticipated to be one function.
			Callable2 callable = MessageFormat.toFunction(arguments[0], token, interpreter);

			// Instantiate.
			ArrayValue array = this.owner;

			// Cannot manipulate array if none.
			if (array.length == 0) {
				return false;
			}

			// Captured length; only follows the array when it shrinks.
			int limit = array.length;

			// Iterate until one element passes.
			for (int i = 0; i < limit; i += 1) {
				// Bounds-check.
				if (array.length < limit) {
					if (i >= array.length) {
						break;
					}

					limit = array.length;
				}

				// Construct arguments. 
				Object[] pars = new Object[2];

				// Insert element.
				pars[0] = array.items[i];

				// Insert index.
				pars[1] = Double.valueOf((double)i);

				// Execute model predicate function.
				Object value = callable.call(interpreter, pars, token);

				// Truth.
				if (interpreter.isTruthy(value)) {
					return (true);
				}
			}

			// Unsuccessful.
			return (false);
		}

		@Override
		public
		Bindable
		bind(
			Frame frame)
		{
			// Recover.
			ArrayValue  target = (ArrayValue)frame                     ;

			// Create.
			return      new ArraySome(this.name, target);
		}

		public ArraySome(
			String     name ,
			ArrayValue owner)
		{
			// Parent.
			super(name, owner);
		}
	}

	public static final class ArrayEvery
	extends ArrayMethod
	{
		/**
		 * False on the first falsy callback result. An empty array returns true because the loop
		 * never runs.
		 */
		@Override
		public
		Object
		call(
			Interpreter interpreter,
			Object[   ] arguments  ,
			Token       token      )
		{
			// Check argument count.
			if (arguments.length == 0) {
				interpreter.errors.error(token, 22, 1);
				
				throw null;
			}

			// First argument is anticipated to be one function.
			Callable2 callable = MessageFormat.toFunction(arguments[0], token, interpreter);

			// Instantiate.
			ArrayValue array = this.owner;

			// Captured length; only follows the array when it shrinks.
			int limit = array.length;

			// Iterate until one element fails.
			for (int i = 0; i < limit; i += 1) {
				// Bounds-check.
				if (array.length < limit) {
					if (i >= array.length) {
						break;
					}

					limit = array.length;
				}

				// Construct arguments. 
				Object[] pars = new Object[2];

				// Insert element.
				pars[0] = array.items[i];

				// Insert index.
				pars[1] = Double.valueOf((double)i);

				// Execute model predicate function.
				Object value = callable.call(interpreter, pars, token);

				// Truth.
				if (! interpreter.isTruthy(value)) {
					return (false);
				}
			}

			// All passed.
			return (true);
		}

		@Override
		public
		Bindable
		bind(
			Frame frame)
		{
			// Recover.
			ArrayValue  target = (ArrayValue)frame                     ;

			// Create.
			return      new ArrayEvery(this.name, target);
		}

		public ArrayEvery(
			String     name ,
			ArrayValue owner)
		{
			// Parent.
			super(name, owner);
		}
	}

	public static final class ArrayIncludes
	extends ArrayMethod
	{
		/**
		 * Tests membership with looseEquals, starting at an optional index. A negative start
		 * counts from the end and is clamped at 0. Example with length 5: start -2 begins at 3,
		 * and start -9 begins at 0.
		 */
		@Override
		public
		Object
		call(
			Interpreter interpreter,
			Object[   ] arguments  ,
			Token       token      )
		{
			// Check argument count.
			if (arguments.length == 0) {
				interpreter.errors.error(token, 22, 1);
				
				throw null;
			}

			// Default.
			int start = 0;

			// Get start argument.
			if (arguments.length > 1) {
				// The start argument is reported as argument 2 if it cannot be coerced.
				Object startP = arguments[1];

				// Coerce arguments.
				start = MessageFormat.toInt(startP, token, 0 + 2, interpreter);
			}

			// This is the element we are looking for.
			Object find = arguments[0];

			// Instantiate.
			ArrayValue array = this.owner;

			// Cannot manipulate array if none.
			if (start >= array.length) {
				// A start at or past the end finds nothing, and it also covers the empty array.
				return false;
			}

			// Clamp.
			start = (start < 0)? Math.max(0, start + array.length): start;

			// Begin iterating.
			for (int i = start; i < array.length; i += 1) {
				// Snippet.
				Object element = array.items[i];

				// I have found what I came to find.
				if (interpreter.looseEquals(find, element)) {
					return (true);
				}
			}

			// Unsuccessful.
			return (false);
		}

		@Override
		public
		Bindable
		bind(
			Frame frame)
		{
			// Recover.
			ArrayValue  target = (ArrayValue)frame                     ;

			// Create.
			return      new ArrayIncludes(this.name, target);
		}

		public ArrayIncludes(
			String     name ,
			ArrayValue owner)
		{
			// Parent.
			super(name, owner);
		}
	}

	public static final class ArrayIndexOf
	extends ArrayMethod
	{
		/**
		 * Same search as includes, but returns the first matching index as a Double, or -1.
		 */
		@Override
		public
		Object
		call(
			Interpreter interpreter,
			Object[   ] arguments  ,
			Token       token      )
		{
			// Check argument count.
			if (arguments.length == 0) {
				interpreter.errors.error(token, 22, 1);
				
				throw null;
			}

			// Default.
			int start = 0;

			// Get start argument.
			if (arguments.length > 1) {
				Object startP = arguments[1];

				// Coerce arguments.
				start = MessageFormat.toInt(startP, token, 0 + 2, interpreter);
			}

			// This is the element we are looking for.
			Object find = arguments[0];

			// Instantiate.
			ArrayValue array = this.owner;

			// Cannot manipulate array if none.
			if (start >= array.length) {
				return -1d;
			}

			// Clamp.
			start = (start < 0)? Math.max(0, start + array.length): start;

			// Begin iterating.
			for (int i = start; i < array.length; i += 1) {
				// Snippet.
				Object element = array.items[i];

				// I have found what I came to find.
				if (interpreter.looseEquals(find, element)) {
					return ((double)i);
				}
			}

			// Unsuccessful.
			return (-1d);
		}

		@Override
		public
		Bindable
		bind(
			Frame frame)
		{
			// Recover.
			ArrayValue  target = (ArrayValue)frame                     ;

			// Create.
			return      new ArrayIndexOf(this.name, target);
		}

		public ArrayIndexOf(
			String     name ,
			ArrayValue owner)
		{
			// Parent.
			super(name, owner);
		}
	}

	public static final class ArrayLastIndexOf
	extends ArrayMethod
	{
		/**
		 * Searches backwards with looseEquals from an optional start, which defaults to the last
		 * element. Returns the index as a Double, or -1.
		 */
		@Override
		public
		Object
		call(
			Interpreter interpreter,
			Object[   ] arguments  ,
			Token       token      )
		{
			// Check argument count.
			if (arguments.length == 0) {
				interpreter.errors.error(token, 22, 1);
				
				throw null;
			}

			// Default.
			int start = 0;

			// Instantiate.
			ArrayValue array = this.owner;

			// Default: search from the last element.
			start = array.length - 1;

			// Get start argument.
			if (arguments.length > 1) {
				Object startP = arguments[1];

				// Coerce arguments.
				start = MessageFormat.toInt(startP, token, 0 + 2, interpreter);
			}

			// This is the element we are looking for.
			Object find = arguments[0];

			// Clamp to the last element.
			if (start >= array.length) {
				// A start past the end is pulled back to the last element. A negative start counts
				// from the end. If it is still negative (start -9, length 5 gives -4), or the
				// array is empty, the loop never runs and -1 is returned.
				start = array.length - 1;
			}

			// Clamp.
			start = (start < 0)? start + array.length: start;

			// Begin iterating.
			for (int i = start; i >= 0; i -= 1) {
				// Snippet.
				Object element = array.items[i];

				// I have found what I came to find.
				if (interpreter.looseEquals(find, element)) {
					return ((double)i);
				}
			}

			// Unsuccessful.
			return (-1d);
		}

		@Override
		public
		Bindable
		bind(
			Frame frame)
		{
			// Recover.
			ArrayValue  target = (ArrayValue)frame                     ;

			// Create.
			return      new ArrayLastIndexOf(this.name, target);
		}

		public ArrayLastIndexOf(
			String     name ,
			ArrayValue owner)
		{
			// Parent.
			super(name, owner);
		}
	}

	public static final class ArrayEquals
	extends ArrayMethod
	{
		/**
		 * Element-wise looseEquals comparison against an array-like of the same size. null or any
		 * other value gives false.
		 */
		@Override
		public
		Object
		call(
			Interpreter interpreter,
			Object[   ] arguments  ,
			Token       token      )
		{
			// Retrieve argument.
			Object other = (arguments.length > 0)? arguments[0]: null;

			// Unpack.
			ArrayValue array = this.owner;

			// Result.
			boolean equal = false;

			if (other != null) {
				Object[] elements = null;
				int      count;

				// Only array-likes can be equal.
				if (other instanceof ArrayLike) {
					ArrayLike items = (ArrayLike)other;

					elements = items.toArray2();
					count    = items.size    ();
				}
				else {
					// count is set only so the variable is definitely assigned. elements stays
					// null, so the comparison below is skipped.
					count = 0;
				}

				// Compare element-wise.
				if (elements != null && count == array.length) {
					equal = true;

					for (int i = 0; i < count; i += 1) {
						if (! interpreter.looseEquals(array.items[i], elements[i])) {
							equal = false;

							break;
						}
					}
				}
			}

			return (equal);
		}

		@Override
		public
		Bindable
		bind(
			Frame frame)
		{
			// Recover.
			ArrayValue  target = (ArrayValue)frame                     ;

			// Create.
			return      new ArrayEquals(this.name, target);
		}

		public ArrayEquals(
			String     name ,
			ArrayValue owner)
		{
			// Parent.
			super(name, owner);
		}
	}

	public static final class ArrayCopy
	extends ArrayMethod
	{
		/**
		 * Shallow copy with the same capacity as the source. Only the first length slots are
		 * copied.
		 */
		@Override
		public
		Object
		call(
			Interpreter interpreter,
			Object[   ] arguments  ,
			Token       token      )
		{
			// Unpack.
			ArrayValue array = this.owner;

			// Same capacity as the source.
			Object[] elements = new Object[array.items.length];

			// Copy.
			System.arraycopy(
				array.items, 0, elements, 0, array.length);

			// Construct.
			return (new ArrayValue(array.length, elements, array.type));
		}

		@Override
		public
		Bindable
		bind(
			Frame frame)
		{
			// Recover.
			ArrayValue  target = (ArrayValue)frame                     ;

			// Create.
			return      new ArrayCopy(this.name, target);
		}

		public ArrayCopy(
			String     name ,
			ArrayValue owner)
		{
			// Parent.
			super(name, owner);
		}
	}

	public static final class ArrayFill
	extends ArrayMethod
	{
		/**
		 * Writes value into [start, end), which defaults to the whole array, and returns null. The
		 * length does not change, so size is not recorded again.
		 */
		@Override
		public
		Object
		call(
			Interpreter interpreter,
			Object[   ] arguments  ,
			Token       token      )
		{
			// Unpack.
			ArrayValue array = this.owner;

			// Defaults.
			int end   = array.length;
			int start = 0;

			// Fill value.
			Object value = (arguments.length > 0)? arguments[0]: null;

			// Get start argument.
			if (arguments.length > 1) {
				start = MessageFormat.toInt(arguments[1], token, 2, interpreter);
			}

			// Get end argument.
			if (arguments.length > 2) {
				end = MessageFormat.toInt(arguments[2], token, 3, interpreter);
			}

			// An empty array ignores start and end entirely.
			if (array.length != 0) {
				// Validation.
				array.checkIndex(start  , token, interpreter);
				// Checking end - 1 limits end to the range 1..length. If end <= start, nothing is
				// written, but start must still be a valid index.
				array.checkIndex(end - 1, token, interpreter);

				// Fill.
				for (int i = start; i < end; i += 1) {
					array.items[i] = value;
				}
			}

			return null;
		}

		@Override
		public
		Bindable
		bind(
			Frame frame)
		{
			// Recover.
			ArrayValue  target = (ArrayValue)frame                     ;

			// Create.
			return      new ArrayFill(this.name, target);
		}

		public ArrayFill(
			String     name ,
			ArrayValue owner)
		{
			// Parent.
			super(name, owner);
		}
	}

	public static final class ArrayClear
	extends ArrayMethod
	{
		/**
		 * Sets length to 0 and returns 0. The storage and its old references are kept.
		 */
		@Override
		public
		Object
		call(
			Interpreter interpreter,
			Object[   ] arguments  ,
			Token       token      )
		{
			// Unpack.
			ArrayValue array = this.owner;

			// Drop all elements; storage is kept.
			array.length = 0;

			// Synchronize size with dictionary.
			return (array.recordSize());
		}

		@Override
		public
		Bindable
		bind(
			Frame frame)
		{
			// Recover.
			ArrayValue  target = (ArrayValue)frame                     ;

			// Create.
			return      new ArrayClear(this.name, target);
		}

		public ArrayClear(
			String     name ,
			ArrayValue owner)
		{
			// Parent.
			super(name, owner);
		}
	}

	public static final class ArrayJoin
	extends ArrayMethod
	{
		/**
		 * Joins the elements as text with a required separator. Calling it with no argument is
		 * reported as error 22.
		 */
		@Override
		public
		Object
		call(
			Interpreter interpreter,
			Object[   ] arguments  ,
			Token       token      )
		{
			// Check argument count.
			if (arguments.length == 0) {
				interpreter.errors.error(token, 22, 1);

				throw null;
			}

			// Separator.
			String separator = MessageFormat.toStringValue(arguments[0], token, 1, interpreter);

			// Unpack.
			ArrayValue array = this.owner;

			// Nothing to join.
			if (array.length == 0) {
				return "";
			}

			// Single element needs no separator.
			if (array.length == 1) {
				// concat with "" converts the single element to text without adding a separator.
				return MessageFormat.stringify("", array.items[0]);
			}

			// Buffer.
			StringBuilder output = new StringBuilder();

			// Captured length; only follows the array when it shrinks.
			int limit = array.length;

			for (int i = 0; i < limit; i += 1) {
				// Bounds-check.
				if (array.length < limit) {
					if (i >= array.length) {
						break;
					}

					limit = array.length;
				}

				// Item separator.
				if (i > 0) {
					output.append(separator);
				}

				output.append(MessageFormat.stringify("", array.items[i]));
			}

			return output.toString();
		}

		@Override
		public
		Bindable
		bind(
			Frame frame)
		{
			// Recover.
			ArrayValue  target = (ArrayValue)frame                     ;

			// Create.
			return      new ArrayJoin(this.name, target);
		}

		public ArrayJoin(
			String     name ,
			ArrayValue owner)
		{
			// Parent.
			super(name, owner);
		}
	}

	public static final class ArrayReverse
	extends ArrayMethod
	{
		/**
		 * Reverses in place and returns the same array.
		 */
		@Override
		public
		Object
		call(
			Interpreter interpreter,
			Object[   ] arguments  ,
			Token       token      )
		{
			// Unpack.
			ArrayValue array = this.owner;

			// Swap from both ends towards the middle.
			int half = array.length >> 1;
			// With half = length >> 1, a middle element in an odd-length array stays put. Example:
			// length 5 swaps (0,4) and (1,3).
			int j    = array.length - 1;

			for (int i = 0; i < half; i += 1, j -= 1) {
				Object element = array.items[i];

				array.items[i] = array.items[j];
				array.items[j] = element;
			}

			// Reversed in place.
			return array;
		}

		@Override
		public
		Bindable
		bind(
			Frame frame)
		{
			// Recover.
			ArrayValue  target = (ArrayValue)frame                     ;

			// Create.
			return      new ArrayReverse(this.name, target);
		}

		public ArrayReverse(
			String     name ,
			ArrayValue owner)
		{
			// Parent.
			super(name, owner);
		}
	}

	public static final class ArraySort
	extends ArrayMethod
	{
		/**
		 * Sorts in place using the given comparison callback, or the default comparator when none
		 * is given, and returns the same array.
		 */
		@Override
		public
		Object
		call(
			Interpreter interpreter,
			Object[   ] arguments  ,
			Token       token      )
		{
			// Optional comparison function.
			Callable2 callable =
				(arguments.length > 0)?
				MessageFormat.toFunction(arguments[0], token, interpreter):
				null;

			// Unpack.
			ArrayValue array = this.owner;

			int length = array.length;

			// Arrays of 0 or 1 elements are already sorted, and the comparator is never called for
			// them.
			if (length >= 2) {
				Comparator comparator =
					(callable == null)?
					new NullsFirstStringComparator():
					new CallComparator(callable, interpreter, token);

				// Insertion sort, stable.
				for (int i = 1; i < length; i += 1) {
					Object element = array.items[i];

					int j;

					// Shifting only while compare > 0 never moves an element past an equal one,
					// which keeps the sort stable. The cost is O(n²) comparisons.
					for (j = i - 1; j >= 0 && comparator.compare(array.items[j], element) > 0; j -= 1) {
						array.items[j + 1] = array.items[j];
					}

					array.items[j + 1] = element;
				}
			}

			// Sorted in place.
			return array;
		}

		@Override
		public
		Bindable
		bind(
			Frame frame)
		{
			// Recover.
			ArrayValue  target = (ArrayValue)frame                     ;

			// Create.
			return      new ArraySort(this.name, target);
		}

		public ArraySort(
			String     name ,
			ArrayValue owner)
		{
			// Parent.
			super(name, owner);
		}
	}

	public static final class ArrayReduceRight
	extends ArrayMethod
	{
		/**
		 * Folds from the last element to the first, calling back with (accumulator, element,
		 * index).
		 */
		@Override
		public
		Object
		call(
			Interpreter interpreter,
			Object[   ] arguments  ,
			Token       token      )
		{
			// Check argument count.
			if (arguments.length == 0) {
				interpreter.errors.error(token, 22, 1);

				throw null;
			}

			// First argument is anticipated to be one function.
			Callable2 callable = MessageFormat.toFunction(arguments[0], token, interpreter);

			// Optional initial value.
			boolean hasInitial  = arguments.length > 1;
			// The initial value is decided by argument count, so an explicit null still counts as
			// an initial value.
			Object  accumulator = (arguments.length > 1)? arguments[1]: null;

			// Unpack.
			ArrayValue array = this.owner;

			int length = array.length;

			if (length == 0) {
				// Empty array without initial value.
				if (! hasInitial) {
					// Error 8 is reported only for an empty array without an initial value. With
					// an initial value, that value is returned unchanged.
					interpreter.errors.fail(8, token);

					throw null;
				}
			}
			else if (length == 1 && ! hasInitial) {
				accumulator = array.items[0];
			}
			else {
				if (! hasInitial) {
					// Without an initial value the last element seeds the accumulator, and folding
					// starts at length - 2.
					accumulator = array.items[length - 1];
				}

				for (int i = hasInitial? length - 1: length - 2; i >= 0; i -= 1) {
					// Clamp to a shrunken array.
					if (i >= array.length) {
						// If the callback shrank the array, folding continues from the new last
						// element. It returns the accumulator once the array is empty.
						i = array.length - 1;

						if (i < 0) {
							return accumulator;
						}
					}

					accumulator = callable.call(
						interpreter,
						new Object[]{accumulator, array.items[i], (double)i},
						token);
				}
			}

			return accumulator;
		}

		@Override
		public
		Bindable
		bind(
			Frame frame)
		{
			// Recover.
			ArrayValue  target = (ArrayValue)frame                     ;

			// Create.
			return      new ArrayReduceRight(this.name, target);
		}

		public ArrayReduceRight(
			String     name ,
			ArrayValue owner)
		{
			// Parent.
			super(name, owner);
		}
	}

	public static final class ArrayReduce
	extends ArrayMethod
	{
		/**
		 * Folds from the first element to the last, calling back with (accumulator, element,
		 * index).
		 */
		@Override
		public
		Object
		call(
			Interpreter interpreter,
			Object[   ] arguments  ,
			Token       token      )
		{
			// Check argument count.
			if (arguments.length == 0) {
				interpreter.errors.error(token, 22, 1);

				throw null;
			}

			// First argument is anticipated to be one function.
			Callable2 callable = MessageFormat.toFunction(arguments[0], token, interpreter);

			// Optional initial value.
			boolean hasInitial  = arguments.length > 1;
			// Presence is decided by argument count, so an explicit null is a valid initial value.
			Object  accumulator = (arguments.length > 1)? arguments[1]: null;

			// Unpack.
			ArrayValue array = this.owner;

			int limit = array.length;

			if (limit == 0) {
				// Empty array without initial value.
				if (! hasInitial) {
					interpreter.errors.fail(8, token);

					throw null;
				}
			}
			else if (limit == 1 && ! hasInitial) {
				accumulator = array.items[0];
			}
			else {
				if (! hasInitial) {
					// Without an initial value element 0 seeds the accumulator, and folding starts
					// at index 1.
					accumulator = array.items[0];
				}

				for (int i = hasInitial? 0: 1; i < limit; i += 1) {
					// Bounds-check.
					if (array.length < limit) {
						// A shrink below the current index ends the fold with the value
						// accumulated so far.
						if (i >= array.length) {
							return accumulator;
						}

						limit = array.length;
					}

					accumulator = callable.call(
						interpreter,
						new Object[]{accumulator, array.items[i], (double)i},
						token);
				}
			}

			return accumulator;
		}

		@Override
		public
		Bindable
		bind(
			Frame frame)
		{
			// Recover.
			ArrayValue  target = (ArrayValue)frame                     ;

			// Create.
			return      new ArrayReduce(this.name, target);
		}

		public ArrayReduce(
			String     name ,
			ArrayValue owner)
		{
			// Parent.
			super(name, owner);
		}
	}

	public static final class ArrayForEach
	extends ArrayMethod
	{
		/**
		 * Calls the callback with (element, index) for each element and returns null. Elements
		 * appended during the loop are not visited.
		 */
		@Override
		public
		Object
		call(
			Interpreter interpreter,
			Object[   ] arguments  ,
			Token       token      )
		{
			// Check argument count.
			if (arguments.length == 0) {
				interpreter.errors.error(token, 22, 1);

				throw null;
			}

			// First argument is anticipated to be one function.
			Callable2 callable = MessageFormat.toFunction(arguments[0], token, interpreter);

			// Unpack.
			ArrayValue array = this.owner;

			// Captured length; only follows the array when it shrinks.
			int limit = array.length;

			for (int i = 0; i < limit; i += 1) {
				// Bounds-check.
				if (array.length < limit) {
					if (i >= array.length) {
						return null;
					}

					limit = array.length;
				}

				callable.call(interpreter, new Object[]{array.items[i], (double)i}, token);
			}

			return null;
		}

		@Override
		public
		Bindable
		bind(
			Frame frame)
		{
			// Recover.
			ArrayValue  target = (ArrayValue)frame                     ;

			// Create.
			return      new ArrayForEach(this.name, target);
		}

		public ArrayForEach(
			String     name ,
			ArrayValue owner)
		{
			// Parent.
			super(name, owner);
		}
	}

	public static final class ArrayGroupBy
	extends ArrayMethod
	{
		/**
		 * Groups elements by callback key and returns an array of [key, members] pairs in order of
		 * each key's first appearance.
		 */
		@Override
		public
		Object
		call(
			Interpreter interpreter,
			Object[   ] arguments  ,
			Token       token      )
		{
			// Check argument count.
			if (arguments.length == 0) {
				interpreter.errors.error(token, 22, 1);

				throw null;
			}

			// First argument is anticipated to be one function.
			Callable2 callable = MessageFormat.toFunction(arguments[0], token, interpreter);

			// Unpack.
			ArrayValue array = this.owner;

			if (array.length == 0) {
				return (MessageFormat.newArray(interpreter, new Object[0], 0));
			}

			// Groups in order of first appearance.
			LinkedHashMap<Object, List<Object>> groups = new LinkedHashMap<>();

			// Captured length; only follows the array when it shrinks.
			int limit = array.length;

			for (int i = 0; i < limit; i += 1) {
				// Bounds-check.
				if (array.length < limit) {
					if (i >= array.length) {
						break;
					}

					limit = array.length;
				}

				// Group key.
				Object key = callable.call(interpreter, new Object[]{array.items[i], (double)i}, token);

				List<Object> group;

				// Keys are matched with Java equals and hashCode, not looseEquals.
				if (groups.containsKey(key)) {
					group = groups.get(key);
				}
				else {
					group = new ArrayList<>();

					groups.put(key, group);
				}

				group.add(array.items[i]);
			}

			// One [key, members] pair per group.
			int      size  = groups.size();
			Object[] pairs = new Object[size];
			int      index = 0;

			for (Map.Entry<Object, List<Object>> entry : groups.entrySet()) {
				Object   key     = entry.getKey();
				Object[] members = entry.getValue().toArray(new Object[0]);
				Object[] pair    = {key, MessageFormat.newArray(interpreter, members, members.length)};

				// Each pair's storage has exactly 2 slots, so the first push onto a pair grows it
				// to 16.
				pairs[index] = new ArrayValue(2, pair, interpreter.typeInfo);

				index += 1;
			}

			return (MessageFormat.newArray(interpreter, pairs, size));
		}

		@Override
		public
		Bindable
		bind(
			Frame frame)
		{
			// Recover.
			ArrayValue  target = (ArrayValue)frame                     ;

			// Create.
			return      new ArrayGroupBy(this.name, target);
		}

		public ArrayGroupBy(
			String     name ,
			ArrayValue owner)
		{
			// Parent.
			super(name, owner);
		}
	}

	public static final class ArrayDistinct
	extends ArrayMethod
	{
		/**
		 * Keeps the first element for each key, in order of appearance. With no callback, the
		 * element itself is the key.
		 */
		@Override
		public
		Object
		call(
			Interpreter interpreter,
			Object[   ] arguments  ,
			Token       token      )
		{
			// Optional key function.
			Callable2 callable =
				(arguments.length > 0)?
				MessageFormat.toFunction(arguments[0], token, interpreter):
				null;

			// Unpack.
			ArrayValue array = this.owner;

			if (array.length == 0) {
				return (MessageFormat.newArray(interpreter, new Object[0], 0));
			}

			// First element per key, in order of appearance.
			LinkedHashMap<Object, Object> seen = new LinkedHashMap<>();

			// Captured length; only follows the array when it shrinks.
			int limit = array.length;

			for (int i = 0; i < limit; i += 1) {
				// Bounds-check.
				if (array.length < limit) {
					if (i >= array.length) {
						break;
					}

					limit = array.length;
				}

				Object key = array.items[i];

				if (callable != null) {
					// The key callback receives (element, index).
					key = callable.call(interpreter, new Object[]{key, (double)i}, token);
				}

				// Keys are matched with Java equals and hashCode, so later duplicates of a key are
				// dropped.
				if (! seen.containsKey(key)) {
					seen.put(key, array.items[i]);
				}
			}

			Object[] elements = seen.values().toArray(new Object[0]);

			return (MessageFormat.newArray(interpreter, elements, elements.length));
		}

		@Override
		public
		Bindable
		bind(
			Frame frame)
		{
			// Recover.
			ArrayValue  target = (ArrayValue)frame                     ;

			// Create.
			return      new ArrayDistinct(this.name, target);
		}

		public ArrayDistinct(
			String     name ,
			ArrayValue owner)
		{
			// Parent.
			super(name, owner);
		}
	}

	public static final class ArrayMap
	extends ArrayMethod
	{
		/**
		 * Returns a new array of the callback results for (element, index). Its size is the number
		 * of elements actually visited.
		 */
		@Override
		public
		Object
		call(
			Interpreter interpreter,
			Object[   ] arguments  ,
			Token       token      )
		{
			// Check argument count.
			if (arguments.length == 0) {
				interpreter.errors.error(token, 22, 1);

				throw null;
			}

			// First argument is anticipated to be one function.
			Callable2 callable = MessageFormat.toFunction(arguments[0], token, interpreter);

			// Unpack.
			ArrayValue array = this.owner;

			if (array.length == 0) {
				return (MessageFormat.newArray(interpreter, new Object[0], 0));
			}

			// Mapped values.
			Object[] items = new Object[array.length];
			int      count = 0;

			// Captured length; only follows the array when it shrinks.
			int limit = array.length;

			for (int i = 0; i < limit; i += 1) {
				// Bounds-check.
				if (array.length < limit) {
					if (i >= array.length) {
						break;
					}

					limit = array.length;
				}

				// count only rises once per visited index, and visits never pass the starting
				// length, so items stays in bounds.
				items[count] = callable.call(interpreter, new Object[]{array.items[i], (double)i}, token);

				count += 1;
			}

			return (MessageFormat.newArray(interpreter, items, count));
		}

		@Override
		public
		Bindable
		bind(
			Frame frame)
		{
			// Recover.
			ArrayValue  target = (ArrayValue)frame                     ;

			// Create.
			return      new ArrayMap(this.name, target);
		}

		public ArrayMap(
			String     name ,
			ArrayValue owner)
		{
			// Parent.
			super(name, owner);
		}
	}

	// Constants.
	private static final int INITIAL_ARRAY_SIZE = 16;

	/**
	 * Takes ownership of items without copying. items.length must be at least length.
	 */
	public ArrayValue(
		int        length,
		Object[  ] items ,
		Environment type)
	{
		// Parent.
		super();

		this.length = length;
		this.items  = items ;

		// Reset.
		this.values2 = new HashMap<>();
		// values2 must exist before recordSize writes "size" into it.
		this.recordSize();

		// Associate.
		this.type = type;
	}

	/**
	 * Next storage size. Capacities below 9 jump to 16, others double. Example: 4 gives 16, and 32
	 * gives 64. From 1073741823 upward the result is Integer.MAX_VALUE, so doubling never
	 * overflows an int.
	 */
	public final
	int
	grownCapacity()
	{
		// Double the storage; small arrays jump to the initial size.
		int length =
			(this.items.length >= 1073741823)?
			 Integer.MAX_VALUE:
			 (this.items.length <  9 )?
			 INITIAL_ARRAY_SIZE:
			 this.items.length * 2;

		// Result.
		return length;
	}

	/**
	 * Fails only when the storage already has Integer.MAX_VALUE slots, since growth cannot raise
	 * it further.
	 */
	public final
	void
	checkCapacity(
		Interpreter interpreter,
		Token       token      )
	{
		// Cannot grow any larger than this___
		if (this.items.length == Integer.MAX_VALUE) {
			interpreter.errors.error(
				token,
				9,
				Integer.MAX_VALUE);

			throw null;
		}
	}

	/**
	 * Converts a script number to an int index without a range check. Non-Double values are
	 * reported as error 10, and non-integral ones as error 11. Example: 2.5 fails, and so does
	 * 1e10, because (int) saturates to Integer.MAX_VALUE. NaN becomes 0, which does not compare
	 * equal to NaN, so it fails too. Negative integers pass through unchanged.
	 */
	public static
	int
	toIndex(
		Interpreter interpreter,
		Token       token      ,
		Object      value      )
	{
		// Check type.
		if (! (value instanceof Double)) {
			interpreter.errors.fail(
				10,
				token);

			throw null;
		}

		// Coerce to double for convenience.
		double result = (double)value;

		// Result.
		int index = (int)result;

		// Integer?
		if (! (index == result)) {
			interpreter.errors.fail(
				11,
				token);

			throw null;
		}

		return (index);
	}

	/**
	 * Valid indexes satisfy 0 <= index < length. Anything else is reported as error 12 with the
	 * offending index.
	 */
	public final
	void
	checkIndex(
		int          index      ,
		Token        token      ,
		Interpreter2 interpreter)
	{
		// Range should be from [0,size).
		if (index >= this.length || index < 0) {
			// Emit.
			interpreter.errors.error(token, 12, index);

			throw null;
		}
	}

	/**
	 * Bounds-checked read of one element.
	 */
	@Override
	public final
	Object
	getItem(
		int         index      ,
		Interpreter interpreter,
		Token       token      )
	{
		this.checkIndex(index, token, interpreter);

		// Document.
		return this.items[index];
	}

	/**
	 * Bounds-checked write that returns the written value. It cannot append, because index ==
	 * length is rejected.
	 */
	@Override
	public final
	Object
	setItem(
		int         index      ,
		Interpreter interpreter,
		Token       token      ,
		Object      value      )
	{
		this.checkIndex(index, token, interpreter);

		// Commit.
		this.items[index] = value;

		return value;
	}

	/**
	 * Mirrors length into values2 under "size" as a Double and returns it. Any change to length
	 * must be followed by this call.
	 */
	public final
	Double
	recordSize()
	{
		Double length = (double)this.length;

		// Associate.
		this.values2.put("size", length);

		return length;
	}

	/**
	 * Returns the live backing storage. Callers must read only the first size() entries, because
	 * later slots may hold stale references, and writes through it change this array.
	 */
	@Override
	public final
	Object[]
	toArray2()
	{
		// Backing storage, not a copy.
		return this.items;
	}

	@Override
	public final
	int
	size()
	{
		return this.length;
	}

	/**
	 * Returns a copy that holds exactly length elements, independent of the backing storage.
	 */
	@Override
	public final
	Object[]
	getItems()
	{
		Object[] items = new Object[this.length];

		for (int i = 0; i < this.length; i += 1) {
			items[i] = this.items[i];
		}
		
		return items;
	}

	/**
	 * Removes the element at index by shifting the tail down, and returns the new size.
	 */
	@Override
	public final
	Double
	remove(
		int         index      ,
		Interpreter interpreter,
		Token       token      )
	{
		// Validate.
		this.checkIndex(index, token, interpreter);

		// Shift.
		for (int i = index + 1; i < this.length; i += 1) {
			this.items[i - 1] = this.items[i];
		}

		// Shrink.
		this.length -= 1;

		// Synchronize size with dictionary.
		Double value = this.recordSize();

		return value;
	}

	/**
	 * Formats as "[a, b, c]", with each element rendered by quoteValue. An empty array gives "[]".
	 */
	@Override
	public final
	String
	toString()
	{
		// Empty array.
		if (this.length == 0) {
			return "[]";
		}

		// Buffer.
		StringBuilder output = new StringBuilder();

		// Array open brace.
		output.append("[");

		// Serialize.
		for (int i = 0; i < this.length - 1; i += 1) {
			// Snippet.
			Object  element = this.items[i];

			// Document.
			output.append(MessageFormat.quoteValue(element));

			// Item separator.
			output.append(", ");
		}

		// Last element.
		output.append(MessageFormat.quoteValue(this.items[this.length - 1]));

		// Array closing brace.
		output.append("]");

		// Document.
		return output.toString();
	}
}
