package app.qrcode

import android.content.Context
import android.content.SharedPreferences

/**
 *  Uygulama içinde kullanmamız gereken bazı verileri saklamak için yazılmış sınıftır.
 */
class AppPreferences(context: Context) {

    val preferences: SharedPreferences = context.getSharedPreferences("prefs", Context.MODE_PRIVATE)

}
