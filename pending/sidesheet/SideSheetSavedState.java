/*
 * Stores one int, copied from behavior.h, in a Parcel after the parent's saved state.
 */
package sidesheet;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

import androidx.appcompat.widget.c3_2;

import com.google.android.material.sidesheet.SideSheetBehavior;

import state.AbsSavedState2;

/** Saved state of a {@link SideSheetBehavior}. */
public final class SideSheetSavedState extends AbsSavedState2 {
  public final int sheetState;

  public static final Parcelable.Creator<SideSheetSavedState> CREATOR =
      new c3_2(9);

  public SideSheetSavedState(Parcel in, ClassLoader loader) {
    super(in, loader);
    // Read after the super constructor has taken its part. This matches writeToParcel, which
    // writes superState first and the int last, so the two orders must change together.
    this.sheetState = in.readInt();
  }

  public SideSheetSavedState(AbsSavedState superState, SideSheetBehavior<?> behavior) {
    super(superState);
    this.sheetState = behavior.h;
  }

  @Override
  public final void writeToParcel(Parcel out, int flags) {
    out.writeParcelable(superState, flags);
    out.writeInt(sheetState);
  }
}
