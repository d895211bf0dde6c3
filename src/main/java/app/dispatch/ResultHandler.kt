/*
 * Lets one object act as a LiveData observer, a datatransport critical section or an RxJava
 * consumer, with the private constructor's integer type telling which. Mode 0 loads a batch of
 * stored events for a transport context inside execute, and mode 1 saves a push token into shared
 * preferences inside accept. Modes 2 to 7 receive LiveData values in onChanged and update a
 * screen: phone verification, CymeTra creation and listing, map markers and risk areas, map search
 * suggestions, and a question form. The receiver, payload and type never change after
 * construction, so each call depends only on those three values and the argument passed in.
 */
package app.dispatch

import android.graphics.Bitmap
import android.graphics.Canvas
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import app.binding.MultiActionClickListener
import app.binding3.ButtonGroupBinding
import app.binding3.FlipperBinding
import app.binding3.FormBinding3
import app.binding3.FormScrollBinding
import app.binding3.MapSearchBinding
import app.binding3.TabbedListBinding
import app.helper.FamilyUserHelper
import app.helper.ViewUtils
import app.hes.HesRepository
import app.cymetra.ui.CymeTraCreateBottomSheet
import app.cymetra.ui.CymeTraListFragment
import app.hilt.map.DialogCloseClickListener
import app.hilt.map.PickLocationMapFragment
import app.hilt.map.SuggestionClickListener2
import app.hilt.map.createMarkerBitmap
import app.hilt.map.getMarkerIconRes
import com.google.maps.android.ui.IconGenerator
import mapmodel.MarkerData
import app.qa.fragment.QaQuestionsFragment
import app.risk.CymeTraAdapter
import io.reactivex.functions.Consumer
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard as SyncGuard
import androidx.appcompat.view.ContextThemeWrapper
import app.ui.util.NavigationDialogListener
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.material.checkbox.MaterialCheckBox
import com.caldetra.guvenlekal.Application
import com.caldetra.guvenlekal.data.model.PushToken
import com.caldetra.guvenlekal.data.model.family.FamilyUser
import com.caldetra.guvenlekal.data.model.cymetra.CymeTra
import com.caldetra.guvenlekal.data.model.cymetra.CymeTraForChild
import com.caldetra.guvenlekal.data.model.map.MapDataParameters
import com.caldetra.guvenlekal.data.model.map.MapDataV2
import com.caldetra.guvenlekal.data.model.map.Poi
import com.caldetra.guvenlekal.data.model.map.SuggestionResult
import com.caldetra.guvenlekal.data.model.qa.QA
import com.caldetra.guvenlekal.data.model.qa.QAAnswer
import com.caldetra.guvenlekal.data.model.qa.QAQuestion
import com.caldetra.guvenlekal.data.repository.local.SharedPreferencesHelper
import com.caldetra.guvenlekal.ui.activity.UpdateAccountNumberActivity
import com.caldetra.guvenlekal.ui.activity.cymetra.CymeTraDetailActivity
import com.caldetra.guvenlekal.ui.fragment.map.MapNavigationFragment
import java.util.Objects
import tr.gov.saglik.hayatevesigar.R
import com.google.android.datatransport.runtime.TransportContext as DispatchRequest
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore

/**
 * One class stands in for several callbacks, and `type` records which constructor built it. Mode 0
 * serves execute, mode 1 serves accept, and modes 2 to 7 serve i. The receiver and payload types
 * are fixed by the constructor, and every entry point casts them back on that assumption.
 */
