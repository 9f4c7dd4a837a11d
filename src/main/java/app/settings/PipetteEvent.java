package app.settings;

/**
 * Event that shows or hides the color picker.
 */
public abstract class PipetteEvent {}
