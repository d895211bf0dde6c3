/*
 * Routes callbacks from several Android, Firebase, RxJava and Play services interfaces through one
 * class. Each secondary constructor pairs a target object with an integer kind, and every
 * interface method casts target to the type it expects. The methods that serve several targets are
 * apply, the one-argument accept and onChanged, and they branch on kind. The other methods assume
 * a single target type and throw ClassCastException if given any other. No state is held beyond
 * the immutable kind and target, so all effects land on the target's own fields, LiveData and
 * services, mostly through postValue, which can be called from any thread.
 */
package app.dispatch3

import android.app.Activity.RESULT_OK
import android.location.Location
import android.os.SystemClock
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.risk.FamilyUserAdapter
import app.helper.FamilyStatusComparator
import app.helper.LogCompletionRunnable
import app.helper.OwnerFirstComparator
import app.helper.PulseThrottle
import app.helper.RelationNameComparator
import app.hilt.map.BaseMapFragment
import app.hilt.map.FragmentErrorConsumer
import app.hilt.map.MapTilesFragment
import app.hilt.map.createMarkerBitmap
import app.ui.AddFamilyMemberFragment
import app.ui.MernisCheckFragment
import app.ui.SuccessDialogListener
import app.ui.util.showDialogParams
import com.caldetra.guvenlekal.data.local.ButtonParams
import base.BaseViewModel
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.encoders.EncodingException
import com.google.firebase.abt.AbtException
import com.caldetra.guvenlekal.bluetoooth.server.HESBluetoothGattService
import com.caldetra.guvenlekal.data.local.DialogParams
import com.caldetra.guvenlekal.data.model.DynamicStatistics
import com.caldetra.guvenlekal.data.model.family.FamilyUser
import com.caldetra.guvenlekal.data.model.family.FamilyUserRequestStatus
import com.caldetra.guvenlekal.data.model.map.PulseData
import com.caldetra.guvenlekal.data.model.passport.BaseVaccineCardResponse
import com.caldetra.guvenlekal.Application
import com.caldetra.guvenlekal.data.repository.network.helper.NoMatchedMernisException
import com.caldetra.guvenlekal.data.repository.network.helper.TCKNAlreadyExistsException
import com.caldetra.guvenlekal.ui.activity.HomeActivity
import com.caldetra.guvenlekal.ui.activity.RiskDetailActivity
import app.cymetra.ui.CymeTraListFragment
import com.caldetra.guvenlekal.ui.activity.cymetra.CymeTraActivity
import com.caldetra.guvenlekal.ui.activity.cymetra.CymeTraDetailActivity
import com.caldetra.guvenlekal.ui.fragment.mask.MaskRequestContainerActivity
import com.caldetra.guvenlekal.viewmodel.DashboardViewModel
import com.caldetra.guvenlekal.viewmodel.CymeTraViewModel
import com.caldetra.guvenlekal.viewmodel.MernisCheckViewModel
import com.caldetra.guvenlekal.viewmodel.ReportBreachViewModel
import com.caldetra.guvenlekal.viewmodel.RiskDetailVM
import com.caldetra.guvenlekal.viewmodel.StatisticsViewModel
import com.caldetra.guvenlekal.viewmodel.VaccineCardListVM
import com.caldetra.guvenlekal.viewmodel.VaccineInfoVM
import android.database.sqlite.SQLiteDatabase as Database
import com.google.android.datatransport.runtime.retries.Function as RequestFunction
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.io.BufferedReader
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.ArrayList
import java.util.TreeMap
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
import com.google.android.gms.tasks.Task
import io.reactivex.ObservableEmitter
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import com.google.android.datatransport.runtime.backends.BackendRequest
import org.json.JSONException
import pl.allegro.finance.tradukisto.internal.GenderAwareIntegerToStringConverter
import pl.allegro.finance.tradukisto.internal.IntegerToStringConverter
import pl.allegro.finance.tradukisto.internal.ToStringConverter
import pl.allegro.finance.tradukisto.internal.languages.GenderType
import tr.gov.saglik.hayatevesigar.R
import com.google.android.datatransport.runtime.backends.TransportBackend

/**
 * Single listener implementation whose behaviour is selected by [kind];
 * [target] is the object the selected behaviour works on.
 */
