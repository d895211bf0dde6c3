package util.viewmodel

import android.content.Context

import dagger.hilt.android.internal.Contexts
import dagger.hilt.EntryPoints

object ViewModelLocator {

    /**
     * Looks up the instance of [viewModelClazz] that belongs to the application context of [context].
     * @param context: Any context; its application context is used
     * @param viewModelClazz: Class of the requested instance
     * @return Instance of the specified class
     */
    @JvmStatic
    fun <T> getViewModel(context: Context, viewModelClazz: Class<T>): T {
        // Any context from the same application resolves through that application's context, so
        // callers may pass an activity or fragment context.
        return EntryPoints.get(Contexts.getApplication(context.applicationContext), viewModelClazz)
    }

}
