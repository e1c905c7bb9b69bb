package unnamed;

import org.jetbrains.annotations.NotNull;

/** What all deserialization contexts of one module share. */
public final class DeserializationComponents {
    @NotNull
    public final ModuleDescriptor module;

    public DeserializationComponents(@NotNull ModuleDescriptor module) {
        this.module = module;
    }

    @NotNull
    public final ModuleDescriptor getModule() {
        return module;
    }
}
