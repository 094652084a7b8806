package app.settings.model;

/** An empty step of type 0, as the step menu creates it. */
public class InfoHolder extends ReferenceItem {

    public static InfoHolder create() {
        InfoHolder item = new InfoHolder();
        item.initialize();
        return item;
    }
}
