package app.dispatch3;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import app.hilt.fragment.QRDetailFragment;

/**
 * Used by the chained stats update in CallbackAdapter, which reads the next view from the returned
 * binding.
 */
public final class TextBinder {
    // Sets the formatted text and returns the fragment's binding so calls can be chained.
    public static ViewDataBinding bindText(QRDetailFragment qRDetailFragment, int i, Object[] objArr, MaterialTextView materialTextView) {
        materialTextView.setText(qRDetailFragment.getString(i, objArr));
        return qRDetailFragment.getBinding();
    }
}
