package repo;

/**
 * The Valsara (Storyblocks) subscription repository ValsaraPreviewState is given (app.sync.DependencyProvider's
 * third provider). No caller uses a member of it: ValsaraPreviewState only checks it for null.
 */
public interface SubscriptionRepo {
}
