package app.config;

import app.descriptor.Descriptor;

/**
 * Configuration that binds {@link Descriptor}s to the classes they handle.
 *
 * @param <T> the implementing type, returned by {@link #configure}
 */
public interface Configurable<T extends Configurable<T>> {

  /**
   * Binds {@code descriptor} to {@code aClass}.
   *
   * @param aClass the class the descriptor is used for
   * @param descriptor the descriptor to use for {@code aClass}
   */
  <U> T configure(Class<U> aClass, Descriptor<? super U> descriptor);

}
