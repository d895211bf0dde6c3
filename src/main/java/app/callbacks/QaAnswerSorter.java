/*
 * A stateless RxJava Function that sorts, in place, the answers of each question in a QA object.
 * It returns that same object, so a mapping step emits the QA with its answers reordered.
 */
package app.callbacks;

import com.caldetra.guvenlekal.data.model.qa.QA;
import com.caldetra.guvenlekal.data.model.qa.QAQuestion;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class QaAnswerSorter implements io.reactivex.functions.Function {
    public static final QaAnswerSorter INSTANCE = new QaAnswerSorter();

    @Override
    public final Object apply(Object obj) {
        QA qa = (QA) obj;
        Intrinsics.checkNotNullParameter(qa, "qa");
        for (QAQuestion question : qa.getQuestions()) {
            List answers = question.getAnswers();
            // Lists of zero or one answer are skipped, since they are already in order.
            if (answers.size() > 1) {
                kotlin.collections.CollectionsKt.sortWith(answers, new AnswerComparator<>());
            }
        }
        return qa;
    }
}
