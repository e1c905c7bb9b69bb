package unnamed;

/** A module whose Kotlin metadata is read; constant values read in it get their types from it. */
public interface ModuleDescriptor extends ConverterContext {
}
