/*
 * Depth-first, pre-order walk over a tree of actions. The pending stack starts with the top-level
 * list pushed in reverse, so the first item pops first. Each returned container pushes its
 * children the same way, and binary actions push their condition, first and second children. Null
 * entries and actions whose type is in skippedKeys come back as null, and their children are not
 * visited.
 */
package tree.iterate;

import app.util2.Utils2;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Stack;

import app.action.Action;

import app.node.BinaryAction;
import app.node.ConditionalAction;
import app.node.ContainerNode;

public final class TreeIterator implements Iterator
{

	public final Stack<Action> pending;
	public final HashSet<Integer> skippedKeys;

	public TreeIterator(final List<Action> items)
	{
		this.skippedKeys = new HashSet<>();
		this.pending = new Stack<>();
		Utils2.pushAllReversed(this.pending, items);
	}

	@Override
	public final boolean hasNext()
	{
		// Null entries count here, so next can return null while hasNext is true.
		return this.pending.size() > 0;
	}

	@Override
	public final Object next()
	{
		final Stack<Action> pending = this.pending;
		final Action action = pending.pop();
		if(action == null)
		{
			return null;
		}

		action.isDisabled();

		final HashSet<Integer> skipped = this.skippedKeys;
		// A skipped action yields null instead of moving on, and its children are never pushed, so
		// the whole subtree is left out.
		if((skipped.size() > 0) && skipped.contains(action.getType()))
		{
			return null;
		}

		if(action.isContainer())
		{
			final ContainerNode container = ((ContainerNode)action);
			final List<Action> items = container.getChildren();
			Utils2.pushAllReversed(pending, items);
		}
		else if(action instanceof BinaryAction)
		{
			if(action instanceof ConditionalAction)
			{
				// The push order is condition, first, second, so the second child pops first and
				// the condition child last.
				pending.add(((ConditionalAction)action).getConditionChild());
			}

			final BinaryAction binaryAction = ((BinaryAction)action);
			pending.add(binaryAction.getFirstChild());
			pending.add(binaryAction.getSecondChild());
		}

		return action;
	}

}
