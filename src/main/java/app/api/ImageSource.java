package app.api;

import app.action.ResourceAction;
import app.model8.ImageRecord;

/**
 * Exposes one image record and takes a ResourceAction as its listener.
 */
public interface ImageSource {

  ImageRecord getImage();

  void setImageListener(ResourceAction listener);
}
