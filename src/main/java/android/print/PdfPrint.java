/*
 * Runs a PrintDocumentAdapter through layout and write without the print service, to put a PDF at
 * a chosen path. print lays out with the held attributes, then opens the file and asks for every
 * page. The descriptor is closed whatever the write outcome, but onWritten runs only when the
 * write finishes.
 */
package android.print;

import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.IOException;

/**
 * Writes a PrintDocumentAdapter's document to a PDF file. Lives in android.print because the
 * layout and write callbacks have package-private constructors.
 */
public class PdfPrint {
    private final PrintAttributes attributes;

    public PdfPrint(PrintAttributes attributes) {
        this.attributes = attributes;
    }

    /**
     * Returns at once, and results arrive only through the callbacks. If layout fails or is
     * cancelled, nothing is written and onWritten never runs.
     */
    public void print(final PrintDocumentAdapter adapter, final File file, final Runnable onWritten) {
        adapter.onLayout(null, attributes, null, new PrintDocumentAdapter.LayoutResultCallback() {
            @Override
            public void onLayoutFinished(PrintDocumentInfo info, boolean changed) {
                try {
                    // MODE_TRUNCATE discards the file's old contents, so a shorter PDF leaves no
                    // trailing bytes.
                    final ParcelFileDescriptor output = ParcelFileDescriptor.open(file,
                            ParcelFileDescriptor.MODE_CREATE | ParcelFileDescriptor.MODE_TRUNCATE | ParcelFileDescriptor.MODE_READ_WRITE);
                    adapter.onWrite(new PageRange[]{PageRange.ALL_PAGES}, output, new CancellationSignal(),
                            new PrintDocumentAdapter.WriteResultCallback() {
                                @Override
                                public void onWriteFinished(PageRange[] pages) {
                                    super.onWriteFinished(pages);
                                    closeQuietly(output);
                                    onWritten.run();
                                }

                                @Override
                                public void onWriteFailed(CharSequence error) {
                                    // Failure and cancellation only close the descriptor, and the
                                    // caller gets no signal.
                                    super.onWriteFailed(error);
                                    closeQuietly(output);
                                }

                                @Override
                                public void onWriteCancelled() {
                                    super.onWriteCancelled();
                                    closeQuietly(output);
                                }
                            });
                } catch (Exception e) {
                    // An exception from opening the file or from onWrite is only printed.
                    // onWritten does not run and nothing is closed here.
                    e.printStackTrace();
                }
            }
        }, null);
    }

    private static void closeQuietly(ParcelFileDescriptor fd) {
        try {
            fd.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
