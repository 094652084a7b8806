package app.task;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * The background half of DataLoader.startLoad: unless the load is forced, the list the source
 * still holds is handed back as it is; otherwise the loader builds the page it has reached.
 */
public final class FileIo implements Callable {
    public final DataLoader loader;
    public final boolean force;

    public FileIo(DataLoader loader, boolean force) {
        this.loader = loader;
        this.force = force;
    }

    @Override
    public Object call() throws Exception {
        if (!force) {
            List cached = loader.source.snapshot();
            if (cached != null && !cached.isEmpty()) {
                return cached;
            }
        }
        List list = loader.buildList(loader.count);
        if (list == null) {
            throw new Exception();
        }
        return list;
    }
}
