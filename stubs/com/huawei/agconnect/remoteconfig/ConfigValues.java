// Stand-in for Huawei AppGallery Connect Remote Configuration's ConfigValues (a fetched set of
// values; no registry serves the SDK). The values themselves live in config.RemoteConfig.
package com.huawei.agconnect.remoteconfig;

public class ConfigValues {
}
