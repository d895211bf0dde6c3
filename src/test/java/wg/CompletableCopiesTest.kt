package wg

import io.reactivex.Completable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

// The dialog listeners run their requests through wg.CompletableFromCallable (a Callable as a Completable) and
// wg.CompletableDoOnEvent (a callback on the terminal event); both are built on the real RxJava 2 types.
class CompletableCopiesTest {

    @Test
    fun callbackSeesNullOnCompletionAndTheErrorOnFailure() {
        val events = mutableListOf<Throwable?>()
        val callback = Consumer<Throwable?> { events.add(it) }

        CompletableDoOnEvent(CompletableFromCallable { "done" }, callback).test().assertComplete()
        assertEquals(1, events.size)
        assertNull(events[0])

        val failure = IllegalStateException("refused")
        CompletableDoOnEvent(CompletableFromCallable { throw failure }, callback).test().assertError(failure)
        assertEquals(2, events.size)
        assertTrue(events[1] === failure)
    }

    @Test
    fun subscribeOnAndObserveOnCopiesPassTheEventsThrough() {
        val scheduler = Schedulers.trampoline()
        CompletableObserveOn(CompletableSubscribeOn(Completable.complete(), scheduler), scheduler).test().assertComplete()
        CompletableObserveOn(CompletableSubscribeOn(Completable.error(RuntimeException("x")), scheduler), scheduler).test()
            .assertError(RuntimeException::class.java)
    }
}
