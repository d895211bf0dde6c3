/*
 * Turns scanned QR payloads into stored check-in records and pushes local records to the server. A
 * scan is read either as a URL whose qr query parameter holds Base64 JSON, or as that Base64 text
 * directly. The text is parsed by Gson into QRScanData and checked against an RSA signature. The
 * record is then saved through the repository, after which a background send round starts. Each
 * send round zips all records with the unsent ones, posts at most 100 per request, marks them in
 * the repository and schedules itself again while more remain. Category timeouts from the API can
 * start an automatic check-out when the first open record is too old.
 */
package com.caldetra.guvenlekal.valradex.qr

import android.location.Location
import android.net.Uri
import android.util.Base64
import android.webkit.URLUtil
import app.checkout.CheckOutAllEvent
import app.event.EventBus
import app.qrcode.QrCodeEntity
import app.qrcode.QrCodeRepository
import app.rx.RxUtils
import app.support.DebugLog
import com.google.gson.Gson
import com.caldetra.guvenlekal.valradex.api.ApiService
import com.caldetra.guvenlekal.valradex.api.exception.ApiException
import com.caldetra.guvenlekal.valradex.api.request.QrRatingEnvelope
import com.caldetra.guvenlekal.valradex.api.request.UUIDRequest
import com.caldetra.guvenlekal.valradex.api.response.CategoryResponse
import com.caldetra.guvenlekal.valradex.api.response.QRInstantStats
import com.caldetra.guvenlekal.valradex.api.response.QRStatsResponse
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import okhttp3.ResponseBody
import java.security.KeyFactory
import java.security.PublicKey
import java.security.Signature
import java.security.spec.X509EncodedKeySpec
import java.util.Date
import java.util.NoSuchElementException

