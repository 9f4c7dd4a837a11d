/*
 * Adds no members and is a distinct final subtype of ChannelProcessor.
 */
package audio;

import audio.mixer.ChannelProcessor;

final public class AudioStubA extends ChannelProcessor {
}
