/*
 * Final state carrying the list of thumbnail bitmaps a job produced; equality and hashing follow
 * that list.
 */
package app.player.dispatch;

import kotlin.jvm.internal.Intrinsics;

import app.render.filter.FilterUtils;

import java.util.List;

public final class CompleteState extends ThumbsState {

  /**
   * ThumbsGrabber.run passes its own thumbs list here, and ThumbsGrabber.release clears that list
   * after posting its message, so later readers of this field may see it empty.
   */
  public final List thumbs;

  public CompleteState(List thumbs) {
    this.thumbs = thumbs;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof CompleteState)) {
      return false;
    }
    CompleteState complete = (CompleteState) other;

    return Intrinsics.areEqual(thumbs, complete.thumbs);
  }

  @Override
  public int hashCode() {
    return thumbs.hashCode();
  }

  @Override
  public String toString() {
    return FilterUtils.appendListAndString(new StringBuilder("Complete(thumbs="), thumbs, ")");
  }
}
