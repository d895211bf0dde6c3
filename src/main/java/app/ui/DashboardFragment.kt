/*
 * Shows the home dashboard: it binds the layout by hand, fills a three-column menu grid whose
 * entries depend on remote-config flags and fragment state, and draws the user's isolation status
 * from the injected user. onViewCreated drives most of the work. It may open the privacy policy or
 * an info pop-up based on stored versions, builds the menu, routes view-model LiveData to handler
 * objects, throttles an account refresh with a stored timestamp, and renders the isolation views.
 * Menu taps end in handleMenuItem, which maps a numeric menu type to an activity, dialog or status
 * request. The binding field is non-null only between onCreateView and onDestroyView, and both
 * onViewCreated and buildMenu rely on that window.
 */
package app.ui

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.activity.result.contract.ActivityResultContracts
import androidx.viewbinding.ViewBindings
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.schedulers.Schedulers
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ble2.ConnectionFunction as RefreshAccountMapper
import app.binding3.DashboardBinding
import app.binding3.TextListBinding
import app.callbacks.NoOpErrorCallback
import app.callbacks.NoOpUserCallback
import config.RemoteConfig
import app.dispatch2.CallbackDispatcher
import app.ui.util.formatDate
import app.ui.util.keyOf
import app.ui.util.observeLiveData
import app.ui.util.registerFragmentPermissionLauncher
import app.ui.util.requestFragmentPermission
import app.ui.util.showDialogForResult
import android.os.Parcelable
import app.ui.util.showFragmentPermissionDenied
import app.observers.DashboardObserver
import app.qrcode.QrCodeEntity
import app.rating.RateDialogFragment
import app.risk.DashboardMenuAdapter
import app.rx.RxUtils
import app.ui.hilt.IsolationPeriodFragment
import app.helper.addTo
import app.helper.hide
import app.helper.DateUtils
import app.helper.show
import com.google.gson.Gson
import com.caldetra.guvenlekal.data.model.ContactedPersonTexts
import com.caldetra.guvenlekal.data.model.DialogContent
import com.caldetra.guvenlekal.data.model.UserContext
import com.caldetra.guvenlekal.data.model.dashboard.DashboardMenuItem
import com.caldetra.guvenlekal.data.model.dashboard.DashboardMenuType
import com.caldetra.guvenlekal.data.model.user.CustomIsolationType
import com.caldetra.guvenlekal.data.repository.local.SharedPreferencesHelper
import com.caldetra.guvenlekal.valradex.qr.QRService
import com.caldetra.guvenlekal.ui.activity.HomeActivity
import com.caldetra.guvenlekal.ui.activity.MernisCheckActivity
import com.caldetra.guvenlekal.ui.activity.PrivacyPolicyActivity
import com.caldetra.guvenlekal.ui.activity.QAActivity
import com.caldetra.guvenlekal.ui.activity.QRScanActivity
import com.caldetra.guvenlekal.ui.activity.ReportBreachActivity
import com.caldetra.guvenlekal.ui.activity.SurveyActivity
import com.caldetra.guvenlekal.ui.activity.VaccineInfoListActivity
import com.caldetra.guvenlekal.ui.activity.cymetra.CymeTraActivity
import com.caldetra.guvenlekal.ui.activity.cymetra.CymeTraQueryActivity
import com.caldetra.guvenlekal.ui.activity.cymetra.CymeTraSettingsActivity
import com.caldetra.guvenlekal.ui.widget.recyclerview.GenericRecyclerView
import com.caldetra.guvenlekal.viewmodel.DashboardViewModel
import dagger.hilt.android.AndroidEntryPoint
import dialog.ClickHandler
import dialog.TwoButtonDialog
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import tr.gov.saglik.hayatevesigar.R

@AndroidEntryPoint
class DashboardFragment : HiltDashboardFragment() {

    var recordStatus: RateDialogFragment? = null
    /**
     * Read by buildMenu: a non-empty subjectName combined with menuState 2 swaps the QR-scan entry
     * (type 3) for a checkout entry (type -1) that carries this name.
     */
    var checkoutRecord: QrCodeEntity? = null
    /**
     * Parsed from remote config in onViewCreated only when the user has a customIsolationType, so
     * it stays null otherwise; every read uses ?. so a null value just leaves the texts empty.
     */
    var contactedPersonTexts: ContactedPersonTexts? = null
    /**
     * Assigned in onCreateView and cleared in onDestroyView so no views are held once the view is
     * gone; the `!!` reads in onViewCreated and buildMenu assume a live view.
     */
    var binding: DashboardBinding? = null

