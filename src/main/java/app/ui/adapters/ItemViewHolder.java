/*
 * Serves as the view holder for five adapters. Each constructor pairs one adapter type with one
 * binding type and records a fixed tag from 0 to 4. bind switches on that tag, casts the incoming
 * item and the stored binding to the matching types, and fills the views. Tags 0 and 1 come from
 * ItemAdapter for shortcut keys and group titles, 2 from ClaimantsAdapter for strings, 3 from
 * BandEqAdapter for BandEQ bands and 4 from GraphicEqAdapter for GraphicBandEQ bands. Slider
 * holders also attach touch and change callbacks that refer back to their adapter.
 */
package app.ui.adapters;

import android.view.View;
import android.widget.TextView;

import kotlin.NoWhenBranchMatchedException;
import androidx.recyclerview.widget.ListAdapter;
import androidx.room.e_2;

import app.audio.effects.BandEqAdapter;
import app.audio.effects.BandEqValueAction;
import app.audio.effects.GraphicEqAdapter;
import app.audio.effects.ResetCallbackAction;
import app.audio.effects.ToggleAction;
import app.audio.filters3.FilterType;
import app.datastore.CallbackAdapter;
import app.diagnostics.DispatchLambda;
import app.filters.animation.CommonUtils;
import app.shortcut.ui.ShortcutInfo;
import app.shortcut.ui.ShortcutInfoKeyItem;
import app.ui.binding.GesturesBinding;
import app.ui.binding.GroupViewBinding;
import app.ui.binding.PanelItemBinding;
import app.ui.binding.ShortcutGroupTitleHolder;
import app.ui.binding.TextPairBinding;

import kotlin.jvm.internal.Intrinsics;
import com.luma_touch.lumafusion.edu.R;
import com.pelnodor.luma.domain.entity.filters.audio.model.BandEQ;
import com.pelnodor.luma.domain.entity.filters.audio.model.BandEQType;
import com.pelnodor.luma.domain.entity.filters.audio.model.GraphicBandEQ;
import com.pelnodor.luma.widget.filters.FilterSliderView;
import com.pelnodor.luma.widget.filters.NBandEQTypeSliderView;

import dispute.ClaimantsAdapter;


import androidx.viewbinding.ViewBinding;

import kotlin.math.MathKt;
import ui.click.BaseViewHolder;
import ui.click.ViewClickListener;

public final class ItemViewHolder extends BaseViewHolder {
    public static final int ZERO = 0;
    /**
     * Set once by the constructor and never changed; it decides which branch of bind runs, and so
     * which casts the item and binding must survive.
     */
    public final int viewType;
    /**
     * Held as the common ListAdapter type and cast back in bind to the concrete adapter the tag
     * implies.
     */
    public final ListAdapter adapter;
    public final ViewBinding binding;

    public ItemViewHolder(GraphicEqAdapter adapter, GesturesBinding binding) {
        super(binding.asLinearLayout());
        Intrinsics.checkNotNullExpressionValue(binding.asLinearLayout(), "binding.root");
        this.viewType = 4;
        this.adapter = adapter;
        this.binding = binding;
    }

    public ItemViewHolder(BandEqAdapter adapter, GroupViewBinding binding) {
        super(binding.asLinearLayout());
        Intrinsics.checkNotNullExpressionValue(binding.asLinearLayout(), "binding.root");
        this.viewType = 3;
        this.adapter = adapter;
        this.binding = binding;
    }

    /**
     * The root passed to the base class is binding.firstText, while bind writes the string into
     * secondText.
     */
    public ItemViewHolder(ClaimantsAdapter adapter, TextPairBinding binding) {
        super(binding.firstText);
        Intrinsics.checkNotNullExpressionValue(binding.firstText, "binding.root");
        this.viewType = 2;
        this.adapter = adapter;
        this.binding = binding;
    }

    public ItemViewHolder(ItemAdapter adapter, ShortcutGroupTitleHolder binding) {
        super(binding.holderRoot);
        Intrinsics.checkNotNullExpressionValue(binding.holderRoot, "binding.root");
        this.viewType = 1;
        this.adapter = adapter;
        this.binding = binding;
    }

    public ItemViewHolder(ItemAdapter adapter, PanelItemBinding binding) {
        super(binding.root);
        Intrinsics.checkNotNullExpressionValue(binding.root, "binding.root");
        this.viewType = 0;
        this.adapter = adapter;
        this.binding = binding;
    }

