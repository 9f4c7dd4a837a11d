/*
 * Holds the suspended state of TrackAssetEditor.insertAssets across suspension points, with fields
 * standing in for its locals. On resume, invokeSuspend keeps the result and re-enters insertAssets
 * with placeholder arguments plus this object.
 */
package app.timeline2;

import com.pelnodor.luma.domain.entity.LumaTrack;
import com.pelnodor.luma.domain.entity.Project;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref.ObjectRef;

import java.util.List;

public final class EditTracksContinuation extends ContinuationImpl {
    public LumaTrack.EditMode editMode;
    public List indices;
    public Project indexValue;
    public TrackAssetEditor mediaTracks;
    public int offset;
    public final TrackAssetEditor owner;
    public Object result;
    public int signingKey;
    public boolean timeline;
    public Function1 timelinePosition;
    public ObjectRef timelinePositions;
    public Object to;
    public Project track;

    public EditTracksContinuation(TrackAssetEditor trackAssetEditor, Continuation index) {
        super(index);
        this.owner = trackAssetEditor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit follows Kotlin's state-machine convention for the label field,
        // which lets insertAssets tell a resumed call from a fresh one.
        this.signingKey |= Integer.MIN_VALUE;
        // The null, 0 and false arguments are placeholders; the real values for a resumed run come
        // from this continuation.
        return this.owner.insertAssets(null, null, 0, false, null, this);
    }
}
