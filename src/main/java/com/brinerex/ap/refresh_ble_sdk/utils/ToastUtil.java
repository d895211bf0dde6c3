/*
 * Shows toast messages from any thread. Each call drops empty text, or any text while showRFToast
 * is false, and cancels the last tracked toast. On the main thread it then builds and shows the
 * new toast at once. On other threads it posts the text to a handler on the main looper, tagged
 * long or short, and the handler builds and shows the toast there. sLastToast is shared by both
 * paths.
 */
package com.brinerex.ap.refresh_ble_sdk.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

public class ToastUtil {

    private static final int LONG_FLAG = 1;
    private static final int SHORT_FLAG = 1 << 1;

    /**
     * The most recent toast made by either path, kept so the next call can cancel it. Both make
     * methods read and clear it from whatever thread calls them.
     */
    private static Toast sLastToast;

    /**
     * Global switch: while false, both make methods return before cancelling or showing anything.
     * It is public, so it can be set directly as well as through setShowRFToast.
     */
    public static boolean showRFToast = true;

    private static boolean isInUIThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * Shows a long toast; off the UI thread it is posted to the main looper.
     */
    public static void makeLongToast(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        if(!showRFToast) {
            return;
        }
        // Cancelling first means a new message replaces the one on screen instead of waiting
        // behind it.
        if (sLastToast != null) {
            sLastToast.cancel();
            sLastToast = null;
        }
        Log.d("SignUpActivity","in UI -> "+isInUIThread());
        if (isInUIThread()) {
            sLastToast = Toast.makeText(ContextUtil.getContext(), msg, Toast.LENGTH_LONG);
            if (sLastToast != null) {
                sLastToast.show();
            }
        } else {
            // Off the main thread no toast is built here. The text travels as msg.obj with
            // LONG_FLAG as what, and the handler builds the toast on the main looper.
            mHandler.obtainMessage(LONG_FLAG, 0, 0, msg).sendToTarget();
        }

    }

    public static void makeShortToast(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        if(!showRFToast) {
            return;
        }
        if (sLastToast != null) {
            sLastToast.cancel();
            sLastToast = null;
        }
        if (isInUIThread()) {
            sLastToast = Toast.makeText(ContextUtil.getContext(), msg, Toast.LENGTH_SHORT);
            if (sLastToast != null) {
                sLastToast.show();
            }
        } else {
            mHandler.obtainMessage(SHORT_FLAG, 0, 0, msg).sendToTarget();
        }
    }

    public static void setShowRFToast(boolean show){
        showRFToast = show;
    }

    /**
     * Bound to the main looper when the class is initialised, so handleMessage runs on the UI
     * thread whichever thread posted the message.
     */
    private static Handler mHandler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message msg) {
            int type = msg.what;
            String _msg = (String) msg.obj;
            if (TextUtils.isEmpty(_msg)) {
                return;
            }
            switch (type) {
                case LONG_FLAG:
                    sLastToast = Toast
                            .makeText(ContextUtil.getContext(), _msg, Toast.LENGTH_LONG);
                    break;
                case SHORT_FLAG:
                    sLastToast = Toast
                            .makeText(ContextUtil.getContext(), _msg, Toast.LENGTH_SHORT);
                    break;
            }
            if (sLastToast != null) {
                sLastToast.show();
            }
        }
    };

}
