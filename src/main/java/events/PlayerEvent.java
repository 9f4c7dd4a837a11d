package events;

/**
 * Common base of the events a player's decoder thread hands to its controller (luma.player.StopEvent
 * and ErrorEvent, audio.player.Stop, Error and Cancel, app.editor.preview.PresentationHelper);
 * handlers tell them apart by instance or type. It declares no members.
 */
public abstract class PlayerEvent {

    // members other files call
    /** The blend mode mapper's provider PresetsViewModelFactory reads (filtermapping.ComponentFactory 19). */
    public static final javax.inject.Provider blendModeMapperProvider = new filtermapping.ComponentFactory(19);
}