    @Inject
    lateinit var userContext: UserContext

    @Inject
    lateinit var gson: Gson

    @Inject
    lateinit var sharedPreferencesHelper: SharedPreferencesHelper

    @Inject
    lateinit var qrService: QRService

    /**
     * In the shown code, this and hasVaccineInfo are read only by buildMenu, so changing either
     * affects the grid only after buildMenu runs again.
     */
    var hasSurvey = false
    var hasVaccineInfo = false

    /**
     * Read from the arguments on first access and then cached; requireArguments throws if the
     * fragment has no arguments bundle, and a missing key yields -1.
     */
    val destination by lazy {
        requireArguments().getInt("destination", -1)
    }

    /**
     * Scoped to this fragment, so the same view model instance survives view recreation while the
     * fragment lives.
     */
    val dashboardViewModel: DashboardViewModel by viewModels()
    /**
     * Assigned in onCreate; launching before that would throw
     * UninitializedPropertyAccessException.
     */
    lateinit var activityResultLauncher: ActivityResultLauncher<Intent>

    // 2 together with a subject name offers checkout instead of QR scanning
    var menuState = 1
    /**
     * Cleared, not disposed, in onStop, so the same container can take new subscriptions after the
     * next start.
     */
    val disposables = CompositeDisposable()
    /**
     * Registered while the fragment is constructed, which satisfies the Activity Result rule that
     * launchers are registered before the fragment is started. A grant opens the QR scanner, and a
     * denial shows the camera message.
     */
    val cameraPermissionLauncher = registerFragmentPermissionLauncher(
        success = {
            requireContext().run {
                startActivity(Intent(this, QRScanActivity::class.java))
            }
        },
        fail = {
            val message = getString(R.string.camera_permission_denied_message)
            showFragmentPermissionDenied(message, EmptyCallback)
        }
    )

    /**
     * Any language other than "en" counts as Turkish here, so a German locale, for example, gets
     * the Tr texts; the value is fixed when the instance is created.
     */
    val isTurkish = Locale.getDefault().language != "en"
    /**
     * Resource id of this screen's name, returned to the base class.
     */
    override fun getScreenName(): Int = R.string.screen_name_dashboard_fragment

    /**
     * Its pending callbacks and messages are dropped in onStop.
     */
    val handler: Handler = Handler()

