/*
 * Entity row that formats its primary and secondary text through a LogFormatter, with the row's
 * ItemIndex passed as context. It picks action or condition formatting from the type flags set by
 * the base constructor. Entities that are neither actions nor conditions give null for both texts,
 * and the default view type is 0.
 */
package app.listitem;

import app.capture.listener.ImageLoader;
import app.capture.listener.LogFormatter;
import app.model.ItemIndex;
import app.model5.Action;
import app.model5.Condition;
import app.model5.Entity;
import app.util2.NodeUtils;

public class TextListItem
        extends BaseListItem {

    public final ImageLoader primaryIcon;
    public final boolean isRtl;
    public final LogFormatter formatter;


    public TextListItem(long itemId, Entity item,
            ItemIndex current, ImageLoader primaryIcon, LogFormatter formatter) {
        super(itemId, item, current);
        this.primaryIcon = primaryIcon;
        this.formatter = formatter;
        // Computed once at construction from the entity and never updated.
        this.isRtl = NodeUtils.isInteractive(item);
    }


    public final CharSequence getPrimaryText() {
        LogFormatter formatter;
        ItemIndex source;
        // isEntry is checked first, so an entity that is both an Action and a Condition is
        // formatted as an action.
        if (isEntry) {
            source = this.source;
            formatter = this.formatter;
            return formatter.formatActionTitle(
                    source, (Action) data);
        }
        else if (isLink) {
            source = this.source;
            formatter = this.formatter;
            return formatter.formatConditionTitle(
                    source, (Condition) data);
        }
        return null;
    }

    /**
     * Works like getPrimaryText but calls the subtitle methods, with the same
     * action-before-condition order and the same null fallback.
     */
    public final CharSequence getSecondaryText() {
        LogFormatter formatter;
        ItemIndex source;
        if (isEntry) {
            source = this.source;
            formatter = this.formatter;
            return formatter.formatActionSubtitle(
                    source, (Action) data);
        }
        else if (isLink) {
            source = this.source;
            formatter = this.formatter;
            return formatter.formatConditionSubtitle(
                    source, (Condition) data);
        }
        return null;
    }

    /**
     * TypedListItem overrides this to return 2.
     */
    @Override
    public int getViewType() {
        return 0;
    }
}
