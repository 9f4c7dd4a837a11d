/*
 * Carries a RotatorView's angle through Android view state saving, together with the parent view's
 * own saved state.
 */
package rotator;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public final class RotatorSavedState extends View.BaseSavedState {
    public static final Parcelable.Creator<RotatorSavedState> CREATOR = new Parcelable.Creator<RotatorSavedState>() {
        @Override
        public RotatorSavedState createFromParcel(Parcel parcel) {
            // Uses this class's class loader to rebuild the nested parent state; reversing the two
            // reads would misread the parcel.
            return new RotatorSavedState(parcel.readParcelable(RotatorSavedState.class.getClassLoader()), parcel.readFloat());
        }

        @Override
        public RotatorSavedState[] newArray(int size) {
            // Required by the Parcelable.Creator contract for arrays of this type; entries start
            // null.
            return new RotatorSavedState[size];
        }
    };
    public final Parcelable superState;
    public final float angle;

    public RotatorSavedState(Parcelable superState, float angle) {
        super(superState);
        this.superState = superState;
        this.angle = angle;
    }

    /** The parcel holds the parent view state, then the angle; CREATOR reads them in that order. */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(this.superState, flags);
        parcel.writeFloat(this.angle);
    }
}
