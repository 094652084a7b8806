package app.api;

import app.action.ResourceAction;
import app.model8.VersionRecord;

/**
 * Exposes one image record and takes a ResourceAction as its listener.
 */
public interface ImageSource {

  VersionRecord getImage();

  void setImageListener(ResourceAction listener);
}
