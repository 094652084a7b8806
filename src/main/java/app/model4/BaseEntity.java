package app.model4;

/**
 * Base class holding a row id.
 */
public class BaseEntity {

    /**
     * Row id; it stays 0 until setId is called.
     */
    private int id;

    public final int getId() {
        return id;
    }

    public final void setId(int id) {
        this.id = id;
    }

}