class ListenerAdapter private constructor(
    val kind: Int,
    val target: Any,
) : RequestFunction<Any?, Any?, IOException>,
    com.google.android.gms.tasks.Continuation<Any?, Any?>,
    Consumer<Any?>,
    com.google.android.gms.tasks.OnCompleteListener<Any?>,
    BottomNavigationView.OnNavigationItemSelectedListener,
    ActivityResultCallback<ActivityResult>,
    Observer<Any?>,
    SwipeRefreshLayout.OnRefreshListener,
    io.reactivex.functions.BiConsumer<Any?, Any?>,
    GenderAwareIntegerToStringConverter {
    /**
     * Overload resolution on the parameter type picks the kind, and so the branch later callbacks
     * take. For example, ListenerAdapter(homeActivity) gets kind 5 and only makes sense as a
     * bottom-navigation listener. The target is kept as Any and recast on every callback.
     */
    constructor(remoteConfig: com.google.firebase.remoteconfig.FirebaseRemoteConfig) : this(2, remoteConfig)
    constructor(service: HESBluetoothGattService) : this(3, service)
    constructor(activity: HomeActivity) : this(5, activity)
    constructor(activity: RiskDetailActivity) : this(6, activity)
    constructor(activity: CymeTraDetailActivity) : this(7, activity)
    constructor(fragment: AddFamilyMemberFragment) : this(8, fragment)
    constructor(fragment: MernisCheckFragment) : this(9, fragment)
    constructor(fragment: CymeTraListFragment) : this(10, fragment)
    constructor(fragment: MapTilesFragment) : this(11, fragment)
    constructor(fragment: BaseMapFragment) : this(12, fragment)
    constructor(viewModel: DashboardViewModel) : this(13, viewModel)
    constructor(viewModel: CymeTraViewModel) : this(14, viewModel)
    constructor(viewModel: MernisCheckViewModel) : this(15, viewModel)
    constructor(viewModel: ReportBreachViewModel) : this(16, viewModel)
    constructor(viewModel: RiskDetailVM) : this(17, viewModel)
    constructor(viewModel: StatisticsViewModel) : this(18, viewModel)
    constructor(viewModel: VaccineCardListVM) : this(19, viewModel)
    constructor(viewModel: VaccineInfoVM) : this(20, viewModel)
    /**
     * The emitter of kind 4 is used only by onComplete, which reports failures through it.
     */
    constructor(emitter: ObservableEmitter<*>) : this(4, emitter)
    constructor(backend: TransportBackend) : this(1, backend)
    /**
     * Kind 21 wraps a plain converter so it can be passed where a gender-aware converter is
     * required.
     */
    constructor(converter: IntegerToStringConverter) : this(21, converter)

    /**
     * Serves the retry Function interface. Kind 0 runs the SQL text held as target against the
     * database passed in and returns null. Kind 1, from the TransportBackend constructor, returns
     * that backend's response to the request.
     */
    override fun apply(input: Any?): Any? {
        // Any kind other than 0 takes the HTTP path and requires a TransportBackend target and a
        // BackendRequest input.
        when (kind) {
            0 -> {
                // The target String is the whole SQL text; any SQLException from compiling or
                // executing it propagates to the caller.
                val sql = target as String
                (input as Database).compileStatement(sql).execute()
                return null
            }
            else -> {
                val backend = target as TransportBackend
                val request = input as BackendRequest
                // The HTTP exchange (gzipped JSON POST, redirects handed back, LogResponse wait
                // time) is CctTransportBackend's private doSend, which its public send runs.
                return backend.send(request)
            }
        }
    }

    /**
     * The gender type is ignored and the call is delegated, so every gender yields the same words
     * for the same integer.
     */
    override fun asWords(integer: Int?, type: GenderType?): String =
        (target as IntegerToStringConverter).asWords(integer)

    /**
     * Continuation for an activation task: it returns true once a successful task has been handled
     * and false otherwise, without rethrowing the task's exception or reading its result.
     */
    override fun then(task: Task<Any?>): Any? {
        val remoteConfig = target as com.google.firebase.remoteconfig.FirebaseRemoteConfig
        val activated: Boolean
        // All of the following happens only when task.isSuccessful is true. The held value is replaced
        // under the cache lock before the backing file is deleted under the storage lock.
        if (task.isSuccessful) {
            val cacheClient = remoteConfig.fetchedConfigsCache
            synchronized(cacheClient) {
                // The cache now holds an already-completed task whose result is null, in place of
                // whatever task it held before.
                cacheClient.cachedContainerTask = com.google.android.gms.tasks.Tasks.forResult(null)
            }
            val storage = cacheClient.storageClient
            synchronized(storage) {
                storage.context.deleteFile(storage.fileName)
            }
            // A null result still counts as activated: only a log line differs, and true is still
            // returned.
            if (task.result != null) {
                val experiments = (task.result as com.google.firebase.remoteconfig.internal.ConfigContainer).abtExperiments
                // Experiments are pushed only when an ABT client exists; with none, the experiment
                // list is read but not passed on.
                if (remoteConfig.firebaseAbt != null) {
                    try {
                        val list = com.google.firebase.remoteconfig.FirebaseRemoteConfig.toExperimentInfoMaps(experiments)
                        remoteConfig.firebaseAbt.replaceAllExperiments(list)
                    } catch (e: JSONException) {
                        Log.e("FirebaseRemoteConfig", "Could not parse ABT experiments from the JSON response.", e)
                    } catch (e: AbtException) {
                        Log.w("FirebaseRemoteConfig", "Could not update ABT experiments.", e)
                    }
                }
            } else {
                Log.e("FirebaseRemoteConfig", "Activated configs written to disk are null.")
            }
            activated = true
        } else {
            activated = false
        }
        return activated
    }

    /**
     * Handles failures only: a task that failed or carries an exception errors the emitter with
     * that exception, or with an IllegalStateException if none was set. A successful task leaves
     * the emitter untouched.
     */
    override fun onComplete(task: Task<Any?>) {
        val emitter = target as ObservableEmitter<*>
        if (!task.isSuccessful || task.exception != null) {
            val e = task.exception ?: IllegalStateException("Can't get location from FusedLocationProviderClient")
            emitter.onError(e)
        }
    }

    /**
     * BottomNavigationView uses the Boolean returned by HomeActivity to decide whether the item is
     * shown as selected.
     */
    override fun onNavigationItemSelected(menuItem: MenuItem): Boolean =
        (target as HomeActivity).onBottomNavItemSelected(menuItem)

    /**
     * Any result code other than RESULT_OK, including a cancelled launch, leaves the risk detail
     * as it was.
     */
    override fun onActivityResult(obj: ActivityResult) {
        val riskDetailActivity = target as RiskDetailActivity
        val activityResult = obj
        if (activityResult.getResultCode() == RESULT_OK) {
            riskDetailActivity.viewModel.fetchRiskDetail()
        }
    }

    override fun onRefresh() {
        // Pull to refresh on the HES-code list reloads the tab shown, as a later resume does.
        val fragment = target as CymeTraListFragment
        // flagged is read when the gesture fires, not when this listener was created.
        fragment.viewModel.refresh(fragment.viewModel.flagged)
    }

    /**
     * BiConsumer for kind 18: obj2 is ignored and only the statistics value decides the state,
     * with a null value posting Failure.
     */
    override fun accept(obj: Any?, obj2: Any?) {
        val statisticsViewModel = target as StatisticsViewModel
        val dynamicStatistics = obj as DynamicStatistics?
        if (dynamicStatistics != null) {
            statisticsViewModel.dynamicStatisticsState.postValue(BaseViewModel.State.Success(dynamicStatistics))
        } else {
            statisticsViewModel.dynamicStatisticsState.postValue(BaseViewModel.State.Failure())
        }
    }

    /**
     * Consumer path shared by many targets; any kind without its own branch falls into the last
     * one, which expects a VaccineInfoVM as kind 20 supplies.
     */
    override fun accept(o: Any?) {
        when (kind) {
            3 -> {
                val service = target as HESBluetoothGattService
                // A null location skips both the pulse and the cached location, but
                // onLocationProcessed still runs.
                val location2 = o as Location?
                if (location2 != null) {
                    val mapService = service.mapService
                    // Pulses are sent at most once every five seconds.
                    if (SystemClock.elapsedRealtime() - PulseThrottle.lastPulseTime >= 5000L) {
                        PulseThrottle.lastPulseTime = SystemClock.elapsedRealtime()
                        // The send is subscribed on the io scheduler and its outcome is only
                        // logged, so a failed pulse is not retried here.
                        mapService.sendPulse(PulseData(location2.latitude, location2.longitude))
                            .subscribeOn(Schedulers.io())
                            .subscribe(LogCompletionRunnable.INSTANCE, FragmentErrorConsumer.INSTANCE)
                    }
                    // lastLocation is updated on every non-null fix, including ones the throttle
                    // skipped.
                    service.lastLocation = location2
                }
                service.onLocationProcessed()
            }
            12 -> {
                val mapFragment = target as BaseMapFragment
                val location3 = o as Location?
                if (location3 != null) {
                    mapFragment.lastLocation = location3
                    if (mapFragment.usesNearbyMode()) {
                        // Nearby mode uses the map's built-in my-location layer instead of a
                        // custom marker.
                        mapFragment.map.setMyLocationEnabled(true)
                        mapFragment.moveToLocation(location3)
                    } else if (mapFragment.showsMyLocation()) {
                        mapFragment.lastLocation = location3
                        // The previous custom marker is removed before the new one is added, so at
                        // most one current-location marker stays on the map.
                        mapFragment.marker?.remove()
                        val latLng = LatLng(location3.latitude, location3.longitude)
                        val mapController = mapFragment.map
                        val context = mapFragment.requireContext()
                        mapFragment.marker = mapController.addMarkerAt(
                            createMarkerBitmap(
                                context,
                                R.drawable.map_current_location_marker
                            ),
                            latLng
                        )
                        mapFragment.moveToLocation(location3)
                    } else {
                        mapFragment.moveToLocation(location3)
                    }
                    mapFragment.onMyLocationFetched(location3)
                }
            }
            // Posts true for any input; o is never read.
            13 -> (target as DashboardViewModel).loadError.postValue(true)
            14 -> {
                val cymeTraViewModel = target as CymeTraViewModel
                // Both stored update dates are reset to 0L before the loading and saving flags
                // change; o is not read.
                cymeTraViewModel.sharedPreferencesHelper.setCymeTraListUpdateDate(0L)
                cymeTraViewModel.sharedPreferencesHelper.setCymeTraForChildrenListUpdateDate(0L)
                cymeTraViewModel.loading.postValue(false)
                cymeTraViewModel.saving.postValue(true)
            }
            15 -> {
                val mernisCheckViewModel = target as MernisCheckViewModel
                // Only these two exception types are mapped; any other throwable, or null, posts
                // nothing.
                val th = o as Throwable?
                when (th) {
                    is TCKNAlreadyExistsException -> mernisCheckViewModel.identityError.postValue(MernisCheckViewModel.IdentityType.TCKN)
                    is NoMatchedMernisException -> mernisCheckViewModel.noMatchEvent.postValue(Unit)
                }
            }
            // PROGRESS is posted for any input; o is not read.
            16 -> (target as ReportBreachViewModel).submissionState.postValue(
                ReportBreachViewModel.SubmissionState.PROGRESS
            )
            17 -> {
                val riskDetailVM = target as RiskDetailVM
                // Loading is hidden before the error is posted, and the text is a fixed localized
                // string rather than the failure's own message.
                riskDetailVM.hideLoading()
                riskDetailVM.riskDetailError.postValue(Application.getAppContext().getString(R.string.unexpectederroroccured))
            }
            19 -> {
                val vaccineCardListVM = target as VaccineCardListVM
                // The input must be a non-null response; only its result is posted, replacing the
                // list's previous value.
                val baseVaccineCardResponse = o as BaseVaccineCardResponse<*>
                vaccineCardListVM.hideLoading()
                (vaccineCardListVM.vaccineCards as androidx.lifecycle.MutableLiveData<Any?>).postValue(baseVaccineCardResponse.result)
            }
            else -> (target as VaccineInfoVM).hideLoading()
        }
    }

    /**
     * Observer path: kinds 7, 8 and 9 have their own branches, and the last branch expects the
     * MapTilesFragment target of kind 11.
     */
    override fun onChanged(value: Any?) {
        when (kind) {
            7 -> {
                val cymeTraDetailActivity = target as CymeTraDetailActivity
                val status = value as Boolean
                // false leaves the screen unchanged; true shows a success dialog with a single OK
                // button, handled by SuccessDialogListener.
                if (status) {
                    val text = cymeTraDetailActivity.getString(R.string.process_successful)
                    cymeTraDetailActivity.showDialogParams(
                        DialogParams(
                            text = text,
                            neutralButtonParams = ButtonParams(R.string.ok)
                        ),
                        SuccessDialogListener(cymeTraDetailActivity)
                    )
                }
            }
            8 -> {
                val familyFragment = target as AddFamilyMemberFragment
                val arrayList = value as ArrayList<FamilyUser>
                // The spinner is hidden before any sorting, and the !! calls require the fragment
                // view to contain both the spinner and the recycler view.
                familyFragment.fragmentView.findViewById<ProgressBar>(R.id.loadingSpinner)!!.visibility = View.GONE
                val user = familyFragment.userContext.user

                // groupBy keeps groups in the order their status first appears, with each group in
                // input order. The map is made mutable so sorted lists can replace values while
                // iterating, which is not a structural change.
                val groupedUsers = arrayList.groupBy { it.familyRequestStatus }
                val linkedHashMap = groupedUsers.toMutableMap()

                for (entry in linkedHashMap.entries) {
                    linkedHashMap[entry.key] = entry.value.sortedWith(RelationNameComparator(user))
                }
                // The SENT group is sorted again with OwnerFirstComparator; sortedWith is stable,
                // so users it ranks equal keep their relation-name order from the first pass.
                val list2 = linkedHashMap[FamilyUserRequestStatus.SENT]
                if (list2 != null) {
                    linkedHashMap[FamilyUserRequestStatus.SENT] = list2.sortedWith(OwnerFirstComparator(user))
                }
                // The TreeMap reorders whole groups by FamilyStatusComparator. For example, input
                // [A:SENT, B:another status, C:SENT] ends as the two groups in comparator order,
                // whatever order the input had, each sorted as above.
                val treeMap = TreeMap<FamilyUserRequestStatus, List<FamilyUser>>(FamilyStatusComparator.INSTANCE)
                treeMap.putAll(linkedHashMap)
                val arrayList2 = ArrayList<FamilyUser>()
                for (entry2 in treeMap.entries) {
                    arrayList2.addAll(entry2.value)
                }
                val familyList = ArrayList(arrayList2)
                // A placeholder row, labelled add_new_user in both relation names, is always
                // inserted at index 0, ahead of every real user.
                familyList.add(
                    0,
                    FamilyUser(
                        id = "",
                        ownerRelationName = familyFragment.getString(R.string.add_new_user),
                        userRelationName = familyFragment.getString(R.string.add_new_user)
                    )
                )
                // If the recycler view has no adapter yet, the built list is dropped. Otherwise
                // the whole list and the current user are replaced and a full rebind is requested.
                val familyUserAdapter = familyFragment.fragmentView.findViewById<RecyclerView>(R.id.family_recycler_view)!!.adapter as FamilyUserAdapter?
                if (familyUserAdapter != null) {
                    val user2 = familyFragment.userContext.user
                    familyUserAdapter.familyUsers = familyList
                    familyUserAdapter.currentUser = user2
                    familyUserAdapter.notifyDataSetChanged()
                }
            }
            9 -> {
                val confirmationFragment = target as MernisCheckFragment
                val success = value as Boolean
                // Navigation runs only for a true value while the fragment is still added and not
                // detached.
                if (success && confirmationFragment.isAdded && !confirmationFragment.isDetached) {
                    val fragmentActivity = confirmationFragment.activity
                    if (fragmentActivity is HomeActivity) {
                        // homeDestination 0 opens the home fragment, 2 is passed on as the
                        // destination, and any other value falls back to
                        // HomeActivity.INITIAL_INDEX.
                        if (confirmationFragment.homeDestination == 0) {
                            (confirmationFragment.activity as HomeActivity).showHomeFragment()
                        } else if (confirmationFragment.homeDestination == 2) {
                            (confirmationFragment.activity as HomeActivity).showDestinationFragment(confirmationFragment.homeDestination)
                        } else {
                            (confirmationFragment.activity as HomeActivity).showDestinationFragment(HomeActivity.INITIAL_INDEX)
                        }
                    } else if (fragmentActivity is MaskRequestContainerActivity) {
                        (confirmationFragment.activity as MaskRequestContainerActivity).showFirstFragment()
                    } else if (fragmentActivity is CymeTraActivity) {
                        (confirmationFragment.activity as CymeTraActivity).showCymeTraFragment(true)
                    } else {
                        // Hosts other than the three activity types checked above receive the
                        // outcome as a fragment result instead of a navigation call.
                        confirmationFragment.sendFragmentResult()
                    }
                }
            }
            else -> {
                val suggestionFragment = target as MapTilesFragment
                // A null or empty suggestion list leaves the current adapter in place.
                val list = value as List<String?>?
                if (list != null && list.isNotEmpty()) {
                    if (suggestionFragment.isAdded && !suggestionFragment.isDetached) {
                        // A new ArrayAdapter is built on each non-empty update and replaces the
                        // search input's adapter; binding!! requires the view binding to still be
                        // set.
                        val arrayAdapter = ArrayAdapter(suggestionFragment.requireContext(), android.R.layout.simple_list_item_1, list)
                        suggestionFragment.binding!!.searchInput.setAdapter(arrayAdapter)
                        arrayAdapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }
}
