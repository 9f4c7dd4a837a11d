package mappers;

/** What app.sync.ServiceFactory builds under this name; no file calls a member of it. */
public final class CaptionMapper {
}
