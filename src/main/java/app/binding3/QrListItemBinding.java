/*
 * Data binding for a clickable QR row: it shows a QRData's subject in message and a combined
 * category line in title, and sends clicks on the row layout to a listener. setVariable records
 * which variable changed as bits in dirtyFlags and requests a rebind. executeBindings takes and
 * clears those bits under the lock and updates only the covered views. Bit 1 marks mData, bit 2
 * marks mViewModel and bit 4 marks the listener setup.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caldetra.guvenlekal.valradex.api.model.QRData;
import com.caldetra.guvenlekal.valradex.ui.feature.qr.list.QRListVM;

import app.valradex.ui.QRClickListener;

import tr.gov.saglik.hayatevesigar.R;

public class QrListItemBinding extends QrDataBinding
		implements QRClickListener.ClickHost {
	@Nullable
	public static final SparseIntArray VIEW_IDS = new SparseIntArray();
	/**
	 * Starts at -1, with every bit set, until the constructor assigns 4. All accesses are
	 * synchronized on this.
	 */
	public long dirtyFlags = -1L;
	@NonNull
	public final RelativeLayout rootLayout;
	@Nullable
	public final View.OnClickListener clickListener;

	static {
		VIEW_IDS.put(R.id.imageViewQRListArrorRight, 3);
	}


	public QrListItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
			@NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
	}

	private QrListItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
			@NonNull View root, Object[] bindings) {
		// bindings[3] becomes the ImageView, and bindings[1] and bindings[2] the two TextViews in
		// the superclass. Index 0, the row's RelativeLayout, is kept here as rootLayout.
		super(bindingComponent, root, 0, (ImageView) bindings[3],
				(TextView) bindings[1], (TextView) bindings[2]);
		this.rootLayout = (RelativeLayout) bindings[0];
		this.rootLayout.setTag((Object) null);
		this.message.setTag((Object) null);
		this.title.setTag((Object) null);
		// Tagging root with this binding under R.id.dataBinding lets the data binding library
		// recover the binding from the view.
		root.setTag(R.id.dataBinding, this);
		// Built once with id 1 and attached to rootLayout only on passes where bit 4 is dirty.
		this.clickListener = new QRClickListener(this, 1);
		synchronized (this) {
			// Because the 0x5 mask includes bit 4, the first pass both sets the texts and attaches
			// the click listener.
			this.dirtyFlags = 4L;
		}

		requestRebind();
	}


	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Assigns 4 instead of ORing it in. Bit 4 alone reruns the texts and the listener.
			this.dirtyFlags = 4L;
		}
		requestRebind();
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0L;
		synchronized (this) {
			// Taking and zeroing the flags under the lock lets a change made mid-binding set new
			// bits and trigger another pass.
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}

		QRData qrData = this.mData;
		String qrDataRootCategoryName = null;
		String qrDataSubjectName = null;
		String qrDataPlate = null;
		String qrDataSubCategoryName = null;
		boolean qrDataPlateNotNull = false;
		boolean qrDataSubCategoryNameNotNull = false;

		// 0x10/0x8 record whether a plate is present, 0x40/0x20 whether a subcategory is present
		if ((dirtyFlags & 0x5L) != 0) {


			// With a null mData every string stays null, so both texts receive null from the 0x5
			// block.
			if (qrData != null) {
				qrDataRootCategoryName = qrData.getRootCategoryName();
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
			// Example: root "Car" with plate "34" and no subcategory gives "Car - 34". With
			// subcategory "Taxi" as well it gives "Car - Taxi - 34".
			categoryText = qrDataRootCategoryName + (qrDataSubCategoryNameNotNull ? qrDataSubCategoryNameSuffix : "") + (qrDataPlateNotNull ? qrDataPlateSuffix : "");
		}

		if ((dirtyFlags & 0x4L) != 0) {
			// The click listener goes on the whole row layout, so a tap anywhere in it is handled.
			this.rootLayout.setOnClickListener(this.clickListener);
		}
		if ((dirtyFlags & 0x5L) != 0) {
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.message, qrDataSubjectName);
			// message shows the subject name and title shows the combined category line.
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, categoryText);
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (this.dirtyFlags != 0) {
				return true;
			}
			return false;
		}
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		// Id 1 stores mData and id 4 stores mViewModel. Any other id returns false.
		if (1 == variableId) {
			this.mData = (QRData) variable;
			synchronized (this) {
				this.dirtyFlags |= 1L;
			}
			notifyPropertyChanged(1);
			requestRebind();
		}
		else if (4 == variableId) {
			this.mViewModel = (QRListVM) variable;
			synchronized (this) {
				// Bit 2 is outside the 0x5 and 0x4 masks, so a new view model alone updates no
				// view here.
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
		// No observable fields are registered, so field changes never trigger a rebind.
		return false;
	}

}
