/*
 * Adapter bound to one QRService: a merges two lists through QRService.resolveTimeoutCheck for
 * that service, and f forwards an Integer to QRService.postCheckOutEvent.
 */
package com.caldetra.guvenlekal.valradex.qr;

import java.util.List;

import app.rx.functions.c_2;
import app.rx.functions.f_2;

public final class QrServiceCallbacks implements c_2, f_2 {
    public final QRService service;

    public QrServiceCallbacks(QRService service, int i) {
        this.service = service;
    }

    @Override
    public Object a(Object first, Object second) {
        return QRService.resolveTimeoutCheck(this.service, (List) first, (List) second);
    }

    @Override
    public void f(Object value) {
        QRService.postCheckOutEvent(this.service, (Integer) value);
    }
}
