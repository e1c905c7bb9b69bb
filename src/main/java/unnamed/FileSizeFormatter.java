package unnamed;

import kotlin.Pair;

/** Bytes as {number, unit} text, as SizeFormatter.formatSize gives them. */
public final class FileSizeFormatter {
    private FileSizeFormatter() {
    }

    public static String[] formatSize(long bytes) {
        Pair<String, String> parts = SizeFormatter.formatSize(bytes);
        return new String[]{parts.getFirst(), parts.getSecond()};
    }
}
