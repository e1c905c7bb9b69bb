package unnamed;

/** A declaration of the Kotlin model (see DeclarationDescriptor). */
public interface Declaration {
}
