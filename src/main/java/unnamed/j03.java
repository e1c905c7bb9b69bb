package unnamed;

import kotlin.text.StringsKt;

/**
 * A renamed Kotlin stdlib default-argument bridge: StringsKt.contains$default(CharSequence, CharSequence, boolean,
 * int mask, Object). Bit 2 of the mask says ignoreCase was left at its default (false).
 */
public final class j03 {
    private j03() {
    }

    public static boolean ooOOO00O(String text, String other, boolean ignoreCase, int mask, Object marker) {
        if ((mask & 2) != 0) {
            ignoreCase = false;
        }
        return StringsKt.contains(text, other, ignoreCase);
    }
}
