/*
 * Holds what ArchiveMapper.importClip keeps across suspension in public mutable fields: clip
 * timing, indexes, mapper functions, iterators, lists and maps, plus the owning ArchiveMapper.
 * invokeSuspend is the resume entry point and simply re-enters importClip with this object.
 */
package app.mapping2;

import com.pelnodor.luma.domain.entity.DomainExtractorType;
import com.pelnodor.luma.domain.entity.FrameRateType;
import com.pelnodor.luma.domain.entity.MediaInfo;
import com.pelnodor.luma.domain.entity.project.color.ColorTag;
import com.pelnodor.luma.domain.entity.project.lumapackage.LumaProjectClip;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function5;
import app.settings.FlowSource;

// Suspended state of ArchiveMapper.importClip.
public final class ClipImportContinuation extends ContinuationImpl {
    public long lengthMs;
    public long startMs;
    public long durationMs;
    public long trimStartMs;
    public float volume;
    public boolean isMuted;
    public int trackIndex;
    public int frameIndex;
    public int frameCount;
    public Function3 mediaLookup;
    public String sourcePath;
    public String fileName;
    public String clipName;
    public long endMs;
    public String rootFolder;
    public ColorTag colorTag;
    public long trimEndMs;
    public Iterator clipIterator;
    public Map attributes;
    public DomainExtractorType fallbackExtractorType;
    public long timeOffsetMs;
    public int retryCount;
    public Function5 startMapper;
    public List keyframeList;
    public MediaInfo mediaInfo;
    public HashMap clipCache;
    public DomainExtractorType extractorType;
    public long positionMs;
    public Map trackMap;
    public long timestampMs;
    public Function5 endMapper;
    public List effectList;
    public ArchiveMapper store;
    public float opacity;
    public LumaProjectClip clip;
    public int layerIndex;
    public Function5 blendMapper;
    public List clipList;
    public int segmentIndex;
    public FlowSource flowSource;
    public int itemIndex;
    public Integer clipIndex;
    public int itemCount;
    public FrameRateType frameRate;

    /**
     * Set once in the constructor, unlike every other field, and used on each resume as the
     * receiver of importClip.
     */
    public final ArchiveMapper repository;

    /**
     * Written by invokeSuspend with the value delivered on resume, just before importClip is
     * re-entered.
     */
    public Object result;

    /**
     * invokeSuspend ORs the sign bit into this word on each resume and leaves the lower bits
     * unchanged.
     */
    public int label;

    public ClipImportContinuation(ArchiveMapper repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Every regular parameter is passed as 0, 0L or null, so only this continuation and the
        // repository receiver carry information into the re-entered call.
        return this.repository.importClip(0, null, null, 0L, 0L, null, null, null, null, null, null, this);
    }
}
