/*
 * Data binding for a checkable QR row: it shows a QRData's subject and a combined category line,
 * and mirrors its checked state on a checkbox. setVariable ORs a bit into dirtyFlags and requests
 * a rebind. executeBindings later takes and clears those bits under the object's lock and updates
 * only the views those bits cover. Bit 1 marks qrData, bit 2 marks listVm and bit 4 marks the
 * listener setup done at construction or by invalidateAll.
 */
package app.binding3;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.ViewDataBinding;

import com.caldetra.guvenlekal.valradex.api.model.QRData;
import com.caldetra.guvenlekal.valradex.ui.feature.qr.list.QRListVM;

import app.valradex.ui.QRCheckChangeListener;

import tr.gov.saglik.hayatevesigar.R;

public class QrCheckItemBinding extends QrDetailBinding
		implements QRCheckChangeListener.CheckHost {
	/**
	 * Starts at -1, with all bits set, until the constructor assigns 4. Every later read and write
	 * is synchronized on this.
	 */
	public long dirtyFlags = -1L;
	@Nullable
	public final CompoundButton.OnCheckedChangeListener checkChangeListener;

	public QrCheckItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
			@NonNull View root) {
		// mapBindings collects the layout's four views into an array, indexes 0 to 3, which the
		// private constructor unpacks.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
	}

	private QrCheckItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
			@NonNull View root, Object[] bindings) {
		// Indexes 1 to 3 become checkBox, subjectText and plateText in the superclass, and index 0
		// is the row's RelativeLayout. A local field count of 0 means no observable fields are
		// tracked.
		super(bindingComponent, root, 0,
				(AppCompatCheckBox) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
		this.checkBox.setTag((Object) null);
		((RelativeLayout) bindings[0]).setTag((Object) null);
		this.subjectText.setTag((Object) null);
		this.plateText.setTag((Object) null);
		// Tagging root with this binding under R.id.dataBinding lets the data binding library find
		// the binding again from the view.
		root.setTag(R.id.dataBinding, this);
		// The listener is built once, wrapping this binding with id 1, and is attached to the
		// checkbox on passes where bit 4 is dirty.
		this.checkChangeListener = new QRCheckChangeListener(this, 1);
		synchronized (this) {
			// Because the 0x5 mask includes bit 4, the first executeBindings both fills the texts
			// and attaches the listener.
			this.dirtyFlags = 4L;
		}

		requestRebind();
	}


	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Assigns 4 rather than ORing it in. Bit 4 alone reruns both the text and listener
			// updates.
			this.dirtyFlags = 4L;
		}
		requestRebind();
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0L;
		synchronized (this) {
			// Copying and then zeroing the flags under the lock means a change made during binding
			// sets fresh bits and triggers another pass.
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}

		QRData qrData = this.qrData;
		String qrDataRootCategoryName = null;
		boolean qrDataIsChecked = false;
		String qrDataSubjectName = null;
		String qrDataPlate = null;
		String qrDataSubCategoryName = null;
		boolean qrDataPlateNotNull = false;
		boolean qrDataSubCategoryNameNotNull = false;

		// 0x10/0x8 record whether a plate is present, 0x40/0x20 whether a subcategory is present
		if ((dirtyFlags & 0x5L) != 0) {


			// A null qrData leaves every string null and the checked state false, so the subject
			// text receives null and the box is unchecked.
			if (qrData != null) {
				qrDataRootCategoryName = qrData.getRootCategoryName();
				qrDataIsChecked = qrData.isChecked();
				qrDataPlate = qrData.getPlate();
				qrDataSubCategoryName = qrData.getSubCategoryName();
				qrDataSubjectName = qrData.getSubjectName();
			}


			qrDataPlateNotNull = (qrDataPlate) != (null);
			qrDataSubCategoryNameNotNull = (qrDataSubCategoryName) != (null);


			if ((dirtyFlags & 0x5L) != 0) {
				if (qrDataPlateNotNull) {
					dirtyFlags |= 0x10L;
				} else {
					dirtyFlags |= 0x8L;
				}
			}
			if ((dirtyFlags & 0x5L) != 0) {
				if (qrDataSubCategoryNameNotNull) {
					dirtyFlags |= 0x40L;
				} else {
					dirtyFlags |= 0x20L;
				}
			}
		}


		String qrDataPlateSuffix = null;
		String qrDataSubCategoryNameSuffix = null;
		String categoryText = null;
		if ((dirtyFlags & 0x10L) != 0) {
			qrDataPlateSuffix = " - " + qrDataPlate;
		}
		if ((dirtyFlags & 0x40L) != 0) {
			qrDataSubCategoryNameSuffix = " - " + qrDataSubCategoryName;
		}
		if ((dirtyFlags & 0x5L) != 0) {
			// Example: root "Car", subcategory "Taxi" and plate "34" give "Car - Taxi - 34". With
			// no subcategory the result is "Car - 34". By string concatenation, a null root
			// category appears as the text "null".
			categoryText = qrDataRootCategoryName + (qrDataSubCategoryNameNotNull ? qrDataSubCategoryNameSuffix : "") + (qrDataPlateNotNull ? qrDataPlateSuffix : "");
		}

		if ((dirtyFlags & 0x5L) != 0) {
			CompoundButton checkBox = this.checkBox;
			// Comparing first skips the setChecked call when the box already matches
			// qrDataIsChecked.
			if (checkBox.isChecked() != qrDataIsChecked) {
				checkBox.setChecked(qrDataIsChecked);
			}
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subjectText, qrDataSubjectName);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.plateText, categoryText);
		}
		if ((dirtyFlags & 0x4L) != 0) {
			// Runs only on passes where bit 4 is set, which means after construction or
			// invalidateAll.
			this.checkBox.setOnCheckedChangeListener(this.checkChangeListener);
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			// Any nonzero bit means a recorded change has not yet reached the views.
			if (this.dirtyFlags != 0) {
				return true;
			}
			return false;
		}
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		// Id 1 stores qrData and id 4 stores listVm. Any other id returns false, telling the
		// caller this layout has no such variable.
		if (1 == variableId) {
			this.qrData = (QRData) variable;
			synchronized (this) {
				this.dirtyFlags |= 1L;
			}
			notifyPropertyChanged(1);
			requestRebind();
		}
		else if (4 == variableId) {
			this.listVm = (QRListVM) variable;
			synchronized (this) {
				// Bit 2 lies outside the 0x5 and 0x4 masks, so setting listVm alone updates no
				// view in executeBindings.
				this.dirtyFlags |= 2L;
			}
			notifyPropertyChanged(4);
			requestRebind();
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public boolean onFieldChange(int variableId, Object variable, int fieldId) {
		// No observable fields are registered, so this never requests a rebind.
		return false;
	}

}
