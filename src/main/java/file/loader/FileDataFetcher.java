/*
 * Wraps a non-null File as a Glide resource that returns that same file from get, reports its
 * class, has a fixed size of one and frees nothing on recycle.
 */
package file.loader;

import java.io.File;

import com.bumptech.glide.load.engine.Resource;

public class FileDataFetcher implements Resource {
    public final Object file;

    public FileDataFetcher(File file) {
        // Rejecting null up front means get never returns null.
        if (file == null)
            throw new NullPointerException("Argument must not be null");
        this.file = file;

    }

    @Override
    public void recycle(){}

    @Override
    public Class getResourceClass() { return file.getClass(); }

    @Override
    public final Object get() {
        return file;
    }

    @Override
    public final int getSize() { return 1; }
}
