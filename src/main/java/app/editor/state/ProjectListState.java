package app.editor.state;

/**
 * The proxy rendering customer for media rendered from the project list (beside Gallery, EmptyThumb
 * and LoadingThumb; PlayerFragmentCallback shows the project-list title for it). No caller reads a
 * field of it: a shared marker instance.
 */
public final class ProjectListState extends ProxyRenderingCustomer {
    public static final ProjectListState DEFAULT = new ProjectListState();
}
