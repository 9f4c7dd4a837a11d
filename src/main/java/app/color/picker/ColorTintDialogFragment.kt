/*
 * Shows a colour picker dialog whose wheel, panel, saturation and brightness sliders and text
 * field are wired in onViewCreated to shared callback objects that each hold this fragment and a
 * selector number. The start colour comes from the START_COLOR argument and is stored in
 * currentColor. applyColor converts it to HSV and pushes it to the wheel and sliders. onCreate
 * takes the listener from the target fragment, or it can be set directly, and on cancel the
 * listener receives currentColor. Every binding!! access assumes createBinding has already
 * returned, so applyColor and applySliderValues can only be used once the view exists.
 */
package app.color.picker

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.BaseBindingFragment
import app.ui.binding.ColorTintBinding
import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.widget.colorpanel.ColorPanel
import com.pelnodor.luma.widget.colorwheel.ColorWheel
import com.pelnodor.luma.widget.filters.FilterSliderView
import ok.HsvColor
import androidx.viewbinding.ViewBindings
import colors.ColorPalette
import app.text.ColorTextWatcher
import y6.ClickHandler

class ColorTintDialogFragment : BaseBindingFragment<ColorTintBinding>() {
  /**
   * Colour being edited, as an ARGB int; it is a public JVM field and is the value onCancel
   * reports.
   */
  @JvmField var currentColor: Int = 0

  @JvmField
  var cancelable: Boolean = true

  @JvmField var listener: ColorPickerListener? = null

  /** The fields under the getter names the done button (y6.ClickHandler 17) calls. */
  fun getListener(): ColorPickerListener? = listener

  fun getCurrentColor(): Int = currentColor

  /** The listener as ColorSelectionObserver (the title screen's colour state) hands it the screen. */
  fun setListener(listener: ColorPickerListener?) { this.listener = listener }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    
    // A recreated instance dismisses itself at once instead of restoring its picker.
    if (savedInstanceState != null) {
        dismiss()
    }
    
    // DialogFragment applies setStyle only if it runs before the dialog is created, and onCreate
    // comes before that.
    setStyle(STYLE_NORMAL, R.style.ColorTintDialogTheme)

    // A target fragment that is a ColorPickerListener replaces any listener set earlier through
    // setListener; any other target leaves it unchanged.
    val dialogFragment = targetFragment
    if (dialogFragment is ColorPickerListener) {
      listener = dialogFragment
    }
  }

  override fun onStart() {
    dialog?.window?.setGravity(8388693) // Gravity.BOTTOM | Gravity.END
    super.onStart()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    val arguments = arguments
    // Bundle.getInt yields 0 for a missing key, so white is used only when there are no arguments
    // at all; a bundle without START_COLOR starts at 0, which is transparent black.
    currentColor = arguments?.getInt("START_COLOR") ?: Color.WHITE

    // Each widget gets its own callback instance holding this fragment and a distinct selector, 0
    // to 4 here, so one callback type can serve all five inputs.
    binding!!.saturationTunebar
        .setOnProgressChanged(ColorPickerCallback(this, 0))
    binding!!.brightnessTunebar
        .setOnProgressChanged(ColorPickerCallback(this, 1))
    binding!!.colorPanel
        .setColorChangeListener(ColorPickerCallback(this, 2))

    // The wheel also gets start and stop notifiers, selectors 0 and 1, placed around its
    // colour-change callback.
    binding!!.colorWheel.setOnStartUpdate(ColorPickerNotifier(this, 0))
    binding!!.colorWheel.setOnColorChangeListener(ColorPickerCallback(this, 3))
    binding!!.colorWheel.setOnStopUpdate(ColorPickerNotifier(this, 1))

    ColorTextWatcher.attach(binding!!.etColor, ColorPickerCallback(this, 4))
    binding!!.btnDone.setOnClickListener(ClickHandler(this, 17))
    applyColor(currentColor)
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val dialog = super.onCreateDialog(savedInstanceState)
    dialog.window?.clearFlags(0x00000002) // FLAG_DIM_BEHIND
    dialog.show()
    return dialog
  }

  /**
   * Cancelling, for example by back press or a touch outside, hands the listener currentColor;
   * with no listener nothing is reported.
   */
  override fun onCancel(dialog: DialogInterface) {
    listener?.onPreviewChanged(currentColor)
  }

  override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ColorTintBinding {
    val view = inflater.inflate(R.layout.color_tint_dialog_fragment, container, false)
    // id always holds the view being looked up, so when a lookup returns null the exception below
    // names that view; a missing colorPanel, for example, leaves id at R.id.colorPanel.
    var id = R.id.brightnessTunebar
    val brightnessTunebar = ViewBindings.findChildViewById(view, R.id.brightnessTunebar) as FilterSliderView?
    if (brightnessTunebar != null) {
      id = R.id.btnDone
      val btnDone = ViewBindings.findChildViewById(view, R.id.btnDone) as ImageView?
      if (btnDone != null) {
        id = R.id.colorPanel
        val colorPanel = ViewBindings.findChildViewById(view, R.id.colorPanel) as ColorPanel?
        if (colorPanel != null) {
          id = R.id.colorWheel
          val colorWheel = ViewBindings.findChildViewById(view, R.id.colorWheel) as ColorWheel?
          if (colorWheel != null) {
            id = R.id.etColor
            val etColor = ViewBindings.findChildViewById(view, R.id.etColor) as EditText?
            if (etColor != null) {
              // The inflated root must be a ConstraintLayout; otherwise this cast throws
              // ClassCastException rather than the NullPointerException below.
              val rootLayout = view as ConstraintLayout
              id = R.id.saturationTunebar
              val saturationTunebar = ViewBindings.findChildViewById(view, R.id.saturationTunebar) as FilterSliderView?
              if (saturationTunebar != null) {
                return ColorTintBinding(rootLayout, brightnessTunebar, btnDone, colorPanel, colorWheel, etColor,
                    saturationTunebar)
              }
            }
          }
        }
      }
    }
    val resourceName = view.resources.getResourceName(id)
    throw NullPointerException("Missing required view with ID: " + resourceName)
  }

  /**
   * Color.colorToHSV gives saturation and value as fractions from 0 to 1; each is scaled by 100
   * and truncated, so 0.456 becomes 45. Hue does not reach the sliders.
   */
  fun applySliderValues(hsv: HsvColor) {
    binding!!.saturationTunebar.setValue((hsv.values[1] * 100).toInt())
    binding!!.brightnessTunebar.setValue((hsv.values[2] * 100).toInt())
  }

  /**
   * The wheel gets the full RGB value, while the sliders get it split into HSV; white, for
   * instance, gives HSV (0, 0, 1), so saturation 0 and brightness 100.
   */
  fun applyColor(color: Int) {
    binding!!.colorWheel.setRgb(color)

    val colors = ColorPalette.colors
    val hsv = FloatArray(3)
    Color.colorToHSV(color, hsv)

    applySliderValues(HsvColor(hsv[0], hsv[1], hsv[2]))
  }

  companion object {
    const val DEFAULT_FLAG = 0

    /** The request code the dialog's target is set with (ColorSelectionObserver reads it). */
    const val REQUEST_ID = 0

    /** A dialog that starts at [color] (the START_COLOR argument read in onViewCreated). */
    fun newInstance(color: Int): ColorTintDialogFragment =
      ColorTintDialogFragment().apply { arguments = Bundle().apply { putInt("START_COLOR", color) } }
  }
}
