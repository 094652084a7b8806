package app.decode;

import app.load.Transformation;

import app.engine.LazyReference;

import android.content.Context;

import java.security.MessageDigest;

/**
 * A {@link Transformation} that does not modify passed in {@link LazyReference}s.
 *
 * @param <T> The type of resource transformed (and returned).
 */
public final class IdentityTransformation<T> implements Transformation<T> {
  /**
   * The class holds no state, so this one raw-typed instance serves every resource type.
   */
  public static final IdentityTransformation INSTANCE = new IdentityTransformation<>();

  @Override
  public final LazyReference<T> transform(Context context, LazyReference<T> resource, int outWidth, int outHeight) {
    return resource;
  }

  @Override
  public final void updateDiskCacheKey(MessageDigest messageDigest) { }
}
