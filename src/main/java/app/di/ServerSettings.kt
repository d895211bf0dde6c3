package app.di

/**
 * Server addresses the app talks to. Runs and tests point them at local stand-in servers before
 * the component is built, here or through the system properties named below; the defaults are the
 * app's own values.
 */
object ServerSettings {
    @JvmField var mainBaseUrl: String = System.getProperty("app.mainBaseUrl", "https://service.example/")
    @JvmField var zoneBaseUrl: String = System.getProperty("app.zoneBaseUrl", "https://zone.example/")
    @JvmField var probeHost: String = System.getProperty("app.probeHost", "8.8.8.8")
    @JvmField var probePort: Int = System.getProperty("app.probePort", "53").toInt()
    /** Host of the map's heat-map tiles (tileserver/heatmap/{z}/{x}/{y}.png under it). */
    @JvmField var heatMapTileHost: String = System.getProperty("app.heatMapTileHost", "https://heatmap-tiles.example/")
    /** The document-scan SDK's licence server (its check and count calls are under it). */
    @JvmField var docScanLicenceUrl: String = System.getProperty("app.docScanLicenceUrl", "https://login.docscan.example/api/licence/")
}
