/*
 * Lookup table from ErrorCode ordinal to case numbers 1 to 3 for NoError, GrabbingError and
 * MediaNotFoundError, built once at class initialization.
 */
package app.effect.ui;

import app.editor.state.ErrorCode;

public abstract class ThumbsGrabbingErrorSwitchMap {
  public static final int[] $SwitchMap$grabbing$ThumbsGrabbingError;

  static {
    int[] mapping = new int[ErrorCode.values().length];
    try {
      // A constant missing at runtime raises NoSuchFieldError, which is caught so that its slot
      // stays 0.
      mapping[ErrorCode.NoError.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      mapping[ErrorCode.GrabbingError.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      mapping[ErrorCode.MediaNotFoundError.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$grabbing$ThumbsGrabbingError = mapping;
  }
}
