// Stand-in for the VU-meter view library (io.gresse.hugo.vumeterlibrary.VuMeterView, not served):
// a row of bars that move while its state is playing and stand still otherwise. Only the members
// the recording screen uses are here, public.
package io.gresse.hugo.vumeterlibrary;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.Random;

public class VuMeterView extends View {
    public static final int STATE_PLAYING = 1;

    public int mBlockNumber = 3;
    public int mStopSize = 30;
    public int mContentHeight;
    public int mState;
    public Dimension[] mDimensions;

    private final Paint mPaint = new Paint();
    private final Random mRandom = new Random();

    public VuMeterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.DKGRAY);
    }

    /** Makes the bars, each standing at the stop size. */
    public void initDimensions() {
        mDimensions = new Dimension[mBlockNumber];
        for (int i = 0; i < mBlockNumber; i++) {
            mDimensions[i] = new Dimension();
            mDimensions[i].setValue(mContentHeight - mStopSize);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mContentHeight = h - getPaddingTop() - getPaddingBottom();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mDimensions == null) initDimensions();
        float width = (float) getWidth() / mBlockNumber;
        for (int i = 0; i < mBlockNumber; i++) {
            // A bar's value is how far its top stands from the top of the view.
            if (mState == STATE_PLAYING) mDimensions[i].value = mRandom.nextInt(Math.max(1, mContentHeight));
            canvas.drawRect(i * width + 2, getPaddingTop() + mDimensions[i].value, (i + 1) * width - 2, getHeight() - getPaddingBottom(), mPaint);
        }
        if (mState == STATE_PLAYING) postInvalidateDelayed(1000 / 15);
    }

    /** One bar of the meter; a new value redraws the meter. */
    public class Dimension {
        int value;

        public void setValue(int value) {
            this.value = value;
            invalidate();
        }
    }
}
