package events

/**
 * The emitter ViewModelFactory hands to AudioFiltersViewModel (slot twelve, between the delete use
 * case and the timeline emitter); neither reads a member of it yet.
 */
class UpdateMusicEmitter
