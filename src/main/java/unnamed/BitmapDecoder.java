package unnamed;

import android.graphics.Bitmap;

import java.io.IOException;

/**
 * <p>Custom image decoding logic.</p>
 */
public interface BitmapDecoder {

    /**
     * Decodes a bitmap from the given image data.
     *
     * @param imageData image to decode
     * @return Bitmap instance
     * @throws IOException
     */
    Bitmap decode(DecodingInfo imageData) throws IOException;
}
