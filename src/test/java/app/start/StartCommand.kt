package app.start

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.io.FileOutputStream

/**
 * The README's start command: runs the app under Robolectric as a device would. It creates the
 * Application, launches the launcher activity, follows each activity that is started, and after
 * every step prints the visible screen (texts, buttons and inputs by id name) and saves a PNG of it
 * under target/screens. It starts the stand-in servers of stubs/ first and points the app at them.
 * -Dremoteconfig.<key>=<value> sets what the remote-config stand-in answers to the splash's fetch.
 * Steps come from -Dsteps="step; step" or, one per line, from standard input:
 *   tap <id name or text> | type <id name> <text> | back | allow | pick <file> | wait [seconds] | restart | location <lat> <lng> | quit
 *   | grant <PERMISSION> (as allowed in the system settings, e.g. CAMERA)
 *   | scan [text] (hands the open QR scanner a code: the text, or the last QR code seen on a screen)
 *   | drawer (opens the side menu)
 *   | open <class> (a screen no menu leads to)
 *   | scroll <id name> | services (runs the services the app started)
 *   | microphone <file.wav> (what the microphone hears) | hold <id name> [seconds] (presses a view down and lets go)
 *   | wristband <temperature> [battery] (a wristband thermometer nearby)
 *   | select <id name> <item text> (picks a dropdown's item) | date <yyyy-mm-dd> (on the shown date picker) | token <text> (a new push token)
 */
