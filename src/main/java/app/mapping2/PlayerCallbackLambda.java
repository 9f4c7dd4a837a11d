/*
 * Holds three callbacks behind one Function1, picked by $surfaceId. Id 0 forwards a progress
 * fraction to a progress listener, and id 1 routes a player error either to a throttled retry or
 * to the error callback. Any other id unwraps a Kotlin type. The four Object fields change role
 * with the id, so the caller must pass them in the shape the chosen branch casts to.
 */
package app.mapping2;

import com.google.android.gms.internal.measurement.l3;
import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.tools.player.exceptions.PlayerException;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import app.player.PlaybackController;
import app.player.ThrottleCoroutine;
import app.reverse.player.ContextHolder;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner;

import java.util.concurrent.CancellationException;

public final class PlayerCallbackLambda extends Lambda implements Function1 {
   public final int $surfaceId;
   /**
    * Roles per id: for 0, target is a CoroutineScope, listener an optional Function3, source a
    * String and owner an ArchiveMapper. For 1, target is the error callback, listener a LongRef
    * time, source the IntRef retry count and owner the PlaybackController. Otherwise only target,
    * a KotlinType, is used.
    */
   public final Object target;
   public final Object listener;
   public final Object source;
   public final Object owner;

   public PlayerCallbackLambda(Object target, Object listener, Object source, Object owner, int surfaceId) {
      super(1);
      this.$surfaceId = surfaceId;
      this.target = target;
      this.listener = listener;
      this.source = source;
      this.owner = owner;
   }

   @Override
   public final Object invoke(Object arg) {
      Unit unit = Unit.INSTANCE;
      int $surfaceId = this.$surfaceId;
      Object source = this.source;
      Object listener = this.listener;
      Object owner = this.owner;
      Object target = this.target;
      switch($surfaceId) {
         case 0: {
            float progress = ((Number)arg).floatValue();

            // A java.util.concurrent.CancellationException thrown anywhere in this block,
            // including by the first call, cancels the owner's state instead of propagating.
            try {
               l3.N((CoroutineScope)target);
               Function3 progressListener = (Function3)listener;
               if (progressListener != null) {
                  // Progress is sent as a count out of 100, truncated: 0.427 becomes 42, so 100 is
                  // reached only at a fraction of 1.0 or more.
                  progressListener.invoke((long)(progress * 100), 100L, (String)source);
               }
            } catch (CancellationException e) {
               ((ArchiveMapper)owner).state.cancel(null);
            }

            return unit;
         }
         case 1: {
            PlayerException error = (PlayerException)arg;
            Intrinsics.checkNotNullParameter(error, "error");
            // these error types go straight to the callback; any other error is retried up to three times
            if (!(error instanceof PlayerException.VideoPlayerRuntimeError || error instanceof PlayerException.FileNotFoundError || error instanceof PlayerException.CodecResourceOverloaded)) {
               Ref.LongRef emitter = (Ref.LongRef)listener;
               // More than 2000 ms since the stored time resets the retry count. Stored 10000 and
               // now 12500 give 2500, so the count returns to 0; a gap of exactly 2000 keeps it.
               if (System.currentTimeMillis() - emitter.element > 2000L) {
                  ((Ref.IntRef)source).element = 0;
               }

               Ref.IntRef retries = (Ref.IntRef)source;
               if (retries.element < 3) {
                  PlaybackController controller = (PlaybackController)owner;
                  ContextHolder scope = controller.playbackScope;
                  // With no playback scope the error is neither retried nor passed to the
                  // callback.
                  if (scope != null) {
                     l3.R0(scope, null, null, new ThrottleCoroutine(retries, emitter, controller, null), 3);
                  }
               } else {
                  ((Function1)target).invoke(error);
               }
            } else {
               ((Function1)target).invoke(error);
            }

            return unit;
         }
         default: {
            KotlinTypeRefiner refiner = (KotlinTypeRefiner)arg;
            Intrinsics.checkNotNullParameter(refiner, "kotlinTypeRefiner");
            KotlinType item = (KotlinType)target;
            // A target that is not a KotlinType is treated as absent, so nothing is unwrapped.
            if (!(item instanceof KotlinType)) {
               item = null;
            }

            if (item != null) {
               item.unwrap();
            }

            // This branch returns null, unlike the other two which return Unit, and the unwrapped
            // type is discarded.
            return null;
         }
      }
   }
}
