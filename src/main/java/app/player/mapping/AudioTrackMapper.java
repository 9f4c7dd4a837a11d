package app.player.mapping;

/** What cache.ProviderFactory 10 builds beside the player's other audio mappers; no file calls a member of it. */
public final class AudioTrackMapper {
}
