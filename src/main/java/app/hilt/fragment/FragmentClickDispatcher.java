/*
 * One click listener type shared by many screens. Each constructor stores its screen as target and
 * records a kind code, and onClick switches on that code to run the matching action. Kinds 0 to 11
 * each have their own case, while kind 12, the radio question page, falls into the default branch.
 * Every branch casts target back to the type its constructor accepted, so kind and target must
 * stay paired, and only the constructors set them. The actions include fragment swaps, dialogs,
 * sharing, dialing, animating and finishing the activity.
 */
package app.hilt.fragment;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.cymetra.ui.DismissDialogHandler;
import app.binding.PassportSubmitTask;

import com.caldetra.guvenlekal.data.local.ButtonParams;
import com.caldetra.guvenlekal.data.local.DialogParams;
import com.caldetra.guvenlekal.data.model.DialogContent;
import com.caldetra.guvenlekal.valradex.api.model.QRData;
import com.caldetra.guvenlekal.valradex.ui.feature.qr.list.QRListFragment;
import com.caldetra.guvenlekal.ui.activity.PassportAddActivity;
import com.caldetra.guvenlekal.ui.activity.ValraDexActivity;
import com.caldetra.guvenlekal.ui.activity.VaccinationCardListActivity;
import com.caldetra.guvenlekal.ui.activity.VaccineInfoListActivity;
import com.caldetra.guvenlekal.ui.activity.cymetra.CymeTraDetailActivity;
import com.caldetra.guvenlekal.ui.fragment.map.MapNavigationFragment;

import app.ui.AccountFragment;
import app.ui.BaseDialogFragment;
import app.ui.BaseFragment;

import app.hilt.map.MapTilesFragment;
import app.hilt.map.PoiAnimationListener;

import app.qa.fragment.QaCountDownFragment;
import app.qa.fragment.QaRadioPage;

import app.binding3.ButtonGroupBinding;

import app.family.QrResultFragment;

import app.helper.CymeTraFormatter;

import app.ui.util.PermissionDialogs;

import app.common.FinishableFragment;

import dialog.TwoButtonDialog;

import kotlin.jvm.internal.Intrinsics;

import tr.gov.saglik.hayatevesigar.R;

import java.util.LinkedHashMap;
import java.util.Map;

public final class FragmentClickDispatcher implements View.OnClickListener {

    /**
     * Selects the branch in onClick; the constructors fix the values 0 to 12, and the constructors
     * are not declared in that order.
     */
    public final int kind;
    public final Object target;

    public FragmentClickDispatcher(QRListFragment target) {
        this.kind = 1;
        this.target = target;
    }

    public FragmentClickDispatcher(PassportAddActivity target) {
        this.kind = 3;
        this.target = target;
    }

    public FragmentClickDispatcher(VaccineInfoListActivity target) {
        this.kind = 4;
        this.target = target;
    }

    public FragmentClickDispatcher(CymeTraDetailActivity target) {
        this.kind = 5;
        this.target = target;
    }

    public FragmentClickDispatcher(MapNavigationFragment target) {
        this.kind = 8;
        this.target = target;
    }

    public FragmentClickDispatcher(AccountFragment target) {
        this.kind = 6;
        this.target = target;
    }

    public FragmentClickDispatcher(BaseDialogFragment target) {
        this.kind = 7;
        this.target = target;
    }

    public FragmentClickDispatcher(MapTilesFragment target) {
        this.kind = 9;
        this.target = target;
    }

    public FragmentClickDispatcher(FinishableFragment target) {
        this.kind = 10;
        this.target = target;
    }

    public FragmentClickDispatcher(QaCountDownFragment target) {
        this.kind = 11;
        this.target = target;
    }

    public FragmentClickDispatcher(QaRadioPage target) {
        this.kind = 12;
        this.target = target;
    }

    public FragmentClickDispatcher(QRDetailFragment target) {
        this.kind = 0;
        this.target = target;
    }

