/*
 * Names the two map providers; converted markers are tagged with one of them.
 */
package app.map3

enum class MapServiceType {
    GOOGLE_SERVICES,
    HUAWEI_SERVICES
}
