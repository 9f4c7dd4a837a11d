package app.transfer;

/** The state app.settings.MutableStateHolder (ObserverFactory 5) holds; only the holder names it. */
public abstract class StorylineState {
}
