package navigation;

/**
 * A navigation command for FragmentRouter: StartFragmentCommand, OpenFragmentCommand or
 * BackCommand.
 */
public abstract class FragmentCommand {
}
