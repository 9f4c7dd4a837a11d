package app.ui.binding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views its users read; fields as the code that reads them names them.
 */
public final class CleanupBinding implements ViewBinding
{
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tempFiles;

  @NonNull
  public final TextView unusedCachedMedia;

  @NonNull
  public final TextView allCachedMedia;

  @NonNull
  public final TextView importedMedia;

  @NonNull
  public final TextView inUseReversedMedia;

  @NonNull
  public final TextView inUseProxyMedia;

  public CleanupBinding(@NonNull View rootView, @NonNull TextView tempFiles, @NonNull TextView unusedCachedMedia, @NonNull TextView allCachedMedia, @NonNull TextView importedMedia, @NonNull TextView inUseReversedMedia, @NonNull TextView inUseProxyMedia)
  {
    this.rootView = rootView;
    this.tempFiles = tempFiles;
    this.unusedCachedMedia = unusedCachedMedia;
    this.allCachedMedia = allCachedMedia;
    this.importedMedia = importedMedia;
    this.inUseReversedMedia = inUseReversedMedia;
    this.inUseProxyMedia = inUseProxyMedia;
  }

  @Override
  @NonNull
  public View getRoot()
  {
    return rootView;
  }
}