    public FragmentClickDispatcher(TwoButtonDialog target) {
        this.kind = 2;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        boolean answer = false;
        switch (this.kind) {
            // Kind 0 requires qrItem to be non-null, or checkNotNull throws. It builds a
            // QrResultFragment carrying the item under QR_DATA_ITEM and asks the host activity to
            // replace the current fragment; the cast requires that activity to be a
            // ValraDexActivity.
            case 0:
                QRDetailFragment this_ = (QRDetailFragment) this.target;
                int i = QRDetailFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(this_, "this$0");
                new Bundle().putParcelable("QR_DATA_ITEM", this_.qrItem);
                ValraDexActivity valraDexActivity = (ValraDexActivity) this_.requireActivity();
                QRData qRData = this_.qrItem;
                Intrinsics.checkNotNull(qRData);
                Fragment qrResultFragment = new QrResultFragment();
                Bundle bundle = new Bundle();
                bundle.putParcelable("QR_DATA_ITEM", qRData);
                qrResultFragment.setArguments(bundle);
                valraDexActivity.replaceFragment(qrResultFragment);
                return;
            // Kind 1 puts the QR list back into its default data mode.
            case 1:
                QRListFragment this_QRListFragment = (QRListFragment) this.target;
                int i2 = QRListFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(this_QRListFragment, "this$0");
                this_QRListFragment.setListMode(QRListFragment.QRListMode.DATA_DEFAULT);
                return;
            case 2:
                TwoButtonDialog this_TwoButtonDialog = (TwoButtonDialog) this.target;
                int i3 = TwoButtonDialog.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(this_TwoButtonDialog, "this$0");
                TwoButtonDialog.ConfirmListener confirmListener = this_TwoButtonDialog.getListener();
                // A missing listener makes the Kotlin helper throw, so neither cancel nor dismiss
                // runs and the dialog stays open.
                if (confirmListener == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("listener");
                    throw null;
                }
                // The listener hears about the cancel before the dialog is dismissed.
                confirmListener.onCancel();
                this_TwoButtonDialog.dismiss();
                return;
            case 3:
                PassportAddActivity this_PassportAddActivity = (PassportAddActivity) this.target;
                int i4 = PassportAddActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(this_PassportAddActivity, "this$0");
                String string = this_PassportAddActivity.getString(R.string.call__if_you_re_experiencing_problems);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.call_…re_experiencing_problems)");
                // Shows a yes/no dialog with the string resource's text, and PassportSubmitTask,
                // built with the activity, is passed along to handle the result.
                PermissionDialogs.showDialogParams(this_PassportAddActivity, new DialogParams(null, string, true, new ButtonParams(R.string.yes, true), new ButtonParams(R.string.no, true), null), new PassportSubmitTask(this_PassportAddActivity));
                return;
            case 4:
                VaccineInfoListActivity vaccineInfoListActivity = (VaccineInfoListActivity) this.target;
                int i5 = VaccineInfoListActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(vaccineInfoListActivity, "this$0");
                // Without a pending refresh, the click goes straight to the vaccination card list;
                // otherwise a dialog is shown instead.
                if (!vaccineInfoListActivity.getPendingRefresh()) {
                    vaccineInfoListActivity.startActivity(new Intent(vaccineInfoListActivity, VaccinationCardListActivity.class));
                    return;
                }
                String str = vaccineInfoListActivity.getQuery();
                String string2 = vaccineInfoListActivity.getString(R.string.ok);
                // The dialog content is built from the activity's query string and the OK label,
                // and DismissDialogHandler is passed as its handler.
                PermissionDialogs.showDialogForResult(vaccineInfoListActivity, new DialogContent<>(null, true, false, string2, null, null, null, null, str, null), DismissDialogHandler.INSTANCE);
                return;
            case 5:
                CymeTraDetailActivity cymeTraDetailActivity = (CymeTraDetailActivity) this.target;
                String tag = CymeTraDetailActivity.TAG;
                Intrinsics.checkNotNullParameter(cymeTraDetailActivity, "this$0");
                Intent intent = new Intent();
                intent.setAction("android.intent.action.SEND");
                // The shared text is the item's value passed through groupByFour, sent as plain
                // text; the chooser gets a null title, so the system default title is used.
                intent.putExtra("android.intent.extra.TEXT", CymeTraFormatter.INSTANCE.groupByFour(cymeTraDetailActivity.getCymeTraItem().getCymeTra()));
                intent.setType("text/plain");
                cymeTraDetailActivity.startActivity(Intent.createChooser(intent, null));
                return;
            case 6:
                BaseFragment accountFragment = (AccountFragment) this.target;
                int i7 = AccountFragment.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(accountFragment, "this$0");
                // Kind 6 only shows an informational message and changes no setting itself.
                accountFragment.showMessage(accountFragment.getString(R.string.notification_switch_description));
                return;
            case 7:
                BaseDialogFragment baseDialogFragment = (BaseDialogFragment) this.target;
                int i8 = BaseDialogFragment.DEFAULT_ARG;
                Intrinsics.checkNotNullParameter(baseDialogFragment, "this$0");
                // Closing is delegated to the dialog fragment so that its own close handling runs.
                baseDialogFragment.onCloseRequested();
                return;
            case 8:
                MapNavigationFragment this_MapNavigationFragment = (MapNavigationFragment) this.target;
                int i9 = MapNavigationFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(this_MapNavigationFragment, "this$0");
                ButtonGroupBinding buttonGroupBinding = this_MapNavigationFragment.getBinding();
                // A null binding makes checkNotNull throw before any animation starts.
                Intrinsics.checkNotNull(buttonGroupBinding);
                // Animates the button group to a translationY of -400 px, which is 400 px above
                // its laid-out position, over 300 ms. PoiAnimationListener receives the binding so
                // it can react to the animation's events.
                ObjectAnimator ofFloat = ObjectAnimator.ofFloat(buttonGroupBinding.btnGroup, "translationY", -400.0f);
                Intrinsics.checkNotNullExpressionValue(ofFloat, "ofFloat(btnGroup, \"translationY\", -400f)");
                ofFloat.setDuration(300L);
                ofFloat.addListener(new PoiAnimationListener(buttonGroupBinding));
                ofFloat.start();
                return;
            case 9:
                MapTilesFragment this_MapTilesFragment = (MapTilesFragment) this.target;
                int i10 = MapTilesFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(this_MapTilesFragment, "this$0");
                // Finishes only while the fragment is added and not detached, because
                // requireActivity throws when there is no host; otherwise the click is ignored.
                if (this_MapTilesFragment.isAdded() && !this_MapTilesFragment.isDetached()) {
                    this_MapTilesFragment.requireActivity().finish();
                    return;
                }
                return;
            case 10:
                FinishableFragment finishableFragment = (FinishableFragment) this.target;
                int i11 = FinishableFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(finishableFragment, "this$0");
                // Kind 10 finishes without any check, so a click after detaching throws from
                // requireActivity.
                finishableFragment.requireActivity().finish();
                return;
            case 11:
                QaCountDownFragment qaCountDownFragment = (QaCountDownFragment) this.target;
                int i12 = QaCountDownFragment.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(qaCountDownFragment, "this$0");
                // ACTION_DIAL opens the dialer with the number filled in and does not place the
                // call. Any failure to start it, such as having no dialer app, is swallowed, and
                // the click then does nothing.
                try {
                    Intent intent2 = new Intent("android.intent.action.DIAL");
                    intent2.setData(Uri.parse("tel: 184"));
                    qaCountDownFragment.startActivity(intent2);
                    return;
                } catch (Exception unused) {
                    return;
                }
            // Only kind 12 reaches here. It builds an ordered two-entry answer map from the two
            // radio groups, where -1 means no option is checked.
            default:
                QaRadioPage qaRadioPage = (QaRadioPage) this.target;
                Intrinsics.checkNotNullParameter(qaRadioPage, "this$0");
                Map<String, Boolean> linkedHashMap = new LinkedHashMap<>();
                int checkedRadioButtonId = qaRadioPage.getRiskRadioGroup().getCheckedRadioButtonId();
                int checkedRadioButtonId2 = qaRadioPage.getContactRadioGroup().getCheckedRadioButtonId();
                // Without a first answer, nothing is submitted; the case is only logged.
                if (checkedRadioButtonId == -1) {
                    Log.e("QARiskFragment", "no work info selected");
                    return;
                }
                // Choosing q3_a1 requires the second group to be answered. For example, q3_a1 with
                // q4_a1 gives {key0: true, key1: true}, and q3_a1 with any other option gives
                // {key0: true, key1: false}.
                if (checkedRadioButtonId == R.id.q3_a1) {
                    if (checkedRadioButtonId2 != -1) {
                        linkedHashMap.put(qaRadioPage.getRadioKeys().get(0), Boolean.TRUE);
                        if (checkedRadioButtonId2 == R.id.q4_a1) {
                            answer = true;
                        }
                        linkedHashMap.put(qaRadioPage.getRadioKeys().get(1), answer);
                        // The callback receives the map with its keys in insertion order: key0,
                        // then key1.
                        qaRadioPage.getOnAnswersSubmitted().invoke(linkedHashMap);
                        return;
                    }
                    Log.e("QARiskFragment", "patient contact not selected");
                    return;
                }
                // Any other first answer submits {key0: false, key1: false} without requiring the
                // second group to be answered.
                linkedHashMap.put(qaRadioPage.getRadioKeys().get(0), Boolean.FALSE);
                linkedHashMap.put(qaRadioPage.getRadioKeys().get(1), Boolean.FALSE);
                qaRadioPage.getOnAnswersSubmitted().invoke(linkedHashMap);
                return;
        }
    }
}
