package db;

import model.ProfileEntry;

/**
 * The profile table: insert answers the new row id, or null when nothing was written.
 */
public interface ProfileDao {
    Long insert(ProfileEntry entry);

    int update(ProfileEntry entry);
}
