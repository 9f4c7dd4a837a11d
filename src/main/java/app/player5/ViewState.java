/*
 * Holds one immutable snapshot of the transition preview player screen, plus a single mutable
 * isThumbnailVisible flag. The snapshot covers loading and resume flags, player tracks, the
 * attached VideoPlayer, auto-start and loop flags, the effect id, duration and position in
 * milliseconds, panel, full-screen and playback state, seek state and storyboard thumbnails.
 * Updates go through copy, or through copy$default, which forwards to it. copy takes each field
 * from an existing state or from its argument according to a bit mask, and carries
 * isThumbnailVisible over. equals, hashCode and toString cover the fifteen constructor fields, and
 * equals also compares isThumbnailVisible.
 */
package app.player5;

import com.google.android.gms.internal.measurement.g6_2;
import kotlin.jvm.internal.Intrinsics;

import sytarel.SytaRelState;
import app.player4.EditorState;
import app.player4.OnSeekCompleted;
import kotlin.collections.EmptyList;
import app.ui.controls.PlaybackState;
import hashing.HashCodes;
import player.VideoPlayer;

import java.util.List;

public final class ViewState {
   public final boolean isLoading;
   public final boolean isResumed;
   public final List playerTrackList;
   /**
    * The only reference field allowed to be null: the constructor and copy leave it unchecked, and
    * hashCode maps null to 0.
    */
   public final VideoPlayer playback;
   public final boolean isNeedAutoStart;
   public final SytaRelState veldaDexWidowState;
   public final int transitionEffectId;
   /**
    * Both values are in milliseconds; nothing here keeps currentPositionMs within 0 to durationMs.
    */
   public final long durationMs;
   public final long currentPositionMs;
   public final boolean isPlayerPanelsVisible;
   public final PlaybackState playerState;
   public final boolean isLoopPlay;
   public final EditorState seekState;
   public final List storyboardThumbList;
   public final boolean isFullScreenMode;
   // Hidden by delayedStateReset once the preview plays; copies keep it.
   public boolean isThumbnailVisible = true;

   /**
    * The starting state: not loading or resumed, no playback, no auto-start or loop, empty track
    * and thumbnail lists, effect id 0, zero duration and position, panels visible, paused, seek
    * state OnSeekCompleted and not full screen.
    */
   public ViewState() {
      this(false, false, EmptyList.INSTANCE, null, false, new SytaRelState(), 0, 0L, 0L, true, PlaybackState.Pause, false, OnSeekCompleted.INSTANCE, EmptyList.INSTANCE, false);
   }

   /**
    * Rejects null for the five reference fields other than playback. isThumbnailVisible is not a
    * parameter, so every new instance starts with it true.
    */
   public ViewState(
      boolean isLoading,
      boolean isResumed,
      List playerTrackList,
      VideoPlayer playback,
      boolean isNeedAutoStart,
      SytaRelState veldaDexWidowState,
      int transitionEffectId,
      long durationMs,
      long currentPositionMs,
      boolean isPlayerPanelsVisible,
      PlaybackState playerState,
      boolean isLoopPlay,
      EditorState seekState,
      List storyboardThumbList,
      boolean isFullScreenMode
   ) {
      Intrinsics.checkNotNullParameter(playerTrackList, "playerTrackList");
      Intrinsics.checkNotNullParameter(veldaDexWidowState, "veldaDexWidowState");
      Intrinsics.checkNotNullParameter(playerState, "playerState");
      Intrinsics.checkNotNullParameter(seekState, "seekState");
      Intrinsics.checkNotNullParameter(storyboardThumbList, "storyboardThumbList");
      this.isLoading = isLoading;
      this.isResumed = isResumed;
      this.playerTrackList = playerTrackList;
      this.playback = playback;
      this.isNeedAutoStart = isNeedAutoStart;
      this.veldaDexWidowState = veldaDexWidowState;
      this.transitionEffectId = transitionEffectId;
      this.durationMs = durationMs;
      this.currentPositionMs = currentPositionMs;
      this.isPlayerPanelsVisible = isPlayerPanelsVisible;
      this.playerState = playerState;
      this.isLoopPlay = isLoopPlay;
      this.seekState = seekState;
      this.storyboardThumbList = storyboardThumbList;
      this.isFullScreenMode = isFullScreenMode;
   }

