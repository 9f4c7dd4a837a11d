package app.settings2;

import support.PropertyReference2;

/**
 * Property reference for ViewState.cleanupData, used to observe the cleanup sizes.
 */
public final class CleanupDataProperty extends PropertyReference2 {
    public static final CleanupDataProperty INSTANCE = new CleanupDataProperty();

    public CleanupDataProperty() {
        super(ViewState.class, "cleanupData", "getCleanupData()Lcom/pelnodor/luma/domain/entity/helpsettings/CleanupData;");
    }

    @Override
    public final Object get(Object obj) {
        return ((ViewState) obj).cleanupData;
    }
}
