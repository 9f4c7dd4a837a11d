package app.mapping;

/**
 * The marker mapper injected into app.editor2.PlayerViewModel (and under other names into
 * app.player4.PlayerViewModel and the filter screen's view model factory). No caller uses a member
 * of it, so it holds none.
 */
public final class MarkerModelMapper {
    public MarkerModelMapper() {
    }
}
