/*
 * Builds key-to-action lookup tables from a session's config and, for an action that contains a
 * type-100002 group, from that group's items. Key lookups then give the group's entries priority
 * over the config's.
 */
package app.model;

import android.util.ArrayMap;

import app.api2.UserSessionApi;
import app.attributes.FlowUtils;
import app.config2.AppConfig;
import app.contract.RawItemList;
import app.model5.Action;
import app.model5.ValueAction;
import app.settings.model.AliasSetting;
import app.store.Group2;
import app.util2.NodeUtils;

import java.util.HashSet;
import java.util.List;

/**
 * Key-to-action lookup. Mode 1 means the item is an Action with a node of type 100002; any
 * other item gives mode 0.
 */
public final class ItemIndex {
    public HashSet seenIds;
    public final int mode;
    public final List<AliasSetting> entries;

    public final ArrayMap primaryMap = new ArrayMap();
    public final ArrayMap secondaryMap = new ArrayMap();
    public final ArrayMap tertiaryMap = new ArrayMap();

    public ItemIndex(UserSessionApi session, RawItemList item) {
        // NodeUtils.ofType is evaluated here and again below, so the mode and the secondary map
        // both depend on the same group lookup.
        this.mode = item instanceof Action && (Group2) NodeUtils.ofType(100002,
                (Action) item) != null ? 1 : 0;
        AppConfig config;
        // getConfig is called separately for entries and for the primary map; a null config leaves
        // entries null and the primary map empty.
        if ((config = session.getConfig()) != null) {
            this.entries = config.getUpdates();
        } else {
            this.entries = null;
        }
        if ((config = session.getConfig()) != null) {
            FlowUtils.putAllByKey(primaryMap, config.getVersions());
        }
        if (item instanceof Action) {
            Group2 group;
            if ((group = (Group2) NodeUtils.ofType(100002,
                    (Action) item)) != null) {
                FlowUtils.putAllByKey(secondaryMap, group.getItemList());
            }
        }
    }

    /**
     * Mode 0 means no group was found, so only the primary map is consulted.
     */
    public final boolean isPrimaryMode() {
        return mode == 0;
    }

    /**
     * Mode 0 looks only in primaryMap. Mode 1 tries secondaryMap first and falls back to
     * primaryMap only when that yields no ValueAction. For example, if key k maps to a plain
     * Action in the group and to a ValueAction in the config, mode 1 returns the config's
     * ValueAction.
     */
    public final ValueAction findItem(String s) {
        if (isPrimaryMode()) {
            Action val = (Action) primaryMap.get(s);
            // Missing keys and entries that are not ValueAction both give null.
            return val instanceof ValueAction ?
                    (ValueAction) val : null;
        }
        else {
            Action val = (Action) secondaryMap.get(s);
            ValueAction r = val instanceof ValueAction ?
                    (ValueAction) val : null;
            if (r == null) {
                val = (Action) primaryMap.get(s);
                return val instanceof ValueAction ?
                        (ValueAction) val : null;
            }
            return r;
        }
    }
}
