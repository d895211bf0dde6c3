package app.binding

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.callbacks.ReportBreachListCallback
import app.callbacks.ReportBreachProgressCallback
import app.callbacks.ReportBreachTownCallback
import app.helper.AppConstants
import com.caldetra.guvenlekal.data.model.KeyValue
import com.caldetra.guvenlekal.ui.activity.ReportBreachActivity

/**
 * Handles a district choice. The key must be non-null, or key!! throws. Unlike a province change,
 * this keeps the districts.
 */
class ReportBreachDistrictHandler(private val activity: ReportBreachActivity) : (KeyValue) -> Unit {
    override operator fun invoke(district: KeyValue){
        activity.viewModel.run {
            // Reset every selection that depends on the district, then load the district's towns
            towns.value = null
            villages.value = null
            village.value = null
            this.town.value = null
            this.district.value = district
            // The town load is registered in disposables, alongside the view model's other
            // subscriptions.
            compositeDisposable.add(
                repository.alertStore.loadTowns(district.key!!)
                    .doOnSubscribe(ReportBreachProgressCallback(this, 1)::accept)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(ReportBreachListCallback(this, 1)::accept, ReportBreachTownCallback(this, 1)::accept))
        }
    }

}