class QRService(
    val qrCodeRepository: QrCodeRepository,
    val gson: Gson,
    val apiService: ApiService,
    val eventBus: EventBus
) {

    /**
     * The bytes are read as UTF-8; malformed Base64 throws here, and readQRAndCheckIn turns that
     * into its generic error.
     */
    private fun decodeBase64(coded: String): String {
        val valueDecoded = Base64.decode(coded, Base64.DEFAULT)
        val result = String(valueDecoded, charset("UTF-8"))
        DebugLog.log("decoded : $result")
        return result
    }

    /**
     * These names are passed to java.security, and the key is parsed as an X.509-encoded RSA
     * public key.
     */
    val SIGN_ALGORITHM_NAME = "SHA1withRSA"
    val KEY_ALGORITHM_NAME = "RSA"

    // The verifying key can be set with the system property "valradex.publicKey" (runs point it at
    // the stand-in zone server's key); the constant is the default.
    val publicKey: String = System.getProperty("valradex.publicKey") ?:
        "MFwwDQYJKoZIhvcNAQEBBQADSwAwSAJBAJsa8kZx9hXgsEtIgNdQxkbIIO5XaERxK0nVQeB8Z8xT5O+iBt75Ztg672GFXMazBxibUAvVpsVyqjHP6INBdx8CAwEAAQ=="

    /**
     * The Base64 layer is removed first, then Gson maps the JSON; malformed JSON surfaces as a
     * Gson exception to the caller.
     */
    fun getQrObject(encodedString: String): QRScanData {
        val coded = decodeBase64(encodedString)
        return gson.fromJson(
            coded,
            QRScanData::class.java
        )
    }

    fun getNonCheckOutedRecords(): Single<List<QrCodeEntity>> {
        return qrCodeRepository.getUnsentOrdered()
    }

    val category: Observable<List<CategoryResponse>>
        get() = apiService.getCategoryCache()

    /**
     * Emits the unsent records in repository order, unless the first record's category has timed
     * out; in that case checkOutAll is started as a side effect and an empty list is emitted. The
     * zip pairs one emission from the repository with one from the category cache.
     */
    val nonCheckOutedRecordsAndTimeoutCheck: Observable<List<QrCodeEntity>>
        get() = Observable.zip(
            qrCodeRepository.getUnsentOrdered().toObservable(), category,
            BiFunction { checkInRecordsList: List<QrCodeEntity>, remoteCategoryList: List<CategoryResponse> ->
                if (checkInRecordsList.isEmpty()) return@BiFunction checkInRecordsList
                val checkInRecordFirstElement =
                    checkInRecordsList[0]
                // The sub-category is used when it is set; otherwise the root category is used. A
                // record with neither matches no category and passes through unchanged.
                val checkedInCatId =
                    if (checkInRecordFirstElement.subCategoryId != null) checkInRecordFirstElement.subCategoryId else checkInRecordFirstElement.rootCategoryId
                for (remoteCategory in remoteCategoryList) {
                    if (checkedInCatId != null && remoteCategory.id == checkedInCatId) {
                        // A category without checkinTimeout never expires its check-ins.
                        if (remoteCategory.checkinTimeout == null) {
                            return@BiFunction checkInRecordsList
                        }
                        val currentTime = Date().time
                        // checkinTimeout counts minutes: a value of 30 gives 30*60*1000 =
                        // 1,800,000 ms, so a check-in at 10:00 counts as expired once the clock
                        // passes 10:30.
                        val expiringTime = (remoteCategory.checkinTimeout!! * 60 * 1000).toLong()
                        return@BiFunction if (currentTime > checkInRecordFirstElement.checkInTime.time + expiringTime) {
                            DebugLog.log("timouted auto checkout done")
                            // The check-out is started without waiting, so the empty list is
                            // emitted before it finishes.
                            RxUtils.subscribeSingle(checkOutAll(), {}) {}
                            ArrayList<QrCodeEntity>()
                        } else {
                            DebugLog.log("timouted auto checkout not yet")
                            checkInRecordsList
                        }
                    }
                }
                // Reached when no remote category has the record's category id.
                return@BiFunction checkInRecordsList
            })

    fun deleteOldData(date: Date) {
        qrCodeRepository.deleteBefore(date)
    }

    fun update(entity: QrCodeEntity): Single<Int> {
        return qrCodeRepository.update(entity)
    }

    /**
     * Any failure while reading, verifying or converting the code, including a signature mismatch,
     * becomes the same generic error Single, so callers cannot tell the causes apart. When a
     * location is given, it is copied onto the entity before saving.
     */
    fun readQRAndCheckIn(encodedQRData: String, location: Location? = null): Single<QrCodeEntity> {
        //get data from string
        return try {
            val qrReadData = readQRData(encodedQRData)
            if (!verify(qrReadData.signature(), qrReadData.sign)) {
                throw Throwable("Bilinmeyen QR kod.")
            }
            val qrCodeEntity = qrReadData.toQRCodeEntity()
            location?.let {
                qrCodeEntity.latitude = it.latitude
                qrCodeEntity.longitude = it.longitude
            }
            // The save runs only after the countBefore Single succeeds, and a successful save then
            // starts a background send round.
            qrCodeRepository.countBefore(Date()).flatMap {
                qrCodeRepository.save(qrCodeEntity)
            }.doAfterSuccess {
                executeSendService()
            }
        } catch (e: Throwable) {
            val error = Throwable("Bilinmeyen QR kod.")
            Single.error<QrCodeEntity> { error }
        }
    }

    fun executeSendService() {
        // Runs on the io scheduler; errors go to an empty handler and are not retried here.
        RxUtils.subscribeObservable(sendCheckInToService().subscribeOn(Schedulers.io()),
            { DebugLog.log("send service successfull") }) {}
    }

    @Throws(Exception::class)
    private fun verify(plainText: String, signature: String): Boolean {
        // The plain text is fed in as UTF-8 bytes, and the signature arrives as Base64. A mismatch
        // returns false, while a malformed key or signature throws.
        val sig = Signature.getInstance(SIGN_ALGORITHM_NAME)
        sig.initVerify(createPublicKey())
        sig.update(plainText.toByteArray(Charsets.UTF_8))
        return sig.verify(Base64.decode(signature, Base64.DEFAULT))
    }

    fun checkout(entity: QrCodeEntity): Single<QrCodeEntity> {
        // Emits the same entity instance it was given once the repository update succeeds; the
        // update's own result is discarded.
        return qrCodeRepository.updateCheckout(entity).flatMap { Single.just(entity) }
    }

    // Sends at most 100 records per request; isRepeat triggers another round for the rest.
    fun sendCheckInToService(): Observable<Boolean> {
        val sendObservable = Observable.zip(qrCodeRepository.getAll().toObservable(), qrCodeRepository.getUnsent().toObservable(),
            BiFunction { checkIn: List<QrCodeEntity>, checkOut: List<QrCodeEntity> ->
                //check in list size works well?
                val isRepeat = checkIn.size + checkOut.size > 100
                // Example: 80 records from getAll and 50 unsent give isRepeat true, 80 check-ins
                // and 100 − 80 = 20 check-outs. With 60 and 30, both lists go out whole and
                // isRepeat is false.
                val checkInList = if (checkIn.size > 100) checkIn.subList(0, 100) else checkIn
                val checkOutList: List<QrCodeEntity>
                // When isRepeat is true and checkIn has at most 100 items, checkOut has more than
                // 100 − checkIn items, so the subList stays in range. When checkIn exceeds 100,
                // the count is 0.
                checkOutList =
                    if (isRepeat) checkOut.subList(0, 100 - checkInList.size) else checkOut
                ServerSendData(checkInList, checkOutList, isRepeat)
            })
            .filter { data -> !data.checkIn.isEmpty() || !data.checkOut.isEmpty() }
            .flatMap({ data ->
                apiService.sendAllQRCodes(data.checkIn + data.checkOut)
                    .flatMap({ Observable.just(data) }, false, Int.MAX_VALUE)
            }, false, Int.MAX_VALUE)
            .flatMap({ sendData ->
                DebugLog.log("server send data sended")
                // Marking happens only after the API call emits, so a failed request leaves the
                // records in their prior state for the next round.
                if (!sendData.checkOut.isEmpty()) {
                    qrCodeRepository.markUnsent(sendData.checkOut)
                }
                if (!sendData.checkIn.isEmpty()) {
                    qrCodeRepository.markSent(sendData.checkIn)
                }
                Observable.just(sendData.isRepeat)
            }, false, Int.MAX_VALUE)
        // Each repeat starts as a new subscription through executeSendService, which reads both
        // lists again.
        return sendObservable.doAfterNext { repeat -> if (repeat) executeSendService() }
    }

    fun checkOutAll(): Single<Int> {
        // The event and the follow-up send happen only after countBefore succeeds;
        // CheckOutAllEvent is given the value 1.
        return qrCodeRepository.countBefore(Date()).doOnSuccess {
            eventBus.accept(CheckOutAllEvent(1))
        }.doAfterSuccess { executeSendService() }
    }

    /**
     * Maps each sent record to a QRLocation, keeping the repository's order, and runs the query on
     * the io scheduler.
     */
    fun getAllMyLocations(): Single<List<QRLocation>> {
        return qrCodeRepository.getSentOrdered()
            .flatMap { checkedIn ->
                Single.just(checkedIn.map { checkInRecord ->
                    QRLocation.fromEntity(checkInRecord)
                })
            }
            .subscribeOn(Schedulers.io())
    }

    fun readQRData(qrData: String): QRScanData {
        // Input that URLUtil accepts as a URL takes the URL route; anything else is treated as raw
        // Base64.
        return if (URLUtil.isValidUrl(qrData)) {
            getQRObjectFromUrl(qrData)
        } else {
            getQrObject(qrData)
        }
    }

    /**
     * Only QR codes whose URL authority matches the service host are accepted.
     */
    private fun getQRObjectFromUrl(url: String): QRScanData {
        val uri = Uri.parse(url)
        val qrParameter = uri.getQueryParameter("qr")
        // The authority check compares case-sensitively, because equals is called with ignoreCase
        // false.
        val parsedAuthourity = uri.authority
        "https://qr-service.example/".let { baseurl ->
            if (!Uri.parse(baseurl).authority.equals(parsedAuthourity, false)) {
                throw ApiException("Bilinmeyen QR kod.")
            }
        }
        // A matching URL without a qr parameter fails here with a NullPointerException.
        return getQrObject(qrParameter!!)
    }

    fun deleteQrCode(idList: List<String>): Observable<ResponseBody> {
        // Each id is wrapped in a UUIDRequest, and all ids go in one call.
        return apiService.deleteQRCodeById(idList.map { uuid -> UUIDRequest(uuid) })
    }

    fun postQrRating(envelope: QrRatingEnvelope): Completable {
        return apiService.postQrRating(envelope)
    }

    fun getQRInstantStats(qrId: String): Single<QRInstantStats> {
        return apiService.getQRInstantStats(qrId)
    }

    fun getQRStats(qrId: String): Single<QRStatsResponse> {
        return apiService.getQRStats(qrId)
    }

    @Throws(Exception::class)
    private fun createPublicKey(): PublicKey {
        // The key is decoded with the Base64.CRLF flag and rebuilt on every verify call.
        val spec = X509EncodedKeySpec(Base64.decode(publicKey, Base64.CRLF))
        val keyFactory = KeyFactory.getInstance(KEY_ALGORITHM_NAME)
        return keyFactory.generatePublic(spec)
    }
}
