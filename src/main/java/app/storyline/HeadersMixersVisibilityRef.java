/*
 * Property reference that reads headersMixersVisibility from a ViewState, shared through INSTANCE
 * so state observers can select just that field.
 */
package app.storyline;

public final class HeadersMixersVisibilityRef extends kotlin.jvm.internal.PropertyReference1Impl {
    public static final HeadersMixersVisibilityRef INSTANCE = new HeadersMixersVisibilityRef();

    public HeadersMixersVisibilityRef() {
        super(ViewState.class, "headersMixersVisibility", "getHeadersMixersVisibility()Lcom/pelnodor/luma/ui/screens/storyline/model/HeadersMixersVisibility;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Returns the field unchanged; the argument must be a ViewState.
        return ((ViewState) obj).headersMixersVisibility;
    }
}
