package unnamed;

/** Facade over the code's hidden strings: the text is kept as given. */
public final class Bridge {
    private Bridge() {
    }

    public static String decrypt(String s) {
        return s;
    }
}
