package app.loader;

import app.capture2.BaseListLoader;

/** A screen that gives its list loader to callers (the create dialog's app list). */
public interface BaseListLoaderOwner {
    BaseListLoader getLoader();
}
