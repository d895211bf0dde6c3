/*
 * Abstract base for the checkable QR row binding. It holds the checkbox, the two text views and
 * the two bindable variables. A subclass passes the views to this constructor, writes qrData and
 * listVm from setVariable, and reads them when binding.
 */
package app.binding3;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.caldetra.guvenlekal.valradex.api.model.QRData;
import com.caldetra.guvenlekal.valradex.ui.feature.qr.list.QRListVM;

public abstract class QrDetailBinding extends ViewDataBinding {

	@NonNull
	public final AppCompatCheckBox checkBox;
	@NonNull
	public final TextView subjectText;
	@NonNull
	public final TextView plateText;

	public QrDetailBinding(Object bindingComponent, View root, int localFieldCount,
			AppCompatCheckBox checkBox, TextView subjectText, TextView plateText) {
		super(bindingComponent, root, localFieldCount);
		this.checkBox = checkBox;
		this.subjectText = subjectText;
		this.plateText = plateText;
	}

	/**
	 * Subclasses assign these from setVariable and read them in executeBindings.
	 */
	@Bindable
	public QRData qrData;
	@Bindable
	public QRListVM listVm;
}
