package unnamed;

/** Where a constant value is turned into its type: the module it is read in (see ModuleDescriptor). */
public interface ConverterContext {
}
