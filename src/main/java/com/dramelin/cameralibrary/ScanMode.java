/*
 * Lists the three scan modes a caller can choose from.
 */
package com.dramelin.cameralibrary;

public enum ScanMode {

    OCR_NFC,

    LIVENESS,

    FACE_MATCHING
}
