package app.storyline;

import references.PropertyRef;

/**
 * Property reference that reads copiedAssetList from a ViewState.
 */
public final class CopiedAssetListRef extends PropertyRef {
    public static final CopiedAssetListRef INSTANCE = new CopiedAssetListRef();

    public CopiedAssetListRef() {
        super(ViewState.class, "copiedAssetList", "getCopiedAssetList()Ljava/util/List;");
    }

    @Override
    public final Object get(Object obj) {
        return ((ViewState) obj).copiedAssetList;
    }
}
