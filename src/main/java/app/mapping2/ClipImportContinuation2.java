/*
 * Holds the saved position and values of ArchiveMapper.archive while it is suspended, and
 * re-enters archive when the coroutine resumes.
 */
package app.mapping2;

import com.pelnodor.luma.domain.entity.FrameRateType;
import com.pelnodor.luma.domain.entity.MediaAsset;
import com.pelnodor.luma.domain.entity.project.lumapackage.CMTime;
import com.pelnodor.luma.domain.entity.project.lumapackage.LumaProjectClip;
import com.pelnodor.luma.domain.entity.project.lumapackage.LumaProjectTitle;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.List;

// Suspend state of ArchiveMapper.archive.
public final class ClipImportContinuation2 extends ContinuationImpl {
    public ArchiveMapper L$0;
    public MediaAsset L$1;
    public FrameRateType L$2;
    public String L$3;
    public List L$4;
    public String L$5;
    public LumaProjectClip.Attributes L$6;
    public LumaProjectTitle L$7;
    public String L$8;
    public String L$9;
    public String L$10;
    public CMTime L$11;
    public CMTime L$12;
    public CMTime L$13;
    public String L$14;
    public int I$0;
    public int I$1;
    public int I$2;
    public int I$3;
    public int I$4;
    public int I$5;
    public int I$6;
    public int I$7;
    public boolean Z$0;
    public Object result;
    public int label;
    public final ArchiveMapper this$0;

    /**
     * The caller's continuation is passed up so that archive's final result is delivered to it.
     */
    public ClipImportContinuation2(ArchiveMapper archiveMapper, Continuation continuation) {
        super(continuation);
        this.this$0 = archiveMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the call as a resumption, so archive reuses this continuation
        // and its saved fields instead of allocating new state.
        this.label |= Integer.MIN_VALUE;
        // The arguments are null placeholders: on resumption archive reads its inputs back from
        // this object's fields rather than from the parameters.
        return this.this$0.archive(null, null, null, null, null, null, null, null, this);
    }
}
