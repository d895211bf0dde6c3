/*
 * Glide decoder that accepts File sources and wraps each one in a FileDataFetcher without reading
 * it. Width, height and options are ignored.
 */
package file.loader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.ResourceDecoder;

import java.io.File;
import java.io.IOException;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;

public class FileModelLoader implements ResourceDecoder {

    @Override
    public Resource decode(@NonNull Object source, int width, int height, @NonNull Options options) throws IOException {
        File file = (File) source;
        return new FileDataFetcher(file);
    }

    @Override
    public boolean handles(@NonNull Object source, @NonNull Options options) throws IOException {
        // The cast throws ClassCastException for a source that is not a File. Otherwise every
        // source is accepted.
        File file = (File) source;
        return true;

    }
}