   // A set bit in mask keeps the value of state; a cleared bit takes the argument (isLoading falls back to false).
   public static ViewState copy(
      ViewState state,
      boolean isResumed,
      List playerTrackList,
      VideoPlayer playback,
      boolean isNeedAutoStart,
      SytaRelState veldaDexWidowState,
      int transitionEffectId,
      long durationMs,
      long currentPositionMs,
      boolean isPlayerPanelsVisible,
      PlaybackState playerState,
      boolean isLoopPlay,
      EditorState seekState,
      List storyboardThumbList,
      boolean isFullScreenMode,
      int mask
   ) {
      // isLoading has no argument, so clearing bit 1 always yields false.
      boolean newIsLoading = false;
      if((mask & 1) != 0) {
         newIsLoading = state.isLoading;
      }

      // Bits run from 2 for isResumed up to 16384 for isFullScreenMode, in parameter order. For
      // example, mask 32511 (all fifteen bits, 32767, minus 256) keeps everything except
      // currentPositionMs, which comes from the argument.
      boolean newIsResumed = isResumed;
      if((mask & 2) != 0) {
         newIsResumed = state.isResumed;
      }

      List newTrackList = playerTrackList;
      if((mask & 4) != 0) {
         newTrackList = state.playerTrackList;
      }

      VideoPlayer newPlayback = playback;
      if((mask & 8) != 0) {
         newPlayback = state.playback;
      }

      boolean newIsNeedAutoStart = isNeedAutoStart;
      if((mask & 16) != 0) {
         newIsNeedAutoStart = state.isNeedAutoStart;
      }

      SytaRelState newVeldaDexState = veldaDexWidowState;
      if((mask & 32) != 0) {
         newVeldaDexState = state.veldaDexWidowState;
      }

      int newTransitionEffectId = transitionEffectId;
      if((mask & 64) != 0) {
         newTransitionEffectId = state.transitionEffectId;
      }

      long newDurationMs = durationMs;
      if((mask & 128) != 0) {
         newDurationMs = state.durationMs;
      }

      long newPositionMs = currentPositionMs;
      if((mask & 256) != 0) {
         newPositionMs = state.currentPositionMs;
      }

      boolean newPanelsVisible = isPlayerPanelsVisible;
      if((mask & 512) != 0) {
         newPanelsVisible = state.isPlayerPanelsVisible;
      }

      PlaybackState newPlayerState = playerState;
      if((mask & 1024) != 0) {
         newPlayerState = state.playerState;
      }

      boolean newIsLoopPlay = isLoopPlay;
      if((mask & 2048) != 0) {
         newIsLoopPlay = state.isLoopPlay;
      }

      EditorState newSeekState = seekState;
      if((mask & 4096) != 0) {
         newSeekState = state.seekState;
      }

      List newThumbList = storyboardThumbList;
      if((mask & 8192) != 0) {
         newThumbList = state.storyboardThumbList;
      }

      boolean newIsFullScreenMode = isFullScreenMode;
      if((mask & 16384) != 0) {
         newIsFullScreenMode = state.isFullScreenMode;
      }

      // The null checks run after merging, so a null argument is accepted when its bit keeps the
      // old value; playback is not checked.
      Intrinsics.checkNotNullParameter(newTrackList, "playerTrackList");
      Intrinsics.checkNotNullParameter(newVeldaDexState, "veldaDexWidowState");
      Intrinsics.checkNotNullParameter(newPlayerState, "playerState");
      Intrinsics.checkNotNullParameter(newSeekState, "seekState");
      Intrinsics.checkNotNullParameter(newThumbList, "storyboardThumbList");
      ViewState result = new ViewState(newIsLoading, newIsResumed, newTrackList, newPlayback, newIsNeedAutoStart, newVeldaDexState, newTransitionEffectId, newDurationMs, newPositionMs, newPanelsVisible, newPlayerState, newIsLoopPlay, newSeekState, newThumbList, newIsFullScreenMode);
      // Set outside the constructor because it is not a constructor field; without this line,
      // every copy would reset it to true.
      result.isThumbnailVisible = state.isThumbnailVisible;
      return result;
   }

   /**
    * Accumulates with multiplier 31 over the fifteen constructor fields in declaration order,
    * folding the lists in through HashCodes.combine. isThumbnailVisible is left out; equals only
    * adds a check on it, so states that equals accepts still share a hash.
    */
   @Override
   public int hashCode() {
      int result = (this.isLoading ? 1 : 0) * 31;
      result = (result + (this.isResumed ? 1 : 0)) * 31;
      result = HashCodes.combine(this.playerTrackList, result, 31);
      VideoPlayer playback = this.playback;
      result = (result + (playback == null ? 0 : playback.hashCode())) * 31;
      result = (result + (this.isNeedAutoStart ? 1 : 0)) * 31;
      result = (this.veldaDexWidowState.hashCode() + result) * 31;
      result = g6_2.a(this.transitionEffectId, result, 31);
      result = g6_2.b(this.durationMs, result, 31);
      result = g6_2.b(this.currentPositionMs, result, 31);
      result = (result + (this.isPlayerPanelsVisible ? 1 : 0)) * 31;
      result = (this.playerState.hashCode() + result) * 31;
      result = (result + (this.isLoopPlay ? 1 : 0)) * 31;
      result = (this.seekState.hashCode() + result) * 31;
      result = HashCodes.combine(this.storyboardThumbList, result, 31);
      return result + (this.isFullScreenMode ? 1 : 0);
   }

