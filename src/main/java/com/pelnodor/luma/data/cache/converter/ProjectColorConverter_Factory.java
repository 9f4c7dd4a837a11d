/*
 * Hands out ProjectColorConverter objects through the Provider interface; each get() builds a new
 * converter via newInstance().
 */
package com.pelnodor.luma.data.cache.converter;

import javax.inject.Provider;

public final class ProjectColorConverter_Factory implements Provider<ProjectColorConverter> {
  @Override
  public ProjectColorConverter get() {
    return newInstance();
  }

  public static ProjectColorConverter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ProjectColorConverter newInstance() {
    return new ProjectColorConverter();
  }

  /**
   * This holder is initialized only when create() first reads INSTANCE, so one shared factory
   * exists for the class.
   */
  public static final class InstanceHolder {
    private static final ProjectColorConverter_Factory INSTANCE = new ProjectColorConverter_Factory();

    private InstanceHolder() {}
  }
}
