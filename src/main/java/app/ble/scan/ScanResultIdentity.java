package app.ble.scan;

import qi.i_2;

import app.rx.functions.g_2;

/**
 * Returns its input unchanged. One shared instance serves every caller.
 */
public final class ScanResultIdentity implements g_2 {
    public static final ScanResultIdentity INSTANCE = new ScanResultIdentity();

    @Override
    final public Object a(Object obj) {
        gc.c_2 result = (gc.c_2) obj;
        i_2.e(result, "it");
        return result;

    }
}
