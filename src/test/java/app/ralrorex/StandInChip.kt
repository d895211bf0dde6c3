package app.ralrorex

import android.nfc.tech.IsoDep
import org.jmrtd.Util
import org.jmrtd.lds.icao.MRZInfo
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowIsoDep
import java.io.ByteArrayOutputStream
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.Mac
import javax.crypto.SecretKey
import javax.crypto.spec.IvParameterSpec

/**
 * Stand-in for a passport chip (ICAO 9303 LDS with Basic Access Control): its files by file id,
 * opened with the keys of the MRZ in its DG1. It answers SELECT of the applet, GET CHALLENGE and
 * MUTUAL AUTHENTICATE, then SELECT FILE and READ BINARY under 3DES secure messaging.
 */
class StandInChip(mrz: MRZInfo, private val files: Map<Short, ByteArray>) {

    private val seed = Util.computeKeySeed(mrz.documentNumber.padEnd(9, '<'), mrz.dateOfBirth, mrz.dateOfExpiry, "SHA-1", true)
    private val kEnc = Util.deriveKey(seed, Util.ENC_MODE)
    private val kMac = Util.deriveKey(seed, Util.MAC_MODE)
    private var rndIcc = ByteArray(8)
    private var session: Pair<SecretKey, SecretKey>? = null
    private var ssc = 0L
    private var selected: ByteArray? = null

    fun answer(apdu: ByteArray): ByteArray {
        val ins = apdu[1].toInt() and 0xFF
        val sm = apdu[0].toInt() and 0x0C == 0x0C
        if (sm && session == null) return sw(0x6982)
        return when {
            ins == 0xA4 && !sm -> { session = null; sw(0x9000) }
            ins == 0x84 -> rndIcc.also { SecureRandom().nextBytes(it) } + sw(0x9000)
            ins == 0x82 -> mutualAuthenticate(apdu.copyOfRange(5, 5 + 40))
            ins == 0xA4 -> { selected = files[decrypt(tlv(apdu)[0x87]!!).let { ((it[0].toInt() and 0xFF) shl 8 or (it[1].toInt() and 0xFF)).toShort() }]; protect(null, if (selected == null) 0x6A82 else 0x9000) }
            ins == 0xB0 -> read(apdu)
            else -> sw(0x6D00)
        }
    }

    private fun mutualAuthenticate(data: ByteArray): ByteArray {
        val s = des(Cipher.DECRYPT_MODE, kEnc, data.copyOf(32))
        if (!s.copyOfRange(8, 16).contentEquals(rndIcc)) return sw(0x6300)
        val kIcc = ByteArray(16).also { SecureRandom().nextBytes(it) }
        val eIcc = des(Cipher.ENCRYPT_MODE, kEnc, rndIcc + s.copyOf(8) + kIcc)
        val sessionSeed = ByteArray(16) { (s[16 + it].toInt() xor kIcc[it].toInt()).toByte() }
        session = Util.deriveKey(sessionSeed, Util.ENC_MODE) to Util.deriveKey(sessionSeed, Util.MAC_MODE)
        ssc = java.nio.ByteBuffer.wrap(rndIcc.copyOfRange(4, 8) + s.copyOfRange(4, 8)).long
        return eIcc + mac(kMac, eIcc) + sw(0x9000)
    }

    private fun read(apdu: ByteArray): ByteArray {
        val file = selected ?: return protect(null, 0x6986)
        val offset = (apdu[2].toInt() and 0x7F shl 8) or (apdu[3].toInt() and 0xFF)
        val le = (tlv(apdu)[0x97]?.get(0)?.toInt() ?: 0) and 0xFF
        if (offset > file.size) return protect(null, 0x6B00)
        return protect(file.copyOfRange(offset, minOf(file.size, offset + if (le == 0) 256 else le)), 0x9000)
    }

    /** The answer under secure messaging: DO87 (the data, encrypted), DO99 (status), DO8E (MAC). */
    private fun protect(data: ByteArray?, status: Int): ByteArray {
        ssc += 2 // the command's count, then the answer's
        val do87 = data?.let { byteArrayOf(0x87.toByte()) + length(it.size + 9 - it.size % 8) + 0x01 + des(Cipher.ENCRYPT_MODE, session!!.first, Util.pad(it, 8)) } ?: ByteArray(0)
        val do99 = byteArrayOf(0x99.toByte(), 2) + sw(status)
        val mac = mac(session!!.second, java.nio.ByteBuffer.allocate(8).putLong(ssc).array() + do87 + do99)
        return do87 + do99 + byteArrayOf(0x8E.toByte(), 8) + mac + sw(0x9000)
    }

    /** The data objects of a protected command, by tag. */
    private fun tlv(apdu: ByteArray): Map<Int, ByteArray> {
        val found = HashMap<Int, ByteArray>()
        var i = 5
        while (i < 5 + (apdu[4].toInt() and 0xFF)) {
            val tag = apdu[i].toInt() and 0xFF
            val len = apdu[i + 1].toInt() and 0xFF
            found[tag] = apdu.copyOfRange(i + 2, i + 2 + len)
            i += 2 + len
        }
        return found
    }

    private fun decrypt(do87: ByteArray) = Util.unpad(des(Cipher.DECRYPT_MODE, session!!.first, do87.copyOfRange(1, do87.size)))

    private fun des(mode: Int, key: SecretKey, data: ByteArray): ByteArray =
        Cipher.getInstance("DESede/CBC/NoPadding").apply { init(mode, key, IvParameterSpec(ByteArray(8))) }.doFinal(data)

    private fun mac(key: SecretKey, data: ByteArray): ByteArray =
        Mac.getInstance("ISO9797Alg3Mac", Util.getBouncyCastleProvider()).apply { init(key) }.doFinal(Util.pad(data, 8))

    private fun length(n: Int): ByteArray = if (n < 0x80) byteArrayOf(n.toByte()) else byteArrayOf(0x81.toByte(), n.toByte())

    private fun sw(status: Int) = byteArrayOf((status shr 8).toByte(), status.toByte())

    companion object {
        /** The chip held to the phone, answering through the IsoDep shadow. */
        var current: StandInChip? = null
    }
}

/** Robolectric's IsoDep shadow, its transceive answered by the chip held to the phone. */
@Implements(IsoDep::class)
class ShadowChipIsoDep : ShadowIsoDep() {
    @Implementation
    override fun transceive(data: ByteArray): ByteArray = StandInChip.current!!.answer(data)
}
