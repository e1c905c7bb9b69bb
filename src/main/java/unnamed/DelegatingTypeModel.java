package unnamed;

import org.jetbrains.annotations.NotNull;

/** A type that answers as its delegate does, unless it says otherwise; can be made again on another delegate. */
public abstract class DelegatingTypeModel extends SimpleTypeModel {
    @NotNull
    public final SimpleTypeModel delegate;

    public DelegatingTypeModel(@NotNull SimpleTypeModel delegate) {
        this.delegate = delegate;
    }

    @Override
    @NotNull
    public TypeAnnotations getAnnotations() {
        return delegate.getAnnotations();
    }

    @NotNull
    public abstract DelegatingTypeModel replaceDelegate(@NotNull SimpleTypeModel delegate);
}
