package pagination;

import app.config.AppConfig;
import app.task.DataLoader;

/**
 * The view model of the blocked entries' list (ManageBlockFragment).
 */
public final class VideoPageAdapter extends ItemListModel {
    public VideoPageAdapter(AppConfig config, DataLoader loader) {
        super(config, loader);
    }
}
