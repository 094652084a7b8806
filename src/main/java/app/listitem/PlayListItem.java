/*
 * Row for a click action that plays a recorded resource. setValue accepts only ClickAction2.
 * getDisplayText puts "Play " before either the action's advanced text or the name of the resource
 * found in the resolver's entries under the action's record id.
 */
package app.listitem;

import app.action.Action;
import app.action.ClickAction2;
import app.action.ResourceAction;
import app.data.DeviceInfo;
import app.editor.Resolver;
import app.model7.MediaType;

public final class PlayListItem
        extends ValueListItem {

    public ClickAction2 playable;
    public final DeviceInfo resources;


    public PlayListItem(Action value, Resolver resolver, DeviceInfo resources) {
        // The base constructor calls this class's setValue, so a null or non-ClickAction2 value
        // throws here.
        super(value, resolver);
        this.resources = resources;
    }


    @Override
    public final String getDisplayText() {
        if (this.playable == null || this.valueSource == null)
            return null;
        else if (this.playable.isAdvanced()) {
            return "Play " + this.playable.getAdvancedText();
        }
        else {
            String recordId = this.playable.getRecordId();
            // The cast means a non-ResourceAction entry under this id throws ClassCastException.
            ResourceAction resource = (ResourceAction) this.valueSource.entries.get(recordId);

            // Only a non-null resource of type RECORD is named; anything else shows the fixed
            // fallback string.
            if (resource != null && resource.getResourceType() ==
                    MediaType.RECORD)
                return "Play " + resource.getResourceName();
            return this.resources.resources.getString(2131952889);
        }
    }


    @Override
    public final void setValue(Object value) {
        if (!(value instanceof ClickAction2)) {
            throw new RuntimeException("Must be an instance of " + ClickAction2.class.getName());
        }
        this.playable = (ClickAction2) value;
        this.value = playable;
        notifyChange();
        return;
    }
}
