/*
 * Single shared instance for the empty state of DeleteUserPresetState; it carries no data.
 */
package app.videofilter2;

public final class NoneFilterState extends DeleteUserPresetState {
    public static final NoneFilterState INSTANCE = new NoneFilterState();
}
