package mappers;

/** What filtermapping.ComponentFactory 16 builds; no file calls a member of it or asks for it. */
public final class FilterTypeMapper {
}
