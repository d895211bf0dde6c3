/*
 * Gives fragments a data-binding layout wired to a view model. onCreate finds the view model class
 * from the subclass's type arguments and registers it as a lifecycle observer. onCreateView
 * inflates the layout and hands the fragment and view model to the binding. onDestroy unregisters
 * the view model. onCreateView reads viewModel, so onCreate must run first, and the fragment
 * lifecycle ensures that order.
 */
package app.ui.arch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.event.EventChannel
import app.event.ResultEvent
import app.ui.BaseFragment
import app.ui.util.ObserverCallback
import com.caldetra.guvenlekal.valradex.arch.viewmodel.BaseArchViewModel
import java.lang.reflect.ParameterizedType
import kotlin.reflect.KClass

abstract class BaseArchFragment<B : ViewDataBinding, VM : BaseArchViewModel>(
    @LayoutRes val layoutId: Int,
    factory: KClass<VM>
) : BaseFragment() {
    lateinit var binding: B
    lateinit var viewModel: VM

    fun requireBinding(): B = binding

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model class is the second type argument of the subclass
        val vmClass = ((javaClass.genericSuperclass as ParameterizedType)
            .actualTypeArguments[1]) as Class<VM>
        // A view model assigned before onCreate is kept. Otherwise the provider returns the
        // instance already held in this fragment's store, so it outlives configuration changes.
        if (!this::viewModel.isInitialized) {
            viewModel = ViewModelProvider(
                this.viewModelStore,
                (defaultViewModelProviderFactory)
            ).get(vmClass)
        }
        lifecycle.addObserver(viewModel)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        binding.setLifecycleOwner(this)
        // setVariable returns false and sets nothing when the layout declares no variable with
        // that id.
        binding.setVariable(2, this)
        binding.setVariable(4, viewModel)
        return binding.root
    }

    fun <T : ResultEvent> observeEvent(key: KClass<T>,
                                       observer: (T) -> Unit
    ) {
        val model = viewModel
        val callback = ObserverCallback(observer, 1)
        val store = model.eventStore
        // The channel for an event type is created on first use
        var channel = store.channels[key]
        if (channel == null) {
            channel = EventChannel<T>()
            store.channels[key] = channel
        }
        channel.observe(this, callback)
    }

    override fun onDestroy() {
        // Removes the view model from the lifecycle registry's observers
        // Done before super.onDestroy.
        lifecycle.removeObserver(viewModel)
        super.onDestroy()
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
