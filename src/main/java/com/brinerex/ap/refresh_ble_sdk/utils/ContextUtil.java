/*
 * Holds one process-wide Context for other utilities; getContext returns null until setContext has
 * been called.
 */
package com.brinerex.ap.refresh_ble_sdk.utils;

import android.content.Context;

public class ContextUtil {
	private static Context sCtx;

	public static Context getContext() {
		return sCtx;
	}
	public static void setContext(Context ctx){
		sCtx = ctx;
	}

}
