/*
 * Property reference that reads the isCanTrimAsset flag from a storyline ViewState and returns it
 * boxed.
 */
package app.storyline;

import runtime.PropertyReference2;

public final class IsCanTrimAssetProperty extends PropertyReference2 {
    public static final IsCanTrimAssetProperty INSTANCE = new IsCanTrimAssetProperty();

    public IsCanTrimAssetProperty() {
        super(ViewState.class, "isCanTrimAsset", "isCanTrimAsset()Z");
    }

    @Override
    public final Object get(Object state) {
        return ((ViewState)state).isCanTrimAsset;
    }
}
