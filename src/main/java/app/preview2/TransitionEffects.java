/*
 * Turns a media asset's transition into a playable luma Transition: it derives the transition's
 * length from the trim position, offset and harmonized frame rate, converts that to frames, and
 * then picks the concrete transition class matching the TransitionEffect subtype. Every concrete
 * class receives the same frame count and mirror flag. Absent input or an unmatched subtype yields
 * null instead of a Transition.
 */
package app.preview2;

import com.pelnodor.luma.domain.entity.MediaAsset;
import com.pelnodor.luma.domain.entity.TransitionEffect;

import kotlin.math.MathKt;
import luma.media.Transition;


import app.async.ExportImportPathLabels;

import app.transition.WipeSpinTransition;
import app.transition.BarSwipeTransition;
import app.transition.BurstTransition;
import app.transition.CrossDissolveTransition;
import app.transition.CrossZoomTransition;
import app.transition.DipTransition;
import app.transition.FlashTransition;
import app.transition.GrowTransition;
import app.transition.PushDownTransition;
import app.transition.PushLeftTransition;
import app.transition.PushRightTransition;
import app.transition.PushUpTransition;
import app.transition.ShrinkTransition;
import app.transition.SlideDownTransition;
import app.transition.SlideDownLeftTransition;
import app.transition.SlideDownRightTransition;
import app.transition.SlideLeftTransition;
import app.transition.SlideRightTransition;
import app.transition.SlideUp;
import app.transition.SlideUpLeft;
import app.transition.SlideUpRight;
import app.transition.VideoCutAudioCross;
import app.transition.WipeDown;
import app.transition.WipeDownLeft;
import app.transition.WipeDownRight;
import app.transition.WipeLeft;
import app.transition.WipeRight;
import app.transition.WipeUpTransition;
import app.transition.WipeUpLeftTransition;
import app.transition.WipeUpRightTransition;
import app.transition.ZoomBlurTransition;

public final class TransitionEffects {

    /**
     * Returns null for a null transition or for a TransitionEffect kind that has no branch below;
     * callers must handle that result rather than assume a Transition.
     */
    public final Transition toEffect(MediaAsset.Transition t, boolean isMirrored) {
        // Starts as null and is only ever returned unchanged, serving as the result for both
        // early-out paths.
        Transition transitionEffect = null;
        if (t == null)
            return transitionEffect;

        // Duration ends one frame before the trim position
        long duration = MathKt.roundToLong(t.getTrimPosition() - t.getOffset() - 1000 / t.getHarmonizeFrameRate());
        // Converts that duration into a frame count at the same harmonized rate, so duration and
        // frames stay consistent; this count sets the length of whichever transition is built
        // below.
        long frames = ExportImportPathLabels.toFrames(t.getHarmonizeFrameRate(), duration);

        // The chain below tests this effect against each TransitionEffect subtype in turn and
        // returns on the first match; a null effect matches none and reaches the final null
        // return.
        TransitionEffect transition = t.getTransitionEffect();
        // Each branch wraps one concrete transition object in a luma Transition, passing frames
        // and isMirrored unchanged; a new effect kind needs its own branch here, or it maps to
        // null.
        if (transition instanceof TransitionEffect.CrossDissolve)
            return new Transition(new CrossDissolveTransition(frames, isMirrored));
        if (transition instanceof TransitionEffect.Dip)
            return new Transition(new DipTransition(frames, isMirrored));
        if (transition instanceof TransitionEffect.VideoCutAudioCross)
            return new Transition(new VideoCutAudioCross(frames, isMirrored));
        if (transition instanceof TransitionEffect.Flash)
            return new Transition(new FlashTransition(frames, isMirrored));
        if (transition instanceof TransitionEffect.Burst)
            return new Transition(new BurstTransition(frames, isMirrored));
        if (transition instanceof TransitionEffect.ZoomBlur)
            return new Transition(new ZoomBlurTransition(frames, isMirrored));
        if (transition instanceof TransitionEffect.Grow)
            return new Transition(new GrowTransition(frames, isMirrored));
        if (transition instanceof TransitionEffect.Shrink)
            return new Transition(new ShrinkTransition(frames, isMirrored));
        if (transition instanceof TransitionEffect.BarSwipe)
            return new Transition(new BarSwipeTransition(frames, isMirrored));
        if (transition instanceof TransitionEffect.WipeUpLeft)
            return new Transition(new WipeUpLeftTransition(frames, isMirrored));
        if (transition instanceof TransitionEffect.WipeUp)
            return new Transition(new WipeUpTransition(frames, isMirrored));
        if (transition instanceof TransitionEffect.WipeUpRight)
            return new Transition(new WipeUpRightTransition(frames, isMirrored));
        // Some concrete classes, like WipeLeft and WipeRight here, lack the Transition suffix, so
        // match branches by the effect type tested, not by class name.
        if (transition instanceof TransitionEffect.WipeLeft)
            return new Transition(new WipeLeft(frames, isMirrored));
        if (transition instanceof TransitionEffect.WipeSpin)
            return new Transition(new WipeSpinTransition(frames, isMirrored));
        if (transition instanceof TransitionEffect.WipeRight)
            return new Transition(new WipeRight(frames, isMirrored));
        if (transition instanceof TransitionEffect.WipeDownLeft)
            return new Transition(new WipeDownLeft(frames, isMirrored));
        if (transition instanceof TransitionEffect.WipeDown)
            return new Transition(new WipeDown(frames, isMirrored));
        if (transition instanceof TransitionEffect.WipeDownRight)
            return new Transition(new WipeDownRight(frames, isMirrored));
        if (transition instanceof TransitionEffect.SlideUpLeft)
            return new Transition(new SlideUpLeft(frames, isMirrored));
        if (transition instanceof TransitionEffect.SlideUp)
            return new Transition(new SlideUp(frames, isMirrored));
        if (transition instanceof TransitionEffect.SlideUpRight)
            return new Transition(new SlideUpRight(frames, isMirrored));
        if (transition instanceof TransitionEffect.SlideLeft)
            return new Transition(new SlideLeftTransition(frames, isMirrored));
        if (transition instanceof TransitionEffect.CrossZoom)
            return new Transition(new CrossZoomTransition(frames, isMirrored));
        if (transition instanceof TransitionEffect.SlideRight)
            return new Transition(new SlideRightTransition(frames, isMirrored));
        if (transition instanceof TransitionEffect.SlideDownLeft)
            return new Transition(new SlideDownLeftTransition(frames, isMirrored));
        if (transition instanceof TransitionEffect.SlideDown)
            return new Transition(new SlideDownTransition(frames, isMirrored));
        if (transition instanceof TransitionEffect.SlideDownRight)
            return new Transition(new SlideDownRightTransition(frames, isMirrored));
        if (transition instanceof TransitionEffect.PushUp)
            return new Transition(new PushUpTransition(frames, isMirrored));
        if (transition instanceof TransitionEffect.PushLeft)
            return new Transition(new PushLeftTransition(frames, isMirrored));
        if (transition instanceof TransitionEffect.PushDown)
            return new Transition(new PushDownTransition(frames, isMirrored));
        if (transition instanceof TransitionEffect.PushRight)
            return new Transition(new PushRightTransition(frames, isMirrored));

        // Reached when the effect is null or of a kind not listed above; the computed duration and
        // frames are discarded.
        return transitionEffect;
    }
}
