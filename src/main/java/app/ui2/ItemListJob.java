package app.ui2;

import app.attributes.LabelItem;
import app.config2.AppConfig;
import app.loader.ListLoaderBase;
import app.model5.ValueAction;
import app.store.Group2;

import java.util.ArrayList;
import java.util.List;

/**
 * The choices of RequestSender.requestList: the values of the job whose id is listId (the
 * config's top-level values when no job has it), as LabelItems of each value's id and label.
 */
public final class ItemListJob extends ListLoaderBase {
    public final RequestSender sender;
    public final String listId;
    public final AppConfig config;

    public ItemListJob(RequestSender sender, String listId, AppConfig config) {
        super(0);
        this.sender = sender;
        this.listId = listId;
        this.config = config;
    }

    @Override
    public Object load() {
        List<ValueAction> values = config.getVersions();
        for (Group2 job : config.getJobs()) {
            if (job != null && listId != null && listId.equals(job.getId())) {
                values = job.getItemList();
                break;
            }
        }
        List<LabelItem> items = new ArrayList<>();
        for (ValueAction value : values) {
            items.add(new LabelItem(value.getId(), value.getLabel()));
        }
        return items;
    }
}