    @Override
    public final void bind(Object obj) {
        switch (this.viewType) {
            case 0: {
                ShortcutInfoKeyItem item = (ShortcutInfoKeyItem) obj;
                Intrinsics.checkNotNullParameter(item, "item");
                PanelItemBinding panelItemBinding = (PanelItemBinding) this.binding;
                // When titleRes is null the title view is left untouched and keeps whatever text
                // it showed before.
                Integer titleRes = item.titleRes;
                if (titleRes != null) {
                    ((TextView) panelItemBinding.fourthView).setText(titleRes.intValue());
                }
                ((TextView) panelItemBinding.thirdView).setText(item.keys);
                View divider = panelItemBinding.firstView;
                Intrinsics.checkNotNullExpressionValue(divider, "divider");
                // The divider is hidden for positions at either edge of each group of seven
                boolean hideDivider = !(getBindingAdapterPosition() % 7 != 0 && (getBindingAdapterPosition() + 1) % 7 != 0);
                // INVISIBLE keeps the divider's space in the layout. For example, positions 0, 6,
                // 7 and 13 hide it, while positions 1 to 5 show it; a position of -1 gives (-1 +
                // 1) % 7 == 0 and also hides it.
                divider.setVisibility(hideDivider ? View.INVISIBLE : View.VISIBLE);
                // A new listener is attached on each bind, so a click refers to the item now shown
                // and not one bound earlier to this recycled view.
                this.itemView.setOnClickListener(new ViewClickListener(16, (ItemAdapter) this.adapter, item));
                break;
            }
            case 1: {
                ShortcutInfo item2 = (ShortcutInfo) obj;
                Intrinsics.checkNotNullParameter(item2, "item");
                View view = this.itemView;
                Intrinsics.checkNotNullExpressionValue(view, "itemView");
                view.setVisibility(View.VISIBLE);
                // Same rule as tag 0: a null title resource leaves the previous text in place.
                Integer titleRes2 = item2.getTitleRes();
                if (titleRes2 != null) {
                    ((ShortcutGroupTitleHolder) this.binding).titleTv.setText(titleRes2.intValue());
                }
                break;
            }
            case 2: {
                TextPairBinding binding = (TextPairBinding) this.binding;
                // Items for this tag are Strings; a null item passes the cast but fails the null
                // check with an exception.
                Intrinsics.checkNotNullParameter((String) obj, "item");
                binding.secondText.setText((String) obj);
                break;
            }
            case 3: {
                BandEQ item3 = (BandEQ) obj;
                Intrinsics.checkNotNullParameter(item3, "item");
                GroupViewBinding groupViewBinding = (GroupViewBinding) this.binding;
                // Five sliders are set up in the same way: value, marker, then start, stop and
                // change callbacks. Each slider's three callbacks share one number: 2 for bypass
                // in secondView, 3 for type in fifthView, 4 for frequency in thirdView, 0 for gain
                // in fourthView and 1 for bandwidth in firstView.
                FilterSliderView filterSliderView = (FilterSliderView) groupViewBinding.secondView;
                BandEqAdapter bandEqAdapter = (BandEqAdapter) this.adapter;
                // Bypass shows as slider value 1 when the band is bypassed and 0 otherwise, with
                // the marker at 1.
                filterSliderView.setValue(item3.isBypass() ? 1 : 0);
                ((FilterSliderView) groupViewBinding.secondView).setMarkerValue(1);
                ((FilterSliderView) groupViewBinding.secondView).setOnStartTrackingTouch(new ResetCallbackAction(bandEqAdapter, 2));
                ((FilterSliderView) groupViewBinding.secondView).setOnStopTrackingTouch(new ToggleAction(bandEqAdapter, 2));
                ((FilterSliderView) groupViewBinding.secondView).setOnProgressChanged(new BandEqValueAction(bandEqAdapter, item3, 2));
                NBandEQTypeSliderView nBandEQTypeSliderView = (NBandEQTypeSliderView) groupViewBinding.fifthView;
                BandEQType bandEQType = item3.getBandEQType();
                FilterType filterType;
                // Only Parametric and ButterworthLowPass are mapped; any other BandEQType throws
                // NoWhenBranchMatchedException before the remaining sliders are set up.
                switch (bandEQType) {
                    case Parametric:
                        filterType = FilterType.Parametric;
                        break;
                    case ButterworthLowPass:
                        filterType = FilterType.ButterworthLowPass;
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                // The remaining sliders take integer positions. Frequency and gain are multiplied
                // by 100 and rounded, and bandwidth by 1000, so a frequency of 0.257 becomes 26
                // and a bandwidth of 0.5 becomes 500. The frequency marker is scaled the same way
                // from the preset frequency.
                nBandEQTypeSliderView.setType(filterType);
                ((NBandEQTypeSliderView) groupViewBinding.fifthView).setMarkerValue(0);
                ((NBandEQTypeSliderView) groupViewBinding.fifthView).setOnStartTrackingTouch(new ResetCallbackAction(bandEqAdapter, 3));
                ((NBandEQTypeSliderView) groupViewBinding.fifthView).setOnStopTrackingTouch(new ToggleAction(bandEqAdapter, 3));
                ((NBandEQTypeSliderView) groupViewBinding.fifthView).setOnTypeChanged(new BandEqValueAction(bandEqAdapter, item3, 3));
                ((FilterSliderView) groupViewBinding.thirdView).setValue(MathKt.roundToInt(item3.getFreq() * 100));
                ((FilterSliderView) groupViewBinding.thirdView).setMarkerValue(MathKt.roundToInt(item3.getPresetFreq() * 100));
                ((FilterSliderView) groupViewBinding.thirdView).setOnStartTrackingTouch(new ResetCallbackAction(bandEqAdapter, 4));
                ((FilterSliderView) groupViewBinding.thirdView).setOnStopTrackingTouch(new ToggleAction(bandEqAdapter, 4));
                ((FilterSliderView) groupViewBinding.thirdView).setOnProgressChanged(new BandEqValueAction(bandEqAdapter, item3, 4));
                ((FilterSliderView) groupViewBinding.fourthView).setValue(MathKt.roundToInt(item3.getGain() * 100));
                ((FilterSliderView) groupViewBinding.fourthView).setMarkerValue(0);
                ((FilterSliderView) groupViewBinding.fourthView).setOnStartTrackingTouch(new ResetCallbackAction(bandEqAdapter, 0));
                ((FilterSliderView) groupViewBinding.fourthView).setOnStopTrackingTouch(new ToggleAction(bandEqAdapter, 0));
                ((FilterSliderView) groupViewBinding.fourthView).setOnProgressChanged(new BandEqValueAction(bandEqAdapter, item3, 0));
                ((FilterSliderView) groupViewBinding.firstView).setValue(MathKt.roundToInt(item3.getBandWidth() * 1000));
                ((FilterSliderView) groupViewBinding.firstView).setMarkerValue(508);
                ((FilterSliderView) groupViewBinding.firstView).setOnStartTrackingTouch(new ResetCallbackAction(bandEqAdapter, 1));
                ((FilterSliderView) groupViewBinding.firstView).setOnStopTrackingTouch(new ToggleAction(bandEqAdapter, 1));
                ((FilterSliderView) groupViewBinding.firstView).setOnProgressChanged(new BandEqValueAction(bandEqAdapter, item3, 1));
                break;
            }
            default: {
                // Tag 4, and any tag outside 0 to 3, lands here and treats the item as a
                // GraphicBandEQ.
                GraphicBandEQ item4 = (GraphicBandEQ) obj;
                Intrinsics.checkNotNullParameter(item4, "item");
                // Dividing by 1000 gives the value in kilohertz, which decides the unit shown in
                // the title.
                float displayFreq = item4.getDisplayFreq() / 1000.0f;
                // A whole part above zero, meaning 1000 or more, prints the float followed by the
                // kHz string; for example, 2500 gives "2.5" and 1000 gives "1.0". Below that, the
                // value is truncated to an int followed by the Hz string, so 440.7 gives "440".
                String strConcat = (int) displayFreq > 0 ? displayFreq + this.itemView.getContext().getString(R.string.audio_filter__khz) : ((int) item4.getDisplayFreq()) + this.itemView.getContext().getString(R.string.audio_filter__hz);
                // The single slider shows the title and the gain times 100, rounded, with its
                // marker at 0. Its callbacks are built from the GraphicEqAdapter, and the last one
                // also holds this item.
                GesturesBinding gesturesBinding = (GesturesBinding) this.binding;
                ((FilterSliderView) gesturesBinding.image).setTitle(strConcat);
                ((FilterSliderView) gesturesBinding.image).setValue(MathKt.roundToInt(item4.getGain() * 100));
                ((FilterSliderView) gesturesBinding.image).setMarkerValue(0);
                ((FilterSliderView) gesturesBinding.image).setOnStartTrackingTouch(new DispatchLambda((GraphicEqAdapter) this.adapter, 1));
                ((FilterSliderView) gesturesBinding.image).setOnStopTrackingTouch(new CallbackAdapter((GraphicEqAdapter) this.adapter, 26));
                ((FilterSliderView) gesturesBinding.image).setOnProgressChanged(new e_2(9, (GraphicEqAdapter) this.adapter, item4));
                break;
            }
        }
    }
}
