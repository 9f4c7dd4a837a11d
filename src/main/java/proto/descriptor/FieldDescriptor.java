/*
 * Value object pairing a name with a property map. equals and hashCode combine both, so two
 * descriptors are equal only when their names and maps are equal.
 */
package proto.descriptor;

import java.util.Collections;
import java.util.Map;

public final class FieldDescriptor {

  public final String name;
  public final Map properties;

  public FieldDescriptor(Map properties, String name) {
    this.name = name;
    this.properties = properties;
  }

  public static FieldDescriptor of(String glob){
    // Uses an empty, immutable map, so of("a") equals any descriptor named "a" whose map is empty.
    return new FieldDescriptor(Collections.emptyMap(), glob);
  }

  
  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof FieldDescriptor)) return false;
    FieldDescriptor that = (FieldDescriptor) o;
    // A null name makes this comparison and hashCode throw NullPointerException, because neither
    // guards against it.
    return name.equals(that.name) && properties.equals(that.properties);
  }

  @Override
  public final int hashCode() {
    return 31 * name.hashCode() + properties.hashCode();
  }

  @Override
  public final String toString() {
    // Prints only the map's values, not its keys.
    return "FieldDescriptor{name=" + name + ", properties=" + properties.values() + "}";
  }
}
