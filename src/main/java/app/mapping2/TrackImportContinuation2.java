/*
 * Keeps what ArchiveMapper.importTrack holds across suspension in public mutable fields: the
 * track, its flags, volume, names, attributes, clip and effect collections with their iterators
 * and counts, indexes, times and size. invokeSuspend re-enters importTrack with this object as its
 * last argument.
 */
package app.mapping2;

import com.pelnodor.luma.domain.entity.FrameRateType;
import com.pelnodor.luma.domain.entity.LumaTrack;
import com.pelnodor.luma.domain.entity.project.lumapackage.CMTime;
import com.pelnodor.luma.domain.entity.project.lumapackage.GCSize;
import com.pelnodor.luma.domain.entity.project.lumapackage.LumaProjectTrack;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

// Suspended state of ArchiveMapper.importTrack.
public final class TrackImportContinuation2 extends ContinuationImpl {
    public boolean isEnabled;
    public FrameRateType rate;
    public String trackId;
    public boolean isMuted;
    public Map effectMap;
    public Object pendingValue;
    public Iterator clipIterator;
    public float volume;
    public LumaTrack track;
    public Collection clipCollection;
    public boolean isVisible;
    public ArchiveMapper store;
    public LumaProjectTrack.Attributes trackAttributes;
    public Collection effectCollection;
    public String trackName;
    public String name;
    public int clipCount;
    public Map attributeMap;
    public int endIndex;
    public int effectCount;
    public CMTime startTime;
    public GCSize size;
    public int stateBits;
    public int layerIndex;
    public int startIndex;
    public FrameRateType frameRate;
    public CMTime duration;
    public String trackType;

    /**
     * Set once in the constructor, unlike the other fields, and used as the receiver of
     * importTrack on every resume.
     */
    public final ArchiveMapper repository;

    public TrackImportContinuation2(ArchiveMapper repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // pendingValue takes the value delivered on resume, and the sign bit of stateBits is set
        // while its lower bits are left unchanged.
        this.pendingValue = obj;
        this.stateBits |= Integer.MIN_VALUE;
        // The regular parameters are passed as 0 or null, so only this continuation and the
        // receiver carry information into the re-entered call.
        return this.repository.importTrack(0, null, null, null, null, null, null, null, null, this);
    }
}
