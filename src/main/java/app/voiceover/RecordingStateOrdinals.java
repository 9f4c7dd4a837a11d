/*
 * An empty abstract class that declares no fields or methods.
 */
package app.voiceover;

public abstract class RecordingStateOrdinals {
}
