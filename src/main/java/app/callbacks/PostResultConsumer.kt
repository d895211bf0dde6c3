package app.callbacks

import androidx.lifecycle.MutableLiveData
import com.caldetra.guvenlekal.viewmodel.SimpleMapViewModel
import io.reactivex.functions.Action

/**
 * Runs once the picked home location is saved: the user is marked as having given a home
 * location, and true is posted to the result the picker observes.
 */
class PostResultConsumer(
    val viewModel: SimpleMapViewModel,
    val result: MutableLiveData<Boolean>
) : Action {

    override fun run() {
        val user = viewModel.userContext.user
        viewModel.repository.updateUser(user.copy(homeInfoSubmitted = true))
        result.postValue(true)
    }
}
