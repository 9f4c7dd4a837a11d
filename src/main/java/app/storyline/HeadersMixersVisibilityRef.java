package app.storyline;

/**
 * Property reference exposing ViewState.headersMixersVisibility so observers can react when it
 * changes.
 */
public final class HeadersMixersVisibilityRef extends ol.t_2 {
    public static final HeadersMixersVisibilityRef INSTANCE = new HeadersMixersVisibilityRef();

    public HeadersMixersVisibilityRef() {
        super(ViewState.class, "headersMixersVisibility", "getHeadersMixersVisibility()Lcom/pelnodor/luma/ui/screens/storyline/model/HeadersMixersVisibility;");
    }

    @Override
    public final Object get(Object obj) {
        return ((ViewState) obj).headersMixersVisibility;
    }
}
