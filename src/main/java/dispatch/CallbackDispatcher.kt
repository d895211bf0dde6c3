/*
 * Routes callbacks from Rx streams, LiveData, Play Services tasks, activity results, Huawei map
 * camera moves, analytics logging and synchronized jobs to one owner object each. Every secondary
 * constructor pairs a target type with a fixed kind number, and the single-purpose interface
 * methods simply cast the target. The methods shared by several kinds, accept and onChanged,
 * switch on kind and treat the last kind in each switch as the fallback branch. A dispatcher built
 * for one owner must therefore only be registered for the callback interface that its kind's
 * branch expects, or the cast of target fails at runtime.
 */
package dispatch

import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger as EventLogger
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.os.ParcelUuid
import android.util.Log
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import id.BleUuids
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.huawei.hms.maps.HuaweiMap
import com.polidea.rxandroidble2.scan.ScanFilter
import com.polidea.rxandroidble2.scan.ScanSettings
import com.caldetra.guvenlekal.Application
import com.caldetra.guvenlekal.bluetoooth.server.HESBluetoothGattService
import com.caldetra.guvenlekal.data.model.DialogContent
import com.caldetra.guvenlekal.data.model.dashboard.DashboardMenuItem
import com.caldetra.guvenlekal.data.model.map.MapDataV2
import com.caldetra.guvenlekal.data.model.survey.SurveyAnswerResponse
import com.caldetra.guvenlekal.data.model.user.UpdateInfoResponse
import com.caldetra.guvenlekal.ui.activity.ReportBreachActivity
import com.caldetra.guvenlekal.ui.activity.SurveyActivity
import com.caldetra.guvenlekal.ui.activity.cymetra.CymeTraDetailActivity
import app.hilt.map.createMarkerBitmap
import com.caldetra.guvenlekal.ui.fragment.qa.QaStatus as QAResultType
import com.caldetra.guvenlekal.viewmodel.AccountViewModel
import com.caldetra.guvenlekal.viewmodel.DashboardViewModel
import com.caldetra.guvenlekal.viewmodel.CymeTraViewModel
import com.caldetra.guvenlekal.viewmodel.MernisCheckViewModel
import com.caldetra.guvenlekal.viewmodel.PassportInfoVM
import com.caldetra.guvenlekal.viewmodel.ReportContactVM
import com.caldetra.guvenlekal.viewmodel.RiskDetailVM
import com.caldetra.guvenlekal.viewmodel.SurveyDetailVM
import com.caldetra.guvenlekal.viewmodel.VaccineCardListVM
import com.google.android.gms.tasks.TaskCompletionSource as ResultSink
import components.ToggleController
import databinding.QrGenerateBinding
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit
import jobs.ScanTimerConsumer
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore as ScheduledJob
import mapmodel.MarkerData as MarkerSpec
import app.hilt.map.getMarkerIconRes
import app.hilt.map.NearbyMapFragment as PoiMapFragment
import app.qa.fragment.QaResultFragment as QAResultFragment
import app.qa.fragment.QaRiskQuestionnaireFragment as QuestionFragment
import kotlin.jvm.internal.Ref.BooleanRef as ValueRef
import retrofit2.HttpException
import app.ble.scan.BleDeviceRegistry as BleScanner
import app.ble.scan.ScanResultCollector as ScanResultFilter
import app.dispatch.CallbackDispatcher as ScanErrorConsumer
import app.dispatch.CallbackDispatcher2 as ScanResultConsumer
import app.dispatch.CallbackHandler as ScanResultRelay
import app.ui.DashboardFragment as DashboardMenuFragment
import screens.ProgressFragment
import screens.RegistrationDoneAction
import screens.RegistrationFragment
import screens.SummaryFragment
import io.reactivex.internal.functions.Functions as DefaultHandlers
import io.reactivex.functions.Consumer
import io.reactivex.Observable as Stream
import io.reactivex.schedulers.Schedulers
import tr.gov.saglik.hayatevesigar.R
import com.google.firebase.crashlytics.AnalyticsDeferredProxy as EventForwarder
import io.reactivex.android.schedulers.AndroidSchedulers
import app.helper.ViewUtils as ViewVisibility
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard as JobExecutor
import app.dispatch3.CallbackAdapter as ScanEventConsumer
import app.dispatch3.FragmentArgs as FragmentArguments
import app.ui.util.showDialogForResult

