package file.loader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.ResourceDecoder;

import java.io.File;
import java.io.IOException;

import options.DecodeOptions;

import resource.DecodedResource;

/**
 * Decoding ignores width, height and options; the File itself becomes the resource.
 */
public class FileModelLoader implements ResourceDecoder {

    @Override
    public DecodedResource decode(@NonNull Object source, int width, int height, @NonNull DecodeOptions options) throws IOException {
        // Source must be a File, or this cast throws ClassCastException.
        File file = (File) source;
        return new FileDataFetcher(file);
    }

    @Override
    public boolean handles(@NonNull Object source, @NonNull DecodeOptions options) throws IOException {
        File file = (File) source;
        return true;

    }
}
