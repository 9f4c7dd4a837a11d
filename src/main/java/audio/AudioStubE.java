package audio;

import audio.mixer.ChannelProcessor;

/**
 * @see ChannelProcessor
 */
final public class AudioStubE extends ChannelProcessor {
}
