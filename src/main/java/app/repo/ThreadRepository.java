package app.repo;

/**
 * The forum service under the name the thread screen's like button holds it by: selectIndex likes
 * a thread and removeItem takes the like back. app.api.Provider is the whole service.
 */
public interface ThreadRepository {

    void removeItem(int id);

    void selectIndex(int index);
}
