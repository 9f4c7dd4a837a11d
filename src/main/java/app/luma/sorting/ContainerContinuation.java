/*
 * Holds suspension state for a TrackHeadersMixersContainer's updateAudioLevels call: invokeSuspend
 * records the resume result, sets the sign bit of suspendFlags and re-enters
 * container.updateAudioLevels with null arguments and this continuation.
 */
package app.luma.sorting;

import com.pelnodor.luma.domain.entity.Project;
import com.pelnodor.luma.ui.custom.TrackHeadersMixersContainer;

import java.util.Map;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public
final class ContainerContinuation extends ContinuationImpl {
  /**
    * This property is part of state machine that controls coroutine suspension and resumption.
    */
  public int suspendFlags;

  /**
   * The result passed to {@link #invokeSuspend}.
   */
  public Object result;

  public ContainerContinuation(TrackHeadersMixersContainer container, Continuation continuation) {
    super(continuation);
    this.container = container;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // The sign bit is set before re-entry, so updateAudioLevels already sees it when it receives
    // this continuation.
    this.suspendFlags |= 0x80000000;
    return container.updateAudioLevels(null, null, this);
  }

  public final TrackHeadersMixersContainer container;
  public Map audioLevelMap;
  public TrackHeadersMixersContainer savedContainer;
  public Project project;

}