   /**
    * Lists the fifteen constructor fields in declaration order. isThumbnailVisible does not
    * appear, so two strings can match while equals returns false.
    */
   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder("ViewState(isLoading=");
      builder.append(this.isLoading);
      builder.append(", isResumed=");
      builder.append(this.isResumed);
      builder.append(", playerTrackList=");
      builder.append(this.playerTrackList);
      builder.append(", playback=");
      builder.append(this.playback);
      builder.append(", isNeedAutoStart=");
      builder.append(this.isNeedAutoStart);
      builder.append(", veldaDexWidowState=");
      builder.append(this.veldaDexWidowState);
      builder.append(", transitionEffectId=");
      builder.append(this.transitionEffectId);
      builder.append(", durationMs=");
      builder.append(this.durationMs);
      builder.append(", currentPositionMs=");
      builder.append(this.currentPositionMs);
      builder.append(", isPlayerPanelsVisible=");
      builder.append(this.isPlayerPanelsVisible);
      builder.append(", playerState=");
      builder.append(this.playerState);
      builder.append(", isLoopPlay=");
      builder.append(this.isLoopPlay);
      builder.append(", seekState=");
      builder.append(this.seekState);
      builder.append(", storyboardThumbList=");
      builder.append(this.storyboardThumbList);
      builder.append(", isFullScreenMode=");
      builder.append(this.isFullScreenMode);
      builder.append(')');
      return builder.toString();
   }

   /**
    * Compares fields in declaration order and stops at the first difference.
    */
   @Override
   public boolean equals(Object o) {
      if(this == o) {
         return true;
      } else if(!(o instanceof ViewState)) {
         return false;
      } else {
         ViewState other = (ViewState)o;
         if(this.isLoading != other.isLoading) {
            return false;
         } else if(this.isResumed != other.isResumed) {
            return false;
         } else if(!Intrinsics.areEqual(this.playerTrackList, other.playerTrackList)) {
            return false;
         } else if(!Intrinsics.areEqual(this.playback, other.playback)) {
            return false;
         } else if(this.isNeedAutoStart != other.isNeedAutoStart) {
            return false;
         } else if(!Intrinsics.areEqual(this.veldaDexWidowState, other.veldaDexWidowState)) {
            return false;
         } else if(this.transitionEffectId != other.transitionEffectId) {
            return false;
         } else if(this.durationMs != other.durationMs) {
            return false;
         } else if(this.currentPositionMs != other.currentPositionMs) {
            return false;
         } else if(this.isPlayerPanelsVisible != other.isPlayerPanelsVisible) {
            // playerState is compared by reference, unlike the other object fields, so states
            // match only when they hold the same PlaybackState instance.
            return false;
         } else if(this.playerState != other.playerState) {
            return false;
         } else if(this.isLoopPlay != other.isLoopPlay) {
            return false;
         } else if(!Intrinsics.areEqual(this.seekState, other.seekState)) {
            return false;
         } else if(!Intrinsics.areEqual(this.storyboardThumbList, other.storyboardThumbList)) {
            return false;
         } else {
            // isThumbnailVisible is compared last, so states that differ only in it are unequal
            // even though their hashCode values match.
            return this.isFullScreenMode == other.isFullScreenMode && this.isThumbnailVisible == other.isThumbnailVisible;
         }
      }
   }

   /** copy under the name Kotlin gives its defaults bridge (the Java callers in app/player5 call it so). */
   public static ViewState copy$default(ViewState state, boolean isResumed, List playerTrackList, VideoPlayer playback, boolean isNeedAutoStart, SytaRelState veldaDexWidowState, int transitionEffectId, long durationMs, long currentPositionMs, boolean isPlayerPanelsVisible, PlaybackState playerState, boolean isLoopPlay, EditorState seekState, List storyboardThumbList, boolean isFullScreenMode, int mask) {
      return copy(state, isResumed, playerTrackList, playback, isNeedAutoStart, veldaDexWidowState, transitionEffectId, durationMs, currentPositionMs, isPlayerPanelsVisible, playerState, isLoopPlay, seekState, storyboardThumbList, isFullScreenMode, mask);
   }
}
