package app.util2;

import android.util.ArrayMap;

import app.data.Matcher2;
import app.settings.model.ActionGroup;
import app.settings.model.AliasSetting;
import app.settings.model.UserIdSetting;
import app.contract.ItemList;
import app.model5.Action;
import app.model5.ActionList;
import app.model5.Condition;
import app.model5.Entity;
import app.tree.CompositeNode;
import app.auth.AuthLogger;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public final class NodeUtils {

    // -------------------------------------------------------------------------
    // Cast helpers
    // -------------------------------------------------------------------------

    /**
     * Returns the action as an {@link ActionGroup} if its type is 100000,
     * {@code null} otherwise.
     *
     * @param action The action to cast.
     * @return An {@link ActionGroup} or {@code null}.
     */
    public static ActionGroup castToRoot(Action action) {
        return (ActionGroup) ofType(100000, action);
    }

    /**
     * Generic safe cast by action-type constant.
     * <p>
     * Returns the action unchanged if its {@code defaultActionType()} matches
     * {@code type}; null otherwise.
     * </p>
     *
     * @param type   Action-type constant to match.
     * @param action The action to inspect.
     * @return The action if type matches, {@code null} otherwise.
     */
    public static Action ofType(int type, Action action) {
        if (action == null || action.defaultActionType() != type) return null;
        return action;
    }

    // -------------------------------------------------------------------------
    // Graph analysis
    // -------------------------------------------------------------------------

    /**
     * Finds the ids of all nodes whose saved-url references lead into a cycle.
     */
    public static HashSet findCyclicNodes(List nodes) {
        HashSet cyclicNodes = new HashSet();
        HashSet onStack     = new HashSet();  // nodes on the current traversal path
        ArrayMap nodeMap    = new ArrayMap();

        // Build id → node index for fast lookup during traversal.
        for (AliasSetting node : (List<AliasSetting>) nodes) {
            if (node == null) continue;
            nodeMap.put(node.getId(), node);
        }

        // Run DFS from every node (handles disconnected components).
        for (AliasSetting startNode : (List<AliasSetting>) nodes) {
            if (startNode == null || cyclicNodes.contains(startNode.getId())) continue;
            onStack.clear();
            visitCycle(nodeMap, startNode, onStack, cyclicNodes);
        }

        return cyclicNodes;
    }

    /**
     * Depth-first search helper for {@link #findCyclicNodes}.
     * <p>
     * A node is marked cyclic when it is reached again while still on the
     * current traversal path, or when one of the nodes it references is cyclic.
     * </p>
     *
     * @param nodeMap     Id → node map for alias lookup.
     * @param node        The node to visit.
     * @param onStack     Nodes on the current traversal path.
     * @param cyclicNodes Accumulator of the ids of all cyclic nodes.
     * @return {@code true} if this node – or any node reachable from it – is cyclic.
     */
    public static boolean visitCycle(ArrayMap nodeMap, AliasSetting node, HashSet onStack, HashSet cyclicNodes) {
        // Already confirmed cyclic – short-circuit.
        if (cyclicNodes.contains(node.getId())) return true;

        // Still on the current path → cycle.
        if (onStack.contains(node.getId())) {
            cyclicNodes.add(node.getId());
            return true;
        }

        onStack.add(node.getId());

        for (Action action : node.getActions()) {
            ActionList root = NodeUtils.castToRoot(action);
            if (root == null) continue;

            for (Action child : root.getChildren()) {
                UserIdSetting savedUrl = (UserIdSetting) NodeUtils.ofType(10000, child);
                if (savedUrl == null || savedUrl.getUserId() == null) continue;

                AliasSetting aliasNode = (AliasSetting) nodeMap.get(savedUrl.getUserId());
                if (aliasNode != null && visitCycle(nodeMap, aliasNode, onStack, cyclicNodes)) {
                    cyclicNodes.add(node.getId());
                    return true;
                }
            }
        }

        onStack.remove(node.getId());
        return false;
    }

    // -------------------------------------------------------------------------
    // Tree / parent search
    // -------------------------------------------------------------------------

    /**
     * DFS search for a target object in a {@link CompositeNode} tree.
     * <p>
     * Returns an {@link AuthLogger} built from the node holding the target,
     * the target itself if it is a composite (type 100000) or else the holding
     * node, and the target's index in the holding node's condition list.
     * </p>
     * <p>
     * If {@code target} is the root itself, the result is built from
     * {@code null}, the root and {@code -1}.
     * Returns {@code null} if the target is not found anywhere in the tree.
     * </p>
     *
     * @param current Current node to inspect (null-safe).
     * @param target  Object to locate by reference identity.
     * @return {@link AuthLogger} with parent and child info, or {@code null} if not found.
     */
    public static AuthLogger findParentOf(CompositeNode current, Object target) {
        if (current == null) return null;

        // Root itself is the target – no parent.
        if (current == target) {
            return new AuthLogger(null, current, -1);
        }

        List<Condition> conditions = current.getChildren();
        for (int i = 0; i < conditions.size(); i++) {
            Condition condition = conditions.get(i);
            if (condition == null) continue;

            if (condition == target) {
                // Found directly under current – a composite target stands for itself, else current.
                CompositeNode parent = (condition.defaultConditionType() == 100000)
                        ? (CompositeNode) condition
                        : current;
                return new AuthLogger(current, parent, i);
            }

            // Recurse into composite children.
            if (condition.defaultConditionType() == 100000) {
                AuthLogger o= findParentOf((CompositeNode) condition, target);
                if (o != null) return o;
            }
        }

        return null;
    }

    // -------------------------------------------------------------------------
    // Flags / type utilities
    // -------------------------------------------------------------------------

    /**
     * Returns the default set of action-type flags: 0, 2 and 3.
     *
     * @return Fixed-size list of default flag constants.
     */
    public static List<Integer> getDefaultFlags() {
        return Arrays.asList(
                0,
                2,
                3
        );
    }

    /**
     * Returns {@code true} for conditions of type 101 or 103.
     *
     * @param condition The condition to inspect.
     * @return {@code true} if the condition has one of these types.
     */
    public static boolean isSpecialType(Condition condition) {
        return condition.defaultConditionType() == 101 ||
               condition.defaultConditionType() == 103;
    }

    /**
     * Returns {@code true} for actions of type 102 or 103 and for conditions
     * of type 101, 102, 103, 104 or 300.
     * <p>
     * Handles both {@link Action} and {@link Condition} sub-types.
     * </p>
     *
     * @param item The object to inspect.
     * @return {@code true} if the item has one of these types.
     */
    public static boolean isInteractive(Object item) {
        if (item == null) return false;
        if (item instanceof Action) {
            Action action = (Action) item;
            return action.defaultActionType() == 102 ||
                   action.defaultActionType() == 103;
        }
        if (item instanceof Condition) {
            Condition condition = (Condition) item;
            return condition.defaultConditionType() == 101 ||
                   condition.defaultConditionType() == 102 ||
                   condition.defaultConditionType() == 103 ||
                   condition.defaultConditionType() == 104 ||
                   condition.defaultConditionType() == 300;
        }
        return false;
    }

    // -------------------------------------------------------------------------
    // Content search
    // -------------------------------------------------------------------------

    /**
     * Recursively searches an item list (and its nested lists, and the
     * conditions and requirements of enabled actions) for a match against the
     * supplied {@link Matcher2}.
     *
     * @param current      The item list to search (null-safe).
     * @param matcher      The matching predicate to apply to each leaf item.
     * @param allRecursive If {@code true}, a list that is itself an entity must
     *                     match before its items are searched.
     * @return {@code true} if at least one item matches.
     */
    public static boolean containsMatch(ItemList<? extends Entity> current, Matcher2<Entity> matcher, boolean allRecursive) {
        if (current == null || current.size() == 0) return false;

        // A list that is itself an entity must match first when requested.
        if (allRecursive &&
                current instanceof Entity &&
                !matcher.test((Entity) current)) {
            return false;
        }

        for (Entity item : current.getItems()) {
            if (item == null) continue;

            ItemList itemList = (item instanceof ItemList) ? (ItemList) item : null;

            if (itemList != null) {
                // Nested list – search it recursively.
                if (containsMatch(itemList, matcher, allRecursive)) return true;
            } else if (matcher.test(item)) {
                return true;
            }

            // Search condition and requirement lists of every non-disabled action.
            if (item instanceof Action && !item.isDisabled()) {
                Action action = (Action) item;
                if (containsMatch(action.getConditions(), matcher, allRecursive)) return true;
                if (containsMatch(action.getRequirement(), matcher, allRecursive)) return true;
            }
        }

        return false;
    }

    // -------------------------------------------------------------------------
    // Reachability
    // -------------------------------------------------------------------------

    /**
     * DFS reachability check: is {@code targetId} reachable from {@code currentId}
     * in the given adjacency {@code graph}?
     * <p>
     * Uses {@code visited} to avoid revisiting nodes (cycle guard).
     * </p>
     *
     * @param graph    Adjacency map (node-id → set of reachable node-ids).
     * @param visited  Accumulator of nodes already visited in this DFS traversal.
     * @param currentId Node id to start from.
     * @param targetId  Node id to find.
     * @return {@code true} if {@code targetId} is reachable from {@code currentId}.
     */
    public static boolean isReachable(ArrayMap graph, HashSet visited, String currentId, String targetId) {
        if (visited.contains(currentId)) return false;  // cycle guard
        visited.add(currentId);

        if (Objects.equals(currentId, targetId)) return true;

        Set neighbours = (Set) graph.get(currentId);
        if (neighbours == null || neighbours.size() == 0) return false;

        for (String next : (Set<String>) neighbours) {
            if (isReachable(graph, visited, next, targetId)) return true;
        }

        return false;
    }
}
