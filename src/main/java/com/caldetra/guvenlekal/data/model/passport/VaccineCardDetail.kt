package com.caldetra.guvenlekal.data.model.passport

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize
import java.util.ArrayList

@Parcelize
data class VaccineCardDetail(
    @SerializedName("tcKimlikNo")
    val tckn: String?,
    @SerializedName("pasaportNo")
    val passportNo: String?,
    @SerializedName("uyruk")
    val nationality: String?,
    @SerializedName("uyrukTr")
    val nationalityTr: String?,
    @SerializedName("uyrukGlobal")
    val nationalityGlobal: String?,
    @SerializedName("ad")
    val name: String?,
    @SerializedName("soyad")
    val surname: String?,
    @SerializedName("uniqueKod")
    val uniqueKod: String?,
    @SerializedName("karekodByteArray")
    val qrByteArray: String?,
    @SerializedName("dogumTarihi")
    val birthDate: String?,
    @SerializedName("pdfPath")
    val pdfPath: String?,
    @SerializedName("profilPhotoPath")
    val profilPhotoPath: String?,
    @SerializedName("kimlikTipi")
    val identityType: Int,

    @SerializedName("tip")
    val type: Int?,
    @SerializedName("adi")
    val permissibleCountries: String?,
    @SerializedName("asiAdi")
    val vaccineName: String?,
    @SerializedName("gecerlilikTarihi")
    val validityDate: String?,
    @SerializedName("asiKartiOlusturmaTarihi")
    val vaccinationCardCreationDate: String?,
    @SerializedName("durum")
    val status: Int?,

    @SerializedName("asiList")
    val vaccineList: ArrayList<VaccineListDetail>,
    var url:String? = ""

):Parcelable{
        companion object{
                /**
                 * Key for storing this object in a Bundle. The code that writes the entry and the
                 * code that reads it must use this same string, or the read finds nothing.
                 */
                const val BundleKey = "VaccineCardDetailV2"
        }
}
