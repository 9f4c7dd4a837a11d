/*
 * Callback that passes typed text to the import view model's search, limited to the source of the
 * import state captured at construction.
 */
package app.effect.ui;

import com.pelnodor.luma.domain.entity.exportimport.importing.ImportState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SourceInputCallback extends Lambda implements Function1 {
  public final VideoFiltersFragment fragment;
  public final ImportState state;

  public SourceInputCallback(VideoFiltersFragment fragment, ImportState state) {
    super(1);
    this.fragment = fragment;
    this.state = state;
  }

  @Override
  public final Object invoke(Object value) {
    String text = (String) value;
    // The captured state must be an ImportState.SourceOpen; otherwise every call throws
    // ClassCastException.
    fragment.getImportViewModel().search(((ImportState.SourceOpen) state).getSource(), text);
    return Unit.INSTANCE;
  }
}
