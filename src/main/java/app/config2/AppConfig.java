package app.config2;

import app.model5.ActionList;
import app.model5.ValueAction;
import app.settings.model.AliasSetting;
import app.store.EntryList;
import app.store.Group2;
import app.store.GroupList;
import app.store.StyleList;

import java.util.ArrayList;
import java.util.List;

/**
 * The jobs part of a macro file, which a session holds beside the other parts (SettingsHolder's
 * styleSpec): the jobs (named action groups, the first one is the job played first), the aliases
 * that update them, the file's top-level values and the sheets. Each list is created lazily, so a
 * part read from a file that lacks a list still answers with an empty one.
 */
public class AppConfig {

    private GroupList jobList;

    private StyleList updateList;

    private EntryList valueList;

    private List<ActionList> sheets;

    public final GroupList getJobList() {
        if (jobList == null) {
            jobList = GroupList.create();
        }
        return jobList;
    }

    public final StyleList getUpdateList() {
        if (updateList == null) {
            updateList = StyleList.create();
        }
        return updateList;
    }

    public final List<Group2> getJobs() {
        return getJobList().getItems();
    }

    public final List<AliasSetting> getUpdates() {
        return getUpdateList().getItems();
    }

    /** The file's top-level values, looked up by id when no job holds the value. */
    public final List<ValueAction> getVersions() {
        if (valueList == null) {
            valueList = EntryList.create();
        }
        return valueList.getItems();
    }

    /** The file's top-level values as the list new ones are added to. */
    public final EntryList getValueList() {
        if (valueList == null) {
            valueList = EntryList.create();
        }
        return valueList;
    }

    public final List<ActionList> getSheets() {
        if (sheets == null) {
            sheets = new ArrayList<>();
        }
        return sheets;
    }

    /** The job played first; null when the part holds no job. */
    public final Group2 getFirstJob() {
        List<Group2> jobs = getJobs();
        return jobs.isEmpty() ? null : jobs.get(0);
    }

    /** The values of every job, in job order. */
    public final List<ValueAction> getAllItems() {
        List<ValueAction> all = new ArrayList<>();
        for (Group2 job : getJobs()) {
            if (job != null) {
                all.addAll(job.getItemList());
            }
        }
        return all;
    }
}
