/*
 * Base for actions that hold an ordered list of child actions, serialized under "ActionList".
 * Children enter only through add or addAll, which check the child's type with acceptsType and
 * then call onChildAdded so the child's parent points at this container. remove and removeAll skip
 * that check. After the list is loaded from JSON, attach drops null entries and links every
 * remaining child back to this container.
 */
package app.action;

import com.google.gson.annotations.SerializedName;
import app.node.ContainerNode;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public abstract class ActionContainer extends Action implements ContainerNode {
   @SerializedName("ActionList")
   private List<Action> actions;

   /**
    * The list is created on first use, so callers never get null, even when the stored JSON had no
    * "ActionList".
    */
   @Override
   public List<Action> getActions() {
      if (this.actions == null) {
         this.actions = new ArrayList<>();
      }

      return this.actions;
   }

   @Override
   public boolean canAdd(Action action) {
      // A null action is never accepted.
      return action == null ? false : this.acceptsType(action.getType());
   }

   @Override
   public void add(Action action) {
      // A rejected action is dropped without any signal, so callers that need to know must ask
      // canAdd first.
      if (this.canAdd(action)) {
         this.getActions().add(action);
         this.onChildAdded(action);
      }
   }

   /**
    * Links an accepted child to this container; subclasses extend it.
    */
   public void onChildAdded(Action action) {
      action.setParent(this);
   }

   @Override
   public boolean removeAll(Collection<? extends Action> collection) {
      // The removed children keep their parent link; nothing here resets it.
      return this.getActions().removeAll(collection);
   }

   @Override
   public boolean remove(Action action) {
      return this.getActions().remove(action);
   }

   @Override
   public boolean isContainer() {
      return true;
   }

   // Drops null entries and re-links the children to this container
   @Override
   public void attach() {
      // Returns without creating the list, so a container with no stored list keeps a null field
      // until getActions is called.
      if (this.actions == null) {
         return;
      }

      // Removing through the iterator is what lets null entries be dropped while looping without a
      // ConcurrentModificationException.
      Iterator<Action> iterator = this.actions.iterator();

      while(iterator.hasNext()) {
         Action currentAction = iterator.next();
         if (currentAction == null) {
            iterator.remove();
         } else {
            currentAction.setParent(this);
         }
      }
   }

   @Override
   public void addAll(Collection<? extends Action> collection) {
      for (Action element : collection) {
         this.add(element);
      }
   }

   @Override
   public String getContainerId() {
      return this.getId();
   }

   @Override
   public String toString() {
      return view.AccessibilityHelper.joinParts("---------- ", this.getDescription(), " ----------");
   }

   // Action types that may be placed inside a container
   @Override
   public boolean acceptsType(int type) {
      // Going by the types the shown subclasses fix, 5, 2, 10, 11 and 31 are accepted, while 1, 3,
      // 9 and 12 are not. Finger actions (12) therefore enter only a GestureAction, which
      // overrides this.
      return type == 5 || type == 0 || type == 11 || type == 13 || type == 2 || type == 8 || type == 10 || type == 16 || type == 17 || type == 19 || type == 20 || type == 21 || type == 22 || type == 23 || type == 24 || type == 26 || type == 28 || type == 31;
   }

   @Override
   public boolean acceptsAll(Collection<? extends Action> actions) {
      // An empty collection passes and returns true.
      if (actions == null) {
         return false;
      } else {
         for (Action action : actions) {
            if (!this.canAdd(action)) {
               return false;
            }
         }

         return true;
      }
   }
}
