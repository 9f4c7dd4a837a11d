/*
 * Repository over the proxy-rendered video store that maps domain ProxyRenderedVideo values to
 * CachedProxyRenderedVideo rows and forwards writes to the store's dao. Each write returns the
 * coroutine suspension marker unchanged when the dao suspends, and Unit otherwise, so the methods
 * behave as suspend calls. loadProxyState passes the store's load result straight through.
 */
package app.media3;

import app.repository.FileSystemRepository;
import app.repository.ProjectRepository;
import app.repository.StorageRepository;
import app.sync.ProxyRenderedRepository;
import com.pelnodor.luma.data.cache.model.CachedProxyRenderedVideo;
import com.pelnodor.luma.domain.entity.ProxyRenderedVideo;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.io.Serializable;
import java.util.List;

public final class ProxyRenderedVideoRepository {
    public final ProxyRenderedRepository proxyDataStore;
    public final ProjectRepository projectRepo;
    public final FileSystemRepository proxyMediaUriProvider;
    public final StorageRepository optimizer;

    public ProxyRenderedVideoRepository(ProxyRenderedRepository proxyRenderedDataStore, ProjectRepository lumaProjectRepo, FileSystemRepository fileSystemRepo, StorageRepository storageRepo) {
        this.proxyDataStore = proxyRenderedDataStore;
        this.projectRepo = lumaProjectRepo;
        this.proxyMediaUriProvider = fileSystemRepo;
        this.optimizer = storageRepo;
    }

    public final Object insertProxyVideo(ProxyRenderedVideo proxyRenderedVideo, ContinuationImpl continuation) {
        // The three URI strings are copied in the order origin, proxy file, proxy media. The
        // cached row's constructor must take them in that same order.
        CachedProxyRenderedVideo cachedVideo = new CachedProxyRenderedVideo(proxyRenderedVideo.getOriginUriString(),
                proxyRenderedVideo.getProxyFileUriString(), proxyRenderedVideo.getProxyMediaUriString());
        Object obj = this.proxyDataStore.dao.insert(cachedVideo, continuation);
        // Any finished dao result is replaced by Unit, so callers never see what insert returned.
        return obj == CoroutineSingletons.COROUTINE_SUSPENDED ? obj : Unit.INSTANCE;
    }

    public final Object deleteProxyMediaUris(List list, Continuation continuation) {
        // The whole list goes to the dao in a single call.
        Object obj = this.proxyDataStore.dao.deleteProxyMediaUri(list, continuation);
        return obj == CoroutineSingletons.COROUTINE_SUSPENDED ? obj : Unit.INSTANCE;
    }

    public final Object deleteProxyRenderedVideo(String str, ContinuationImpl continuation) {
        Object obj = this.proxyDataStore.dao.deleteProxyRenderedVideo(str, continuation);
        return obj == CoroutineSingletons.COROUTINE_SUSPENDED ? obj : Unit.INSTANCE;
    }

    public final Serializable loadProxyState(Continuation continuation) {
        // The cast also holds when the load suspends, because the marker is a CoroutineSingletons
        // constant and every enum is Serializable.
        return (Serializable) this.proxyDataStore.loadProxyRendered(continuation);
    }
}
