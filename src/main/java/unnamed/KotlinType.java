package unnamed;

/** A type of the Kotlin model. */
public abstract class KotlinType implements ValueConverted {
}
