package app.dispatch3;

import androidx.lifecycle.Observer;

import app.qa.fragment.QaHealthStartFragment;
import app.qa.fragment.QaQuestionsFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shared observer; the constructor used fixes kind, and kind fixes which cast onChanged applies to
 * target.
 */
public final class CallbackDispatcher implements Observer<Object> {
    public final int kind;
    public final Object target;

    public CallbackDispatcher(QaHealthStartFragment qaHealthStartFragment) {
        this.kind = 0;
        this.target = qaHealthStartFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        QaHealthStartFragment qaHealthStartFragment = (QaHealthStartFragment) this.target;
        Boolean available = (Boolean) obj;
        Intrinsics.checkNotNullParameter(qaHealthStartFragment, "this$0");
        // True once the risk info and the user are refreshed: the questions follow. A failed
        // refresh leaves the start screen as it is.
        if (available != null && available) {
            qaHealthStartFragment.forwardResult(new QaQuestionsFragment(), "QAHealthQuestionsFragment", false);
        }
    }
}
