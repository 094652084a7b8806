package app.editor;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.action.Action;
import app.action.DeclareVariableAction;
import app.action.ResourceAction;
import app.node.ActionFile;
import app.node.ContainerNode;
import formelement.BaseElement;

/**
 * The editor's index of the open macro: every indexed action by id, containers by container id,
 * and typed views for image resources, variable declarations, form elements and files. The
 * settings items of the app configuration are kept by key for lookup by type.
 */
public final class Resolver {
    public final Map<String, Action> entries = new HashMap<>();
    public final Map<String, ContainerNode> nodes = new HashMap<>();
    public final Map<String, ResourceAction> resources = new HashMap<>();
    public final Map<String, DeclareVariableAction> declarations = new HashMap<>();
    public final Map<String, BaseElement> elements = new HashMap<>();
    public final Map<String, ActionFile> files = new HashMap<>();
    public final Map<String, Object> actionCache = new HashMap<>();
    public final Map<String, Object> settingsByKey = new HashMap<>();

    /** Indexes an action under its id, in the view of its kind, and a container with its children. */
    public void indexAction(Action action) {
        if (action == null) {
            return;
        }
        String id = action.getId();
        entries.put(id, action);
        if (action instanceof ResourceAction) {
            resources.put(id, (ResourceAction) action);
        }
        if (action instanceof DeclareVariableAction) {
            declarations.put(id, (DeclareVariableAction) action);
        }
        if (action instanceof BaseElement) {
            elements.put(id, (BaseElement) action);
        }
        if (action instanceof ActionFile) {
            files.put(id, (ActionFile) action);
        }
        if (action instanceof ContainerNode) {
            indexRecord((ContainerNode) action);
        }
    }

    /** Indexes a container (a record or a container action) and, below it, all its children. */
    public void indexRecord(ContainerNode record) {
        if (record == null) {
            return;
        }
        nodes.put(record.getContainerId(), record);
        List<Action> children = record.getActions();
        if (children != null) {
            for (Action child : children) {
                indexAction(child);
            }
        }
    }

    /** Drops an action, and the children of a container, from every index. */
    public void removeAction(Action action) {
        if (action == null) {
            return;
        }
        String id = action.getId();
        entries.remove(id);
        resources.remove(id);
        declarations.remove(id);
        elements.remove(id);
        files.remove(id);
        actionCache.remove(id);
        if (action instanceof ContainerNode) {
            ContainerNode node = (ContainerNode) action;
            nodes.remove(node.getContainerId());
            List<Action> children = node.getActions();
            if (children != null) {
                for (Action child : children) {
                    removeAction(child);
                }
            }
        }
    }

    /** A pasted or newly added item joins the index. */
    public void onItemAdded(Action action) {
        indexAction(action);
    }

    public ContainerNode findNode(String id) {
        return id == null ? null : nodes.get(id);
    }

    public ContainerNode find(String id) {
        return findNode(id);
    }

    /** The object of the given type under an id: a settings item, an action or a container. */
    public Object lookup(Class<?> type, String id) {
        if (id == null) {
            return null;
        }
        for (Object candidate : new Object[] {settingsByKey.get(id), entries.get(id), nodes.get(id)}) {
            if (type.isInstance(candidate)) {
                return candidate;
            }
        }
        return null;
    }

    public Object findById(Class<?> type, String id) {
        return lookup(type, id);
    }

    /** The model node (a job or report group) the session works on; set as the queue makes it current. */
    public app.model5.Action current;

    public void setCurrent(app.model5.Action node) {
        current = node;
    }

    /** Keeps a model node added to the config (a new job group) under its id, where findById looks. */
    public void add(app.model5.Action node) {
        settingsByKey.put(node.getId(), node);
    }
}
