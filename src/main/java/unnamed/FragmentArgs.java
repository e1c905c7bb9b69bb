/*
 * Replaces any earlier arguments of the fragment with the given bundle.
 */
package unnamed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

/** Hands arguments to a fragment. */
public final class FragmentArgs {
    private FragmentArgs() {
    }

    public static void putArgs(Fragment fragment, Bundle args) {
        fragment.setArguments(args);
    }
}
