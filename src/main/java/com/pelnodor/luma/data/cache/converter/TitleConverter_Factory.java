/*
 * Provider for TitleConverter that builds a new converter on each get(), while create() returns
 * one shared factory held in InstanceHolder and built on first use.
 */
package com.pelnodor.luma.data.cache.converter;

import javax.inject.Provider;

public final class TitleConverter_Factory implements Provider<TitleConverter> {
  @Override
  public TitleConverter get() {
    return newInstance();
  }

  public static TitleConverter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TitleConverter newInstance() {
    return new TitleConverter();
  }

  public static final class InstanceHolder {
    private static final TitleConverter_Factory INSTANCE = new TitleConverter_Factory();

    private InstanceHolder() {}
  }
}
