/*
 * Keeps the state of a multi-step breach report form as LiveData, loads its picker lists and sends
 * the report as a multipart request. As a lifecycle observer, it fetches workplace types, report
 * types and provinces on ON_CREATE, and selectVillage then loads the towns of a village.
 * validateAndSubmit checks the form fields in a fixed order and posts the first failure as a
 * ValidationError. When all checks pass, it calls submitReport with the fields that match the
 * current step. Progress and outcomes of loads and submission appear in submissionState.
 */
package com.caldetra.guvenlekal.viewmodel

import android.location.Location
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import base.BaseViewModel
import com.caldetra.guvenlekal.data.model.KeyValue
import dagger.hilt.android.lifecycle.HiltViewModel
import app.hes.HesRepository
import app.callbacks.ReportBreachTownCallback
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import javax.inject.Inject
import io.reactivex.internal.observers.ConsumerSingleObserver
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

@HiltViewModel
class ReportBreachViewModel @Inject constructor(val repository: HesRepository) :
    BaseViewModel(),
    LifecycleObserver {

    /**
     * Picker option lists filled from the server. The chosen values live in the fields below.
     */
    val provinces = MutableLiveData<List<KeyValue>>()
    val districts = MutableLiveData<List<KeyValue>>()
    val towns = MutableLiveData<List<KeyValue>>()
    val workplaceTypes = MutableLiveData<List<KeyValue>>()
    val reportTypes = MutableLiveData<List<KeyValue>>()
    val villages = MutableLiveData<List<KeyValue>>()

    /**
     * Chooses the submit variant in validateAndSubmit: 0 sends address codes without an image, 102
     * sends address codes with the image, and 101 sends coordinates with the image and no address.
     * Any other value submits nothing.
     */
    var step: MutableLiveData<Int> = MutableLiveData(0)
    var placeName = MutableLiveData<String>()
    var breachDetail = MutableLiveData<String>()
    var workplaceType = MutableLiveData<KeyValue>()
    /** The choice of the workplace-type sheet (ReportBreachTownSelectCallback): the workplace type. */
    val selection: MutableLiveData<KeyValue> get() = workplaceType
    /**
     * Starts as an empty list, so the non-null read in validateAndSubmit holds before anything is
     * chosen.
     */
    var selectedReportTypes = MutableLiveData<List<KeyValue>>(ArrayList())
    var province = MutableLiveData<KeyValue>()
    var district = MutableLiveData<KeyValue>()
    var village = MutableLiveData<KeyValue>()
    var town = MutableLiveData<KeyValue>()
    var address = MutableLiveData<String>()
    /**
     * Holds only the first failing field of the latest validateAndSubmit call.
     */
    var validationError = MutableLiveData<ValidationError>()
    /**
     * PROGRESS is posted when the field load or a submission starts. An error, a submission result
     * or a successful town load replaces it.
     */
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
     * Uses postValue, so it can run from any thread, and the cleared values reach observers later
     * on the main thread. The option lists loaded in onCreate are kept.
     */
    fun resetForm() {
        placeName.postValue(null)
        breachDetail.postValue(null)
        workplaceType.postValue(null)
        selectedReportTypes.postValue(ArrayList())
        province.postValue(null)
        district.postValue(null)
        village.postValue(null)
        town.postValue(null)
        address.postValue(null)
        step.postValue(0)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        // zip waits for both lists and fails as a whole if either request fails, so one
        // FETCH_FIELD_ERROR covers both.
        val formFields = Single.zip(
            repository.alertStore.fetchWorkplaceTypes(),
            repository.alertStore.fetchReportTypes(),
            { workplaceTypeList, reportTypeList -> Pair(workplaceTypeList, reportTypeList) }
        )
        // Subscription and results both run on io, so every update here goes through postValue.
        val formFieldsOnIo = formFields.doOnSubscribe { submissionState.postValue(SubmissionState.PROGRESS) }
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
        // The observer is itself a Disposable, so it is subscribed first and then added to the
        // composite with the other subscriptions.
        val formFieldsObserver = ConsumerSingleObserver<Pair<List<KeyValue>, List<KeyValue>>>(
            { fields ->
                workplaceTypes.postValue(fields.first)
                reportTypes.postValue(fields.second)
            },
            { submissionState.postValue(SubmissionState.FETCH_FIELD_ERROR) }
        )
        formFieldsOnIo.subscribe(formFieldsObserver)
        compositeDisposable.add(formFieldsObserver)
        // The province list is the root of the place pickers.
        compositeDisposable.add(repository.alertStore.fetchProvinces()
            .subscribeOn(Schedulers.io())
            .subscribe({ provinces.postValue(it) }, { submissionState.postValue(SubmissionState.FETCH_FIELD_ERROR) }))
    }

    /**
     * Clears the town list and the chosen town first, so a town from an earlier village is not
     * kept while the new list loads.
     */
    fun selectVillage(village1: KeyValue) {
        towns.postValue(null)
        town.postValue(null)
        village.postValue(village1)
        // A successful load posts NONE to submissionState. The list or the error is then handed on
        // the main thread to ReportBreachTownCallback instances built with this view model and 0
        // or 1.
        compositeDisposable.add(repository.alertStore
            .fetchTowns(village1.key)
            .subscribeOn(Schedulers.io())
            .doOnSuccess { submissionState.postValue(SubmissionState.NONE) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ReportBreachTownCallback(this, 0)::accept, ReportBreachTownCallback(this, 1)::accept))
    }

    /**
     * Each nullable argument that is null is passed on as a null part. The village code is read
     * from the village field, not from an argument.
     */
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
        // The "file" part, sent as image/jpeg, is built only when a file is given. fileRequestBody
        // is then non-null too, since both come from the same file.
        val multiPartBuilder =
            imageSelectedFile?.name?.let { MultipartBody.Part.createFormData("file", it, fileRequestBody!!) }
        val addressRequestBody = address?.toRequestBody(textMediaType)
        val placeNameRequestBody = placeName.toRequestBody(textMediaType)
        val breachDetailRequestBody = breachDetail.toRequestBody(textMediaType)
        // Report type keys become a bracketed list of quoted strings: keys A and B give ["A","B"],
        // and an empty list gives [].
        val selectedReportTypeRequestBody = selectedReportTypes.joinToString(",", "[", "]") {
            "\"$it\""
        }
            .toRequestBody(textMediaType)
        val workplaceTypeBody = workplaceType.toRequestBody(textMediaType)
        // Coordinates are sent as Double.toString text; for example, 41.5 becomes "41.5".
        val longitudeBody = longitude?.toString()?.toRequestBody(textMediaType)
        val latitudeBody = latitude?.toString()?.toRequestBody(textMediaType)
        val provinceBody = provinceCode?.toRequestBody(textMediaType)
        val districtBody = districtCode?.toRequestBody(textMediaType)
        val townBody = townCode?.toRequestBody(textMediaType)
        // Null when no village is selected.
        val villageBody = village.value?.key?.toRequestBody(textMediaType)

        // PROGRESS is posted on subscribe. Success posts SUBMISSION_SUCCESS, and any error,
        // whatever its kind, posts NETWORK_ERROR.
        val submitReportDisposable =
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
                .doOnSubscribe { submissionState.postValue(SubmissionState.PROGRESS) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { submissionState.postValue(SubmissionState.SUBMISSION_SUCCESS) },
                { submissionState.postValue(SubmissionState.NETWORK_ERROR) }
            )
        compositeDisposable.add(submitReportDisposable)
    }

    /**
     * Posts at most one ValidationError, for the first failing check, and submits only when every
     * check needed for the current step passes.
     */
    fun validateAndSubmit(location: Location?, imageSelectedFile: File?) {
        val selectedReportTypes1 = this.selectedReportTypes.value!!.map { reportType ->
            reportType.key
        }
        var dataValidation = false
        // `?.isEmpty() != false` is true for null as well as for empty. All whitespace is removed,
        // not just trimmed, so "  \n" becomes "" and posts PLACE_NAME.
        val trimmedPlaceName = placeName.value?.replace("\\s".toRegex(), "")
        if (trimmedPlaceName?.isEmpty() != false) {
            dataValidation = false
            validationError.postValue(ValidationError.PLACE_NAME)
        } else if (workplaceType.value?.key?.isEmpty() != false) {
            dataValidation = false
            validationError.postValue(ValidationError.WORKPLACE_TYPE)
        } else if (selectedReportTypes.value?.isEmpty() != false) {
            validationError.postValue(ValidationError.REPORT_TYPE)
            dataValidation = false
        } else if (breachDetail.value?.replace("\\s".toRegex(), "")?.isEmpty() != false) {
            dataValidation = false
            validationError.postValue(ValidationError.BREACH_DETAIL)
        } else if (step.value?.equals(101) == true) {
            // a report sent with a location needs no address fields
            dataValidation = true
        } else if (province.value?.key?.isEmpty() != false) {
            // From here on, the checks go from province down to address, and a failure leaves
            // dataValidation at its initial false.
            validationError.postValue(ValidationError.PROVINCE)
        } else if (district.value?.key?.isEmpty() != false) {
            validationError.postValue(ValidationError.DISTRICT)
        } else if (village.value?.key?.isEmpty() != false) {
            validationError.postValue(ValidationError.VILLAGE)
        } else if (town.value?.key?.isEmpty() != false) {
            validationError.postValue(ValidationError.TOWN)
        } else if (address.value?.replace("\\s".toRegex(), "")?.isEmpty() != false) {
            validationError.postValue(ValidationError.ADDRESS)
        } else {
            dataValidation = true
        }

        if (dataValidation) {
            if (step.value == null) {
                return
            }
            // A step other than 0, 101 or 102 passes validation but submits nothing.
            when (step.value) {
                0 -> {
                    // the village must be selected, although its code is not submitted
                    village.value!!.key
                    // Step 0 sends the address codes and no image, even if a file was passed in.
                    submitReport(
                        null,
                        address.value,
                        placeName.value!!,
                        breachDetail.value!!,
                        null,
                        null,
                        province.value!!.key,
                        district.value!!.key,
                        town.value!!.key,
                        selectedReportTypes1 as ArrayList<String>,
                        workplaceType.value?.key!!
                    )
                }
                // Same as step 0, except that the chosen image is attached when present.
                102 -> {
                    // the village must be selected, although its code is not submitted
                    village.value!!.key
                    submitReport(
                        imageSelectedFile,
                        address.value,
                        placeName.value!!,
                        breachDetail.value!!,
                        null,
                        null,
                        province.value!!.key,
                        district.value!!.key,
                        town.value!!.key,
                        selectedReportTypes1 as ArrayList<String>,
                        workplaceType.value?.key!!
                    )
                }
                // Sends coordinates and the image with no address or area codes. Both the file and
                // the location must be non-null here.
                101 -> submitReport(
                    imageSelectedFile!!,
                    null,
                    placeName.value!!,
                    breachDetail.value!!,
                    location!!.latitude,
                    location.longitude,
                    null,
                    null,
                    null,
                    selectedReportTypes1 as ArrayList<String>,
                    workplaceType.value?.key!!
                )
            }
        }
    }

    /**
     * Declared in the same order in which validateAndSubmit checks the fields.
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
     * Kept only in source, so it has no effect at runtime.
     */
    @Retention(AnnotationRetention.SOURCE)
    @Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.TYPE)
    annotation class ImageSelectionType
}
