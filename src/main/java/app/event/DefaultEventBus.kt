package app.event

import io.reactivex.subjects.PublishSubject

/**
 * EventBus on an Rx subject.
 */
class DefaultEventBus : EventBus {
    private val subject = PublishSubject.create<Any>()

    override fun accept(event: Any) {
        subject.onNext(event)
    }
}
