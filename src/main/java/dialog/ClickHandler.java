/*
 * Runs one of thirteen click actions, chosen by kind, against the object stored in target. Each
 * constructor pairs one kind with one target type, and onClick casts target back to that type in
 * the matching branch, so a single listener class serves dialogs, fragments, activities and a
 * tutorial view. The branches finish or start activities, forward to a fragment, open AlertDialogs
 * whose buttons get their own listeners, show a message, dismiss a dialog, change the map filter
 * or detach a view. Every branch checks that target is non-null before using it, and throws if it
 * is null.
 */
package dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.appcompat.app.AlertDialog;

import app.binding.DialogActionListener;
import app.binding.DismissClickListener;
import app.binding.EmptyUnitFunction;
import app.binding.FilterSelectListener;
import app.binding.ReportBreachDismissListener;

import com.caldetra.guvenlekal.ui.activity.BleSummaryActivity;
import com.caldetra.guvenlekal.ui.activity.HomeActivity;
import com.caldetra.guvenlekal.ui.activity.NFCActivity;
import com.caldetra.guvenlekal.ui.activity.ReportBreachActivity;
import com.caldetra.guvenlekal.ui.activity.RiskDetailActivity;
import com.caldetra.guvenlekal.ui.activity.cymetra.CymeTraDetailActivity;
import com.caldetra.guvenlekal.ui.fragment.map.MapNavigationFragment;
import com.caldetra.guvenlekal.ui.view.TutorialView;

import app.ui.AccountFragment;
import app.ui.AlertDialogFragment;
import app.ui.DashboardFragment;
import app.ui.MernisCheckFragment;
import app.ui.util.PermissionDialogs;

import app.qa.fragment.QaCountDownFragment;
import app.qa.fragment.QaQuestionsFragment;

import app.common.FinishableFragment;

import report.SendBreachListener;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import tr.gov.saglik.hayatevesigar.R;

public final class ClickHandler implements View.OnClickListener {
    /**
     * The object the chosen action works on. Its runtime type always matches the cast in the
     * branch for kind, because each constructor assigns both fields together.
     */
    public final Object target;

    // Selects which click action runs; set by the constructor used
    public final int kind;

