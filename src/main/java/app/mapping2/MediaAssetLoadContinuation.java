/*
 * Carries the suspended state of ArchiveMapper.loadMediaAsset. The fields keep that method's
 * working values across a suspension, and invokeSuspend calls back into that method with this
 * object.
 */
package app.mapping2;

import com.pelnodor.luma.domain.entity.FrameRateType;
import com.pelnodor.luma.domain.entity.MediaAsset;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.ArrayList;
import java.util.List;

public final class MediaAssetLoadContinuation extends ContinuationImpl {
  public final ArchiveMapper owner;
  public MediaAssetLoadContinuation(ArchiveMapper importer, Continuation p1) {super(p1); owner = importer;}

  public MediaAsset mediaAsset;
  public String assetName;
  public ArchiveMapper importer;
  public List transforms;
  public FrameRateType frameRateType;
  public ArrayList pendingItems;
  public float progress;
  public long elapsedMs;

  public Object result;
  public int coroutineState;

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // flag the state so the owner resumes instead of starting anew
    coroutineState |= Integer.MIN_VALUE;
    // Apart from this continuation, every argument is null; the result and the flagged state
    // stored above travel with it.
    return owner.loadMediaAsset(null, (String)null, (FrameRateType)null, this);
  }
}
