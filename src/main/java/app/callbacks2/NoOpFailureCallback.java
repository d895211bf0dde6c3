/*
 * Implements OnFailureListener by discarding the exception, so a failed Task has no effect. One
 * shared instance is exposed.
 */
package app.callbacks2;

import com.google.android.gms.tasks.OnFailureListener;

// Failure listener that ignores the error.
public final class NoOpFailureCallback implements OnFailureListener {

    public static final NoOpFailureCallback instance = new NoOpFailureCallback();

    @Override
    public final void onFailure(Exception e) {}
}
