package unnamed;

/** Facade over the code's hidden strings: the text is kept as given. */
public final class StringDecoder {
    private StringDecoder() {
    }

    public static String decode(String s) {
        return s;
    }
}
