package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views its users read; fields as the code that reads them names them.
 */
public final class HelpSettingsBinding implements ViewBinding
{
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout layCleanupAllMedia;

  @NonNull
  public final FrameLayout layCleanupUnusedMedia;

  @NonNull
  public final View ivIconCloseWindow;

  @NonNull
  public final View ivBack;

  @NonNull
  public final View tgbHorizontalSettingsPanel;

  @NonNull
  public final FrameLayout layVerticalSettingsPanel;

  @NonNull
  public final FrameLayout layCleanupMediaSettings;

  public HelpSettingsBinding(@NonNull View rootView, @NonNull FrameLayout layCleanupAllMedia, @NonNull FrameLayout layCleanupUnusedMedia, @NonNull View ivIconCloseWindow, @NonNull View ivBack, @NonNull View tgbHorizontalSettingsPanel, @NonNull FrameLayout layVerticalSettingsPanel, @NonNull FrameLayout layCleanupMediaSettings)
  {
    this.rootView = rootView;
    this.layCleanupAllMedia = layCleanupAllMedia;
    this.layCleanupUnusedMedia = layCleanupUnusedMedia;
    this.ivIconCloseWindow = ivIconCloseWindow;
    this.ivBack = ivBack;
    this.tgbHorizontalSettingsPanel = tgbHorizontalSettingsPanel;
    this.layVerticalSettingsPanel = layVerticalSettingsPanel;
    this.layCleanupMediaSettings = layCleanupMediaSettings;
  }

  @Override
  @NonNull
  public View getRoot()
  {
    return rootView;
  }
}
