// Stand-in for HMS Core base (com.huawei.hms:base, which no registry serves): only the exception type the app checks for.
package com.huawei.hms.api;

public class HuaweiServicesNotAvailableException extends Exception {
}
