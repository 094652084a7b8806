package app.api;

import app.action.ResourceAction;
import app.model8.VersionRecord;

/**
 * Exposes one image record and takes a ResourceAction as its listener.
 */
public interface ImageSource {

  VersionRecord getImage();

  /** The image resource of the record under that name; null when there is none. */
  ResourceAction findImage(String name);

  void setImageListener(ResourceAction listener);
}
