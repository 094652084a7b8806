package app.photo;

/** What a photo card's action button does for its bitmap element (PhotoCardBinding). */
public interface LoadCallback {
    void onAction();
}
