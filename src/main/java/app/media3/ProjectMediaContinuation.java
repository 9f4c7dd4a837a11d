/*
 * Holds the loop state of LumaProjectRepo.applyDownloadedAssets between suspensions: the project,
 * the media list, the iterator, the index and the current asset, so a pass over the assets
 * continues where it paused.
 */
package app.media3;

import com.pelnodor.luma.domain.entity.MediaAsset;
import com.pelnodor.luma.domain.entity.Project;

import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ProjectMediaContinuation extends ContinuationImpl {
    public Object assets;
    public int index;
    public MediaAsset asset;
    public List mediaList;
    public int label;
    public Project project;
    public Iterator iterator;
    public Object result;
    public final LumaProjectRepo repository;
    public LumaProjectRepo savedRepository;

    public ProjectMediaContinuation(LumaProjectRepo lumaProjectRepo, Continuation continuation) {
        super(continuation);
        this.repository = lumaProjectRepo;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume; applyDownloadedAssets then ignores both null arguments.
        this.label |= Integer.MIN_VALUE;
        return this.repository.applyDownloadedAssets(null, null, this);
    }
}
