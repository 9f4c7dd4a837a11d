package com.pelnodor.luma.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import androidx.appcompat.app.AlertDialog;
import com.luma_touch.lumafusion.edu.R;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/**
 * The app starts from LumaApp and MainActivity, and its licence check (sign-in stand-in:
 * nobody signed in; licence API stand-in: always refuses) ends in the code's own refusal dialog
 * (MainEventHandler case 5), which offers exit.
 * The sign-in screen (play-services-auth's SignInHubActivity) finds no Google Play services and
 * answers with no account.
 */
@RunWith(AppProcessTestRunner.class)
public class StartRefusalTest {

    @Test
    public void theStartEndsInTheLicenceRefusalDialog() throws Exception {
        // The first step asks for storage; the user grants it, and the licence check follows.
        StartScreen.grantStoragePermissions();
        Activity activity = StartScreen.start(Duration.ofSeconds(5));

        assertEquals("com.pelnodor.luma.LumaApp", RuntimeEnvironment.getApplication().getClass().getName());
        assertEquals("com.pelnodor.luma.ui.main.MainActivity", activity.getClass().getName());

        Dialog dialog = StartScreen.topDialog();
        assertNotNull("no dialog shows after the start", dialog);
        assertTrue(dialog instanceof AlertDialog);
        AlertDialog alert = (AlertDialog) dialog;
        // MainEventHandler case 5: the refusals the licence and sign-in check can end in.
        List<String> refusals = Arrays.asList(
                activity.getString(R.string.required_select_google_account),
                activity.getString(R.string.unable_to_find_a_valid_license),
                activity.getString(R.string.internet_isnt_available),
                activity.getString(R.string.luma_fusion_install_app_from_google_play));
        String message = String.valueOf(
                ((android.widget.TextView) alert.findViewById(android.R.id.message)).getText());
        String title = String.valueOf(
                ((android.widget.TextView) alert.findViewById(androidx.appcompat.R.id.alertTitle)).getText());
        assertTrue("not a refusal: " + title + " / " + message,
                refusals.contains(message) || refusals.contains(title));
        // Exit is always one of its buttons.
        String exit = activity.getString(R.string.exit);
        assertTrue("no exit button",
                exit.contentEquals(alert.getButton(DialogInterface.BUTTON_NEGATIVE).getText())
                        || exit.contentEquals(alert.getButton(DialogInterface.BUTTON_POSITIVE).getText()));
    }
}
