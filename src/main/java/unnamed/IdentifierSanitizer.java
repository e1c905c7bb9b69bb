package unnamed;

import kotlin.jvm.JvmStatic;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;

import org.jetbrains.annotations.NotNull;

public final class IdentifierSanitizer {
    @NotNull
    public static final Regex invalidCharsRegex = new Regex("[^\\p{L}\\p{Digit}]");

    // Replaces every character that is neither a letter nor a digit with an underscore
    @JvmStatic
    @NotNull
    public static final String sanitize(@NotNull String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        return invalidCharsRegex.replace(name, "_");
    }
}
