/*
 * A base activity that inflates the main layout, checks that its four required child views exist
 * and binds them. It also relays fragment navigation through a FragmentRouter. coordinatorHandler
 * must be assigned before onPause or onResumeFragments run, because both throw while it is null.
 * When fragments resume, the router gets the lazily built FragmentHost and replays the commands
 * queued in pendingCommands; onPause takes the host away again. On ChromeOS the window hides its
 * system bars each time it gains focus, and a finishing activity kills its own process on destroy.
 */
package app.ui;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import app.export.files.SystemUiVisibilityListener;
import app.export.files.ViewExtensionsKt;
import app.ui.binding.ActivityMainBinding;

import kotlin.Lazy;

import kotlin.jvm.internal.Intrinsics;
import com.luma_touch.lumafusion.edu.R;
import com.pelnodor.luma.LumaApp;
import com.pelnodor.luma.ui.custom.PipetteView;
import com.pelnodor.luma.ui.custom.gestures.CloseAppView;
import com.pelnodor.luma.widget.ShowTouchesView;

import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import androidx.core.view.WindowCompat;

import navigation.FragmentCommand;
import navigation.FragmentHost;
import navigation.FragmentRouter;

import java.util.LinkedHashMap;

import kotlin.LazyKt;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import androidx.viewbinding.ViewBindings;

public abstract class BaseActivity extends AppCompatActivity implements GalleryMediaFactory
{
    /**
     * Must be assigned before the first pause or fragment resume; both callbacks throw an
     * uninitialized-property exception while it is null.
     */
    public FragmentRouter coordinatorHandler;

    /**
     * Built on the first getValue in onResumeFragments, so one FragmentHost per activity instance
     * is reused on every later resume.
     */
    public final Lazy navigator = LazyKt.lazy(new ActivityNavigatorFactory(this, 1));

    public ViewBinding binding;

    @Override
    public void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        final var layoutInflater = getLayoutInflater();
        Intrinsics.checkNotNullExpressionValue(layoutInflater, "layoutInflater");
        // Inflated with no parent and attachToRoot false; setContentView attaches the root once
        // every lookup below has succeeded.
        final var root = layoutInflater.inflate(R.layout.activity_main, null, false);
        // i always holds the id being looked up, so the exception at the end names the first
        // required view that is missing.
        int i = R.id.closeAppView;
        final var closeAppView = (CloseAppView) ViewBindings.findChildViewById(root, i);

        if (closeAppView != null)
        {
            // The fragment container must exist or onCreate throws, even though the binding
            // constructor is not given it.
            i = R.id.fragment;
            final var fragmentContainerView = (FragmentContainerView) ViewBindings.findChildViewById(root, i);

            if (fragmentContainerView != null)
            {
                i = R.id.pipetteView;
                final var pipetteView = (PipetteView) ViewBindings.findChildViewById(root, i);

                if (pipetteView != null)
                {
                    i = R.id.showTouchesView;
                    final var showTouchesView = (ShowTouchesView) ViewBindings.findChildViewById(root, i);

                    if (showTouchesView != null)
                    {
                        // The root is cast to ConstraintLayout, so the layout's top element must
                        // be one.
                        this.binding = new ActivityMainBinding((ConstraintLayout) root, closeAppView, pipetteView, showTouchesView);
                        this.setContentView(getBinding().getRoot());
                        return;
                    }
                }
            }
        }

        // Reached only when one of the four lookups returned null; getResourceName turns the
        // failing id into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
    }

    @Override
    public void onDestroy()
    {

        super.onDestroy();
        // The process is killed only when the activity is really finishing, not when it is
        // destroyed for recreation, and only after the superclass teardown has run.
        if (this.isFinishing())
        {
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }

    @Override
    public final void onPause()
    {
        FragmentRouter handler = this.coordinatorHandler;

        if (handler == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("coordinatorHandler");
            throw null;
        }
        // Clearing host before the superclass pause means the router has no host while paused;
        // onResumeFragments sets it again and replays pendingCommands.
        handler.host = null;
        super.onPause();
    }

    @Override
    public final void onWindowFocusChanged(final boolean hasFocus)
    {
        super.onWindowFocusChanged(hasFocus);
        // The window is changed only when focus is gained and only on ChromeOS.
        if (hasFocus && LumaApp.isChromeOs)
        {
            Window window = getWindow();
            Intrinsics.checkNotNullExpressionValue(window, "window");
            LinkedHashMap map = ViewExtensionsKt.assetStates;
            window.getDecorView().getRootView();
            // Hides both status and navigation bars; with the transient behaviour a swipe shows
            // them briefly and they hide again.
            final var controller = new WindowInsetsControllerCompat(window, window.getDecorView());
            controller.hide(WindowInsetsCompat.Type.systemBars());
            controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);

            if (Build.VERSION.SDK_INT >= 30)
            {
                WindowCompat.setDecorFitsSystemWindows(window, true);
            }
            else
                WindowCompat.setDecorFitsSystemWindows(window, true);

            final var decorView = window.getDecorView();
            // sticky immersive: stable layout with the navigation bar hidden
            decorView.setSystemUiVisibility(4866);
            final View decorView2 = window.getDecorView();
            decorView2.setOnSystemUiVisibilityChangeListener(new SystemUiVisibilityListener(window));
        }
    }

    @Override
    public final void onResumeFragments()
    {
        super.onResumeFragments();
        FragmentRouter handler = this.coordinatorHandler;
        if (handler == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("coordinatorHandler");
            throw null;
        }
        // The first access here builds the host through ActivityNavigatorFactory kind 1.
        var host = (FragmentHost) navigator.getValue();
        Intrinsics.checkNotNullParameter(host, "navigator");
        handler.host = host;
        // Commands are taken one at a time with poll and passed to navigate; null entries are
        // skipped, and the loop ends only when the queue is empty.
        while (!handler.pendingCommands.isEmpty())
        {
            FragmentCommand command = (FragmentCommand) handler.pendingCommands.poll();
            if (command != null)
            {
                handler.navigate(command);
            }
        }
    }

    /**
     * The title may be null because only message is checked. The OK button uses
     * DialogActionListener action 1, which only dismisses the dialog.
     */
    public final void showMessageDialog(final String title, final String message)
    {
        Intrinsics.checkNotNullParameter(message, "message");
        final var builder = new MaterialAlertDialogBuilder(this, R.style.HelpAndSettingsDialogStyle);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(R.string.OK, new DialogActionListener(1));
        builder.show();
    }

    /**
     * Throws an uninitialized-property exception if called before onCreate has set binding.
     */
    public final ViewBinding getBinding()
    {
        ViewBinding binding = this.binding;
        if (binding != null)
        {
            return binding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
