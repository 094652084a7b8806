package pagination;

import app.config.AppConfig;
import app.task.DataLoader;

/**
 * The view model of the followed entries' list (ManageFollowFragment).
 */
public final class PhotoPageAdapter extends ItemListModel {
    public PhotoPageAdapter(AppConfig config, DataLoader loader) {
        super(config, loader);
    }
}
