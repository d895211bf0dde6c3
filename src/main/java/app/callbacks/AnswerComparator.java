package app.callbacks;

import com.caldetra.guvenlekal.data.model.qa.QAAnswer;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * Orders a question's answers by their index, as QaAnswerSorter sorts them (written from that
 * caller: an answer carries no other order).
 */
public final class AnswerComparator<T> implements Comparator<T> {
    @Override
    public int compare(T a, T b) {
        return ComparisonsKt.compareValues(((QAAnswer) a).getIndex(), ((QAAnswer) b).getIndex());
    }
}
