/*
 * Holds the identity-document fields and face image read from a chip, as a Parcelable value that
 * can be passed between Android components. The companion's mapTo copies a PassportData result
 * into it, and the caller supplies the verification flag. biometricImageAsBase64 turns the bitmap
 * into text on demand.
 */
package com.caldetra.guvenlekal.data.model.nfc

import android.graphics.Bitmap
import android.os.Parcelable
import android.util.Base64
import androidx.annotation.Keep
import java.io.ByteArrayOutputStream
import kotlinx.android.parcel.Parcelize
import nfc.PassportData

@Keep
@Parcelize
data class DocumentModel(
    val documentId: String,
    val personalNumber: String,
    val documentTypeCode: String,
    val firstName: String,
    val lastName: String,
    val otherNames: List<String>?,
    val birthDate: String,
    val nationality: String,
    val gender: String,
    val isVerified: Boolean,

    val biometricImage: Bitmap?,
) : Parcelable {
    // JPEG-encoded biometric image as single-line Base64
    val biometricImageAsBase64: String?
        get() {
            // With no image there is nothing to encode, so the getter returns null before creating
            // a stream.
            val image = biometricImage ?: return null
            val stream = ByteArrayOutputStream()
            // The JPEG is rebuilt at quality 100 on every read of the property, because the getter
            // keeps no cached result.
            image.compress(Bitmap.CompressFormat.JPEG, 100, stream)
            val b = stream.toByteArray()
            // Base64.DEFAULT breaks its output into lines with "\n", and removing those breaks
            // gives one unbroken string.
            return Base64.encodeToString(b, Base64.DEFAULT).replace("\n", "")
        }

    companion object {
        const val BundleKey = "DocumentModel"

        /**
         * Fields are copied one-to-one; optionalData becomes otherNames and frontImage becomes
         * biometricImage. isVerified comes from the caller, not from the passport data.
         */
        fun mapTo(passport: PassportData, isVerified: Boolean): DocumentModel {
            return DocumentModel(
                documentId = passport.docNumber,
                personalNumber = passport.personalNumber,
                documentTypeCode = passport.docType,
                firstName = passport.givenNames,
                lastName = passport.surname,
                otherNames = passport.optionalData,
                birthDate = passport.docBirth,
                nationality = passport.nationality,
                gender = passport.sex,
                isVerified = isVerified,
                biometricImage = passport.frontImage,
            )
        }
    }
}
