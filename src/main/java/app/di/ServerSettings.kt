package app.di

/**
 * Server addresses the app talks to. Runs and tests point them at local stand-in servers before
 * the component is built; the defaults are the app's own values.
 */
object ServerSettings {
    @JvmField var mainBaseUrl = "https://service.example/"
    @JvmField var zoneBaseUrl = "https://zone.example/"
    @JvmField var probeHost = "8.8.8.8"
    @JvmField var probePort = 53
}
