package unnamed;

/** Facade over the code's hidden strings: the text is kept as given. */
public final class StringDecryptor {
    private StringDecryptor() {
    }

    public static String decrypt(String s) {
        return s;
    }
}
