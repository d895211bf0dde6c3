package app.passport;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;

/**
 * Decodes the chip's face image (DG2) for NfcPassportReader. Android decodes JPEG; a JPEG2000
 * image ("image/jp2") has no decoder here and gives null.
 */
public class FaceImageDecoder {

    public static Bitmap decode(InputStream in, int length, String mimeType) {
        return BitmapFactory.decodeStream(in);
    }
}