// One callback object per owner; kind selects which owner's handling runs.
class CallbackDispatcher private constructor(@JvmField val kind: Int, @JvmField val target: Any) : Function<Any?, Any?>, JobExecutor.CriticalSection<Any?>, EventLogger, Continuation<Any?, Any?>, Consumer<Any?>, HuaweiMap.OnCameraMoveListener, Observer<Any?>, ActivityResultCallback<Any?> {
	/**
	 * Each constructor fixes the kind that accept and onChanged switch on. Kinds 1, 3, 4, 6 and 10
	 * are read only through execute, logEvent, then, onCameraMove and onActivityResult, which cast
	 * target without checking kind.
	 */
	constructor(target: ResultSink<Any?>) : this(4, target)
	constructor(target: EventForwarder) : this(3, target)
	constructor(target: ScheduledJob) : this(1, target)
	constructor(target: HESBluetoothGattService) : this(5, target)
	constructor(target: () -> Any?) : this(6, target)
	constructor(target: ToggleController) : this(7, target)
	constructor(target: QrGenerateBinding) : this(8, target)
	constructor(target: ReportBreachActivity) : this(9, target)
	constructor(target: SurveyActivity) : this(10, target)
	constructor(target: CymeTraDetailActivity) : this(11, target)
	constructor(target: DashboardMenuFragment) : this(12, target)
	constructor(target: SummaryFragment) : this(13, target)
	constructor(target: RegistrationFragment) : this(14, target)
	constructor(target: ProgressFragment) : this(15, target)
	constructor(target: PoiMapFragment) : this(16, target)
	constructor(target: QuestionFragment) : this(17, target)
	constructor(target: AccountViewModel) : this(18, target)
	constructor(target: DashboardViewModel) : this(19, target)
	constructor(target: CymeTraViewModel) : this(20, target)
	constructor(target: MernisCheckViewModel) : this(21, target)
	constructor(target: PassportInfoVM) : this(22, target)
	constructor(target: ReportContactVM) : this(23, target)
	constructor(target: RiskDetailVM) : this(24, target)
	constructor(target: SurveyDetailVM) : this(25, target)
	constructor(target: VaccineCardListVM) : this(26, target)
	/**
	 * Calls refresh on the target and returns null, so a mapped stream gets no data from this
	 * function.
	 */
	override fun apply(input: Any): Any? {
		val refresher = target as Refresher
		refresher.refresh()
		return null
	}
	/**
	 * Forwards the event unchanged to the logger held by the forwarder, so logging goes wherever
	 * that logger points at the moment of the call.
	 */
	override fun logEvent(name: String?, params: Bundle?) {
		(target as EventForwarder).analyticsEventLogger.logEvent(name, params)
	}
	/**
	 * A result code of -1 is Activity.RESULT_OK, so the survey reloads with false only after a
	 * successful result. A cancelled launch or any other code leaves the screen as it is.
	 */
	override fun onActivityResult(result: Any?) {
		val activity = target as SurveyActivity
		val activityResult = result as ActivityResult
		if (activityResult.resultCode == -1) {
			activity.loadSurvey(false)
		}
	}
	/**
	 * Kinds 5, 15 and 18 to 25 each have a branch, and any other kind falls to the vaccine card
	 * branch. The value is cast to whatever that branch needs, so a mismatched value throws
	 * ClassCastException.
	 */
	override fun accept(value: Any?) {
		when (this.kind) {
			5 -> {
				val service = target as HESBluetoothGattService
				val state = value as com.polidea.rxandroidble2.RxBleClient.State?
				if (state == com.polidea.rxandroidble2.RxBleClient.State.READY) {
					// isRunning() is compared with true, so a null answer counts as not running
					// and stop is skipped.
					if (service.isRunning() == true) {
						service.stop()
					}
					val scanner = BleScanner(service.bleClient())
					Log.d("HESBluetoothClients", "scanBleDevices")
					val scanSettings = ScanSettings.Builder().setScanMode(1).setCallbackType(1).build()
					val uuid = ParcelUuid(BleUuids.serviceUuid)
					val scanFilter = ScanFilter.Builder().setServiceUuid(uuid).build()
					// The same flag object goes to both the mapping step and the result consumer,
					// so a value written while mapping a scan result can be read when that result
					// reaches the main thread.
					val lastResult = ValueRef()
					val results = scanner.bleClient.scanBleDevices(scanSettings, scanFilter).map(ScanResultFilter(lastResult, scanner)).observeOn(AndroidSchedulers.mainThread())
					val resultConsumer = ScanResultConsumer(scanner, lastResult)
					val errorConsumer = ScanErrorConsumer(scanner)
					val emptyAction = DefaultHandlers.EMPTY_ACTION
					val emptyConsumer = DefaultHandlers.emptyConsumer<Any?>()
					// The scan and the 30-second timer are added to the scanner's disposables,
					// while the two relays below are added to the service's. Disposing one group
					// therefore does not end the other.
					scanner.disposables.add(results.subscribe(resultConsumer, errorConsumer, emptyAction, emptyConsumer))
					val computation = Schedulers.computation()
					// Periodic tick every 30 seconds while scanning
					val ticks = Stream.interval(30L, 30L, TimeUnit.SECONDS, computation).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
					val timerConsumer = ScanTimerConsumer(scanner)
					val defaultErrorConsumer = DefaultHandlers.ERROR_CONSUMER
					scanner.disposables.add(ticks.subscribe(timerConsumer, defaultErrorConsumer, emptyAction, emptyConsumer))
					// Device updates are subscribed on the computation scheduler and scanning
					// state changes on the caller's thread. Both use the default error consumer,
					// so errors in those streams are not handled here.
					service.disposables.add(scanner.devicesSubject.subscribeOn(computation).subscribe(ScanResultRelay(service, scanner), defaultErrorConsumer, emptyAction, emptyConsumer))
					service.disposables.add(scanner.scanningSubject.subscribe(ScanEventConsumer(service), defaultErrorConsumer, emptyAction, emptyConsumer))
				}
			}
			15 -> {
				val fragment = target as ProgressFragment
				// The dialog may never have been created, so dismiss runs only when the fragment
				// holds one.
				val dialog = fragment.progressDialog
				if (dialog != null) {
					dialog.dismiss()
				}
			}
			18 -> {
				val viewModel = target as AccountViewModel
				val response = value as UpdateInfoResponse?
				viewModel.updateInfoResult.postValue(response)
			}
			19 -> {
				val viewModel = target as DashboardViewModel
				// The emitted value is ignored, and any emission marks the dashboard as failed to
				// load.
				viewModel.loadError.postValue(true)
			}
			20 -> {
				val viewModel = target as CymeTraViewModel
				viewModel.loading.postValue(false)
			}
			21 -> {
				val viewModel = target as MernisCheckViewModel
				// The state is cleared to null before loading is switched off, so observers of
				// loading see the reset state.
				viewModel.state.postValue(null)
				viewModel.loading.postValue(false)
			}
			22 -> {
				val viewModel = target as PassportInfoVM
				val list = value as ArrayList<*>?
				viewModel.hideLoading()
				// castTo only changes the static type, so element types are not checked until
				// observers read them.
				viewModel.passports.postValue(list.castTo())
			}
			23 -> {
				val viewModel = target as ReportContactVM
				@Suppress("UNCHECKED_CAST")
				var list = value as ArrayList<String>?
				viewModel.hideLoading()
				// A null or empty response falls back to a single "TUR" entry. For example,
				// ["GER","tur","FRA"] becomes ["tur","GER","FRA"], because the match ignores case
				// and keeps the original spelling.
				if (list == null || list.isEmpty()) {
					list = arrayListOf("TUR")
				}
				// Move the "TUR" entry to the top of the list
				val turkey = list.firstOrNull { it.equals("TUR", ignoreCase = true) }
				if (turkey != null) {
					list.remove(turkey)
					list.add(0, turkey)
				}
				viewModel.contactNames.postValue(list)
			}
			24 -> {
				val viewModel = target as RiskDetailVM
				viewModel.hideLoading()
			}
			25 -> {
				val viewModel = target as SurveyDetailVM
				val error = value as Throwable?
				viewModel.hideLoading()
				// A non-HTTP error fails the cast to HttpException, and unreadable JSON makes Gson
				// throw. Both land in the catch below, which sends null answers and a generic
				// error text.
				try {
					val body = (error as HttpException).response()?.errorBody()?.string()
					if (!body.isNullOrEmpty()) {
						val answers: List<SurveyAnswerResponse> = when (body.isNotEmpty()) {
							true -> Gson().fromJson<List<SurveyAnswerResponse>>(body, TypeToken.getParameterized(List::class.java, SurveyAnswerResponse::class.java).type)!!
							false -> ArrayList()
						}
						// Only answers whose isValid is false are passed on, wrapped in a fresh
						// ArrayList. An error body with no invalid answers yields an empty list,
						// not null.
						viewModel.handleSurveyAnswers(ArrayList(answers.filter { !it.isValid }))
					} else {
						viewModel.handleSurveyAnswers(null)
					}
				} catch (e: Exception) {
					// Null answers are sent before the error message is posted, so the answer
					// handler never keeps stale data alongside the message.
					viewModel.handleSurveyAnswers(null)
					val string = Application.getAppContext().getString(R.string.unexpectederroroccured)
					viewModel.errorMessage.postValue(string)
				}
			}
			else -> {
				val viewModel = target as VaccineCardListVM
				val list = value as ArrayList<*>?
				viewModel.hideLoading()
				viewModel.vaccineCards.postValue(list.castTo())
			}
		}
	}
	/**
	 * Copies the outcome of the task into the completion source, either its result or its
	 * exception. The continuation itself always returns null.
	 */
	override fun then(task: Task<Any?>): Any? {
		val sink = target as ResultSink<Any?>
		if (task.isSuccessful) {
			sink.setResult(task.result)
		} else {
			val exception = task.exception!!
			sink.setException(exception)
		}
		return null
	}
	/**
	 * Kinds 7, 8, 9, 11, 12, 13, 14 and 16 have branches, and any other kind falls to the
	 * questionnaire branch. Values are cast without checks, so a null Boolean or Int throws.
	 */
	override fun onChanged(value: Any?) {
		when (this.kind) {
			7 -> {
				val controller = target as ToggleController
				if (value as Boolean) {
					controller.show()
				} else {
					controller.hide()
				}
			}
			8 -> {
				val binding = target as QrGenerateBinding
				val list = value as ArrayList<*>
				binding.spinner.setData(list.castTo())
			}
			9 -> {
				val activity = target as ReportBreachActivity
				val type = value as Int
				val binding = activity.binding
				// Both photo buttons are first reset to gray text, a green outline and gray icons,
				// so only the button picked below ends up highlighted.
				val gray = ContextCompat.getColor(activity, R.color.gray_350)
				binding.tvTakePhotoFromField.setTextColor(gray)
				binding.tvAddPhotoFromGallery.setTextColor(gray)
				binding.tvTakePhotoFromField.setBackgroundResource(R.drawable.bg_stroke_green)
				binding.tvAddPhotoFromGallery.setBackgroundResource(R.drawable.bg_stroke_green)
				for (drawable in binding.tvTakePhotoFromField.compoundDrawables) {
					drawable?.colorFilter = PorterDuffColorFilter(gray, PorterDuff.Mode.SRC_IN)
				}
				for (drawable in binding.tvAddPhotoFromGallery.compoundDrawables) {
					drawable?.colorFilter = PorterDuffColorFilter(gray, PorterDuff.Mode.SRC_IN)
				}
				// Type 0 shows the address and hides the image card. Type 101 hides the address
				// and shows the photo. Any other nonzero type shows both, and in every nonzero
				// case the photo frame is raised and reloaded from photoUri.
				if (type != 0) {
					if (type != 101) {
						ViewVisibility.show(binding.llAddressContainer)
						ViewVisibility.show(binding.cvImageContainer)
						binding.photoFrame.bringToFront()
						binding.ivPhoto.setImageURI(activity.photoUri)
					} else {
						ViewVisibility.hide(binding.llAddressContainer)
						ViewVisibility.show(binding.cvImageContainer)
						binding.photoFrame.bringToFront()
						binding.ivPhoto.setImageURI(activity.photoUri)
					}
					// Type 101 highlights the camera button, other types the gallery button
					val activeButton = if (type == 101) {
						binding.tvTakePhotoFromField
					} else {
						binding.tvAddPhotoFromGallery
					}
					for (drawable in activeButton.compoundDrawables) {
						drawable?.colorFilter = PorterDuffColorFilter(-1, PorterDuff.Mode.SRC_IN)
					}
					activeButton.setTextColor(ContextCompat.getColor(activity, R.color.white))
					activeButton.setBackgroundResource(R.drawable.bg_filled_green_corner_4dp)
				} else {
					ViewVisibility.show(binding.llAddressContainer)
					ViewVisibility.hide(binding.cvImageContainer)
				}
			}
			11 -> {
				val activity = target as CymeTraDetailActivity
				// Only true closes the activity, and it first sets result -1 (RESULT_OK) so the
				// caller sees success. A false value is ignored.
				if (value as Boolean) {
					activity.setResult(-1)
					activity.finish()
				}
			}
			12 -> {
				val fragment = target as DashboardMenuFragment
				val item = value as DashboardMenuItem
				// Only the item's menu type reaches the fragment, and the rest of the item is
				// dropped.
				fragment.handleMenuItem(item.menuType)
			}
			13 -> {
				val fragment = target as SummaryFragment
				fragment.reload()
			}
			14 -> {
				val fragment = target as RegistrationFragment
				// True opens a dialog whose confirmation is handled by RegistrationDoneAction.
				// False shows the default error message instead.
				if (value as Boolean) {
					val message = fragment.getString(R.string.you_have_registered_successfuly)
					val okText = fragment.getString(R.string.ok)
					fragment.showDialogForResult(DialogContent<android.os.Parcelable>(buttonTextResId = okText, message = message), RegistrationDoneAction(fragment))
				} else {
					fragment.showError(fragment.getString(R.string.error_default_message))
				}
			}
			16 -> {
				val fragment = target as PoiMapFragment
				val pair = value as Pair<*, *>
				// Markers are touched only while the fragment is added and not detached, and only
				// for the PLACES filter. Updates arriving at any other time are dropped.
				if (fragment.isAdded && !fragment.isDetached) {
					when (fragment.filterType) {
						com.caldetra.guvenlekal.ui.fragment.map.MapNavigationFragment.FILTER_TYPE.PLACES -> {
							val context = fragment.requireContext()
							// One icon bitmap, from the POI type's icon at scale 0.75, is shared
							// by every marker in this update.
							val icon = createMarkerBitmap(context, fragment.poiType.getMarkerIconRes(), 0.75)
							val entries = (pair.second as MapDataV2).pois.map { poi ->
								var name = poi.name
								if (name == null) {
									name = ""
								}
								// A POI without a name gets an empty title, but a missing id
								// throws at the !! before any marker changes.
								Pair(poi.id!!.toInt(), MarkerSpec(LatLng(poi.latitude, poi.longitude), name, icon))
							}
							// Markers are kept in step with the POI ids. With markers {1, 2} and
							// POIs {2, 3}, marker 1 is removed, marker 3 is added and marker 2 is
							// left untouched.
							val ids = entries.map { it.first }
							// Remove markers whose POI is no longer in the data
							val iterator = fragment.markers.entries.iterator()
							while (iterator.hasNext()) {
								val entry = iterator.next()
								if (!ids.contains(entry.key)) {
									entry.value.remove()
									iterator.remove()
								}
							}
							// Existing markers are never re-added or refreshed, so a moved POI
							// keeps its old position until its id disappears and comes back.
							for (entry in entries) {
								if (!fragment.markers.containsKey(entry.first)) {
									val controller = fragment.map
									val spec = entry.second
									val marker = controller.addMarker(spec.icon, spec.position, spec.title)
									fragment.markers.put(entry.first, marker)
								}
							}
						}
						else -> {}
					}
				}
			}
			else -> {
				val fragment = target as QuestionFragment
				// Only true opens the result screen, always with HEALTHY as its result argument,
				// and forwardResult receives the tag "QAResultFragment" and false.
				if (value as Boolean) {
					val result = QAResultType.HEALTHY
					val resultFragment = QAResultFragment()
					FragmentArguments.attachArgument("result", result, resultFragment)
					fragment.forwardResult(resultFragment, "QAResultFragment", false)
				}
			}
		}
	}
	/**
	 * The camera move is forwarded to the stored lambda, and whatever the lambda returns is
	 * discarded.
	 */
	override fun onCameraMove() {
		val cameraMoveListener = target as () -> Any?
		cameraMoveListener.invoke()
	}
	/**
	 * Returns whatever loadClientMetrics gives, so this critical section exists only to run that
	 * load under the guard that calls it.
	 */
	override fun execute(): Any? {
		val job = target as ScheduledJob
		return job.loadClientMetrics()
	}

	/** Casts a value to the type expected by the call that receives it. */
	@Suppress("UNCHECKED_CAST")
	private fun <T> Any?.castTo(): T = this as T
}
