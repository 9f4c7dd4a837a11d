/*
 * Creates the settings view for one kind of audio filter: each invoke builds a fresh view from the
 * context of the view holder's container view. The id given at construction selects the view type:
 * 0 to 14 follow the order of the switch below, and any other id gives a VolumeView. The holder is
 * the only shared state, and the container's context is null-checked before it is used.
 */
package app.audio.effects;

import android.content.Context;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.audio.settings.BandPassSettingsView;
import app.audio.settings.ConfigurationSettingsView;
import app.audio.settings.DelaySettingsView;
import app.audio.settings.DistortionSettingsView;
import app.audio.settings.DynamicProcessorSettingsView;
import app.audio.settings.GraphicEqSettingsView;
import app.audio.settings.HighPassSettingsView;
import app.audio.settings.HighShelfSettingsView;
import app.audio.settings.LimiterSettingsView;
import app.audio.settings.LowPassSettingsView;
import app.audio.settings.LowShelfEqView;
import app.audio.settings.NBandEqView;
import app.audio.settings.PanView;
import app.audio.settings.ParametricEqView;
import app.audio.settings.PitchView;
import app.audio.settings.VolumeView;

/**
 * Raw Kotlin Function0, so callers receive an Object and must cast it to the view type the id
 * implies.
 */
public final class WidgetFactory extends Lambda implements Function0 {
    /**
     * Picks the view class; it is fixed once built, so one factory always yields the same type.
     */
    public final int id;
    /**
     * Provides the container view whose context each new view is created with; it is read on each
     * invoke, not at construction.
     */
    public final AudioFilterViewHolder viewHolder;

    public WidgetFactory(AudioFilterViewHolder audioFilterViewHolder, int i) {
        // Arity 0: invoke takes no arguments.
        super(0);
        this.id = i;
        this.viewHolder = audioFilterViewHolder;
    }

    /**
     * Creates a new instance on every call with no caching, so calling twice yields two distinct
     * views.
     */
    @Override
    public final Object invoke() {
        int i = this.id;
        AudioFilterViewHolder audioFilterViewHolder = this.viewHolder;
        switch (i) {
            case 0:
                // Building with the container's context gives the new view the same context, and
                // so the same resources and theme, as the container.
                Context context = audioFilterViewHolder.getContainerView().getContext();
                // Throws if getContext returns null, naming the expression in the message, rather
                // than passing null into a view constructor.
                Intrinsics.checkNotNullExpressionValue(context, "containerView.context");
                return new BandPassSettingsView(context);
            // Example: id 1 yields a ConfigurationSettingsView, and id 5 a GraphicEqSettingsView.
            case 1:
                Context context2 = audioFilterViewHolder.getContainerView().getContext();
                Intrinsics.checkNotNullExpressionValue(context2, "containerView.context");
                return new ConfigurationSettingsView(context2);
            case 2:
                Context context3 = audioFilterViewHolder.getContainerView().getContext();
                Intrinsics.checkNotNullExpressionValue(context3, "containerView.context");
                return new DelaySettingsView(context3);
            case 3:
                Context context4 = audioFilterViewHolder.getContainerView().getContext();
                Intrinsics.checkNotNullExpressionValue(context4, "containerView.context");
                return new DistortionSettingsView(context4);
            case 4:
                Context context5 = audioFilterViewHolder.getContainerView().getContext();
                Intrinsics.checkNotNullExpressionValue(context5, "containerView.context");
                return new DynamicProcessorSettingsView(context5);
            case 5:
                Context context6 = audioFilterViewHolder.getContainerView().getContext();
                Intrinsics.checkNotNullExpressionValue(context6, "containerView.context");
                return new GraphicEqSettingsView(context6);
            case 6:
                Context context7 = audioFilterViewHolder.getContainerView().getContext();
                Intrinsics.checkNotNullExpressionValue(context7, "containerView.context");
                return new HighPassSettingsView(context7);
            case 7:
                Context context8 = audioFilterViewHolder.getContainerView().getContext();
                Intrinsics.checkNotNullExpressionValue(context8, "containerView.context");
                return new HighShelfSettingsView(context8);
            case 8:
                Context context9 = audioFilterViewHolder.getContainerView().getContext();
                Intrinsics.checkNotNullExpressionValue(context9, "containerView.context");
                return new LimiterSettingsView(context9);
            case 9:
                Context context10 = audioFilterViewHolder.getContainerView().getContext();
                Intrinsics.checkNotNullExpressionValue(context10, "containerView.context");
                return new LowPassSettingsView(context10);
            // Ids 10 to 14 follow the same steps for the remaining view classes.
            case 10:
                Context context11 = audioFilterViewHolder.getContainerView().getContext();
                Intrinsics.checkNotNullExpressionValue(context11, "containerView.context");
                return new LowShelfEqView(context11);
            case 11:
                Context context12 = audioFilterViewHolder.getContainerView().getContext();
                Intrinsics.checkNotNullExpressionValue(context12, "containerView.context");
                return new NBandEqView(context12);
            case 12:
                Context context13 = audioFilterViewHolder.getContainerView().getContext();
                Intrinsics.checkNotNullExpressionValue(context13, "containerView.context");
                return new PanView(context13);
            case 13:
                Context context14 = audioFilterViewHolder.getContainerView().getContext();
                Intrinsics.checkNotNullExpressionValue(context14, "containerView.context");
                return new ParametricEqView(context14);
            case 14:
                Context context15 = audioFilterViewHolder.getContainerView().getContext();
                Intrinsics.checkNotNullExpressionValue(context15, "containerView.context");
                return new PitchView(context15);
            // Catches 15 and any other unlisted id, negatives included, so an unknown id quietly
            // produces a VolumeView rather than failing.
            default:
                Context context16 = audioFilterViewHolder.getContainerView().getContext();
                Intrinsics.checkNotNullExpressionValue(context16, "containerView.context");
                return new VolumeView(context16);
        }
    }
}
