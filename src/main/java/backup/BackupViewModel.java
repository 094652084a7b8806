package backup;

import androidx.lifecycle.ViewModel;

import java.io.IOException;

import app.data.model.BackupEntry;

/**
 * The restore step of the backup screen: a chosen backup is restored through the repository
 * (DeferredTask's last kind).
 */
public final class BackupViewModel extends ViewModel {
    public final Repository repository;

    public BackupViewModel(Repository repository) {
        this.repository = repository;
    }

    /** Where backups are restored from. */
    public interface Repository {
        void restore(BackupEntry entry) throws IOException;
    }
}
