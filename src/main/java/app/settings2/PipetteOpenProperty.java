package app.settings2;

import support.PropertyReference2;

/**
 * Property reference that boxes ViewState.isPipetteOpen as a Boolean.
 */
public final class PipetteOpenProperty extends PropertyReference2 {
    public static final PipetteOpenProperty INSTANCE = new PipetteOpenProperty();

    public PipetteOpenProperty() {
        super(ViewState.class, "isPipetteOpen", "isPipetteOpen()Z");
    }

    @Override
    public final Object get(Object obj) {
        return Boolean.valueOf(((ViewState) obj).isPipetteOpen);
    }
}
