/*
 * Singleton command that FragmentRouter answers by popping the back stack.
 */
package navigation;

final public class BackCommand extends FragmentCommand {
  public static final BackCommand INSTANCE = new BackCommand();
}
