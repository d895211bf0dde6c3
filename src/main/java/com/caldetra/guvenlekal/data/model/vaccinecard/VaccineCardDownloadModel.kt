/*
 * Holds a download record as immutable values: top-level description, filename and flags, plus
 * nested File, Uri and Url records that hold only plain properties, with no behavior beyond
 * generated equality, copy and toString.
 */
package com.caldetra.guvenlekal.data.model.vaccinecard

/**
 * Every reference field is nullable, so a missing value is stored as null; open and readable have
 * no defaults, so every constructor call must pass them.
 */
data class VaccineCardDownloadModel(
    val description: String?,
    val file: File?,
    val filename: String?,
    val inputStream: Any?,
    val open: Boolean,
    val readable: Boolean,
    val uri: Uri?,
    val url: Url?
) {
    /**
     * Int? caps the space fields at 2147483647.
     */
    data class File(
        val absolute: Boolean,
        val absolutePath: String?,
        val canonicalPath: String?,
        val directory: Boolean,
        val file: Boolean,
        val freeSpace: Int?,
        val hidden: Boolean,
        val name: String?,
        val parent: String?,
        val path: String?,
        val totalSpace: Int?,
        val usableSpace: Int?
    )

    /**
     * Each raw-prefixed field and its unprefixed counterpart are independent strings that nothing
     * here keeps consistent.
     */
    data class Uri(
        val absolute: Boolean,
        val authority: String?,
        val fragment: String?,
        val host: String?,
        val opaque: Boolean,
        val path: String?,
        val port: Int?,
        val query: String?,
        val rawAuthority: String?,
        val rawFragment: String?,
        val rawPath: String?,
        val rawQuery: String?,
        val rawSchemeSpecificPart: String?,
        val rawUserInfo: String?,
        val scheme: String?,
        val schemeSpecificPart: String?,
        val userInfo: String?
    )

    /**
     * content, like inputStream, is Any?, so it accepts any object unchecked.
     */
    data class Url(
        val authority: String?,
        val content: Any?,
        val defaultPort: Int?,
        val file: String?,
        val host: String?,
        val path: String?,
        val port: Int?,
        val protocol: String?,
        val query: String?,
        val ref: String?,
        val userInfo: String?
    )
}
