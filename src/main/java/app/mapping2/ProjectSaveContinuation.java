/*
 * Keeps what ArchiveMapper.saveProject holds across suspension in public mutable fields: the
 * project, options, canvas size, start and end times, track and clip collections, iterators,
 * counts and maps. invokeSuspend is the resume entry point and re-enters saveProject with this
 * object as its last argument.
 */
package app.mapping2;

import com.pelnodor.luma.domain.entity.FrameRateType;
import com.pelnodor.luma.domain.entity.Project;
import com.pelnodor.luma.domain.entity.project.lumapackage.CMTime;
import com.pelnodor.luma.domain.entity.project.lumapackage.GCSize;
import com.pelnodor.luma.domain.entity.project.lumapackage.LumaProject;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

// Suspended state of ArchiveMapper.saveProject.
public final class ProjectSaveContinuation extends ContinuationImpl {
    public Map assetMap;
    public ArchiveMapper store;
    public Iterator trackIterator;
    public GCSize canvasSize;
    public CMTime startTime;
    public int clipCount;
    public Collection trackCollection;
    public Project project;
    public Collection clipCollection;
    public Object pendingValue;
    public int trackCount;
    public int stateBits;
    public FrameRateType frameRate;
    public LumaProject.Options projectOptions;
    public CMTime endTime;
    public Map settingsMap;

    /**
     * Set once in the constructor, unlike the other fields, and used as the receiver of
     * saveProject on every resume.
     */
    public final ArchiveMapper repository;

    public ProjectSaveContinuation(ArchiveMapper repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // pendingValue takes the value delivered on resume, and stateBits gets its sign bit set
        // while its lower bits stay as they were.
        this.pendingValue = obj;
        this.stateBits |= Integer.MIN_VALUE;
        // The first three parameters are passed as null, so only this continuation and the
        // receiver carry information into the re-entered call.
        return this.repository.saveProject(null, null, null, this);
    }
}
