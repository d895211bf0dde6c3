/*
 * Two-argument combiner that passes both lists, with the constant 100, to
 * QRService.createServerSendData and returns its result.
 */
package com.caldetra.guvenlekal.valradex.qr;

import java.util.List;

import app.rx.functions.c_2;

public final class QrListCombiner implements c_2 {

    public QrListCombiner(int i) {
    }

    @Override
    public final Object a(Object first, Object second) {
        return QRService.createServerSendData(100, (List) first, (List) second);
    }
}
