/*
 * A fixed set of five list actions that take no arguments, each a single shared instance built
 * once in the static block. With no equals override, they compare by identity.
 */
package app.project;

public final class ProjectListAction extends ProjectAction {
    public static final ProjectListAction clear;
    public static final ProjectListAction close;
    public static final ProjectListAction open;
    public static final ProjectListAction refresh;
    public static final ProjectListAction reset;

    static {
        refresh = new ProjectListAction();
        reset = new ProjectListAction();
        clear = new ProjectListAction();
        open = new ProjectListAction();
        close = new ProjectListAction();
    }
}
