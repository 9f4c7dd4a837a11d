package app.garvato;

import app.storyline.ViewState;
import ol.t_2;

/**
 * Property reference to the storyline ViewState's copiedAssetList.
 */
public final class CopiedAssetListRef extends t_2 {
    public static final CopiedAssetListRef INSTANCE = new CopiedAssetListRef();

    public CopiedAssetListRef() {
        super(ViewState.class, "copiedAssetList", "getCopiedAssetList()Ljava/util/List;");
    }

    @Override
    public final Object get(Object obj) {
        return ((ViewState) obj).copiedAssetList;
    }
}
