package app.capture.listener;

/**
 * The detail screen's store of loaded pages: emptied once the screen's list is filled anew from
 * its settings.
 */
public interface PagingController {
    void clear();
}
