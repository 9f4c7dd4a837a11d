package app.effect.ui;

import com.pelnodor.luma.domain.entity.exportimport.importing.ImportState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The import window's search query for the open source (an ImportState.SourceOpen) of the video
 * filter pane's import window: the settings view model searches that source (as the title screen's
 * ImportSearchCallback does).
 */
public final class ImportSourceSubmitListener extends Lambda implements Function1 {
   public final VideoFiltersFragment owner;
   public final ImportState source;

   public ImportSourceSubmitListener(VideoFiltersFragment owner, ImportState source) {
      super(1);
      this.owner = owner;
      this.source = source;
   }

   @Override
   public final Object invoke(Object query) {
      this.owner.getSettingsViewModel().search(((ImportState.SourceOpen) this.source).getSource(), (String) query);
      return Unit.INSTANCE;
   }
}
