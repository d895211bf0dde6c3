/*
 * Unchecked exception for MRZ parsing failures. Its message combines the format, the raw MRZ text,
 * the column range and the reason.
 */
package com.dramelin.cameralibrary.mrz;

import app.range.ColumnRange;

import types.MrzFormat;

public class MrzParseException extends RuntimeException {
    public MrzParseException(String message, String mrz, ColumnRange position, MrzFormat mrzType) {
        super("Failed to parse MRZ " + mrzType + " " + mrz + " at " + position + ": " + message);
    }
}
