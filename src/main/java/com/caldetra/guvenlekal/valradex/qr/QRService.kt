package com.caldetra.guvenlekal.valradex.qr

import android.location.Location
import android.net.Uri
import android.util.Base64
import android.webkit.URLUtil
import app.checkout.CheckOutAllEvent
import app.event.EventSink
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
    val eventBus: EventSink
) {

    private fun decodeBase64(coded: String): String {
        val valueDecoded = Base64.decode(coded, Base64.DEFAULT)
        val result = String(valueDecoded, charset("UTF-8"))
        DebugLog.log("decoded : $result")
        return result
    }

    val SIGN_ALGORITHM_NAME = "SHA1withRSA"
    val KEY_ALGORITHM_NAME = "RSA"

    val publicKey: String =
        "MFwwDQYJKoZIhvcNAQEBBQADSwAwSAJBAJsa8kZx9hXgsEtIgNdQxkbIIO5XaERxK0nVQeB8Z8xT5O+iBt75Ztg672GFXMazBxibUAvVpsVyqjHP6INBdx8CAwEAAQ=="

    fun getQrObject(encodedString: String): QRScanData {
        val coded = decodeBase64(encodedString)
        return gson.fromJson(
            coded,
            QRScanData::class.java
        )
    }

    fun getNonCheckOutedRecords(): ng.q_2<List<QrCodeEntity>> {
        return qrCodeRepository.sentOrdered
    }

    val category: ng.j_2<List<CategoryResponse>>
        get() = apiService.getCategoryCache()

    val nonCheckOutedRecordsAndTimeoutCheck: ng.j_2<List<QrCodeEntity>>
        get() = ng.j_2.F(
            qrCodeRepository.sentOrdered.t(), category
        ) { checkInRecordsList: List<QrCodeEntity>, remoteCategoryList: List<CategoryResponse> ->
                if (checkInRecordsList.isEmpty()) return@F checkInRecordsList
                val checkInRecordFirstElement =
                    checkInRecordsList[0]
                val checkedInCatId =
                    if (checkInRecordFirstElement.subCategoryId != null) checkInRecordFirstElement.subCategoryId else checkInRecordFirstElement.rootCategoryId
                for (remoteCategory in remoteCategoryList) {
                    if (checkedInCatId != null && remoteCategory.id == checkedInCatId) {
                        if (remoteCategory.checkinTimeout == null) {
                            return@F checkInRecordsList
                        }
                        val currentTime = Date().time
                        val expiringTime = (remoteCategory.checkinTimeout!! * 60 * 1000).toLong()
                        return@F if (currentTime > checkInRecordFirstElement.checkInTime.time + expiringTime) {
                            DebugLog.log("timouted auto checkout done")
                            RxUtils.subscribeSingle(checkOutAll(), {}) {}
                            ArrayList<QrCodeEntity>()
                        } else {
                            DebugLog.log("timouted auto checkout not yet")
                            checkInRecordsList
                        }
                    }
                }
                throw NoSuchElementException("Collection contains no element matching the predicate.")
            }

    fun deleteOldData(date: Date) {
        qrCodeRepository.deleteBefore(date)
    }

    fun update(entity: QrCodeEntity): ng.q_2<Int> {
        return qrCodeRepository.update(entity)
    }

    fun readQRAndCheckIn(encodedQRData: String, location: Location? = null): ng.q_2<QrCodeEntity> {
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
            bh.f_2(bh.m_2(qrCodeRepository.countBefore(Date())) {
                qrCodeRepository.save(qrCodeEntity)
            }) {
                executeSendService()
            }
        } catch (e: Throwable) {
            val error = Throwable("Bilinmeyen QR kod.")
            bh.l_2<QrCodeEntity> { error }
        }
    }

    private fun executeSendService() {
        RxUtils.subscribeObservable(sendCheckInToService().x(lh.a_2.c),
            { DebugLog.log("send service successfull") }) {}
    }

    @Throws(Exception::class)
    private fun verify(plainText: String, signature: String): Boolean {
        val sig = Signature.getInstance(SIGN_ALGORITHM_NAME)
        sig.initVerify(createPublicKey())
        sig.update(plainText.toByteArray(Charsets.UTF_8))
        return sig.verify(Base64.decode(signature, Base64.DEFAULT))
    }

    fun checkout(entity: QrCodeEntity): ng.q_2<QrCodeEntity> {
        return bh.m_2(qrCodeRepository.updateCheckout(entity)) { bh.q_2(entity) }
    }

    // Sends at most 100 records per request; isRepeat triggers another round for the rest.
    fun sendCheckInToService(): ng.j_2<Boolean> {
        val sendObservable = ng.j_2.F(qrCodeRepository.all.t(), qrCodeRepository.unsent.t()
        ) { checkIn: List<QrCodeEntity>, checkOut: List<QrCodeEntity> ->
                //check in list size works well?
                val isRepeat = checkIn.size + checkOut.size > 100
                val checkOutList: List<QrCodeEntity>
                checkOutList =
                    if (isRepeat) checkOut.subList(0, 100 - checkIn.size) else checkOut
                ServerSendData(checkIn, checkOutList, isRepeat)
            }
            .o { data -> !data.checkIn.isEmpty() || !data.checkOut.isEmpty() }
            .r({ data ->
                apiService.sendAllQRCodes(data.checkIn + data.checkOut)
                    .r({ ah.g0_2(data) }, false, Int.MAX_VALUE)
            }, false, Int.MAX_VALUE)
            .r({ sendData ->
                DebugLog.log("server send data sended")
                if (!sendData.checkOut.isEmpty()) {
                    qrCodeRepository.markUnsent(sendData.checkOut)
                }
                if (!sendData.checkIn.isEmpty()) {
                    qrCodeRepository.markSent(sendData.checkIn)
                }
                ng.j_2.u(sendData.isRepeat)
            }, false, Int.MAX_VALUE)
        return ah.m_2(sendObservable) { repeat -> if (repeat) executeSendService() }
    }

    fun checkOutAll(): ng.q_2<Int> {
        return bh.f_2(bh.k_2(qrCodeRepository.countBefore(Date())) {
            eventBus.accept(CheckOutAllEvent(1))
        }) { executeSendService() }
    }

    fun getAllMyLocations(): ng.q_2<List<QRLocation>> {
        return qrCodeRepository.unsentOrdered
            .j { checkedIn ->
                bh.q_2(checkedIn.map { checkInRecord ->
                    QRLocation.fromEntity(checkInRecord)
                })
            }
            .r(lh.a_2.c)
    }

    fun readQRData(qrData: String): QRScanData {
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
        val parsedAuthourity = uri.authority
        "https://qr-service.example/".let { baseurl ->
            if (!Uri.parse(baseurl).authority.equals(parsedAuthourity, false)) {
                throw ApiException("Bilinmeyen QR kod.")
            }
        }
        return getQrObject(qrParameter!!)
    }

    fun deleteQrCode(idList: List<String>): ng.j_2<ij.i0_2> {
        return apiService.deleteQRCodeById(idList.map { uuid -> UUIDRequest(uuid) })
    }

    fun postQrRating(envelope: QrRatingEnvelope): ng.a_2 {
        return apiService.postQrRating(envelope)
    }

    fun getQRInstantStats(qrId: String): ng.q_2<QRInstantStats> {
        return apiService.getQRInstantStats(qrId)
    }

    fun getQRStats(qrId: String): ng.q_2<QRStatsResponse> {
        return apiService.getQRStats(qrId)
    }

    @Throws(Exception::class)
    private fun createPublicKey(): PublicKey {
        val spec = X509EncodedKeySpec(Base64.decode(publicKey, Base64.CRLF))
        val keyFactory = KeyFactory.getInstance(KEY_ALGORITHM_NAME)
        return keyFactory.generatePublic(spec)
    }
}
