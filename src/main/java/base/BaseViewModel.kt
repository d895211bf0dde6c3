package base

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable
import com.caldetra.guvenlekal.viewmodel.state.CommonState

/**
 * Base of the screen view models: one CompositeDisposable cleared with the view model, the
 * activity that shows the screen, a loading flag and the load states the screens observe.
 */
abstract class BaseViewModel : ViewModel() {

    val compositeDisposable = CompositeDisposable()

    /** The same CompositeDisposable under the name the wristband screens use. */
    val disposables: CompositeDisposable
        get() = compositeDisposable

    /** Set by the activity that hosts the screen. */
    var activity: AppCompatActivity? = null

    /** Set by the wristband screens to the screen that shows them. */
    var lifecycleOwner: LifecycleOwner? = null

    val isLoading = MutableLiveData<Boolean>()

    fun showLoading() {
        isLoading.postValue(true)
    }

    fun hideLoading() {
        isLoading.postValue(false)
    }

    fun clearDisposables() {
        compositeDisposable.clear()
    }

    fun handleError(error: Throwable) {
        hideLoading()
        error.printStackTrace()
    }

    override fun onCleared() {
        compositeDisposable.dispose()
        super.onCleared()
    }

    sealed class State<out T> {
        object Loading : State<Nothing>()
        class Success<T>(@JvmField val data: T) : State<T>()
        class Data<T>(@JvmField val data: T) : State<T>()
        class Error(@JvmField val message: String? = null) : State<Nothing>()
        class Failure(@JvmField val error: Throwable? = null) : State<Nothing>()
    }

    sealed class Result<out T> {
        class Success<T>(@JvmField val data: T) : Result<T>()
        class Failure(@JvmField val error: Throwable? = null) : Result<Nothing>()
    }

    /** Request results as the wristband view models post them; their screens read them as CommonState. */
    object Resource {
        class Success<T>(data: T) : CommonState.Success<T>(data)
        class Error(message: String? = null) : CommonState.Failure(message)
    }
}