    /**
     * Dispatches on kind. Only the map branch reads v, using its view id to pick a filter.
     */
    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 11:
                final QaCountDownFragment instance11 = (QaCountDownFragment)this.target;
                final int defaultState = QaCountDownFragment.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(instance11, "this$0");
                // Replaces the countdown by forwarding to a new QaQuestionsFragment under the
                // given tag.
                instance11.forwardResult(new QaQuestionsFragment(), "QAHealthQuestionsFragment", false);
                break;
            case 10:
                final FinishableFragment instance10 = (FinishableFragment)this.target;
                final int code = FinishableFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(instance10, "this$0");
                // Closes the whole host activity, not just this fragment.
                instance10.requireActivity().finish();
                break;
            // Reached for kind 12, which has no case label of its own. Java jumps to default only
            // when no case matches, and the break at its end keeps it from falling into case 9
            // below it.
            default:
                final TutorialView instance = (TutorialView)this.target;
                final int initialPage = TutorialView.INITIAL_PAGE;
                Intrinsics.checkNotNullParameter(instance, "this$0");
                // Detaches the tutorial view from its parent. If the view has no parent, or the
                // parent is not a ViewGroup, parent2 stays null and the click does nothing.
                final ViewParent parent = instance.getParent();
                ViewGroup parent2;
                if (parent instanceof ViewGroup) {
                    parent2 = (ViewGroup)parent;
                }
                else {
                    parent2 = null;
                }
                if (parent2 != null) {
                    parent2.removeView(instance);
                }
                break;
            case 9:
                final MapNavigationFragment map = (MapNavigationFragment)this.target;
                final int defaultIndex = MapNavigationFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(map, "this$0");
                // While the fragment's map field is null, the click is ignored completely,
                // including the highlight call.
                if (map.map != null) {
                    final MapNavigationFragment.MapFilterType map_TYPE = MapNavigationFragment.MapFilterType.NONE;

                    MapNavigationFragment.MapFilterType map_FILTER = null;
                    // Maps the clicked view's id to a filter, and any other id selects NONE. For
                    // example, a click on the hospital view gives HOSPITAL.
                    switch (v.getId()) {
                        case R.id.metro_stations: {
                            map_FILTER = MapNavigationFragment.MapFilterType.METRO_STATION;
                            break;
                        }
                        case R.id.hospital: {
                            map_FILTER = MapNavigationFragment.MapFilterType.HOSPITAL;
                            break;
                        }
                        case R.id.market: {
                            map_FILTER = MapNavigationFragment.MapFilterType.MARKETS;
                            break;
                        }
                        case R.id.pharmacy: {
                            map_FILTER = MapNavigationFragment.MapFilterType.PHARMACY;
                            break;
                        }
                        case R.id.bus_stations: {
                            map_FILTER = MapNavigationFragment.MapFilterType.BUS_STATION;
                            break;
                        }
                        default: {
                            map_FILTER = map_TYPE;
                            break;
                        }
                    }

                    // Only a change of filter triggers a reload. With HOSPITAL already active, a
                    // second tap on hospital skips setMenuType, setFilter, refreshMap and
                    // requestMapData.
                    if (map.getFilter() != map_FILTER) {
                        map.setMenuType(2);
                        map.setFilter(map_FILTER);
                        map.refreshMap(true, false);
                        map.requestMapData(2, map_FILTER);
                    }
                    // Called on every click while the map exists, even when the filter did not
                    // change.
                    map.highlightSelectedFilter();
                    break;
                }
                break;
            case 8:
                final MernisCheckFragment mernisCheckFragment = (MernisCheckFragment)this.target;
                final MernisCheckFragment.Companion companion = MernisCheckFragment.Companion;
                Intrinsics.checkNotNullParameter(mernisCheckFragment, "this$0");
                final androidx.activity.result.ActivityResultLauncher<Intent> resultLauncher = mernisCheckFragment.resultLauncher;
                // The launcher must be set before the click. A null value throws an
                // uninitialized-property exception instead of launching.
                if (resultLauncher == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("activityResultLauncher");
                    throw null;
                }
                final NFCActivity.Companion nfcCompanion = NFCActivity.Companion;
                final Context requireContext = mernisCheckFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                // Started through the result launcher, so NFCActivity's result is delivered to the
                // callback the launcher was registered with. SourceType is fixed at 0 for this
                // entry point.
                final Intent intent = new Intent(requireContext, NFCActivity.class);
                intent.putExtra("SourceType", 0);
                resultLauncher.launch(intent, null);
                break;
            case 7:
                final DashboardFragment dashboardFragment = (DashboardFragment)this.target;
                Intrinsics.checkNotNullParameter(dashboardFragment, "this$0");
                final Context requireContext2 = dashboardFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext()");
                // Uses a plain explicit intent with no extras. requireContext throws if the
                // fragment is no longer attached.
                requireContext2.startActivity(new Intent(requireContext2, RiskDetailActivity.class));
                break;
            case 6:
                final AlertDialogFragment alertDialogFragment = (AlertDialogFragment)this.target;
                Intrinsics.checkNotNullParameter(alertDialogFragment, "this$0");
                // Closes this dialog fragment and takes no other action.
                alertDialogFragment.dismiss();
                break;
            case 5:
                final AccountFragment accountFragment = (AccountFragment)this.target;
                final int initial_STATE = AccountFragment.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(accountFragment, "this$0");
                // Only shows the Bluetooth switch description as a message.
                accountFragment.showMessage(accountFragment.getString(R.string.bluetooth_switch_description));
                break;
            case 4:
                final CymeTraDetailActivity cymeTraDetailActivity = (CymeTraDetailActivity)this.target;
                final String fragmentResultRequestKey = CymeTraDetailActivity.fragmentResultRequestKey;
                Intrinsics.checkNotNullParameter(cymeTraDetailActivity, "this$0");
                // Confirmation dialog. Only the OK button hands the activity to
                // DialogActionListener, while Cancel uses the shared DismissClickListener
                // instance.
                final AlertDialog.Builder builder = new AlertDialog.Builder(cymeTraDetailActivity);
                final String message = cymeTraDetailActivity.getString(R.string.hes_code_delete_message);
                builder.setMessage(message);
                builder.setPositiveButton(R.string.ok, new DialogActionListener(cymeTraDetailActivity));
                builder.setNegativeButton(R.string.cancel, DismissClickListener.instance);
                builder.show();
                break;
            case 3:
                final ReportBreachActivity reportBreachActivity = (ReportBreachActivity)this.target;
                final int initial_VALUE = ReportBreachActivity.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(reportBreachActivity, "this$0");
                // The send question opens only when throttle.trigger() returns false. When it
                // returns true, the click does nothing.
                if (!reportBreachActivity.throttle.trigger()) {
                    final AlertDialog.Builder breachBuilder = new AlertDialog.Builder(reportBreachActivity);
                    final String message2 = reportBreachActivity.getString(R.string.breach_send_question);
                    breachBuilder.setMessage(message2);
                    breachBuilder.setPositiveButton(R.string.ok, new SendBreachListener(reportBreachActivity));
                    breachBuilder.setNegativeButton(R.string.cancel, ReportBreachDismissListener.instance);
                    breachBuilder.show();
                    break;
                }
                break;
            case 2:
                final HomeActivity homeActivity = (HomeActivity)this.target;
                Intrinsics.checkNotNullParameter(homeActivity, "this$0");
                // Routes the fine-location request through the activity's permission launcher and
                // passes EmptyUnitFunction.INSTANCE as the final argument.
                PermissionDialogs.requestPermissionOrRun(homeActivity, "android.permission.ACCESS_FINE_LOCATION", homeActivity.getPermissionLauncher(), EmptyUnitFunction.INSTANCE);
                break;
            case 1:
                final BleSummaryActivity bleSummaryActivity = (BleSummaryActivity)this.target;
                Intrinsics.checkNotNullParameter(bleSummaryActivity, "this$0");
                // The selection lives in a Ref.IntRef, so the single-choice listener and the
                // Filter button listener hold the same mutable int. It starts from the activity's
                // selectedIndex.
                final Ref.IntRef selectionHolder = new Ref.IntRef();
                selectionHolder.element = bleSummaryActivity.selectedIndex;
                final AlertDialog.Builder filterBuilder = new AlertDialog.Builder(bleSummaryActivity);
                // Item order fixes the indices: 0 is the last-1-day string, 1 the last-7-day
                // string and 2 the last-14-day string. A selectedIndex of 1 therefore pre-checks
                // the 7-day row.
                final String[] items = { bleSummaryActivity.getString(R.string.last_1_day), bleSummaryActivity.getString(R.string.last_7_day), bleSummaryActivity.getString(R.string.last_14_day) };
                final int checkedItem = selectionHolder.element;
                final app.ui.util.DialogActionListener choiceListener = new app.ui.util.DialogActionListener(selectionHolder);
                filterBuilder.setSingleChoiceItems(items, checkedItem, choiceListener);
                // The choice listener gets only the holder, while the Filter button also gets the
                // activity. The dialog has no negative button.
                filterBuilder.setPositiveButton(bleSummaryActivity.getString(R.string.filter), new FilterSelectListener(bleSummaryActivity, selectionHolder));
                filterBuilder.show();
                break;
            case 0:
                final OneButtonDialog oneButtonDialog = (OneButtonDialog)this.target;
                Intrinsics.checkNotNullParameter(oneButtonDialog, "this$0");
                // onOk runs before dismiss, so the callback executes while the dialog is still
                // showing. A null listener skips both calls and throws instead.
                final OneButtonDialog.OnOkListener listener = oneButtonDialog.getListener();
                if (listener != null) {
                    listener.onOk();
                    oneButtonDialog.dismiss();
                    break;
                }
                Intrinsics.throwUninitializedPropertyAccessException("listener");
                throw null;
        }
    }

    /**
     * Kind values are not assigned in constructor order, so check the switch labels when adding a
     * target type.
     */
    public ClickHandler(final BleSummaryActivity instance) {
        this.kind = 1;
        this.target = instance;
    }

    public ClickHandler(final HomeActivity instance) {
        this.kind = 2;
        this.target = instance;
    }

    public ClickHandler(final ReportBreachActivity instance) {
        this.kind = 3;
        this.target = instance;
    }

    public ClickHandler(final CymeTraDetailActivity instance) {
        this.kind = 4;
        this.target = instance;
    }

    public ClickHandler(final MapNavigationFragment instance) {
        this.kind = 9;
        this.target = instance;
    }

    /**
     * Kind 12 has no case label, so this target is handled by the default branch.
     */
    public ClickHandler(final TutorialView instance) {
        this.kind = 12;
        this.target = instance;
    }

    public ClickHandler(final AccountFragment instance) {
        this.kind = 5;
        this.target = instance;
    }

    public ClickHandler(final AlertDialogFragment instance) {
        this.kind = 6;
        this.target = instance;
    }

    public ClickHandler(final MernisCheckFragment instance) {
        this.kind = 8;
        this.target = instance;
    }

    public ClickHandler(final DashboardFragment instance) {
        this.kind = 7;
        this.target = instance;
    }

    public ClickHandler(final FinishableFragment instance) {
        this.kind = 10;
        this.target = instance;
    }

    public ClickHandler(final QaCountDownFragment instance) {
        this.kind = 11;
        this.target = instance;
    }

    public ClickHandler(final OneButtonDialog instance) {
        this.kind = 0;
        this.target = instance;
    }
}
