/*
 * Backs a script iterator over an ArrayLike with native steps that share the iterator's fields.
 * The has-next, next and remove-last steps all read and update the cursor on the bound iterator.
 * Steps are re-created for each iterator through bind, so every step points at the instance it was
 * bound to. The stored count must track the item count, or next reports a concurrent change.
 */
package app.script;

import app.parse.core.Bindable;

import app.parse.core.ClassType;

import app.parse.core.Environment;

import app.parse.core.Frame;

import app.parse.core.Interpreter;

import app.parse.core.ObjectInstance;

import app.parse.core.Token;

import java.util.List;

public final class IteratorFunctionNode extends ObjectInstance {

    /**
     * count holds the item count the iterator expects, index is the next position to read, and
     * mark is the position at which removal is disallowed.
     */
    public ArrayLike items;
    public int count;

    public int index;
    public int mark;

    public final static class EmptyStep extends ClassType {

        public EmptyStep(String name, Environment closure, List constructors) {
            super(name, closure, constructors);
        }

        @Override
        public Object call(Interpreter context, Object[] args, Token location) {
            return null;
        }

    }

    public final static class HasNextStep extends IterStep {

        public HasNextStep(String name, IteratorFunctionNode owner) {
            super(name, owner);
        }

        @Override
        public Object call(Interpreter context, Object[] args, Token location) {
            // Returns a Boolean; with an empty list, index 0 is not below size 0, so it is false
            // at once.
            return owner.index < owner.items.size();
        }

        @Override
        public Bindable bind(Frame target) {
            return new HasNextStep(name, (IteratorFunctionNode) target);
        }

    }

    public final static class NextStep extends IterStep {

        public NextStep(String name, IteratorFunctionNode owner) {
            super(name, owner);
        }

        @Override
        public Object call(Interpreter context, Object[] args, Token location) {
            // The underlying items changed since iteration started.
            if (owner.count != owner.items.size()) {
                context.errors.report(13, location);
                throw null;
            }

            // Reads the item at the current index and then moves past it.
            return owner.items.getItem(owner.index++, context, location);
        }

        @Override
        public Bindable bind(Frame target) {
            return new NextStep(name, (IteratorFunctionNode) target);
        }

    }

    public final static class PreviousStep extends IterStep {

        public PreviousStep(String name, IteratorFunctionNode owner) {
            super(name, owner);
        }

        @Override
        public Object call(Interpreter context, Object[] args, Token location) {
            // Removes the item most recently returned, which sits at index - 1. For example, with
            // index 3 and mark 0, item 2 is removed, count drops by one so next's size check still
            // passes, and index and mark both become 2. A second call before another next then
            // does nothing.
            if (owner.index != owner.mark) {
                owner.items.remove(owner.index - 1, context, location);

                owner.count--;
                owner.mark = --owner.index;
            }

            return null;
        }

        @Override
        public Bindable bind(Frame target) {
            return new PreviousStep(name, (IteratorFunctionNode) target);
        }

    }

    /**
     * Base for the steps, holding the iterator whose cursor they read and change.
     */
    public static abstract class IterStep extends NativeSymbol {

        public final IteratorFunctionNode owner;

        public IterStep(String name, IteratorFunctionNode owner) {
            super(name);
            this.owner = owner;
        }

    }

}
