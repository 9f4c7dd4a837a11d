package app.storyline;

/**
 * Property reference exposing ViewState.shortStorylinePanelVisible for observers of that flag.
 */
public final class ShortStorylinePanelVisibleRef extends ol.t_2 {
    public static final ShortStorylinePanelVisibleRef INSTANCE = new ShortStorylinePanelVisibleRef();

    public ShortStorylinePanelVisibleRef() {
        super(ViewState.class, "shortStorylinePanelVisible", "getShortStorylinePanelVisible()Z");
    }

    @Override
    public final Object get(Object obj) {
        return ((ViewState) obj).shortStorylinePanelVisible;
    }
}
