/*
 * Reads the transitionDefaultDuration field of ViewState, whose J descriptor marks a long getter;
 * get returns the field as an Object.
 */
package app.gallery;

import app.storyline.ViewState;
import runtime.PropertyReference2;

public final class TransitionDefaultDurationProperty extends PropertyReference2 {
    public static final TransitionDefaultDurationProperty INSTANCE = new TransitionDefaultDurationProperty();

    public TransitionDefaultDurationProperty() {
        super(ViewState.class, "transitionDefaultDuration", "getTransitionDefaultDuration()J");
    }

    @Override
    public final Object get(Object obj) {
        // Throws ClassCastException for any argument that is not a ViewState.
        return ((ViewState) obj).transitionDefaultDuration;
    }
}
