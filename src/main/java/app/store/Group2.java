/*
 * A named group of actions that Gson stores under short keys. It holds a lazily created EntryList
 * of value actions, a lazily created DelayLevel and an int count. As an ActionList it accepts only
 * actions whose default type is 100000 and reports 100002 as its own type. createWithName stores
 * the name through setId, while createNamed and fromName set the label and then call initialize.
 */
package app.store;

import app.contract.CounterHolder;

import app.contract.LabelHolder;

import app.data2.DelayLevel;

import app.model5.Action;

import app.model5.ActionList;

import app.model5.ValueAction;

import java.util.List;

public final class Group2 extends ActionList implements LabelHolder, CounterHolder {

    public static Group2 createWithName(String name) {
        Group2 item = new Group2();
        // The name goes only to the id, so getLabel returns null for a group made this way until a
        // label is set.
        item.initName(name);
        return item;
    }

    public static Group2 fromName(String name) {
        return createNamed(name);
    }

    public static Group2 createNamed(String name) {
        Group2 item = new Group2();
        item.setLabel(name);
        item.initialize();
        return item;
    }

    @com.google.gson.annotations.SerializedName("jN")
    private String name;

    @com.google.gson.annotations.SerializedName("vl")
    private EntryList entries;

    /**
     * Backs getCount and setCount.
     */
    @com.google.gson.annotations.SerializedName("io")
    private int kind;

    @com.google.gson.annotations.SerializedName("pP")
    private DelayLevel style;

    @Override
    public final boolean tryAdd(Action link) {
        // True refuses the add, as in ActionList: null is refused, and so is every action whose
        // default type is not 100000.
        if (link == null) return true;
        return link.defaultActionType() != 100000;
    }

    @Override
    public final int defaultActionType() {
        return 100002;
    }

    public final DelayLevel getStyle() {
        if (style == null) {
            style = new DelayLevel();
        }
        return style;
    }

    /**
     * Created on the first call, so callers can add entries even when deserialization left the
     * field unset.
     */
    public final EntryList getEntries() {
        if (entries == null) {
            entries = EntryList.create();
        }
        return entries;
    }

    public final List<ValueAction> getItemList() {
        return getEntries().getItems();
    }

    public final void initName(String name) {
        setId(name);
    }

    @Override
    public final void setCount(int count) {
        this.kind = count;
    }

    @Override
    public final String getLabel() {
        return name;
    }

    @Override
    public final int getCount() {
        return kind;
    }

    @Override
    public final void setLabel(String label) {
        this.name = label;
    }
}
