/*
 * Supplies GooglePhotosCache objects through the Provider interface. One shared factory lives in
 * InstanceHolder, and each get call builds a new cache with no arguments.
 */
package com.pelnodor.luma.data.cache.datasource;

import javax.inject.Provider;

public final class GooglePhotosCache_Factory implements Provider {
  @Override
  public GooglePhotosCache get() {
    return newInstance();
  }

  public static GooglePhotosCache_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GooglePhotosCache newInstance() {
    return new GooglePhotosCache();
  }

  public static final class InstanceHolder {
    private static final GooglePhotosCache_Factory INSTANCE = new GooglePhotosCache_Factory();

    private InstanceHolder() {
    }

    public static GooglePhotosCache_Factory instance() {
      return INSTANCE;
    }
  }
}
