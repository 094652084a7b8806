/*
 * An Action leaf of type 27 that combines an index, a gesture header, a trailing BaseAction and
 * flags. It reports no children through getAllChildren, but exposes the header's action and the
 * trailer through getChildActions.
 */
package app.attributes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.action.Action;

import app.match.BaseAction;

import app.node.CoordSource;
import app.node.GestureSetting;

public final class DescriptorNode extends Action implements CoordSource {
   public final int index;
   public final GestureSetting header;
   public final BaseAction trailer;
   public final int flags;

   public DescriptorNode(int index, GestureSetting header, BaseAction trailer, int flags) {
      this.index = index;
      this.header = header;
      this.trailer = trailer;
      this.flags = flags;
   }

   @Override
   public final boolean isContainer() {
      return false;
   }

   @Override
   public final int getType() {
      return 27;
   }

   @Override
   public final List<BaseAction> getAllChildren() {
      // Returns the shared immutable empty list, so callers cannot add to it.
      return Collections.emptyList();
   }

   @Override
   public final List<BaseAction> getChildActions() {
      // Capacity 2 matches the most entries possible. A null header or trailer is skipped, so the
      // list holds zero, one or two items, with the header's action first.
      ArrayList<BaseAction> children = new ArrayList<>(2);
      GestureSetting header = this.header;
      if(header != null) {
         children.add(header.getAction());
      }

      BaseAction trailer = this.trailer;
      if(trailer != null) {
         children.add(trailer);
      }

      return children;
   }
}