@RunWith(org.robolectric.RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartCommand {

    private val controllers = ArrayList<ActivityController<out Activity>>()
    /** The intent each activity was started with for a result: its result goes back when it finishes. */
    private val forResult = HashMap<ActivityController<out Activity>, Intent>()
    private var shot = 0

    @Test
    fun run() {
        // -Dremoteconfig.<key>=<value> is what the remote-config stand-in answers to a fetch.
        for (name in System.getProperties().stringPropertyNames().filter { it.startsWith("remoteconfig.") }) {
            config.RemoteConfig.fetchedValues[name.removePrefix("remoteconfig.")] = System.getProperty(name)
        }
        launch(launcherIntent())
        show()
        val given = System.getProperty("steps")
        val steps: Sequence<String> = if (!given.isNullOrBlank()) given.split(';').asSequence()
        else generateSequence { (System.getProperties()[STDIN] as java.util.concurrent.BlockingQueue<*>).take() as String }
            .takeWhile { it != EOF }
        for (raw in steps) {
            val step = raw.trim()
            if (step.isEmpty()) continue
            if (step == "quit") break
            println("> $step")
            try {
                act(step)
            } catch (e: Exception) {
                println("! ${e.javaClass.simpleName}: ${e.message}")
            }
            show()
        }
        controllers.asReversed().forEach { runCatching { it.pause().stop().destroy() } }
    }

    private fun launcherIntent(): Intent {
        val app = RuntimeEnvironment.getApplication()
        return app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: error("no launcher activity in the manifest")
    }

    @Suppress("UNCHECKED_CAST")
    private fun launch(intent: Intent) {
        val name = intent.component?.className ?: return
        println("= start $name")
        val cls = Class.forName(name) as Class<Activity>
        // The activity underneath is paused, as on a device, so it resumes when it is shown again.
        controllers.lastOrNull()?.let { runCatching { it.pause() } }
        val controller = Robolectric.buildActivity(cls, intent)
        current()?.let { shadowOf(it).peekNextStartedActivityForResult() }?.takeIf { it.intent === intent && it.requestCode >= 0 }
            ?.let { forResult[controller] = it.intent }
        controllers.add(controller)
        controller.setup()
        settle()
    }

    private fun current(): Activity? = controllers.lastOrNull()?.get()

    /** Runs the main looper, its clock moving with real time, for the given seconds. */
    private fun settle(seconds: Double = 2.0) {
        val end = System.currentTimeMillis() + (seconds * 1000).toLong()
        do {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            followStarted()
            dropFinished()
            Thread.sleep(50)
        } while (System.currentTimeMillis() < end)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun followStarted() {
        val app = RuntimeEnvironment.getApplication()
        var next: Intent? = shadowOf(app).nextStartedActivity
        while (next != null) {
            if (next.component == null) println("= intent ${next.action} ${next.data ?: ""}") else launch(next)
            next = shadowOf(app).nextStartedActivity
        }
        controllers.mapNotNull { it.get() }.forEach { a ->
            var n = shadowOf(a).nextStartedActivity
            while (n != null) {
                if (n.component == null) println("= intent ${n.action} ${n.data ?: ""}") else launch(n)
                n = shadowOf(a).nextStartedActivity
            }
        }
    }

    private fun dropFinished() {
        val it = controllers.iterator()
        while (it.hasNext()) {
            val c = it.next()
            if (c.get().isFinishing) {
                val below = controllers.getOrNull(controllers.indexOf(c) - 1)?.get()
                runCatching { c.pause() }
                // As the system does: the result goes to the activity that started this one for it.
                forResult.remove(c)?.let { i -> below?.let { shadowOf(it).receiveResult(i, shadowOf(c.get()).resultCode, shadowOf(c.get()).resultIntent) } }
                runCatching { c.stop().destroy() }
                it.remove()
            }
        }
        current()?.let { a -> controllers.last().let { runCatching { it.resume() } } }
    }

    private fun act(step: String) {
        val words = step.split(Regex("\\s+"), limit = 3)
        when (words[0]) {
            "tap" -> {
                val target = step.substringAfter(' ').trim()
                val v = find(target) ?: error("nothing to tap: $target")
                // A row of a list (a picker's or a dialog's choices) is tapped through its list.
                val list = v.parent as? android.widget.AdapterView<*>
                // A finger's tap does nothing on a disabled (greyed-out) view.
                if (!v.isEnabled) println("  ($target is disabled: not clicked)")
                else if (list == null) v.performClick()
                else list.getPositionForView(v).let { list.performItemClick(v, it, list.getItemIdAtPosition(it)) }
            }
            "type" -> {
                // A compound input (e.g. the venue form's SDInputView) takes the text in its own EditText.
                val v = find(words[1])?.let { walk(it).firstOrNull { e -> e is EditText } ?: it } as? TextView ?: error("no input ${words[1]}")
                v.text = if (words.size > 2) words[2] else ""
            }
            "select" -> select(find(words[1]) ?: error("no dropdown ${words[1]}"), words.getOrNull(2) ?: error("which item?"))
            // As a finger on the shown date picker dialog's day grid: the date is set, its OK then taps as before.
            "date" -> java.time.LocalDate.parse(words[1]).let { day ->
                (ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it is android.app.DatePickerDialog } as? android.app.DatePickerDialog
                    ?: error("no date picker shown")).updateDate(day.year, day.monthValue - 1, day.dayOfMonth)
            }
            // The host's part of a new push token: the manifest's messaging service is created and handed it.
            "token" -> RuntimeEnvironment.getApplication().let { app ->
                val service = app.packageManager.queryIntentServices(Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName), 0)
                    .firstOrNull() ?: error("no messaging service in the manifest")
                @Suppress("UNCHECKED_CAST")
                (Robolectric.buildService(Class.forName(service.serviceInfo.name) as Class<android.app.Service>).create().get()
                    as com.google.firebase.messaging.FirebaseMessagingService).onNewToken(words[1])
            }
            "scroll" -> (find(words[1]) ?: error("nothing to scroll: ${words[1]}")).let { v -> walk(v).firstOrNull { it.canScrollVertically(1) } ?: v }.let { it.scrollBy(0, it.height * 2 / 3) }
            "back" -> current()?.onBackPressed()
            "allow" -> current()?.let { a ->
                // As the system's permission dialog would: grants what the screen asked for last.
                val asked = shadowOf(a).lastRequestedPermission ?: error("no permission asked for")
                shadowOf(a.application).grantPermissions(*asked.requestedPermissions)
                a.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size))
            }
            "pick" -> current()?.let { a ->
                // As a picker would: answers the screen's last request for a result with the file.
                val asked = shadowOf(a).nextStartedActivityForResult ?: error("nothing asks for a file")
                val file = File(words[1]).absoluteFile.apply { createNewFile() }
                // A camera writes its picture where the intent asks it to.
                asked.intent.getParcelableExtra<android.net.Uri>(android.provider.MediaStore.EXTRA_OUTPUT)
                    ?.let { out -> a.contentResolver.openOutputStream(out)!!.use { file.inputStream().copyTo(it) } }
                shadowOf(a).receiveResult(asked.intent, Activity.RESULT_OK, Intent().setData(android.net.Uri.fromFile(file)))
            }
            "wait" -> settle(words.getOrNull(1)?.toDoubleOrNull() ?: 5.0)
            "restart" -> launch(launcherIntent())
            "location" -> giveLocation(words[1].toDouble(), words[2].toDouble())
            "grant" -> shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission." + words[1])
            "scan" -> scan(step.substringAfter(' ', "").trim().ifEmpty { seenQr ?: error("no QR code seen yet") })
            "drawer" -> roots().flatMap { walk(it).toList() }.filterIsInstance<androidx.drawerlayout.widget.DrawerLayout>()
                .firstOrNull()?.openDrawer(androidx.core.view.GravityCompat.START, false) ?: error("no drawer")
            // A screen that no menu of the program leads to: an activity starts, a fragment shows on Home.
            "open" -> Class.forName(words[1]).let { cls ->
                if (Activity::class.java.isAssignableFrom(cls)) launch(Intent(RuntimeEnvironment.getApplication(), cls))
                else (current() as com.caldetra.guvenlekal.ui.activity.HomeActivity).replaceFragment(cls.getDeclaredConstructor().newInstance() as app.ui.BaseFragment)
            }
            "bluetooth" -> bluetooth(words.getOrNull(1))
            "microphone" -> microphone(File(words[1]))
            "hold" -> (find(words[1]) ?: error("nothing to hold: ${words[1]}")).let { v ->
                // As a finger would: pressed, held for the seconds given (real time), let go.
                val down = android.os.SystemClock.uptimeMillis()
                v.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, 0f, 0f, 0))
                settle(words.getOrNull(2)?.toDoubleOrNull() ?: 2.0)
                v.dispatchTouchEvent(android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), android.view.MotionEvent.ACTION_UP, 0f, 0f, 0))
            }
            // A wristband thermometer nearby (Bluetooth on), reading the temperature (and battery %) given; again, new values.
            "wristband" -> (wristband ?: app.support.FakeWristband().nearby().also { wristband = it }).let {
                it.temperature = words[1].toFloat()
                words.getOrNull(2)?.let { b -> it.battery = b.toInt() }
                println("  [wristband] ${it.name} ${it.mac}: ${it.temperature} °C, battery ${it.battery}%")
            }
            "services" -> generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedService }.forEach {
                println("= service ${it.component?.className}")
                @Suppress("UNCHECKED_CAST")
                Robolectric.buildService(Class.forName(it.component!!.className) as Class<android.app.Service>, it).create().startCommand(0, 1)
            }
            else -> error("unknown step ${words[0]}")
        }
        settle()
    }

    /** Picks the item shown as [text] in a dropdown (a spinner's or a text field's suggestions), as a finger on its popup would: the view's own listeners run. */
    private fun select(v: View, text: String) {
        val view = walk(v).firstOrNull { it is android.widget.AdapterView<*> || it is android.widget.AutoCompleteTextView } ?: error("no dropdown")
        val adapter = (view as? android.widget.AdapterView<*>)?.adapter ?: (view as android.widget.AutoCompleteTextView).adapter ?: error("nothing to choose")
        val at = (0 until adapter.count).firstOrNull { i -> adapter.getItem(i)?.toString()?.trim() == text ||
            walk(adapter.getView(i, null, android.widget.FrameLayout(v.context))).any { (it as? TextView)?.text?.toString()?.trim() == text } }
            ?: error("no item $text")
        when (view) {
            is android.widget.AutoCompleteTextView -> {
                if (!view.isPopupShowing) view.showDropDown()
                val list = (android.widget.AutoCompleteTextView::class.java.getDeclaredField("mPopup").apply { isAccessible = true }
                    .get(view) as android.widget.ListPopupWindow).listView ?: error("no suggestions shown")
                list.performItemClick(adapter.getView(at, null, list), at, adapter.getItemId(at))
            }
            is android.widget.Spinner -> view.setSelection(at)
            is android.widget.AdapterView<*> -> view.performItemClick(null, at, adapter.getItemId(at))
        }
    }

    /** The microphone hears a 16-bit PCM WAV file from its start at each recording, then silence. */
    private fun microphone(wav: File) {
        val bytes = java.nio.ByteBuffer.wrap(wav.readBytes()).order(java.nio.ByteOrder.LITTLE_ENDIAN)
        val rate = bytes.getInt(24)
        val channels = bytes.getShort(22).toInt()
        val samples = ShortArray((bytes.capacity() - 44) / 2).also { bytes.position(44); bytes.asShortBuffer().get(it) }
        org.robolectric.shadows.ShadowAudioRecord.setSourceProvider { record ->
            object : org.robolectric.shadows.ShadowAudioRecord.AudioRecordSource {
                var at = 0L
                override fun readInShortArray(data: ShortArray, offset: Int, size: Int, isBlocking: Boolean): Int {
                    for (i in 0 until size) data[offset + i] = samples.getOrElse((at++ * rate / record.sampleRate).toInt() * channels) { 0 }
                    return size
                }
            }
        }
    }

    /** Bluetooth (with LE advertising) is on; with [peerId], a phone advertising the tracing service and answering that id is heard by the running scans for a few seconds. */
    private fun bluetooth(peerId: String?) {
        val app = RuntimeEnvironment.getApplication()
        val adapter = app.getSystemService(android.bluetooth.BluetoothManager::class.java).adapter
        shadowOf(adapter).setEnabled(true)
        shadowOf(adapter).setIsMultipleAdvertisementSupported(true)
        shadowOf(app.packageManager).setSystemFeature(android.content.pm.PackageManager.FEATURE_BLUETOOTH_LE, true)
        if (peerId == null) return
        val uuid = id.BleUuids.serviceUuid
        // The stack's device for the address (the one the app is handed), whose GATT connects and offers the id.
        val peer = adapter.getRemoteDevice("02:00:00:00:13:" + "%02X".format(peerId.hashCode() and 0xFF))
        shadowOf(peer).setGattConnectionInterceptor { gatt ->
            shadowOf(gatt).addDiscoverableService(android.bluetooth.BluetoothGattService(uuid, 0).apply {
                addCharacteristic(android.bluetooth.BluetoothGattCharacteristic(id.BleUuids.characteristicNameUuid, 2, 1).apply { setValue(peerId) })
            })
            Thread { shadowOf(peer).simulateGattConnectionChange(0, 2) }.start()
        }
        val uuidBytes = java.nio.ByteBuffer.allocate(16).order(java.nio.ByteOrder.LITTLE_ENDIAN)
            .putLong(uuid.leastSignificantBits).putLong(uuid.mostSignificantBits).array()
        val record = android.bluetooth.le.ScanRecord::class.java.getMethod("parseFromBytes", ByteArray::class.java)
            .invoke(null, byteArrayOf(17, 7) + uuidBytes) as android.bluetooth.le.ScanRecord
        repeat(5) {
            shadowOf(adapter.bluetoothLeScanner).activeScans.forEach {
                it.scanCallback()?.onScanResult(1, android.bluetooth.le.ScanResult(peer, record, -63, System.nanoTime()))
            }
            settle(1.0)
        }
    }

    /** The device's location is on and permitted to the app, and its GPS (Robolectric's shadow) is at lat, lng. */
    private fun giveLocation(lat: Double, lng: Double) {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
            android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        val manager = app.getSystemService(android.location.LocationManager::class.java)
        shadowOf(manager).setLocationEnabled(true)
        shadowOf(manager).simulateLocation(android.location.Location(android.location.LocationManager.GPS_PROVIDER).apply {
            latitude = lat; longitude = lng; accuracy = 5f; time = System.currentTimeMillis()
        })
    }

    private fun roots(): List<View> {
        val out = ArrayList<View>()
        current()?.window?.decorView?.let { out.add(it) }
        ShadowDialog.getShownDialogs().filter { it.isShowing && activityOf(it.context) === current() }
            .forEach { d -> d.window?.decorView?.let { out.add(it) } }
        return out
    }

    private fun activityOf(context: android.content.Context?): Activity? {
        var c = context
        while (c is android.content.ContextWrapper) {
            if (c is Activity) return c
            c = c.baseContext
        }
        return null
    }

    private fun find(target: String): View? {
        for (root in roots().asReversed()) {
            walk(root).firstOrNull { it.isShown && idName(it) == target }?.let { return it }
            walk(root).firstOrNull { it.isShown && it is TextView && it.text.toString().trim() == target }
                ?.let { return clickable(it) }
            walk(root).firstOrNull { it.isShown && it.isClickable && it.contentDescription?.toString() == target }?.let { return it }
        }
        return null
    }

    private fun clickable(v: View): View {
        var p: View? = v
        while (p != null && !p.isClickable && p.parent !is android.widget.AdapterView<*>) p = p.parent as? View
        return p ?: v
    }

    private fun walk(v: View): Sequence<View> = sequence {
        yield(v)
        if (v is ViewGroup) for (i in 0 until v.childCount) yieldAll(walk(v.getChildAt(i)))
    }

    private fun idName(v: View): String? =
        if (v.id == View.NO_ID) null else runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull()

    private var toasts = 0
    private var wristband: app.support.FakeWristband? = null
    private val notified = HashSet<String>()

    private fun show() {
        val a = current()
        println("---- screen: ${a?.javaClass?.simpleName ?: "(none)"}")
        if (org.robolectric.shadows.ShadowToast.shownToastCount() > toasts) {
            toasts = org.robolectric.shadows.ShadowToast.shownToastCount()
            println("  (toast) ${org.robolectric.shadows.ShadowToast.getTextOfLatestToast()}")
        }
        // A notification posted since the last step (e.g. the wristband's temperature alarm).
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(android.app.NotificationManager::class.java)).allNotifications
            .map { "${it.extras.getCharSequence("android.title")}: ${it.extras.getCharSequence("android.text") ?: ""}" to it.`when` }
            .filter { notified.add("${it.first} ${it.second}") }.forEach { println("  (notification) ${it.first}") }
        for (root in roots()) {
            for (v in walk(root)) {
                // The page a web view of the screen loaded (it shows once loaded, which needs a network the host lacks).
                if (v is android.webkit.WebView) shadowOf(v).lastLoadedUrl?.let { println("  [web] $it") }
                if (!v.isShown) continue
                if (v is android.widget.ImageView) qrText(v)?.let { seenQr = it; println("  [qr] $it") }
                val id = (idName(v)?.let { " #$it" } ?: "") + if (v.isEnabled) "" else " disabled"
                when {
                    v is EditText -> println("  [input$id] ${v.text}${v.hint?.let { " (hint: $it)" } ?: ""}")
                    v is CompoundButton -> println("  [${if (v.isChecked) "x" else " "}$id] ${v.text}")
                    v is Button -> println("  [button$id] ${v.text}")
                    v is TextView && v.text.isNotBlank() -> println("  ${if (v.isClickable) "[tap$id] " else ""}${v.text}")
                    v.isClickable && id.isNotEmpty() && v !is ViewGroup -> println("  [tap$id]")
                }
            }
        }
        a?.window?.decorView?.let { save(it) }
    }

    /** The last QR code seen on a screen, as a camera pointed at it would read it. */
    private var seenQr: String? = null

    private fun qrText(v: android.widget.ImageView): String? {
        val bitmap = (v.drawable as? android.graphics.drawable.BitmapDrawable)?.bitmap ?: return null
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val image = com.google.zxing.BinaryBitmap(com.google.zxing.common.HybridBinarizer(
            com.google.zxing.RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))
        return runCatching { com.google.zxing.qrcode.QRCodeReader().decode(image).text }.getOrNull()
    }

    /** Hands [text] to the open scanner's callback, as its decoder thread hands a decoded code. */
    private fun scan(text: String) {
        val view = walk(current()!!.window.decorView).filterIsInstance<com.journeyapps.barcodescanner.BarcodeView>().first()
        val callback = com.journeyapps.barcodescanner.BarcodeView::class.java.getDeclaredField("callback")
            .apply { isAccessible = true }.get(view) as com.journeyapps.barcodescanner.BarcodeCallback
        callback.barcodeResult(com.journeyapps.barcodescanner.BarcodeResult(
            com.google.zxing.Result(text, null, null, com.google.zxing.BarcodeFormat.QR_CODE), null))
    }

    private fun save(root: View) {
        runCatching {
            if (root.width == 0 || root.height == 0) return
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(android.graphics.Canvas(bitmap))
            val dir = File("target/screens").apply { mkdirs() }
            val file = File(dir, "screen-${shot++}.png")
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("  (png: ${file.path})")
        }
    }

    companion object {
        /** Entry point of ./start: runs [run] under Robolectric's runner. */
        private const val STDIN = "start.stdin"
        private const val EOF = "\u0000"

        @JvmStatic
        fun main(args: Array<String>) {
            // Robolectric's sandbox does not read System.in itself: a reader thread outside it hands
            // the lines on through a JDK queue, which both sides share.
            // The stand-in servers run outside the sandbox; the app reads their addresses from the
            // system properties of app.di.ServerSettings when its component is built.
            val api = standin.MainApiStandIn().start()
            System.setProperty("app.mainBaseUrl", api.url())
            System.setProperty("app.probeHost", "127.0.0.1")
            System.setProperty("app.probePort", java.net.URI(api.url()).port.toString())
            System.setProperty("app.heatMapTileHost", api.url())
            println("= main API stand-in at ${api.url()}")
            val zone = standin.ZoneApiStandIn().start()
            System.setProperty("app.zoneBaseUrl", zone.url())
            System.setProperty("valradex.publicKey", zone.publicKey())
            println("= zone API stand-in at ${zone.url()}")
            val licence = standin.DocScanLicenceStandIn().start()
            System.setProperty("app.docScanLicenceUrl", licence.url())
            println("= document-scan licence stand-in at ${licence.url()} (refuses every licence)")
            val lines = java.util.concurrent.LinkedBlockingQueue<String>()
            System.getProperties()[STDIN] = lines
            Thread {
                System.`in`.bufferedReader().forEachLine { lines.put(it) }
                lines.put(EOF)
            }.apply { isDaemon = true }.start()
            val result = JUnitCore.runClasses(StartCommand::class.java)
            result.failures.forEach { println(it.trace) }
            System.exit(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
