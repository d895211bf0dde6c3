/*
 * Handles a province choice on the report-breach form by clearing every child list and selection,
 * storing the province, then loading its districts on an io thread and delivering the result on
 * the main thread.
 */
package app.binding

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.callbacks.ReportBreachFetchCallback
import app.callbacks.ReportBreachFormCallback
import app.dispatch3.ListenerAdapter
import app.helper.AppConstants
import com.caldetra.guvenlekal.data.model.KeyValue
import com.caldetra.guvenlekal.ui.activity.ReportBreachActivity

class ReportBreachProvinceHandler(private val activity: ReportBreachActivity) : (KeyValue) -> Unit {
    override operator fun invoke(province: KeyValue){
        activity.viewModel.run {
            // Reset every selection that depends on the province, then load the province's districts
            districts.value = null
            towns.value = null
            villages.value = null
            this.district.value = null
            village.value = null
            this.town.value = null
            this.province.value = province
            // province.key must be non-null, or key!! throws after the fields above are already
            // cleared; the subscription goes into compositeDisposable, so disposing that also
            // cancels a load still running.
            compositeDisposable.add(
                repository.alertStore.loadDistricts(province.key!!)
                    .doOnSubscribe(ListenerAdapter(this)::accept)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(ReportBreachFetchCallback(this, 1)::accept, ReportBreachFormCallback(this, 1)::accept))
        }
    }

}
