// Stand-in for the Sensors Analytics SDK (not served here): gzip encoding and stream handling of its sending.
package com.sensorsdata.analytics.android.sdk.util;

import com.sensorsdata.analytics.android.sdk.exceptions.InvalidDataException;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.zip.GZIPOutputStream;

public class SADataHelper {
    /** The data gzipped and Base64-encoded. */
    public static String gzipData(String data) throws InvalidDataException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (GZIPOutputStream gzip = new GZIPOutputStream(bytes)) {
            gzip.write(data.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new InvalidDataException(e);
        }
        return Base64.getEncoder().encodeToString(bytes.toByteArray());
    }

    public static byte[] slurp(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** Closes what is open and ends the connection; a failing close is ignored. */
    public static void closeStream(BufferedOutputStream bout, OutputStream out, InputStream in, HttpURLConnection connection) {
        close(bout);
        close(out);
        close(in);
        if (connection != null) {
            connection.disconnect();
        }
    }

    private static void close(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
