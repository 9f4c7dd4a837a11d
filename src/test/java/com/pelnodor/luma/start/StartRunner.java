package com.pelnodor.luma.start;

import android.app.Activity;
import java.io.File;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README "Start"): starts the app under Robolectric from its manifest
 * (LumaApp, then the launcher MainActivity), lets the start run, and saves a PNG of what the
 * screen shows, printing its path. Its name keeps it out of the plain test run; it runs with
 *
 *   mvn -o -B test -Dtest=StartRunner [-Dluma.start.png=FILE] [-Dluma.start.settleMs=MS]
 *       [-Dluma.start.grantStorage=false]
 */
@RunWith(AppProcessTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartRunner {

    @Test
    public void startAndSavePicture() throws Exception {
        Duration settle = Duration.ofMillis(Long.getLong("luma.start.settleMs", 5000L));
        // The user's answer to the first step (storage permissions); false shows the request.
        if (Boolean.parseBoolean(System.getProperty("luma.start.grantStorage", "true"))) {
            StartScreen.grantStoragePermissions();
        }
        Activity activity = StartScreen.start(settle);
        File png = StartScreen.save(activity,
                new File(System.getProperty("luma.start.png", "target/start/start.png")));
        System.out.println("Start screen saved to " + png);
    }
}
