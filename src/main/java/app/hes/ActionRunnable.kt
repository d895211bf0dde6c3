package app.hes

import androidx.lifecycle.MutableLiveData
import com.caldetra.guvenlekal.data.model.cymetra.DeleteCymeTra
import com.caldetra.guvenlekal.viewmodel.MapNavigationViewModel
import io.reactivex.functions.Action

/**
 * The private constructor ties mode to the types: the public constructors use mode 0 for
 * HesRepository with DeleteCymeTra and mode 1 for the view model with the result, so the casts in
 * run() match.
 */
class ActionRunnable private constructor(
    val mode: Int,
    val target: Any,
    val argument: Any
) : Action {

    constructor(hesRepository: HesRepository, deleteCymeTra: DeleteCymeTra) : this(0, hesRepository, deleteCymeTra)

    constructor(mapNavigationViewModel: MapNavigationViewModel, result: MutableLiveData<Boolean>) : this(1, mapNavigationViewModel, result)

    override fun run() {
        when (mode) {
            // Removes the stored entry for the code carried by argument.
            0 -> (target as HesRepository).database.getCymeTraDao().deleteCode(
                (argument as DeleteCymeTra).cymeTra
            )
            else -> {
                val mapNavigationViewModel = target as MapNavigationViewModel
                @Suppress("UNCHECKED_CAST")
                val result = argument as MutableLiveData<Boolean>
                val user = mapNavigationViewModel.userContext.user
                // Only the tenth property is set to true; all others keep their current values
                val user2 = user.copy(
                    user.component1(),
                    user.component2(),
                    user.component3(),
                    user.component4(),
                    user.component5(),
                    user.component6(),
                    user.component7(),
                    user.component8(),
                    user.component9(),
                    true
                )
                mapNavigationViewModel.repository.updateUser(user2)
                // True is passed to the result only after updateUser has returned without
                // throwing.
                result.postValue(true)
            }
        }
    }
}
