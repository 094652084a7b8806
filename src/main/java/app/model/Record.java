package app.model;

import java.util.ArrayList;

public final class Record {
    public final String name;
    public final int count;
    public final ArrayList children = new ArrayList();

    /**
     * index is stored as count and str as name. children starts empty.
     */
    public Record(int index, String str) {
        this.name = str;
        this.count = index;
    }
}
