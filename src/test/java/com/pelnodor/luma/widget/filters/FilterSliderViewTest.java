package com.pelnodor.luma.widget.filters;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import com.luma_touch.lumafusion.edu.R;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The filter slider of the effect settings panels: values, its marker and the double tap. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FilterSliderViewTest {

    private FilterSliderView slider(String decimals) {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.sliderMax, "200")
                .addAttribute(R.attr.sliderDecimals, decimals)
                .addAttribute(R.attr.sliderMarkerValue, "50")
                .addAttribute(R.attr.sliderTouchMode, "0")
                .build();
        return new FilterSliderView(RuntimeEnvironment.getApplication(), attrs);
    }

    private static void tap(View view, long downTime) {
        MotionEvent down = MotionEvent.obtain(downTime, downTime, MotionEvent.ACTION_DOWN, 0f, 0f, 0);
        view.dispatchTouchEvent(down);
        down.recycle();
        MotionEvent up = MotionEvent.obtain(downTime, downTime + 20, MotionEvent.ACTION_UP, 0f, 0f, 0);
        view.dispatchTouchEvent(up);
        up.recycle();
    }

    @Test
    public void aDoubleTapPutsTheSliderBackOnItsMarkerAndReportsIt() {
        FilterSliderView slider = slider("0");
        List<Float> reported = new ArrayList<>();
        slider.setOnProgressChanged(value -> {
            reported.add(value);
            return Unit.INSTANCE;
        });
        slider.setValue(170);
        assertEquals(170, slider.getValue());

        View seekBar = slider.findViewById(R.id.seekBar);
        long now = SystemClock.uptimeMillis();
        tap(seekBar, now);
        tap(seekBar, now + 80);

        assertEquals(50, slider.getValue());
        assertEquals(50f, reported.get(reported.size() - 1), 0f);
    }

    @Test
    public void twoTapsFurtherApartThanTheDelayDoNotReset() {
        FilterSliderView slider = slider("0");
        slider.setValue(170);
        View seekBar = slider.findViewById(R.id.seekBar);
        long now = SystemClock.uptimeMillis();
        tap(seekBar, now);
        int afterFirst = slider.getValue();
        tap(seekBar, now + 5_000);
        assertEquals(afterFirst, slider.getValue());
    }

    @Test
    public void theValueTextShowsTheScaledProgress() {
        FilterSliderView slider = slider("2");
        slider.setValue(125);
        android.widget.TextView text = slider.findViewById(R.id.tvValue);
        assertEquals(String.format(java.util.Locale.getDefault(), "%.2f", 1.25f), text.getText().toString());
    }
}