    companion object {
        const val DESTINATION_NONE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering in onCreate meets the requirement that launchers exist before STARTED;
        // results of activityResultLauncher.launch, used for the survey, are delivered to this
        // dispatcher.
        activityResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            CallbackDispatcher(this@DashboardFragment)
        )
    }

    /**
     * Builds DashboardBinding by looking up each view explicitly instead of calling a generated
     * inflate method; the root and the test-contact container must both be LinearLayouts or the
     * casts throw ClassCastException.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.fragment_dashboard, container, false)
        // Look up every bound view; a missing one fails with its resource name
        val flIsolationPeriodContainer = ViewBindings.findChildViewById<FrameLayout>(view, R.id.flIsolationPeriodContainer)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.flIsolationPeriodContainer))
        val ivPerson = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.ivPerson)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.ivPerson))
        val llMandatoryIsolationPeriod = ViewBindings.findChildViewById<LinearLayout>(view, R.id.llMandatoryIsolationPeriod)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.llMandatoryIsolationPeriod))
        val llMutant = ViewBindings.findChildViewById<LinearLayout>(view, R.id.llMutant)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.llMutant))
        val llRiskContainer = ViewBindings.findChildViewById<LinearLayout>(view, R.id.llRiskContainer)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.llRiskContainer))
        val llStatusRisky = ViewBindings.findChildViewById<LinearLayout>(view, R.id.llStatusRisky)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.llStatusRisky))
        val rvMenu = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rvMenu)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.rvMenu))
        val testContactView = ViewBindings.findChildViewById<View>(view, R.id.testContactContainer)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.testContactContainer))
        // These lookups search inside testContactView, so ids such as tv_endDate resolve within
        // that nested container and not elsewhere in the layout.
        val llTestRisky = ViewBindings.findChildViewById<LinearLayout>(testContactView, R.id.llTestRisky)
            ?: throw NullPointerException("Missing required view with ID: " + testContactView.resources.getResourceName(R.id.llTestRisky))
        val rvContactChart = ViewBindings.findChildViewById<GenericRecyclerView<*>>(testContactView, R.id.rvContactChart)
            ?: throw NullPointerException("Missing required view with ID: " + testContactView.resources.getResourceName(R.id.rvContactChart))
        val tvTestEndDate = ViewBindings.findChildViewById<AppCompatTextView>(testContactView, R.id.tv_endDate)
            ?: throw NullPointerException("Missing required view with ID: " + testContactView.resources.getResourceName(R.id.tv_endDate))
        val tvTestStartDate = ViewBindings.findChildViewById<AppCompatTextView>(testContactView, R.id.tv_startDate)
            ?: throw NullPointerException("Missing required view with ID: " + testContactView.resources.getResourceName(R.id.tv_startDate))
        val tvTestDescription = ViewBindings.findChildViewById<AppCompatTextView>(testContactView, R.id.tv_test_description)
            ?: throw NullPointerException("Missing required view with ID: " + testContactView.resources.getResourceName(R.id.tv_test_description))
        val tvTestTitle = ViewBindings.findChildViewById<AppCompatTextView>(testContactView, R.id.tv_test_title)
            ?: throw NullPointerException("Missing required view with ID: " + testContactView.resources.getResourceName(R.id.tv_test_title))
        // Arguments are positional and must follow the TextListBinding constructor order;
        // onViewCreated reaches this group as binding.testContactContainer.
        val testContactBinding = TextListBinding(
            testContactView as LinearLayout,
            llTestRisky,
            rvContactChart,
            tvTestEndDate,
            tvTestStartDate,
            tvTestDescription,
            tvTestTitle
        )
        val tvDay = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvDay)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tvDay))
        val tvEducationDetail = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tv_education_detail)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tv_education_detail))
        val tvEndDate = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvEndDate)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tvEndDate))
        val tvMutantText = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvMutantText)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tvMutantText))
        val tvStartDate = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvStartDate)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tvStartDate))
        val root = view as LinearLayout
        // Arguments are positional and must follow the DashboardBinding constructor order, with
        // the nested test-contact binding in its slot.
        binding = DashboardBinding(
            root,
            flIsolationPeriodContainer,
            ivPerson,
            llMandatoryIsolationPeriod,
            llMutant,
            llRiskContainer,
            llStatusRisky,
            rvMenu,
            testContactBinding,
            tvDay,
            tvEducationDetail,
            tvEndDate,
            tvMutantText,
            tvStartDate
        )
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the fragment, which can outlive its view, does not keep
        // them alive.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Subscribes again on every resume, so the check-in records are reloaded whenever the
        // dashboard returns to the foreground; results and errors go to handler objects that
        // receive this fragment.
        RxUtils.subscribe(
            qrService.nonCheckOutedRecordsAndTimeoutCheck,
            CheckInListHandler(this),
            CheckInErrorHandler(this)
        )

    }

    override fun onStop() {
        // Subscriptions added to disposables are released here, before the base stop.
        disposables.clear()
        super.onStop()
        // A null token matches everything, so all queued callbacks and messages on this handler
        // are removed.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The remote version of the clarification text, compared below with the version the user
        // last accepted.
        val lastPrivacyTextVersion =
            RemoteConfig.getConfig().getLong("clarification_text_version")
        // The privacy flow is chosen when the user's accepted version is 0.0 or older than the
        // remote one, and only before any account-refresh timestamp is stored. For example,
        // accepted 2.0 and remote 3 with no stored timestamp opens the policy.
        if ((userContext.user.clarificationTextVersion == 0.0
                    || userContext.user.clarificationTextVersion < lastPrivacyTextVersion)
            && sharedPreferencesHelper.getAccountRefreshCooldown().isNullOrEmpty()
        ) {
            val cm = requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

            val activeNetworkInfo = cm.activeNetworkInfo
            // Opens only with an active or connecting network; offline, nothing opens, and the
            // pop-up branch below is skipped as well because it is an else-if.
            if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting) {
                requireContext().run {
                    startActivity(Intent(this, PrivacyPolicyActivity::class.java))
                }
            }
        } else if (sharedPreferencesHelper.getAccountRefreshCooldown()
                .isNullOrEmpty() && RemoteConfig.getConfig()
                .getBoolean("popUpInfoShowStatus")
        ) {
            val popUpInfoVer =
                RemoteConfig.getConfig()
                    .getLong("popUpInfoVer")
            val isRecurrentPopUpInfo =
                RemoteConfig.getConfig()
                    .getBoolean("popUpInfoRecurrentStatus")


            // A recurrent pop-up shows on every view creation. Otherwise it shows only if the
            // stored POP_UP_VERSION is 0 or below the remote version: stored 3 and remote 4 shows
            // it, and the dialog callback then stores 4, which stops it.
            if (isRecurrentPopUpInfo) {
                showPopUpInfo(popUpInfoVer)

            } else if (sharedPreferencesHelper.preferences.getInt("POP_UP_VERSION",
                    0
                ) == 0
                || (sharedPreferencesHelper.preferences.getInt("POP_UP_VERSION",
                    0
                ) < popUpInfoVer)
            )
                showPopUpInfo(popUpInfoVer)
        }
        // Local non-null copy for the rest of the method; it throws if the view is gone.
        val binding = this.binding!!
        binding.llStatusRisky.setOnClickListener(ClickHandler(this))
        // Three columns, vertical, not reversed.
        val layoutManager = GridLayoutManager(requireContext(), 3, RecyclerView.VERTICAL, false)
        binding.rvMenu.setLayoutManager(layoutManager)
        // Lets the RecyclerView skip re-measuring itself when only the adapter contents change.
        binding.rvMenu.setHasFixedSize(true)
        // Each item gets the quarter dimension on all four sides, so two adjacent items are
        // separated by twice that value.
        binding.rvMenu.addItemDecoration(
            SpacingItemDecoration(
                resources.getDimensionPixelSize(R.dimen.general_quarter_dimen)
            )
        )
        // On a fresh instance hasVaccineInfo and hasSurvey are still false here, so those two
        // entries are absent from this first build.
        buildMenu()
        // Errors from the category stream go to a no-op handler, so a failure here leaves the
        // screen unchanged.
        RxUtils.subscribe(
            qrService.category,
            ListLogAction,
            ThrowableNoOpHandler
        )
        // A destination argument of 0 goes straight to menu type 2, the report-breach flow, as
        // soon as the view is ready.
        if (destination == 0) {
            handleMenuItem(2)
        }
        // Each LiveData below is passed to a handler object that receives this fragment, so
        // view-model results reach the UI without inline lambdas.
        observeLiveData(dashboardViewModel.cymeTraQueryResult, CymeTraResultHandler(this))
        observeLiveData(
            dashboardViewModel.pendingSurveyCount,
            PendingSurveyResultHandler(this)
        )
        observeLiveData(
            dashboardViewModel.cymeTraSaved,
            LoadingStateResetHandler(this)
        )
        observeLiveData(
            dashboardViewModel.vaccineInfoExists,
            VaccineInfoHandler(this)
        )
        observeLiveData(
            dashboardViewModel.surveyCompleted,
            VaccineFlagResetHandler(this)
        )
        with(sharedPreferencesHelper) {
            // On the first visit, the current minute is stored and no refresh runs; later visits
            // measure time since that stored value.
            if (getAccountRefreshCooldown().isNullOrEmpty()) {
                setAccountRefreshCooldown(
                    SimpleDateFormat("dd/MM/yyyy HH:mm").format(
                        Calendar.getInstance().time
                    )
                )
            }
            else {
                // Refresh the account at most once every five minutes
                val millisFromNow = SimpleDateFormat(
                    "dd/MM/yyyy HH:mm"
                ).parse(
                    SimpleDateFormat("dd/MM/yyyy HH:mm").format(
                        Calendar.getInstance().time
                    )
                ).time - SimpleDateFormat(
                    "dd/MM/yyyy HH:mm"
                ).parse(
                    getAccountRefreshCooldown()!!
                ).time

                // Both sides use the same minute-precision format, so seconds are dropped. Stored
                // 10:00 with the current time 10:05:59 gives 5 minutes, which is not a refresh;
                // 10:06 gives 6, which triggers one.
                val cooldownMinute = TimeUnit.MILLISECONDS.toMinutes(millisFromNow)

                if (cooldownMinute > 5) {
                    val model = dashboardViewModel
                    // Chains the user stream into RefreshAccountMapper on the io scheduler; the
                    // no-op callbacks below mean only the mapper's side effects matter.
                    val refresh = model.repository.userStreamWithCredentials.flatMap(RefreshAccountMapper(model) as io.reactivex.functions.Function<com.caldetra.guvenlekal.data.model.user.User, io.reactivex.SingleSource<com.caldetra.guvenlekal.data.model.user.User>>)
                        .subscribeOn(Schedulers.io())
                    val refreshObserver = ConsumerSingleObserver(NoOpUserCallback.INSTANCE, NoOpErrorCallback.INSTANCE)
                    refresh.subscribe(refreshObserver)
                    // Tied to the view model's composite, so this refresh is not cancelled by the
                    // fragment's onStop clear.
                    refreshObserver.addTo(model.compositeDisposable)
                    // Reset only when a refresh is fired, so the value always marks the last
                    // refresh or first visit, not the last screen visit.
                    setAccountRefreshCooldown(
                        SimpleDateFormat("dd/MM/yyyy HH:mm").format(
                            Calendar.getInstance().time
                        )
                    )
                }
            }
        }
        userContext.user.let { user ->
            user.customIsolationType?.let {
                // The holder's type is the generic type token that Gson needs to build
                // ContactedPersonTexts from the remote JSON string.
                contactedPersonTexts = gson.fromJson(
                    RemoteConfig.getConfig().getString("contactedPersonTexts"),
                    ContactedPersonTextsHolder().type
                )
                // The test container is made visible before the date checks, so missing data
                // leaves it shown but empty.
                if (it == CustomIsolationType.TEST_CONDITIONAL) {
                    binding.testContactContainer.root.show()
                    val startDateStr = user.isolationBeginDate
                    val endDateStr = user.isolationEndDate
                    val nod = user.numberOfDaysInIsolation
                    if (startDateStr == null
                        || endDateStr == null
                        || nod == null
                    ) {
                        // Leaves only the inner let; the temporary-isolation and risk sections
                        // below still run.
                        return@let
                    }
                    val startDate = DateUtils.parseDate(startDateStr, "yyyy-MM-dd")
                    val endDate = DateUtils.parseDate(endDateStr, "yyyy-MM-dd")
                    val now = nod
                    // Whole days between begin and end, truncated: dates ten days apart give size
                    // 10 and chart items 1 through 10.
                    val size =
                        TimeUnit.MILLISECONDS.toDays(endDate.time.time - startDate.time.time)
                            .toInt()
                    // The view model's day count is 1-based and the list position is 0-based: day
                    // 3 scrolls to position 2, the item labelled 3.
                    val currentIndex = now - 1
                    // The factory receives the current day count along with this fragment.
                    val viewHolderFactory = TestContactViewHolderFactory(this, now)
                    val rvContactChart = binding.testContactContainer.listView
                    rvContactChart.setItems(
                        ArrayList(IntArray(size) { it + 1 }.toList()),
                        R.layout.layout_test_contact,
                        viewHolderFactory
                    )
                    rvContactChart.rv.layoutManager?.scrollToPosition(currentIndex)
                    binding.testContactContainer.skyWarningFourth.text = startDate.formatDate()
                    binding.testContactContainer.skyWarningFirst.text = endDate.formatDate()
                    // Same Tr/En choice as elsewhere; null texts stay empty through the ?. reads.
                    if (isTurkish){
                        binding.testContactContainer.skyWarningThird.text = contactedPersonTexts?.testContactTitleTr
                        binding.testContactContainer.skyWarningSecond.text = contactedPersonTexts?.testContactDescriptionTr
                    }
                    else{
                        binding.testContactContainer.skyWarningThird.text = contactedPersonTexts?.testContactTitleEn
                        binding.testContactContainer.skyWarningSecond.text = contactedPersonTexts?.testContactDescriptionEn
                    }
                }
            }
            // Temporary isolation needs the flag, both times present and a minute count of 0 or
            // more. It then takes priority over the risk section in the else branch.
            if (user.inTemporaryIsolation &&
                !user.isolationBeginTime.isNullOrEmpty() &&
                !user.isolationEndTime.isNullOrEmpty() &&
                user.numberOfMinutesInIsolation > -1
            ) {
                childFragmentManager.beginTransaction().apply {
                    val fragment = IsolationPeriodFragment()
                    // replace removes whatever sits in the container first, so a recreated view
                    // never stacks two period fragments.
                    replace(R.id.flIsolationPeriodContainer, fragment, fragment.keyOf())
                    commit()
                }
            } else {
                if (user.isolationStatus) {
                    binding.llRiskContainer.show()
                    // The education note is added only when the risk section is shown for an
                    // isolated user; because EDUCATION implies a non-null type,
                    // contactedPersonTexts was parsed above.
                    if (user.customIsolationType == CustomIsolationType.EDUCATION){
                        binding.tvEducationDetail.show()
                        if (isTurkish) binding.tvEducationDetail.text = contactedPersonTexts?.educationalContactDescriptionTr
                        else binding.tvEducationDetail.text = contactedPersonTexts?.educationalContactDescriptionEn
                    }
                    // A mutant text takes priority over the countdown bar; the two are never
                    // filled together.
                    if (user.mutant && !user.mutantText.isNullOrEmpty()) {
                        binding.tvMutantText.text = user.mutantText
                        binding.llMutant.show()
                    } else {


                        val nod = user.numberOfDaysInIsolation
                        // Without a non-negative day count and both dates, the whole risk
                        // container is hidden again even though it was just shown.
                        if (nod == null || nod < 0
                            || user.isolationBeginDate.isNullOrEmpty()
                            || user.isolationEndDate.isNullOrEmpty()
                        ) {
                            binding.llRiskContainer.hide()
                        } else {
                            binding.llMandatoryIsolationPeriod.show()
                            val parsedStartDate = DateUtils.parseDate(user.isolationBeginDate!!, "yyyy-MM-dd")
                            val parsedEndDate = DateUtils.parseDate(user.isolationEndDate!!, "yyyy-MM-dd")

                            binding.tvStartDate.text = parsedStartDate.formatDate()
                            binding.tvEndDate.text = parsedEndDate.formatDate()
                            // Inclusive day count from the millisecond difference: begin and end
                            // nine days apart give 9 + 1 = 10.
                            val pathLength = (parsedEndDate.time.time - parsedStartDate.time.time) / 1000 / 60 / 60 / 24 + 1
                            // Fraction along the bar: day 4 of 10 gives 0.4, placing the person
                            // icon and day label 40% of the way from start to end.
                            val relativeLocation = nod.toFloat() / pathLength

                            // Both layout params are edited in place; they take effect when the
                            // view is first laid out after onViewCreated.
                            val personLayoutParams = binding.ivPerson.layoutParams as ConstraintLayout.LayoutParams
                            personLayoutParams.horizontalBias = relativeLocation
                            val measurementLayoutParams = binding.tvDay.layoutParams as ConstraintLayout.LayoutParams
                            measurementLayoutParams.horizontalBias = relativeLocation
                            binding.tvDay.text = getString(R.string.day_of).format(nod)
                            // Keeps the day label drawn above its sibling views.
                            binding.tvDay.bringToFront()
                        }
                    }
                } else {
                    binding.llRiskContainer.hide()
                }
            }
        }

        val viewModel = dashboardViewModel
        // Consent data is fetched on the io scheduler and delivered on the main thread.
        val dashboardRequest = viewModel.repository.consentStore.fetch()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        // Success goes to the dispatcher and errors to DashboardObserver, both built with the view
        // model; the disposable is owned by the view model's composite.
        val dashboardObserver = ConsumerSingleObserver(CallbackDispatcher(viewModel), DashboardObserver(viewModel))
        dashboardRequest.subscribe(dashboardObserver)
        dashboardObserver.addTo(viewModel.compositeDisposable)
        // Requested last, after all observers above are attached.
        dashboardViewModel.loadDashboard()
    }

    /**
     * Values not listed below, such as 6, match no branch and do nothing.
     */
    fun handleMenuItem(@DashboardMenuType menuItem: Int) {
        when (menuItem) {
            // check out
            -1 -> {
                // The confirm listener gets both the dialog and this fragment; the dialog is shown
                // on the activity's fragment manager, not the child one.
                TwoButtonDialog(
                    null,
                    getString(R.string.dialog_checkout),
                    getString(R.string.dialog_checkout_btn_no),
                    getString(R.string.dialog_checkout_btn_yes)
                ).apply {
                    listener = CheckOutAllConfirm(
                        dialog = this,
                        checkInFragment = this@DashboardFragment
                    )
                }.show(requireActivity().supportFragmentManager, "NoticeDialogFragment")
            }
            // HES code query
            0 -> {
                requireContext().run {
                    startActivity(Intent(this, CymeTraQueryActivity::class.java))
                }
            }
            // my HES codes
            1 -> {
                // When the remote flag is off, the remote warning text is shown instead of opening
                // the screen.
                if (RemoteConfig.getConfig()
                        .getBoolean("cymeTraEnabled")
                ) {
                    requireContext().run {
                        startActivity(Intent(this, CymeTraActivity::class.java))

                    }
                } else {
                    showMessage(RemoteConfig.getConfig().getString("cymeTraDisabledWarning"))
                }
            }
            // report breach
            2 -> {
                // Unverified users are first sent to MernisCheckFragment inside HomeActivity; the
                // cast throws if the fragment is hosted by another activity.
                if (userContext.user.mernisChecked) {
                    requireContext().run {
                        startActivity(Intent(this, ReportBreachActivity::class.java))
                    }
                } else {
                    val homeActivity = activity as HomeActivity
                    val fragment = MernisCheckFragment()
                    fragment.arguments = Bundle().apply {
                        // Passed as arguments to MernisCheckFragment, with a null request key.
                        putInt("homeDestination", 1)
                        putString("FragmentRequestKey", null)
                    }
                    homeActivity.replaceFragment(fragment)
                }
            }
            // scan QR code
            3 -> {
                // Both the trailing block and the launcher's success path open the same scanner,
                // so either route ends in QRScanActivity.
                requestFragmentPermission(
                    "android.permission.CAMERA",
                    cameraPermissionLauncher
                ) {
                    requireContext().run {
                        startActivity(Intent(this, QRScanActivity::class.java))
                    }
                }
            }
            // calculate corona risk
            4 -> {
                requireContext().run {
                    startActivity(Intent(this, QAActivity::class.java))
                }
            }
            // survey
            5 -> {
                requireContext().run {
                    // Launched through the registered launcher, so the survey result comes back to
                    // the CallbackDispatcher set up in onCreate.
                    activityResultLauncher.launch(Intent(this, SurveyActivity::class.java), null)
                }
            }
            // vaccine information
            7 -> {
                requireContext().run {
                    startActivity(Intent(this, VaccineInfoListActivity::class.java))
                }
            }
            // HES code settings
            8 -> {
                requireContext().run {
                    startActivity(Intent(this, CymeTraSettingsActivity::class.java))
                }
            }
            // health passport
            9 -> {
                // OpenHealthPassport runs on the dialog result, after the user acknowledges the
                // message.
                showDialogForResult(DialogContent<Parcelable>(
                    message = getString(R.string.health_passport_dialog),
                    buttonTextResId = getString(R.string.ok)
                ), onDialogResultCallback = OpenHealthPassport(this))
            }
            // display status
            10 -> {
                // Unverified users are sent to verification instead of having their status
                // fetched.
                if (!userContext.user.mernisChecked) {
                    requireContext().run {
                        startActivity(Intent(this, MernisCheckActivity::class.java))
                    }
                } else {
                    val viewModel = dashboardViewModel
                    // Loading is shown before the request; the CallbackDispatcher from the
                    // app.dispatch package, not the one used in onCreate, receives the success.
                    viewModel.showLoading()
                    viewModel.repository.userStore.getStatus()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(app.dispatch.CallbackDispatcher(viewModel), Functions.ON_ERROR_MISSING)
                        .addTo(viewModel.compositeDisposable)
                }

            }
        }
    }

    /**
     * Order of adds fixes grid order: query, my codes, settings, vaccine, passport, breach, then
     * checkout or scan, risk, survey, status. Breach, risk and one of scan/checkout are always
     * added, so the grid has at least three entries.
     */
    fun buildMenu() {
        val binding: DashboardBinding = this.binding!!
        // build a menu list
        val menu = arrayListOf<DashboardMenuItem>()
        if (RemoteConfig.getConfig()
                .getBoolean("cymeTraInquiryEnabled")
        ) {
            // The list is still empty here, so index 0 behaves like a plain append.
            menu.add(0,
                DashboardMenuItem(
                    0,
                    R.drawable.ic_qr_white,
                    getString(R.string.hes_code_query)
                )
            )
        }

        if (RemoteConfig.getConfig()
                .getBoolean("myHESCodesEnabled")
        ) {
            menu.add(
                DashboardMenuItem(
                    1,
                    R.drawable.ic_my_hes_codes,
                    getString(R.string.btn_hes_code)
                )
            )
        }
        if (RemoteConfig.getConfig()
                .getBoolean("cymeTraSettingsEnabled")
        ) {
            menu.add(
                DashboardMenuItem(
                    8,
                    R.drawable.ic_settings_white,
                    getString(R.string.hes_settings)
                )
            )
        }
        // Gated by fragment state rather than remote config.
        if (hasVaccineInfo){
            menu.add(
                DashboardMenuItem(
                    7,
                    R.drawable.ic_vaccine_info,
                    getString(R.string.my_vaccine_information)
                )
            )
        }
        if (RemoteConfig.getConfig()
                .getBoolean("healthPassportEnabled")
        ){
            menu.add(
                DashboardMenuItem(
                    9,
                    R.drawable.ic_eu_health_passport,
                    getString(R.string.health_passport)
                )
            )
        }
            menu.add(
                DashboardMenuItem(
                    2,
                    R.drawable.ic_send_notice,
                    getString(R.string.breach_module)
                )
            )
        val subjectName = checkoutRecord?.subjectName
        // Checkout appears only in state 2 with a named record; any other combination falls back
        // to the QR-scan entry.
        if (menuState == 2 && !subjectName.isNullOrEmpty()) {
            menu.add(
                DashboardMenuItem(
                    -1,
                    R.drawable.ic_safe_zone,
                    getString(R.string.text_checkout),
                    subjectName
                )
            )
        } else {
            menu.add(
                DashboardMenuItem(
                    3,
                    R.drawable.ic_safe_zone,
                    getString(R.string.button_qr_code_scan)
                )
            )
        }

        menu.add(
            DashboardMenuItem(
                4,
                R.drawable.ic_heart_white,
                getString(R.string.calculate_corona_risk)
            )
        )
        if (hasSurvey) {
            menu.add(
                DashboardMenuItem(
                    5,
                    R.drawable.ic_survey,
                    getString((R.string.survey))
                )
            )
        }
        if (RemoteConfig.getConfig()
                .getBoolean("selfStatus")
        ) {
            menu.add(
                DashboardMenuItem(
                    10,
                    R.drawable.ic_show_status,
                    getString(R.string.display_status)
                )
            )
        }

        // build the adapter and observing
        DashboardMenuAdapter(menu).apply {
            // Each call installs a new adapter; the previous one and its items are replaced.
            binding.rvMenu.setAdapter(this)
            // Bound to viewLifecycleOwner, so the observer is removed when the view is destroyed;
            // calling buildMenu without a view throws.
            liveItems.observe(viewLifecycleOwner,
                DashboardObserver(
                    this@DashboardFragment
                )
            )
        }

    }



    /**
     * Pads every side of every item by the same pixel value, edges included, so outer items also
     * get spacing from the RecyclerView bounds.
     */
    class SpacingItemDecoration(val spacing: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            outRect.left = spacing
            outRect.right = spacing
            outRect.bottom = spacing
            outRect.top = spacing
        }
    }

    /**
     * Texts come from remote config in the chosen language; when the dialog returns, the version
     * is stored so the non-recurrent check skips it next time. toInt truncates a version outside
     * the Int range.
     */
    fun showPopUpInfo(popUpInfoVer: Long) {
        if (isTurkish)
            showDialogForResult(DialogContent<Parcelable>(
                    message = RemoteConfig.getConfig()
                        .getString("popUpInfoContextTr"),
                        title = RemoteConfig.getConfig()
                            .getString("popUpInfoTitleTr")
                            ),
                        onDialogResultCallback = { sharedPreferencesHelper.setPopUpVersion(popUpInfoVer.toInt()) })

        else {
            showDialogForResult(DialogContent<Parcelable>(
                    message = RemoteConfig.getConfig()
                        .getString("popUpInfoContextEn"),
                        title = RemoteConfig.getConfig()
                            .getString("popUpInfoTitleEn")
                            ),
                        onDialogResultCallback = { sharedPreferencesHelper.setPopUpVersion(popUpInfoVer.toInt()) })

        }
    }
}
