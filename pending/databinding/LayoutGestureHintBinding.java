package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.luma_touch.lumafusion.edu.R;
import com.pelnodor.luma.ui.custom.player.SytaRelView;
import com.pelnodor.luma.ui.screens.effects.titles.TitleView;
import com.pelnodor.luma.widget.player.TrimView;
import com.pelnodor.luma.widget.points.EffectPointsView;

/**
 * Holds the views of R.layout.layout_gesture_hint; fields as the code that reads them names them.
 */
public final class LayoutGestureHintBinding implements ViewBinding
{
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout playerGlLayout;

  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final View slider;

  @NonNull
  public final View btnMarker;

  @NonNull
  public final View btnPlayPause;

  @NonNull
  public final View btnJumpForward;

  @NonNull
  public final View btnJumpBack;

  @NonNull
  public final View btnSlipTrim;

  @NonNull
  public final View projectInfoWindow;

  @NonNull
  public final View btnInsertClip;

  @NonNull
  public final EffectPointsView effectPointsView;

  @NonNull
  public final FrameLayout layInfo;

  @NonNull
  public final SytaRelView sytaRelView;

  @NonNull
  public final ImageView ivAddFirstEffectPoint;

  @NonNull
  public final ImageView ivClearEffectPoints;

  @NonNull
  public final ImageView ivRemoveEffectPoint;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TrimView trimView;

  public LayoutGestureHintBinding(@NonNull View rootView, @NonNull FrameLayout playerGlLayout, @NonNull FrameLayout rootLayout, @NonNull View slider, @NonNull View btnMarker, @NonNull View btnPlayPause, @NonNull View btnJumpForward, @NonNull View btnJumpBack, @NonNull View btnSlipTrim, @NonNull View projectInfoWindow, @NonNull View btnInsertClip, @NonNull EffectPointsView effectPointsView, @NonNull FrameLayout layInfo, @NonNull SytaRelView sytaRelView, @NonNull ImageView ivAddFirstEffectPoint, @NonNull ImageView ivClearEffectPoints, @NonNull ImageView ivRemoveEffectPoint, @NonNull TitleView titleView, @NonNull TrimView trimView)
  {
    this.rootView = rootView;
    this.playerGlLayout = playerGlLayout;
    this.rootLayout = rootLayout;
    this.slider = slider;
    this.btnMarker = btnMarker;
    this.btnPlayPause = btnPlayPause;
    this.btnJumpForward = btnJumpForward;
    this.btnJumpBack = btnJumpBack;
    this.btnSlipTrim = btnSlipTrim;
    this.projectInfoWindow = projectInfoWindow;
    this.btnInsertClip = btnInsertClip;
    this.effectPointsView = effectPointsView;
    this.layInfo = layInfo;
    this.sytaRelView = sytaRelView;
    this.ivAddFirstEffectPoint = ivAddFirstEffectPoint;
    this.ivClearEffectPoints = ivClearEffectPoints;
    this.ivRemoveEffectPoint = ivRemoveEffectPoint;
    this.titleView = titleView;
    this.trimView = trimView;
  }

  @Override
  @NonNull
  public View getRoot()
  {
    return rootView;
  }

  @NonNull
  public static LayoutGestureHintBinding inflate(@NonNull LayoutInflater inflater)
  {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGestureHintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent)
  {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static LayoutGestureHintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent)
  {
    View root = inflater.inflate(R.layout.layout_gesture_hint, parent, false);
    if (attachToParent)
    {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGestureHintBinding bind(@NonNull View rootView)
  {
    int id;
    missingId:
    {
      id = R.id.playerGlLayout;
      FrameLayout playerGlLayout = ViewBindings.findChildViewById(rootView, id);
      if (playerGlLayout == null)
      {
        break missingId;
      }

      id = R.id.rootLayout;
      FrameLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null)
      {
        break missingId;
      }

      id = R.id.slider;
      View slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null)
      {
        break missingId;
      }

      id = R.id.btnMarker;
      View btnMarker = ViewBindings.findChildViewById(rootView, id);
      if (btnMarker == null)
      {
        break missingId;
      }

      id = R.id.btnPlayPause;
      View btnPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayPause == null)
      {
        break missingId;
      }

      id = R.id.btnJumpForward;
      View btnJumpForward = ViewBindings.findChildViewById(rootView, id);
      if (btnJumpForward == null)
      {
        break missingId;
      }

      id = R.id.btnJumpBack;
      View btnJumpBack = ViewBindings.findChildViewById(rootView, id);
      if (btnJumpBack == null)
      {
        break missingId;
      }

      id = R.id.btnSlipTrim;
      View btnSlipTrim = ViewBindings.findChildViewById(rootView, id);
      if (btnSlipTrim == null)
      {
        break missingId;
      }

      id = R.id.projectInfoWindow;
      View projectInfoWindow = ViewBindings.findChildViewById(rootView, id);
      if (projectInfoWindow == null)
      {
        break missingId;
      }

      id = R.id.btnInsertClip;
      View btnInsertClip = ViewBindings.findChildViewById(rootView, id);
      if (btnInsertClip == null)
      {
        break missingId;
      }

      id = R.id.effectPointsView;
      EffectPointsView effectPointsView = ViewBindings.findChildViewById(rootView, id);
      if (effectPointsView == null)
      {
        break missingId;
      }

      id = R.id.layInfo;
      FrameLayout layInfo = ViewBindings.findChildViewById(rootView, id);
      if (layInfo == null)
      {
        break missingId;
      }

      id = R.id.sytaRelView;
      SytaRelView sytaRelView = ViewBindings.findChildViewById(rootView, id);
      if (sytaRelView == null)
      {
        break missingId;
      }

      id = R.id.ivAddFirstEffectPoint;
      ImageView ivAddFirstEffectPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivAddFirstEffectPoint == null)
      {
        break missingId;
      }

      id = R.id.ivClearEffectPoints;
      ImageView ivClearEffectPoints = ViewBindings.findChildViewById(rootView, id);
      if (ivClearEffectPoints == null)
      {
        break missingId;
      }

      id = R.id.ivRemoveEffectPoint;
      ImageView ivRemoveEffectPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivRemoveEffectPoint == null)
      {
        break missingId;
      }

      id = R.id.titleView;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null)
      {
        break missingId;
      }

      id = R.id.trimView;
      TrimView trimView = ViewBindings.findChildViewById(rootView, id);
      if (trimView == null)
      {
        break missingId;
      }

      return new LayoutGestureHintBinding(rootView, playerGlLayout, rootLayout, slider, btnMarker, btnPlayPause, btnJumpForward, btnJumpBack, btnSlipTrim, projectInfoWindow, btnInsertClip, effectPointsView, layInfo, sytaRelView, ivAddFirstEffectPoint, ivClearEffectPoints, ivRemoveEffectPoint, titleView, trimView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
