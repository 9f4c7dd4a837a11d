package app.tasks

/**
 * The voice-over's "file saved" callback (StorylineCallback3's finishAudioRecording: kind 20 with the storyline view
 * model and the recorded file): RecordedAudioImporter, whose tag 20 imports the recorded file as a voice-over clip.
 */
typealias VoiceOverFileCallback = app.recording.RecordedAudioImporter
