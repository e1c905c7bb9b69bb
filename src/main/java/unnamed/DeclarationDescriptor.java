package unnamed;

/** A named declaration read from Kotlin metadata: a class, package, function or property. */
public interface DeclarationDescriptor extends Declaration {
    String getName();
}
