/*
 * Builds objects on demand from a type code fixed at construction: code 0 returns a new
 * ProjectListViewModel, and any other code returns a new AssetMarkerMapper.
 */
package app.projects2;

import app.cache.AssetMarkerMapper;
import javax.inject.Provider;
import app.project.ProjectListViewModel;

public final class StateProviderFactory implements Provider {
    public final int providerType;

    public StateProviderFactory(int i) {
        providerType = i;
    }

    @Override
    public final Object get() {
        switch (providerType) {
            case 0:
                return new ProjectListViewModel();
            default:
                return new AssetMarkerMapper();
        }
    }
}
