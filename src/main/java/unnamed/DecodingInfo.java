package unnamed;

/** The input of a custom bitmap decode (see BitmapDecoder). */
public final class DecodingInfo {
}
