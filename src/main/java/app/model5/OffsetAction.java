package app.model5;

import c3.b_2;
import app.data2.OffsetPoint;

public abstract class OffsetAction extends ClockedAction {
    
    @b_2("ofst")
    private OffsetPoint offset;

    public OffsetPoint getOffset() {
        // Created on first access, so getOffset never returns null to callers.
        if (offset == null) {
            this.offset = new OffsetPoint();
        }
        return this.offset;
    }

    public abstract TemplateCondition getResultCondition();


}
