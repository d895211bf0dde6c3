package app.ui.handlers;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;

import com.caldetra.guvenlekal.valradex.ui.widget.SDButton;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

import tr.gov.saglik.hayatevesigar.R;

// Darkens the view's background while it is pressed.
public final class TouchShadeListener implements View.OnTouchListener {
    public final Context context;

    public TouchShadeListener(final Context context) {
        this.context = context;
    }

    /**
     * Returns false so the touch still reaches the view's own handling, such as click detection;
     * the shade only changes how the view looks.
     */
    @Override
    public final boolean onTouch(final View view, final MotionEvent motionEvent) {
        Context context = this.context;
        final int initialValue = SDButton.INITIAL_VALUE;
        Intrinsics.checkNotNullParameter(context, "$context");
        int action = motionEvent.getAction();
        // Action 0 is ACTION_DOWN and sets the tint; action 1 (ACTION_UP) and action 3
        // (ACTION_CANCEL) clear it; any other action leaves the tint as it is.
        if (action != 0) {
            if (action == 1 || action == 3) {
                view.getBackground().clearColorFilter();
                view.invalidate();
            }
        } else {
            view.getBackground().setColorFilter(ContextCompat.getColor(context, R.color.black_20), PorterDuff.Mode.SRC_ATOP);
            view.invalidate();
        }
        return false;
    }
}
