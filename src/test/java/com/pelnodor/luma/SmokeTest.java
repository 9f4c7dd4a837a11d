package com.pelnodor.luma;

import com.luma_touch.lumafusion.edu.R;

import static org.junit.Assert.assertEquals;

import org.robolectric.RuntimeEnvironment;
import android.content.Context;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    @Test
    public void resourcesLink() {
        Context c = RuntimeEnvironment.getApplication();
        assertEquals("Luma", c.getString(R.string.app_name));
    }
}
