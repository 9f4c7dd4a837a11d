/*
 * Sign-out action for an open import source: invoke asks the settings view model to sign out of
 * the source held in the captured state.
 */
package app.effect.ui;

import com.pelnodor.luma.domain.entity.exportimport.importing.ImportState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OpenSourceAction extends Lambda implements Function0 {
   public final VideoFiltersFragment owner;
   public final ImportState source;

   public OpenSourceAction(VideoFiltersFragment owner, ImportState source) {
      super(0);
      this.owner = owner;
      this.source = source;
   }

   @Override
   public final Object invoke() {
      // The captured state must be a SourceOpen; any other ImportState fails the cast when the
      // action is invoked.
      this.owner.getSettingsViewModel().signOut(((ImportState.SourceOpen)this.source).getSource());
      return Unit.INSTANCE;
   }
}
