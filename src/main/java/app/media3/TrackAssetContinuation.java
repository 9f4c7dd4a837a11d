/*
 * Keeps the suspended state of InfoWindowProvider.getClipInfoState as a Kotlin continuation. The
 * asset, track, project and value fields hold the call's locals between suspensions. invokeSuspend
 * records the resume value in googleMapUi$1 and calls getClipInfoState again with two nulls and
 * this object.
 */
package app.media3;

import com.pelnodor.luma.domain.entity.LumaTrack;
import com.pelnodor.luma.domain.entity.MediaAsset;
import com.pelnodor.luma.domain.entity.Project;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TrackAssetContinuation extends ContinuationImpl {
    /**
     * State label; its sign bit is set on each resume.
     */
    public int alerts$1;
    public MediaAsset asset$1;
    public Object googleMapUi$1;
    public final InfoWindowProvider infoWindowProvider$1;
    public Project pointerIndices$1;
    public LumaTrack track$1;
    public Object value$1;

    public TrackAssetContinuation(InfoWindowProvider infoWindowProvider, Continuation continuation) {
        super(continuation);
        this.infoWindowProvider$1 = infoWindowProvider;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.googleMapUi$1 = obj;
        // flag the frame as resumed and re-enter the owner's call
        this.alerts$1 |= Integer.MIN_VALUE;
        return this.infoWindowProvider$1.getClipInfoState(null, null, this);
    }
}
