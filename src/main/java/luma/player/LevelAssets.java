/*
 * Pairs an integer level with its list of assets as a value object. The constructor throws when
 * assets is null.
 */
package luma.player;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class LevelAssets {
    public final int level;
    public final List assets;
    public LevelAssets(int level, List assets) {
        Intrinsics.checkNotNullParameter((Object) assets, "assets");
        this.level = level;
        this.assets = assets;
    }

    @Override
    public final boolean equals(Object n) {
        if (this == n) {
            return true;
        }
        if (!(n instanceof LevelAssets)) {
            return false;
        }
        final LevelAssets controller = (LevelAssets)n;
        return this.level == controller.level && Intrinsics.areEqual(this.assets, controller.assets);
    }

    @Override
    public final int hashCode() {
        // Example: level 2 with an assets hash of 5 gives 2 * 31 + 5 = 67.
        return this.level * 31 + this.assets.hashCode();
    }

    @Override
    public final String toString() {
        return "LevelAssets(level=" + this.level + ", assets=" + this.assets + ")";
    }
}
