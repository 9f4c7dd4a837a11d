/*
 * Each of the four getters reads the same flow from the MediaRepository store and wraps it in a
 * new FlowCollectorSwitch with its own integer selector: 5, 8, 10 or 11. No state is kept beyond
 * the repository, so every call builds a fresh wrapper over the store's current flow.
 */
package app.media.coroutine;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.Flow;

import app.media3.FlowCollectorSwitch;
import app.media3.MediaRepository;

import app.repository.RepositoryHolder;

public final class ViewSortActions {

    public final RepositoryHolder viewAndSortRepo;

    public ViewSortActions(RepositoryHolder viewAndSortRepo) {
        Intrinsics.checkNotNullParameter(viewAndSortRepo, "viewAndSortRepo");
        this.viewAndSortRepo = viewAndSortRepo;
    }

    public FlowCollectorSwitch getRecentlyViewed() {
        // The holder must really be a MediaRepository; any other RepositoryHolder makes this cast
        // throw ClassCastException, and the same holds in all four getters.
        Flow value = ((MediaRepository) viewAndSortRepo).store.getData();
        return new FlowCollectorSwitch(value, 5);
    }

    public FlowCollectorSwitch getMostViewed() {
        Flow value = ((MediaRepository) viewAndSortRepo).store.getData();
        return new FlowCollectorSwitch(value, 8);
    }

    public FlowCollectorSwitch getFavorites() {
        Flow value = ((MediaRepository) viewAndSortRepo).store.getData();
        return new FlowCollectorSwitch(value, 10);
    }

    public FlowCollectorSwitch getDownloaded() {
        Flow value = ((MediaRepository) viewAndSortRepo).store.getData();
        return new FlowCollectorSwitch(value, 11);
    }
}
