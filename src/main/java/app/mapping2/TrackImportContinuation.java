/*
 * Lets ArchiveMapper.importTrack suspend and resume: its fields keep the call's maps, lists, loop
 * collection, iterator and counts alive between suspension points, and invokeSuspend stores the
 * resumed value and calls importTrack again with this object.
 */
package app.mapping2;

import com.pelnodor.luma.domain.entity.FrameRateType;
import com.pelnodor.luma.domain.entity.project.lumapackage.LumaProjectTrack;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function3;

public final class TrackImportContinuation extends ContinuationImpl {
    public HashMap hashMap;
    public HashMap secondHashMap;
    public Function3 callback;
    public List list;
    public List secondList;
    public List thirdList;
    public Collection collection;
    public Iterator iterator;
    public Collection secondCollection;
    public int count;
    public int secondCount;
    public Object result;
    /**
     * Resume point; its top bit is set by invokeSuspend just before re-entry.
     */
    public int label;
    public ArchiveMapper savedMapper;
    public LumaProjectTrack track;
    public Map map;
    public FrameRateType frameRateType;
    public Map secondMap;
    public final ArchiveMapper mapper;

    public TrackImportContinuation(ArchiveMapper mapper, Continuation continuation) {
        super(continuation);
        this.mapper = mapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Store the result, flag the resumption and re-enter the suspend function
        this.result = obj;
        this.label |= 0x80000000;
        // Only this continuation carries state into the call; the seven other arguments are null.
        return this.mapper.importTrack(null, null, null, null, null, null, null, this);
    }
}
