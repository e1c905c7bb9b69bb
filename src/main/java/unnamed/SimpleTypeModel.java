package unnamed;

import org.jetbrains.annotations.NotNull;

/** A type of the Kotlin model that is not flexible, with its annotations. */
public abstract class SimpleTypeModel extends KotlinType {
    @NotNull
    public abstract TypeAnnotations getAnnotations();
}
