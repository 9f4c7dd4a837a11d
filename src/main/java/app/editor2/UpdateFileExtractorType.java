/*
 * Abstract base with no members, extended by the audio and video extractor-type value classes.
 */
package app.editor2;

public abstract class UpdateFileExtractorType {}
