/*
 * Exposes the parts of a form card rooted at a RoundedLinearLayout: a form LinearLayout, a
 * Material text input with its edit text, a GenericRecyclerView and a text view. Callers construct
 * it from views they already have, and getRoot returns the RoundedLinearLayout typed as a plain
 * View.
 */
package app.binding3;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.caldetra.guvenlekal.ui.view.RoundedLinearLayout;
import com.caldetra.guvenlekal.ui.widget.recyclerview.GenericRecyclerView;

public final class DataInputFormBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final RoundedLinearLayout rootView;

    @NonNull
    public final LinearLayout layoutForm;

    /**
     * inputEditText and inputLayout arrive as separate arguments, and nothing here checks that the
     * edit text sits inside that layout.
     */
    @NonNull
    public final TextInputEditText inputEditText;

    @NonNull
    public final TextInputLayout inputLayout;

    @NonNull
    public final GenericRecyclerView recyclerView;

    @NonNull
    public final AppCompatTextView textView;

    public DataInputFormBinding(@NonNull RoundedLinearLayout rootView,
                                @NonNull LinearLayout layoutForm,
                                @NonNull TextInputEditText inputEditText,
                                @NonNull TextInputLayout inputLayout,
                                @NonNull LinearLayout layoutTitle,
                                @NonNull GenericRecyclerView recyclerView,
                                @NonNull AppCompatTextView textView,
                                @NonNull AppCompatTextView title) {
        this.rootView = rootView;
        this.layoutForm = layoutForm;
        this.inputEditText = inputEditText;
        this.inputLayout = inputLayout;
        this.recyclerView = recyclerView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
