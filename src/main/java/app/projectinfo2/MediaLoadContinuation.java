/*
 * Continuation for ProjectTransitionManager.applyChanges, with fields for an asset, two iterators,
 * a media list, a colour tag and two source strings. invokeSuspend resumes the work by calling
 * applyChanges again with itself.
 */
package app.projectinfo2;

import com.pelnodor.luma.domain.entity.MediaAsset;
import com.pelnodor.luma.domain.entity.project.color.ColorTag;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Iterator;
import java.util.List;

public final class MediaLoadContinuation extends ContinuationImpl {
    public MediaAsset asset;
    public Iterator assetIterator;
    public ColorTag colorTag;
    public ProjectTransitionManager host;
    public List mediaList;
    public Iterator mediaIterator;
    public String sourceId;
    public String sourceUrl;
    public final ProjectTransitionManager service;
    public int stateBits;

    public MediaLoadContinuation(ProjectTransitionManager projectTransitionManager, Continuation continuation) {
        super(continuation);
        this.service = projectTransitionManager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        int bits = this.stateBits;
        // Only the top bit is added; any lower bits already set remain.
        this.stateBits = bits | 0x80000000;
        return this.service.applyChanges(null, null, null, null, this);
    }

    /**
     * Receives the value delivered on resumption before applyChanges is re-entered.
     */
    public Object result;
}
