package app.clip;

/** What cache.ProviderFactory 4 and sync.ServiceFactory 5 build under this name; no file calls a member of it. */
public final class ClipMapper {
}
