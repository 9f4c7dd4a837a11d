/*
 * Inflates the limiter's settings layout into this LinearLayout and holds four FilterSliderView
 * controls: attack time, release time, pre-gain and limiting amount. Each is returned through a
 * getter so calling code can bind it to the limiter's values.
 */
package app.audio.settings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import kotlin.jvm.internal.Intrinsics;
import com.luma_touch.lumafusion.edu.R;
import com.pelnodor.luma.widget.filters.FilterSliderView;

/**
 * Only a one-argument constructor exists, so the panel is created in code rather than from layout
 * XML.
 */
public final class LimiterSettingsView extends LinearLayout {
    /**
     * Each field is final and set once in the constructor, so a getter returns the same slider on
     * every call.
     */
    public final FilterSliderView limiterAttackTime;
    public final FilterSliderView limiterLimitingAmount;
    public final FilterSliderView limiterPreGain;
    public final FilterSliderView limiterReleaseTime;

    public LimiterSettingsView(Context context) {
        super(context, null, 0);
        // With attachToRoot true, inflate returns this view, so the lookups below search only its
        // children.
        View root = LayoutInflater
                .from(context)
                .inflate(
                        R.layout.limiter_audio_settings_view,
                        this, true
                );

        // Lookups run in a different order from the field declarations. Since each is independent,
        // the order has no effect, but a missing id stops construction at that point.
        View _limiterAttackTime = root.findViewById(R.id.limiterAttackTime);
        Intrinsics.checkNotNullExpressionValue(_limiterAttackTime, "root.findViewById(R.id.limiterAttackTime)");
        limiterAttackTime = (FilterSliderView) _limiterAttackTime;

        View _limiterReleaseTime = root.findViewById(R.id.limiterReleaseTime);
        Intrinsics.checkNotNullExpressionValue(_limiterReleaseTime, "root.findViewById(R.id.limiterReleaseTime)");
        limiterReleaseTime = (FilterSliderView) _limiterReleaseTime;

        View _limiterPreGain = root.findViewById(R.id.limiterPreGain);
        Intrinsics.checkNotNullExpressionValue(_limiterPreGain, "root.findViewById(R.id.limiterPreGain)");
        limiterPreGain = (FilterSliderView) _limiterPreGain;

        View _limiterLimitingAmount = root.findViewById(R.id.limiterLimitingAmount);
        Intrinsics.checkNotNullExpressionValue(_limiterLimitingAmount, "root.findViewById(R.id.limiterLimitingAmount)");
        limiterLimitingAmount = (FilterSliderView) _limiterLimitingAmount;
    }

    public final FilterSliderView getLimiterAttackTime() {
        return this.limiterAttackTime;
    }

    public final FilterSliderView getLimiterLimitingAmount() {
        return this.limiterLimitingAmount;
    }

    public final FilterSliderView getLimiterPreGain() {
        return this.limiterPreGain;
    }

    public final FilterSliderView getLimiterReleaseTime() {
        return this.limiterReleaseTime;
    }
}
