/*
 * Inflates the dynamics processor's settings layout into this LinearLayout and keeps a preset
 * label plus seven FilterSliderView controls. Their ids name the compression and expansion
 * thresholds, expansion ratio, headroom, attack and release times, and master gain. Every control
 * is found once in the constructor and returned unchanged by its getter, leaving the binding to
 * effect values to the caller.
 */
package app.audio.settings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import com.luma_touch.lumafusion.edu.R;
import com.pelnodor.luma.widget.filters.FilterSliderView;

/**
 * Only the one-argument constructor exists, so this panel is created in code, not from layout XML.
 */
public final class DynamicProcessorSettingsView extends LinearLayout {
    /**
     * Fields are final and each is assigned exactly once below, so a finished instance never holds
     * a null here.
     */
    public final TextView tvPresetDynamicProcessor;
    public final FilterSliderView dynamicProcessorCompressionThreshold;
    public final FilterSliderView dynamicProcessorExpansionRatio;
    public final FilterSliderView dynamicProcessorHeadroom;
    public final FilterSliderView dynamicProcessorAttackTime;
    public final FilterSliderView dynamicProcessorReleaseTime;
    public final FilterSliderView dynamicProcessorMasterGain;
    /**
     * This is declared last but looked up fourth, after the expansion ratio; field order and
     * lookup order do not need to match.
     */
    public final FilterSliderView dynamicProcessorExpansionThreshold;

    public DynamicProcessorSettingsView(Context context) {
        super(context, null, 0);
        // With attachToRoot true, inflate returns this view, so the following lookups search this
        // panel's children only.
        View root = LayoutInflater
                .from(context)
                .inflate(
                        R.layout.dynamic_processor_audio_settings_view,
                        this, true
                );

        // A missing id makes the null check throw, and a view of another type makes the cast
        // throw, so construction fails early instead of leaving the panel half built.
        View _tvPresetDynamicProcessor = root.findViewById(R.id.tvPresetDynamicProcessor);
        Intrinsics.checkNotNullExpressionValue(_tvPresetDynamicProcessor, "root.findViewById(R.id.tvPresetDynamicProcessor)");
        tvPresetDynamicProcessor = (TextView) _tvPresetDynamicProcessor;

        View _dynamicProcessorCompressionThreshold = root.findViewById(R.id.dynamicProcessorCompressionThreshold);
        // The message shortens the id with an ellipsis; only the exception text uses it, so
        // editing it changes nothing else.
        Intrinsics.checkNotNullExpressionValue(_dynamicProcessorCompressionThreshold, "root.findViewById(R.id.d\u2026ssorCompressionThreshold)");
        dynamicProcessorCompressionThreshold = (FilterSliderView) _dynamicProcessorCompressionThreshold;

        View _dynamicProcessorHeadroom = root.findViewById(R.id.dynamicProcessorHeadroom);
        Intrinsics.checkNotNullExpressionValue(_dynamicProcessorHeadroom, "root.findViewById(R.id.dynamicProcessorHeadroom)");
        dynamicProcessorHeadroom = (FilterSliderView) _dynamicProcessorHeadroom;

        View _dynamicProcessorExpansionRatio = root.findViewById(R.id.dynamicProcessorExpansionRatio);
        Intrinsics.checkNotNullExpressionValue(_dynamicProcessorExpansionRatio, "root.findViewById(R.id.d\u2026cProcessorExpansionRatio)");
        dynamicProcessorExpansionRatio = (FilterSliderView) _dynamicProcessorExpansionRatio;

        // Because every control here is a FilterSliderView, the casts cannot catch two ids being
        // swapped in the layout; the sliders would simply land in the wrong fields.
        View _dynamicProcessorExpansionThreshold = root.findViewById(R.id.dynamicProcessorExpansionThreshold);
        Intrinsics.checkNotNullExpressionValue(_dynamicProcessorExpansionThreshold, "root.findViewById(R.id.d\u2026cessorExpansionThreshold)");
        dynamicProcessorExpansionThreshold = (FilterSliderView) _dynamicProcessorExpansionThreshold;

        View _dynamicProcessorAttackTime = root.findViewById(R.id.dynamicProcessorAttackTime);
        Intrinsics.checkNotNullExpressionValue(_dynamicProcessorAttackTime, "root.findViewById(R.id.dynamicProcessorAttackTime)");
        dynamicProcessorAttackTime = (FilterSliderView) _dynamicProcessorAttackTime;

        View _dynamicProcessorReleaseTime = root.findViewById(R.id.dynamicProcessorReleaseTime);
        Intrinsics.checkNotNullExpressionValue(_dynamicProcessorReleaseTime, "root.findViewById(R.id.d\u2026amicProcessorReleaseTime)");
        dynamicProcessorReleaseTime = (FilterSliderView) _dynamicProcessorReleaseTime;

        View _dynamicProcessorMasterGain = root.findViewById(R.id.dynamicProcessorMasterGain);
        Intrinsics.checkNotNullExpressionValue(_dynamicProcessorMasterGain, "root.findViewById(R.id.dynamicProcessorMasterGain)");
        dynamicProcessorMasterGain = (FilterSliderView) _dynamicProcessorMasterGain;
    }

    /**
     * Getters follow alphabetical order and return the same stored instance on every call.
     */
    public final FilterSliderView getDynamicProcessorAttackTime() {
        return this.dynamicProcessorAttackTime;
    }

    public final FilterSliderView getDynamicProcessorCompressionThreshold() {
        return this.dynamicProcessorCompressionThreshold;
    }

    public final FilterSliderView getDynamicProcessorExpansionRatio() {
        return this.dynamicProcessorExpansionRatio;
    }

    public final FilterSliderView getDynamicProcessorExpansionThreshold() {
        return this.dynamicProcessorExpansionThreshold;
    }

    public final FilterSliderView getDynamicProcessorHeadroom() {
        return this.dynamicProcessorHeadroom;
    }

    public final FilterSliderView getDynamicProcessorMasterGain() {
        return this.dynamicProcessorMasterGain;
    }

    public final FilterSliderView getDynamicProcessorReleaseTime() {
        return this.dynamicProcessorReleaseTime;
    }

    public final TextView getTvPresetDynamicProcessor() {
        return this.tvPresetDynamicProcessor;
    }
}
