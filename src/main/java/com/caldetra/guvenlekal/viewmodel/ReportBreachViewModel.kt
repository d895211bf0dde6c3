package com.caldetra.guvenlekal.viewmodel

import android.location.Location
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidschedulers.AndroidSchedulers
import base.BaseViewModel
import com.caldetra.guvenlekal.data.model.KeyValue
import completableops.CompletableObserveOn
import dagger.hilt.android.lifecycle.HiltViewModel
import extensions.addTo
import app.hes.HesRepository
import internalfunctions.Functions
import java.io.File
import javax.inject.Inject
import observers.ConsumerSingleObserver
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import reactive.Single
import schedulers.Schedulers
import singleops.SingleWithConsumer

@HiltViewModel
class ReportBreachViewModel @Inject constructor(val repository: HesRepository) :
    BaseViewModel(),
    LifecycleObserver {

    val provinces = MutableLiveData<List<KeyValue>>()
    val districts = MutableLiveData<List<KeyValue>>()
    val towns = MutableLiveData<List<KeyValue>>()
    val workplaceTypes = MutableLiveData<List<KeyValue>>()
    val reportTypes = MutableLiveData<List<KeyValue>>()
    val villages = MutableLiveData<List<KeyValue>>()

    /**
     * Steps 0, 101 and 102 decide how validateAndSubmit builds the report.
     */
    var step: MutableLiveData<Int> = MutableLiveData(0)
    var placeName = MutableLiveData<String>()
    var breachDetail = MutableLiveData<String>()
    var workplaceType = MutableLiveData<KeyValue>()
    /**
     * Starts as an empty ArrayList, which resetForm restores, because validateAndSubmit reads it
     * with !! and would throw on null.
     */
    var selectedReportTypes = MutableLiveData<List<KeyValue>>(ArrayList())
    var province = MutableLiveData<KeyValue>()
    var district = MutableLiveData<KeyValue>()
    var village = MutableLiveData<KeyValue>()
    var town = MutableLiveData<KeyValue>()
    var address = MutableLiveData<String>()
    var validationError = MutableLiveData<ValidationError>()
    val submissionState = MutableLiveData(SubmissionState.NONE)

    enum class SubmissionState(message: String? = null) {
        SUBMISSION_SUCCESS,
        FETCH_FIELD_ERROR,
        NETWORK_ERROR,
        OTHER_ERROR,
        PROGRESS,
        NONE
    }

    /**
     * Only the form fields and the step are cleared. The option lists, validationError and
     * submissionState keep their values.
     */
    fun resetForm() {
        placeName.k(null)
        breachDetail.k(null)
        workplaceType.k(null)
        selectedReportTypes.k(ArrayList())
        province.k(null)
        district.k(null)
        village.k(null)
        town.k(null)
        address.k(null)
        step.k(0)
    }

    /**
     * Both option lists load together, so a failure of either fetch sets FETCH_FIELD_ERROR and
     * neither list is filled.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        val formFields = Single.zip(
            repository.alertStore.fetchWorkplaceTypes(),
            repository.alertStore.fetchReportTypes(),
            { workplaceTypeList, reportTypeList -> Pair(workplaceTypeList, reportTypeList) }
        )
        val formFieldsOnIo = SingleWithConsumer(formFields) { submissionState.k(SubmissionState.PROGRESS) }
            .subscribeOn(Schedulers.IO)
            .observeOn(Schedulers.IO)
        val formFieldsObserver = ConsumerSingleObserver<Pair<List<KeyValue>, List<KeyValue>>>(
            { fields ->
                workplaceTypes.k(fields.first)
                reportTypes.k(fields.second)
            },
            { submissionState.k(SubmissionState.FETCH_FIELD_ERROR) }
        )
        formFieldsOnIo.subscribe(formFieldsObserver)
        // The observer itself is the disposable, so clearing compositeDisposable cancels a pending
        // fetch.
        compositeDisposable.add(formFieldsObserver)
    }

    fun selectVillage(village1: KeyValue) {
        // Town is cleared before the new village is stored, so a town chosen under the previous
        // village is not kept.
        villages.k(null)
        town.k(null)
        village.k(village1)
        repository.alertStore
            .loadTowns(village1.key)
            .subscribeOn(Schedulers.IO)
            .doOnSuccess { submissionState.k(SubmissionState.NONE) }
            .subscribeOn(Schedulers.IO)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { townList -> villages.k(townList) },
                { submissionState.k(SubmissionState.FETCH_FIELD_ERROR) }
            )
            .addTo(compositeDisposable)
    }

    fun submitReport(
        imageSelectedFile: File?,
        address: String?,
        placeName: String,
        breachDetail: String,
        latitude: Double?,
        longitude: Double?,
        provinceCode: String?,
        districtCode: String?,
        townCode: String?,
        selectedReportTypes: ArrayList<String>,
        workplaceType: String,
    ) {
        val textMediaType = "text/plain".toMediaType()
        val fileRequestBody = imageSelectedFile?.asRequestBody(
            "image/jpeg".toMediaTypeOrNull()
        )
        // Without a file there is no part at all. With a file, fileRequestBody is non-null, so the
        // !! holds.
        val multiPartBuilder =
            imageSelectedFile?.name?.let { MultipartBody.Part.createFormData("file", it, fileRequestBody!!) }
        val addressRequestBody = address?.toRequestBody(textMediaType)
        val placeNameRequestBody = placeName.toRequestBody(textMediaType)
        val breachDetailRequestBody = breachDetail.toRequestBody(textMediaType)
        // Keys are sent as a JSON-style array in plain text: a and b become ["a","b"], and an
        // empty list becomes [].
        val selectedReportTypeRequestBody = selectedReportTypes.joinToString(",", "[", "]") {
            "\"$it\""
        }
            .toRequestBody(textMediaType)
        val workplaceTypeBody = workplaceType.toRequestBody(textMediaType)
        // Coordinates are sent as decimal text, for example 41.0 becomes "41.0". A null coordinate
        // sends no part.
        val longitudeBody = longitude?.toString()?.toRequestBody(textMediaType)
        val latitudeBody = latitude?.toString()?.toRequestBody(textMediaType)
        val provinceBody = provinceCode?.toRequestBody(textMediaType)
        val districtBody = districtCode?.toRequestBody(textMediaType)
        val townBody = townCode?.toRequestBody(textMediaType)
        val villageBody = districtCode?.toRequestBody(textMediaType)

        // PROGRESS is set when the upload is subscribed. The outcome is handled on the main
        // thread, and every failure is shown as NETWORK_ERROR.
        val submitReportDisposable = CompletableObserveOn(
            repository.alertStore.submitBreachReport(
                multiPartBuilder,
                addressRequestBody,
                latitudeBody,
                longitudeBody,
                breachDetailRequestBody,
                districtBody,
                provinceBody,
                townBody,
                villageBody,
                selectedReportTypeRequestBody,
                placeNameRequestBody,
                workplaceTypeBody
            )
                .doOnLifecycle(
                    { submissionState.k(SubmissionState.PROGRESS) },
                    Functions.EMPTY_CONSUMER,
                    Functions.EMPTY_ACTION,
                    Functions.EMPTY_ACTION,
                    Functions.EMPTY_ACTION,
                    Functions.EMPTY_ACTION
                )
                .subscribeOn(Schedulers.IO),
            AndroidSchedulers.mainThread()
        )
            .subscribe(
                { submissionState.k(SubmissionState.SUBMISSION_SUCCESS) },
                { submissionState.k(SubmissionState.NETWORK_ERROR) }
            )
        compositeDisposable.add(submitReportDisposable)
    }

    /**
     * Checks run in a fixed order, and only the first failing field is reported. Null counts as
     * empty throughout.
     */
    fun validateAndSubmit(location: Location?, imageSelectedFile: File?) {
        // Keys are read before any check, so a null selection list throws here.
        val selectedReportTypes1 = this.selectedReportTypes.d()!!.map { reportType ->
            reportType.key
        }
        var dataValidation = false
        // All whitespace is removed before the check, so a name of only spaces fails.
        val trimmedPlaceName = placeName.d()?.replace("\\s".toRegex(), "")
        if (trimmedPlaceName?.isEmpty() != false) {
            dataValidation = false
            validationError.k(ValidationError.PLACE_NAME)
        } else if (workplaceType.d()?.key?.isEmpty() != false) {
            dataValidation = false
            validationError.k(ValidationError.WORKPLACE_TYPE)
        } else if (selectedReportTypes.d()?.isEmpty() != false) {
            validationError.k(ValidationError.REPORT_TYPE)
            dataValidation = false
        } else if (breachDetail.d()?.replace("\\s".toRegex(), "")?.isEmpty() != false) {
            dataValidation = false
            validationError.k(ValidationError.BREACH_DETAIL)
        } else if (step.d()?.equals(101) == true) {
            // a report sent with a location needs no address fields
            dataValidation = true
        } else if (province.d()?.key?.isEmpty() != false) {
            validationError.k(ValidationError.PROVINCE)
        } else if (district.d()?.key?.isEmpty() != false) {
            validationError.k(ValidationError.DISTRICT)
        } else if (village.d()?.key?.isEmpty() != false) {
            validationError.k(ValidationError.VILLAGE)
        } else if (town.d()?.key?.isEmpty() != false) {
            validationError.k(ValidationError.TOWN)
        } else if (address.d()?.replace("\\s".toRegex(), "")?.isEmpty() != false) {
            validationError.k(ValidationError.ADDRESS)
        } else {
            dataValidation = true
        }

        if (dataValidation) {
            if (step.d() == null) {
                return
            }
            // Steps other than 0, 101 and 102 pass validation but submit nothing.
            when (step.d()) {
                0 -> {
                    // the village must be selected, although its code is not submitted
                    village.d()!!.key
                    // Step 0 never sends an image or coordinates, even if a file was selected.
                    submitReport(
                        null,
                        address.d(),
                        placeName.d()!!,
                        breachDetail.d()!!,
                        null,
                        null,
                        province.d()!!.key,
                        district.d()!!.key,
                        town.d()!!.key,
                        selectedReportTypes1 as ArrayList<String>,
                        workplaceType.d()?.key!!
                    )
                }
                102 -> {
                    // the village must be selected, although its code is not submitted
                    village.d()!!.key
                    submitReport(
                        imageSelectedFile,
                        address.d(),
                        placeName.d()!!,
                        breachDetail.d()!!,
                        null,
                        null,
                        province.d()!!.key,
                        district.d()!!.key,
                        town.d()!!.key,
                        selectedReportTypes1 as ArrayList<String>,
                        workplaceType.d()?.key!!
                    )
                }
                // Step 101 needs both an image file and a location, and either being null throws.
                // No address or region codes are sent.
                101 -> submitReport(
                    imageSelectedFile!!,
                    null,
                    placeName.d()!!,
                    breachDetail.d()!!,
                    location!!.latitude,
                    location.longitude,
                    null,
                    null,
                    null,
                    selectedReportTypes1 as ArrayList<String>,
                    workplaceType.d()?.key!!
                )
            }
        }
    }

    /**
     * Listed in the same order that validateAndSubmit checks the fields.
     */
    enum class ValidationError {
        PLACE_NAME,
        WORKPLACE_TYPE,
        REPORT_TYPE,
        BREACH_DETAIL,
        PROVINCE,
        DISTRICT,
        VILLAGE,
        TOWN,
        ADDRESS
    }

    /**
     * Source-only annotation, dropped at compile time, with no effect at runtime.
     */
    @Retention(AnnotationRetention.SOURCE)
    @Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.TYPE)
    annotation class ImageSelectionType
}
