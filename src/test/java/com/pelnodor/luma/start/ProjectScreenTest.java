package com.pelnodor.luma.start;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import app.preview3.ProjectFragment;
import com.pelnodor.luma.ui.screens.gallery.GalleryFragment;
import com.pelnodor.luma.ui.screens.player.PlayerFragment;
import com.pelnodor.luma.ui.screens.projectlist.ProjectListFragment;
import com.pelnodor.luma.ui.screens.storyline.StorylineFragment;
import com.luma_touch.lumafusion.edu.R;
import com.pelnodor.luma.ui.main.MainActivity;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/**
 * Behind the licence check: MainActivity recreated in a running app (a saved state, as after the
 * check has let it in) goes straight to ensureSetupComplete, whose StartFragmentCommand the router
 * turns into ProjectFragment in the activity's container, with its panes' containers and the panes
 * its layout declares (the player and the storyline; see README "Start" for the two left out).
 */
@RunWith(AppProcessTestRunner.class)
public class ProjectScreenTest {

    @Test
    public void theStartCommandOpensTheProjectScreenWithItsPanes() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup(new Bundle()).get();
        StartScreen.settle(Duration.ofSeconds(1));

        Fragment screen = activity.getSupportFragmentManager().findFragmentById(R.id.fragment);
        assertTrue("not the project screen: " + screen, screen instanceof ProjectFragment);
        int[] panes = {R.id.layProjectList, R.id.layGallery, R.id.layPlayer, R.id.layPlayerPreview, R.id.layTracks};
        for (int pane : panes) {
            assertNotNull(activity.getResources().getResourceEntryName(pane), screen.requireView().findViewById(pane));
        }
        Fragment projectList = screen.getChildFragmentManager().findFragmentById(R.id.layProjectList);
        assertTrue("layProjectList: " + projectList, projectList instanceof ProjectListFragment && projectList.getView() != null);
        Fragment gallery = screen.getChildFragmentManager().findFragmentById(R.id.layGallery);
        assertTrue("layGallery: " + gallery, gallery instanceof GalleryFragment && gallery.getView() != null);
        Fragment player = screen.getChildFragmentManager().findFragmentById(R.id.layPlayer);
        assertTrue("layPlayer: " + player, player instanceof PlayerFragment && player.getView() != null);
        Fragment tracks = screen.getChildFragmentManager().findFragmentById(R.id.layTracks);
        assertTrue("layTracks: " + tracks, tracks instanceof StorylineFragment && tracks.getView() != null);
    }
}
