/*
 * Property reference that reads hasProjectWithAssets from a ViewState; the shared INSTANCE lets
 * callers select that field without creating a new object each time.
 */
package app.storyline;

public final class HasProjectWithAssetsRef extends kotlin.jvm.internal.PropertyReference1Impl {
    public static final HasProjectWithAssetsRef INSTANCE = new HasProjectWithAssetsRef();

    public HasProjectWithAssetsRef() {
        super(ViewState.class, "hasProjectWithAssets", "getHasProjectWithAssets()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((ViewState) obj).hasProjectWithAssets;
    }
}
