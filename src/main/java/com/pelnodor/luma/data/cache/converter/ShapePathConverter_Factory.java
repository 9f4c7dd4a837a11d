/*
 * Provider for ShapePathConverter: get() and newInstance() both return a new converter on each
 * call, never a cached one.
 */
package com.pelnodor.luma.data.cache.converter;

import javax.inject.Provider;

public final class ShapePathConverter_Factory implements Provider<ShapePathConverter> {
  @Override
  public ShapePathConverter get() {
    return newInstance();
  }

  /**
   * Returns the single factory kept in InstanceHolder, which is built on first use.
   */
  public static ShapePathConverter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ShapePathConverter newInstance() {
    return new ShapePathConverter();
  }

  public static final class InstanceHolder {
    private static final ShapePathConverter_Factory INSTANCE = new ShapePathConverter_Factory();

    private InstanceHolder() {}
  }
}
