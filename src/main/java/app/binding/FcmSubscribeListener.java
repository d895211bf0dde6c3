/*
 * A stateless success callback that writes only a warning-level "subscribed" log under the tag
 * "fcm" and ignores the result it gets.
 */
package app.binding;

import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;

public final class FcmSubscribeListener implements OnSuccessListener
{
    public static final FcmSubscribeListener INSTANCE = new FcmSubscribeListener();

    @Override
    public final void onSuccess(final Object value)
    {
        Log.w("fcm", "subscribed");
    }
}
