/*
 * Kotlin property reference object that reads copiedAssetList from a storyline ViewState; the
 * shared INSTANCE serves as a reusable getter function.
 */
package app.garvato;

import app.storyline.ViewState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class CopiedAssetListRef extends PropertyReference1Impl {
    public static final CopiedAssetListRef INSTANCE = new CopiedAssetListRef();

    public CopiedAssetListRef() {
        super(ViewState.class, "copiedAssetList", "getCopiedAssetList()Ljava/util/List;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Returns the list field itself; an argument that is not this ViewState type fails the
        // cast.
        return ((ViewState) obj).copiedAssetList;
    }
}
