package audio.player;

import events.PlayerEvent;

/**
 * Stop class to represent the Stop event of an audio player.
 * This class extends the PlayerEvent class and offers a shared instance.
 */
public final class Stop extends PlayerEvent {

     /**
      * Stateless event, so one shared instance serves every stop.
      */
     public final static Stop INSTANCE = new Stop();

}
