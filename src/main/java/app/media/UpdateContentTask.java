/*
 * Media kinds that RemoveAudioTask, RemovePhotoTask and RemoveVideoTask each remove from
 * excludedTypes.
 */
package app.media;

public enum UpdateContentTask {
    Photo, Audio, Video
}
