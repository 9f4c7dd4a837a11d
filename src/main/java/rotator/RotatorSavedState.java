package rotator;

import android.os.Parcelable;
import android.view.View;

public final class RotatorSavedState extends View.BaseSavedState {
    /**
     * Parent view state kept for restoration along with the angle.
     */
    public final Parcelable superState;
    public final float angle;

    public RotatorSavedState(Parcelable superState, float angle) {
        super(superState);
        this.superState = superState;
        this.angle = angle;
    }
}
