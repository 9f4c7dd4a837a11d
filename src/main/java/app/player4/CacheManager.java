package app.player4;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/**
 * Callbacks of AwaitAllPlayersSync sent by PlayerCommandHandler: kinds 5 and 7 run when every
 * player is in sync, kinds 6 and 8 get the largest sync delay; 5 and 6 belong to a seek while
 * paused, 7 and 8 to a jump.
 */
public final class CacheManager extends Lambda implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final PlayerViewModel presenter;

    public CacheManager(PlayerViewModel presenter, int kind) {
        super(1);
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object a) {
        return call(a, null, null);
    }

    /** Runs the case chosen at construction; a, b and c are the arguments of the interface call. */
    public final Object call(Object a, Object b, Object c) {
        switch (kind) {
            case 5: {
                // players in sync after a paused seek: the seek is over, the player stays paused
                presenter.onPlayersSynced(false);
                return Unit.INSTANCE;
            }
            case 7: {
                // players in sync after a jump: playback goes on from the jump target
                presenter.onPlayersSynced(true);
                return Unit.INSTANCE;
            }
            case 6:
            case 8: {
                // largest delay among the players kept for the next sync
                presenter.setMaxSyncDelay(((Number) a).longValue());
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("unknown case " + kind);
        }
    }
}
