package app.api

/**
 * Created by the component and held by HesRepository; no screen of this version calls it.
 */
interface MaskService
