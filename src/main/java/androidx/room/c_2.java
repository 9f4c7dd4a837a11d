package androidx.room;

import app.preview3.ProjectFragment;
import com.pelnodor.luma.domain.entity.helpsettings.LayoutSchemeSize;
import com.pelnodor.luma.ui.screens.player.PlayerFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The layout-scheme callback e_2 kind 11 hands EditorViewModel.loadSceneLayout when edit mode
 * starts with a player too small for its container: it captures the container height of that
 * moment. It keeps that height as the player's saved height (which e_2 kind 10 prefers to the
 * live container height, and kind 11 clears once the player is large enough) and then places the
 * resize handle as kind 10 does.
 */
public final class c_2 extends Lambda implements Function1 {
    public final int height;
    public final PlayerFragment fragment;
    public final ProjectFragment container;

    public c_2(int height, PlayerFragment fragment, ProjectFragment container) {
        super(1);
        this.height = height;
        this.fragment = fragment;
        this.container = container;
    }

    @Override
    public final Object invoke(Object arg) {
        LayoutSchemeSize size = (LayoutSchemeSize) arg;
        fragment.savedHeight = Integer.valueOf(height);
        new e_2(10, fragment, container).invoke(size);
        return Unit.INSTANCE;
    }
}
