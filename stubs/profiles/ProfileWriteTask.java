package profiles;

import android.content.Context;
import androidx.profileinstaller.ProfileInstaller;

/**
 * Stand-in for ProfileInstallerInitializer's delayed task (kind 0: write the profile in the background):
 * hands on to ProfileInstaller.writeProfile on a thread of its own.
 */
public final class ProfileWriteTask implements Runnable {
    public final Context context;
    public final int kind;

    public ProfileWriteTask(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        new Thread(() -> ProfileInstaller.writeProfile(context)).start();
    }
}
