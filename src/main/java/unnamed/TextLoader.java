/*
 * Reads a whole asset into memory through a 4 KB buffer and decodes the bytes as UTF-8, so any
 * read failure gives an empty string.
 */
package unnamed;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/** Reads a text asset. */
public final class TextLoader {

    private TextLoader() {
    }

    /** The asset's text (UTF-8); an asset that cannot be read gives "". */
    public static String load(Context context, String assetName) {
        try (InputStream in = context.getAssets().open(assetName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // read returns -1 only at the end of the stream, and each pass writes just the n bytes
            // filled, so a short read adds no stale buffer bytes.
            for (int n = in.read(buffer); n != -1; n = in.read(buffer)) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            // A missing asset and a failed read both land here, so callers cannot tell them from
            // an empty asset.
            return "";
        }
    }
}
