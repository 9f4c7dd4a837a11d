/*
 * Lookup table from FilterType ordinal to a case number, Color 1 through User 7, built once when
 * the class initializes and used for switching on a FilterType.
 */
package app.effect.ui;

import app.videofilter.FilterType;

public abstract class FilterCategorySwitchMap {
  public static final int[] $SwitchMap$videofilter$FilterCategory;

  static {
    // The array is sized to all constants, so any constant not assigned below keeps 0, which
    // matches no case.
    int[] mapping = new int[FilterType.values().length];
    try {
      // Each assignment is guarded by NoSuchFieldError, so a constant missing at runtime leaves
      // its slot 0 instead of failing class initialization.
      mapping[FilterType.Color.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      mapping[FilterType.LUT.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      mapping[FilterType.Style.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      mapping[FilterType.Blur.ordinal()] = 4;
    } catch (NoSuchFieldError e) {}
    try {
      mapping[FilterType.Distortion.ordinal()] = 5;
    } catch (NoSuchFieldError e) {}
    try {
      mapping[FilterType.Key.ordinal()] = 6;
    } catch (NoSuchFieldError e) {}
    try {
      mapping[FilterType.User.ordinal()] = 7;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$videofilter$FilterCategory = mapping;
  }
}
