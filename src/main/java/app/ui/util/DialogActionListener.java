/*
 * One click-listener class serves four dialog buttons: each constructor fixes a kind code and the
 * object the click acts on, and onClick switches on that code and casts target back to the
 * matching type. Kind 0 runs a cancel callback and then dismisses. Kind 1 stores the clicked item
 * index. Kind 2 publishes a copy of the report activity's chosen options to its view model. Any
 * other kind turns scanning back on and resumes the camera view.
 */
package app.ui.util;

import android.content.DialogInterface;

import com.caldetra.guvenlekal.data.model.KeyValue;
import com.caldetra.guvenlekal.ui.activity.ReportBreachActivity;
import com.caldetra.guvenlekal.ui.activity.cymetra.CymeTraQRScanActivity;
import com.caldetra.guvenlekal.viewmodel.ReportBreachViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class DialogActionListener implements DialogInterface.OnClickListener {
	/**
	 * Only the constructor sets this, and it decides how onClick casts target, so the two must
	 * always agree.
	 */
	public final int kind;
	public final Object target;

	@Override
	public final void onClick(DialogInterface dialogInterface, int i) {
		switch (this.kind) {
			case 0:
				Function0<Unit> cancel = (Function0<Unit>) this.target;
				Intrinsics.checkNotNullParameter(cancel, "$cancel");
				cancel.invoke();
				dialogInterface.dismiss();
				return;
			case 1:
				Ref.IntRef selectionHolder = (Ref.IntRef) this.target;
				Intrinsics.checkNotNullParameter(selectionHolder, "$selectedFilterIndex");
				// For a single-choice list, i is the clicked position; it goes into the shared
				// holder so the caller can read the choice after the dialog closes.
				selectionHolder.element = i;
				return;
			case 2:
				ReportBreachActivity reportActivity = (ReportBreachActivity) this.target;
				int initialValue = ReportBreachActivity.INITIAL_VALUE;
				Intrinsics.checkNotNullParameter(reportActivity, "this$0");
				ReportBreachViewModel viewModel = reportActivity.getViewModel();
				List<KeyValue> breaches = reportActivity.dropdownOptions;
				Objects.requireNonNull(viewModel);
				Intrinsics.checkNotNullParameter(breaches, "breaches");
				// A fresh list is posted, so later clear or add calls on dropdownOptions do not
				// change the list the view model received.
				ArrayList<KeyValue> copy = new ArrayList<>();
				copy.addAll(breaches);
				viewModel.getSelectedReportTypes().postValue(copy);
				return;
			default:
				CymeTraQRScanActivity scanActivity = (CymeTraQRScanActivity) this.target;
				int backCameraId = CymeTraQRScanActivity.BACK_CAMERA_ID;
				Intrinsics.checkNotNullParameter(scanActivity, "this$0");
				scanActivity.setScanning(true);
				scanActivity.getBarcodeScannerView().getBarcodeView().resume();
				dialogInterface.dismiss();
				return;
		}
	}

	public DialogActionListener(ReportBreachActivity activity) {
		this.kind = 2;
		this.target = activity;
	}

	public DialogActionListener(CymeTraQRScanActivity activity) {
		this.kind = 3;
		this.target = activity;
	}

	public DialogActionListener(Function0<Unit> cancel) {
		this.kind = 0;
		this.target = cancel;
	}

	public DialogActionListener(Ref.IntRef selectionHolder) {
		this.kind = 1;
		this.target = selectionHolder;
	}
}
