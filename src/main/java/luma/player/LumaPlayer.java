package luma.player;

import java.util.List;

import events.PlayerEvent;

/**
 * The player a PlayerEventHandler reports to (LumaPlayerController, which overrides these).
 */
public interface LumaPlayer {
    void expireTimers();

    void handleEvent(PlayerEvent event);

    void play(long offset);

    void seekTo(long position);

    void updateTextures(List lumaPlayerTextureList);

    void release();
}
