/*
 * A clocked action with a serialized offset point, created empty on first read. It also has an
 * abstract getter whose TemplateCondition each subclass supplies.
 */
package app.model5;

import com.google.gson.annotations.SerializedName;
import app.data2.OffsetPoint;

public abstract class OffsetAction extends ClockedAction {
    
    @SerializedName("ofst")
    private OffsetPoint offset;

    public OffsetPoint getOffset() {
        if (offset == null) {
            this.offset = new OffsetPoint();
        }
        return this.offset;
    }

    public abstract TemplateCondition getResultCondition();


}