class ResultHandler private constructor(
    val type: Int,
    val receiver: Any,
    val payload: Any
) : Observer<Any?>, SyncGuard.CriticalSection<Any?>, Consumer<Any?> {
    // mode 0
    constructor(tracker: EventStore, context: DispatchRequest) : this(0, tracker, context)

    // mode 1
    constructor(repository: HesRepository, pushToken: PushToken) : this(1, repository, pushToken)

    /**
     * Runs as the body of a SynchronizationGuard critical section, so the guard decides when it
     * runs, and its return value is the list of events that the EventStore loads for the transport
     * context. It assumes the mode 0 constructor built this object, and any other mode fails on
     * the first cast.
     */
    override fun execute(): Any {
        val tracker = receiver as EventStore // Cast back to EventStore
        val context = payload as DispatchRequest // Cast back to DispatchRequest
        return tracker.loadBatch(context)
    }

    /**
     * Runs as an RxJava error consumer, so t must be a Throwable or the cast throws. Whatever the
     * error, it writes the push token held in the payload into the repository's preferences.
     */
    override fun accept(t: Any?) {
        val repository = receiver as HesRepository //Cast back to HesRepository
        val pushToken = payload as PushToken // Cast back to PushToken
        val throwable = t as Throwable // Cast back to Throwable

        // This is lambda function body
        val preferenceHelper = repository.preferences
        // Throws a NullPointerException here if the repository has no preferences helper, before
        // any write is attempted.
        Objects.requireNonNull<SharedPreferencesHelper?>(preferenceHelper)
        val editor = preferenceHelper.preferences.edit()
        // The token is stored as its Gson JSON string under the key PUSH_TOKEN, and apply()
        // commits the edit to memory at once but writes it to disk in the background.
        editor.putString("PUSH_TOKEN", preferenceHelper.gson.toJson(pushToken))
        editor.apply()
    }

    // mode 2
    constructor(activity: UpdateAccountNumberActivity, binding: FormBinding3) : this(
        2,
        activity,
        binding,
    )

    // mode 3
    constructor(binding: FormScrollBinding, fragment: CymeTraCreateBottomSheet) : this(
        3,
        binding,
        fragment,
    )

    // mode 4
    constructor(fragment: CymeTraListFragment, binding: TabbedListBinding) : this(
        4,
        fragment,
        binding,
    )

    // mode 5
    constructor(fragment: MapNavigationFragment, binding: ButtonGroupBinding) : this(
        5,
        fragment,
        binding,
    )

    // mode 6
    constructor(binding: FlipperBinding, fragment: QaQuestionsFragment) : this(
        6,
        binding,
        fragment,
    )

    // mode 7
    constructor(fragment: PickLocationMapFragment, binding: MapSearchBinding) : this(
        7,
        fragment,
        binding,
    )


    /**
     * Branches on type: 2 to 5 and 7 each have their own branch, while 6 and every other value
     * reach the else branch, which expects a FlipperBinding and a QaQuestionsFragment. An object
     * built as mode 0 or 1 and passed here would therefore fail a cast in that branch.
     */
    override fun onChanged(t: Any?) {
        when (type) { // Use the mode to determine the type of lambda being passed in
            2 -> {
                val activity = this.receiver as UpdateAccountNumberActivity
                val binding = payload as FormBinding3
                // A null value fails this cast, so the observed LiveData must always deliver a
                // true or false result.
                val isVerified = t as Boolean


// This is lambda function body
                if (isVerified) {
                    // The countdown is stopped on success so that it cannot keep running behind
                    // the success dialog.
                    if (activity.countDownTimer != null) {
                        activity.countDownTimer!!.cancel()
                    }
                    // The dialog cannot be cancelled, so the user can only leave it through the OK
                    // button, which NavigationDialogListener handles.
                    val alertDialogBuilder = AlertDialog.Builder(activity)
                    alertDialogBuilder.setTitle(activity.getString(R.string.update_phone_number_success_title))
                    alertDialogBuilder.setPositiveButton(R.string.ok, NavigationDialogListener(activity))
                    alertDialogBuilder.setCancelable(false)
                    alertDialogBuilder.show()
                } else {
                    // On failure the field shows the error and is made enabled and fully opaque
                    // again, and the first button is re-enabled, so the user can enter the code
                    // and submit once more.
                    binding.input.error = activity.getString(R.string.validation_verification_code_error)
                    binding.input.isEnabled = true
                    binding.input.alpha = 1f
                    binding.input.requestFocus()
                    binding.firstButton.isEnabled = true
                }
            }

            3 -> {
                val binding = this.receiver as FormScrollBinding
                val fragment = payload as CymeTraCreateBottomSheet
                val cymeTra = t as CymeTraForChild?

// This is lambda function body
                binding.submitButton.isClickable = true
                if (cymeTra != null) {
                    val childCymeTra = cymeTra.cymeTra
                    // Copies childInfo onto the CymeTra object itself, so the detail screen gets
                    // it through that object.
                    childCymeTra.childInfo = cymeTra.childInfo
                    // The activity is taken from the fragment before dismiss, and the detail
                    // screen is launched from it with true as the third argument.
                    val activity = fragment.requireActivity()
                    CymeTraDetailActivity.launch(activity, childCymeTra, true)
                    fragment.dismiss()
                }
            }

            4 -> {
                val fragment = this.receiver as CymeTraListFragment
                val binding = payload as TabbedListBinding
                val hesCodes = t as MutableList<CymeTraForChild>?

// This is lambda function body
                if (hesCodes.isNullOrEmpty()) {
                    fragment.updateEmptyState(true)
                } else {
                    fragment.updateEmptyState(false)
                    // flattens to [CymeTra] for adapter
                    val cymeTraList: MutableList<CymeTra> = ArrayList<CymeTra>(hesCodes.size)
                    for (c in hesCodes) {
                        val cymeTra = c.cymeTra
                        cymeTra.childInfo = c.childInfo
                        cymeTraList.add(cymeTra)
                    }
                    (binding.recyclerView.adapter as CymeTraAdapter).submitList(cymeTraList)
                }
                // Both branches end here, so the pull-to-refresh indicator stops whether or not
                // data arrived.
                binding.refreshLayout.isRefreshing = false
            }

            5 -> {
                val fragment = this.receiver as MapNavigationFragment
                val binding = payload as ButtonGroupBinding
                val dataParamsAndResult = t as Pair<MapDataParameters?, MapDataV2?>

                // update map UI with new data
// This is lambda function body
                if (!fragment.isAdded || fragment.isDetached) {
                    return
                }

                ViewUtils.hide(binding.loadingSpinner)
                Log.e(
                    "ERRR",
                    dataParamsAndResult.first!!.mode.toString() + ""
                )
                // The parameters must be non-null here, or the !! throws. Modes 0 to 5 map to
                // values 1 to 6, and any other mode maps to 1.
                val mode = dataParamsAndResult.first!!.mode
                var marker: Int
                marker = if (mode == 0) {
                    1
                } else if (mode == 1) {
                    2
                } else if (mode == 2) {
                    3
                } else if (mode == 3) {
                    4
                } else if (mode == 4) {
                    5
                } else if (mode == 5) {
                    6
                } else {
                    1
                }
                // Subtracting one gives back the original mode for 0 to 5. So mode 1 shows POI
                // markers, modes 2 to 4 show a risk area, mode 5 shows family members, and mode 0
                // or an unknown mode (both giving 0) does nothing.
                when (marker - 1) {
                    1 -> {
                        val context = fragment.requireContext()
                        // One bitmap, built from the fragment filter's icon resource at scale
                        // 0.75, is shared by every POI marker in this update.
                        val icon: Bitmap = createMarkerBitmap(
                            context,
                            fragment.filter.getMarkerIconRes(),
                            0.75
                        )

                        // skip POIs without an id
                        val pois: MutableList<Poi> = ArrayList<Poi>()
                        // TextUtils.isEmpty is true for both null and empty ids, so only POIs with
                        // a non-empty id become markers.
                        for (poi in dataParamsAndResult.second!!.pois) {
                            if (!TextUtils.isEmpty(poi.id)) {
                                pois.add(poi)
                            }
                        }
                        val markers: MutableList<Pair<Int, MarkerData>> =
                            ArrayList<Pair<Int, MarkerData>>(pois.size)
                        for (poi in pois) {
                            val longitude: Double = poi.longitude
                            val latitude: Double = poi.latitude
                            val title = (if (poi.name == null) "" else poi.name)!!
                            // Each marker is keyed by the hash code of its POI id and labelled
                            // with the POI name, or an empty title when the name is null.
                            markers.add( // adds new marker to 'markers'
                                Pair(
                                    if (poi.id == null) 0
                                    else {
                                        poi.id.hashCode()
                                    },
                                    MarkerData(LatLng(latitude, longitude), title, icon)
                                )
                            )
                        }
                        // Returns straight away, so none of the family-map code below runs for POI
                        // results.
                        fragment.updateMarkers(markers)
                        return
                    }

                    // Modes 2, 3 and 4 all pass the whole result to showRiskArea, which must not
                    // be null.
                    2 -> {
                        fragment.showRiskArea(dataParamsAndResult.second!!)
                        return
                    }

                    3 -> {
                        fragment.showRiskArea(dataParamsAndResult.second!!)
                        return
                    }

                    4 -> {
                        fragment.showRiskArea(dataParamsAndResult.second!!)
                        return
                    }

                    5 -> {
                        if (fragment.isAdded && !fragment.isDetached) {
                            ViewUtils.hide(binding.infoCountText)
                            // Clear it out
                            fragment.markers.clear()
                            fragment.map.clear()
                            val family = dataParamsAndResult.second!!.family
                            // The fragment keeps the full family list, users without an id
                            // included, while only users with an id get a marker below.
                            fragment.familyUsers = family
                            val familyUsers: MutableList<FamilyUser> = ArrayList<FamilyUser>()
                            for (user in family) {
                                if (!TextUtils.isEmpty(user.id)) {
                                    familyUsers.add(user)
                                }
                            }
                            val textMarkersList: MutableList<Pair<Int, MarkerData>> =
                                ArrayList<Pair<Int, MarkerData>>(familyUsers.size)
                            for (user in familyUsers) {
                                // marker id derived from the user id
                                val markerId = user.id.hashCode()
                                val title = FamilyUserHelper.getRelationName(user, fragment.userContext.user)
                                val context = fragment.requireContext()
                                val markerLabel =
                                    FamilyUserHelper.getInitials(user, fragment.userContext.user)
                                // checks whether the user is infected
                                val specialInfected = FamilyUserHelper.isInfected(
                                    user,
                                    fragment.userContext.user
                                )
                                // The marker view is inflated with the fragment's context, while
                                // the IconGenerator that draws it uses the application context.
                                val iconGenerator = IconGenerator(Application.getAppContext())
                                val inflate = LayoutInflater.from(context).inflate(
                                    R.layout.marker_text, null
                                )
                                val markerTextView: TextView? =
                                    inflate.findViewById<TextView?>(R.id.markerText)
                                val markerImageView: ImageView? =
                                    inflate.findViewById<ImageView?>(R.id.imageView)
                                // Infected members get a separate background drawable, and the
                                // relation name becomes the marker title while the initials are
                                // its text.
                                if (specialInfected) {
                                    markerImageView!!.setBackgroundResource(R.drawable.ic_icon_family_marker_infected)
                                } else {
                                    markerImageView!!.setBackgroundResource(R.drawable.ic_icon_family_marker)
                                }
                                markerTextView!!.text = markerLabel
                                iconGenerator.setContentView(inflate)
                                // Measures, lays out and draws the container into a transparent
                                // bitmap of its measured size.
                                val r = iconGenerator.makeIcon(null)
                                val markerData = MarkerData(
                                    LatLng(
                                        user.latitude, user.longitude
                                    ),
                                    title,
                                    r
                                )
                                textMarkersList.add(Pair(markerId, markerData))
                            }
                            // updates the markers
                            fragment.updateMarkers(textMarkersList)
                            // map.clear() removed every overlay, so a known current location is
                            // passed back to updateCurrentLocation, with false as the second
                            // argument.
                            if ((fragment.currentLocation != null)) {
                                fragment.updateCurrentLocation(fragment.currentLocation!!, false)
                            }
                            // When the family list is empty, a message dialog is shown instead of
                            // fitting the camera, and no marker click listener is set.
                            if (dataParamsAndResult.second!!.family
                                    .isEmpty()
                            ) {
                                if (fragment.isAdded && !fragment.isDetached) {
                                    // Any dialog the fragment already holds is dismissed first, so
                                    // only one of these dialogs is open at a time.
                                    if (fragment.dialog != null) {
                                        fragment.dialog!!.dismiss()
                                    }
                                    val builder =
                                        AlertDialog.Builder(
                                            ContextThemeWrapper(
                                                fragment.getContext(),
                                                R.style.DialogTheme
                                            )
                                        )
                                    builder.setTitle("")
                                    builder.setMessage(fragment.getString(R.string.map_no_family_message))
                                    builder.setCancelable(false)
                                    builder.setPositiveButton(fragment.getString(R.string.ok), DialogCloseClickListener.INSTANCE)
                                    fragment.dialog = builder.create()
                                    fragment.dialog!!.show()
                                }
                            } else {
                                // Builds the smallest bounds that contain every marker, with
                                // longitude treated as a circle so that bounds may cross the
                                // antimeridian, and then moves the camera to them.
                                if (!fragment.markers.isEmpty()) {
                                    // Latitude is a plain minimum and maximum. defaultValueLng
                                    // acts as the west edge and maxLng as the east edge, and NaN
                                    // means that no point has been seen yet.
                                    var minLat: Double = Double.POSITIVE_INFINITY
                                    var maxLat: Double = Double.NEGATIVE_INFINITY
                                    var defaultValueLng: Double = Double.NaN
                                    var maxLng: Double = defaultValueLng
                                    for (markerData in fragment.markers.values) {
                                        val latLng = com.google.android.gms.common.internal.Preconditions.checkNotNull(
                                            markerData.position!!,
                                            "point must not be null"
                                        )
                                        minLat = Math.min(minLat, latLng.latitude)
                                        maxLat = Math.max(maxLat, latLng.latitude)
                                        val lng: Double = latLng.longitude
                                        // The first point sets both the west and east edges to its
                                        // own longitude.
                                        if (defaultValueLng
                                                .isNaN()
                                        ) {
                                            maxLng = lng
                                            defaultValueLng = maxLng
                                            continue
                                        }
                                        // Checks whether lng already lies between west and east.
                                        // When west is greater than east the range wraps past 180,
                                        // so either side of it counts.
                                        if (if ((defaultValueLng <= maxLng))
                                                ((defaultValueLng <= lng) && (lng <= maxLng))
                                            else
                                                ((defaultValueLng <= lng) || (lng <= maxLng))
                                        ) {
                                        } else {
                                            // A point outside the range moves whichever edge needs
                                            // the smaller eastward gap to reach it. Example: west
                                            // = east = 170 and lng = -170 give (170+170+360)%360 =
                                            // 340 and (-170-170+360)%360 = 20, so east becomes
                                            // -170 and the bounds span 20 degrees across the
                                            // antimeridian.
                                            if (((defaultValueLng - lng + 360.0) % 360.0
                                                        < ((lng - maxLng + 360.0) % 360.0))
                                            ) {
                                                defaultValueLng = lng
                                            } else {
                                                maxLng = lng
                                            }
                                        }
                                    }
                                    // The padding is 15 percent of the screen width, so a screen
                                    // 1080 pixels wide gives 162 pixels.
                                    val padding: Int =
                                        (0.15 * fragment.resources.displayMetrics.widthPixels).toInt()
                                    // Throws an IllegalStateException if no position was read,
                                    // because the west edge would still be NaN.
                                    com.google.android.gms.common.internal.Preconditions.checkState(
                                        !defaultValueLng.isNaN(),
                                        "no included points"
                                    )
                                    // The southwest corner pairs the lowest latitude with the west
                                    // edge, and the northeast corner pairs the highest latitude
                                    // with the east edge, so west may be greater than east when
                                    // the bounds cross 180.
                                    val southwest =
                                        LatLng(minLat, defaultValueLng)
                                    val northeast =
                                        LatLng(maxLat, maxLng)
                                    val bounds =
                                        LatLngBounds(southwest, northeast)
                                    fragment.focusMap(
                                        null, null, bounds,
                                        padding
                                    )
                                }
                                // The marker click listener is set only when the family list is
                                // not empty.
                                fragment.map.setOnMarkerClickListener(fragment.markerClickListener)
                            }
                        }

                    }

                    else -> {}
                }
                // Ends the map branch for every mapped mode, so control never falls through to the
                // other branches.
                return
            }

            7 -> {
                val fragment = this.receiver as PickLocationMapFragment
                val binding = payload as MapSearchBinding
                // A null suggestion list leaves the search bar's current adapter and click
                // listener unchanged.
                val suggestions = t as List<SuggestionResult>? ?: return
                // The list shows each result's name, and a pick moves the map to that result.
                binding.tileMapSearchBar.setAdapter(ArrayAdapter(fragment.requireContext(), android.R.layout.simple_list_item_1, suggestions))
                // The click listener gets the same list that the adapter shows, so a clicked
                // position refers to the matching suggestion.
                binding.tileMapSearchBar.onItemClickListener = SuggestionClickListener2(binding, suggestions, fragment)
            }

            else -> {
                // Only the first question is shown. A null QA, null questions, an empty list or a
                // null first entry each return before any view is built.
                val binding = this.receiver as FlipperBinding
                val fragment = payload as QaQuestionsFragment
                val qa = t as QA?
                if (qa == null) return
                val questionResponse: List<QAQuestion?> = qa.questions ?: return
                val question =
                    if (!questionResponse.isEmpty()) questionResponse[0] else null
                if (question == null) return

                val questionView = binding.viewFlipper
                // The flipper from the fragment's own binding is used only to supply the context
                // and layout params, because attachToRoot is false. The view is added to the
                // receiver binding's flipper at the end.
                val itemsContainer: ViewGroup = fragment.binding!!.viewFlipper
                val v = LayoutInflater.from(itemsContainer.context)
                    .inflate(
                        R.layout.layout_qa_question_item, itemsContainer, false
                    )
                val qaQuestionHeader =
                    v.findViewById<TextView>(R.id.qa_question_header)!!
                val answerContainer =
                    v.findViewById<LinearLayout>(R.id.answer_container)!!
                val submit = v.findViewById<Button>(R.id.submit)!!
                qaQuestionHeader.text = question.text
                // The submit listener gets the answer container and the question, so when it runs
                // it can read the check boxes that are added below.
                submit.setOnClickListener(
                    MultiActionClickListener(answerContainer, fragment, question)
                )
                // The question must have a non-null answer list, or the !! throws. Each answer
                // becomes one full-width MaterialCheckBox, in list order.
                val answers: List<QAAnswer> = question.answers!!
                for (answer in answers) {
                    val checkBox: CheckBox = MaterialCheckBox(answerContainer.context, null)
                    checkBox.setTextColor(-11231200)
                    checkBox.text = answer.text
                    answerContainer.addView(
                        checkBox, LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        )
                    )
                }
                // Each QA result that gets this far adds one more question view to the flipper,
                // and the flipper's existing children are not removed.
                questionView.addView(v)
            }
        }
    }
}
