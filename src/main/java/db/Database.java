package db;

/**
 * The app's database as the upgrade step sees it: the methods it selects are run on it by
 * reflection, so it only needs to expose its tables.
 */
public abstract class Database {
    public abstract ProfileDao profileDao();
}
