/*
 * One click listener shared by several screens: the constructor used sets type and stores two
 * collaborators in first and second, and onClick casts them back before acting. Type 0 validates
 * the QR code form and submits a create request, and type 1 opens a province picker for the breach
 * report. Type 2 publishes the tapped dashboard menu item, type 3 validates and submits a CymeTra
 * entry, and type 4 opens the create sheet. The default branch looks up a TCKN. Results of network
 * calls arrive through the handler objects passed into each request.
 */
package app.qrgenerate;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;

import app.binding.KeyValueToValueMapperThree;
import app.binding.ReportBreachProvinceHandler;
import app.binding3.FormBinding2;
import app.binding3.FormScrollBinding;
import app.binding3.MainPanelBinding;
import app.binding3.ValraDexFormBinding;
import app.binding3.TabbedListBinding;
import app.bottomsheet.BottomSheetDialog;
import app.bottomsheet.BottomSheetItem;
import app.ui.util.FragmentDialogsKt;
import app.dispatch.CallbackDispatcher2;
import app.dispatch.ResultHandler;
import app.dispatch.ResultHandler2;
import app.dispatch2.CallbackDispatcher;
import app.hes.HesRepository;
import app.cymetra.ui.DismissDialogHandler;
import app.cymetra.ui.CymeTraCreateBottomSheet;
import app.cymetra.ui.CymeTraListFragment;
import app.cymetra.ui.CymeTraSettingsFragment;
import app.cymetra.ui.TcknResultObserver;
import app.risk.DashboardMenuAdapter;

import com.caldetra.guvenlekal.data.model.DialogContent;
import com.caldetra.guvenlekal.data.model.KeyValue;
import com.caldetra.guvenlekal.data.model.dashboard.DashboardMenuItem;
import com.caldetra.guvenlekal.valradex.api.request.QRCodeCreateRequest;
import com.caldetra.guvenlekal.valradex.api.response.CategoryResponse;
import com.caldetra.guvenlekal.valradex.ui.feature.qr.generate.QRCodeGeneratorFragment;
import com.caldetra.guvenlekal.valradex.ui.feature.qr.generate.QRCodeGeneratorVM;
import com.caldetra.guvenlekal.ui.activity.ReportBreachActivity;
import com.caldetra.guvenlekal.viewmodel.CymeTraCreateViewModel;
import com.caldetra.guvenlekal.viewmodel.CymeTraViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.regex.Pattern;

import tr.gov.saglik.hayatevesigar.R;

public final class ViewClickListener implements View.OnClickListener {
    // Selects which click action this listener performs
    public final int type;
    public final Object first;
    public final Object second;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        String str;
        int i = this.type;
        switch (i) {
            case 0:
                ValraDexFormBinding valraDexFormBinding = (ValraDexFormBinding) this.first;
                QRCodeGeneratorFragment qRCodeGeneratorFragment = (QRCodeGeneratorFragment) this.second;
                // Fields are checked in a fixed order and only the first failure is reported; a
                // field is checked only while visible (visibility 0 is View.VISIBLE), so hidden
                // fields never block submission.
                if (valraDexFormBinding.fourthSpinner.getVisibility() == 0 && valraDexFormBinding.fourthSpinner.getSelectedItem() == null) {
                    str = qRCodeGeneratorFragment.getString(R.string.hint_category) + " " + qRCodeGeneratorFragment.getString(R.string.validation_empty);
                } else if (valraDexFormBinding.firstSpinner.getVisibility() == 0 && valraDexFormBinding.firstSpinner.getSelectedItem() == null) {
                    str = qRCodeGeneratorFragment.getString(R.string.hint_sub_category) + " " + qRCodeGeneratorFragment.getString(R.string.validation_empty);
                } else if (valraDexFormBinding.firstInput.getVisibility() == 0 && valraDexFormBinding.firstInput.getText().length() == 0) {
                    str = qRCodeGeneratorFragment.getString(R.string.hint_subject_name) + " " + qRCodeGeneratorFragment.getString(R.string.validation_empty);
                } else if (valraDexFormBinding.secondSpinner.getVisibility() == 0 && valraDexFormBinding.secondSpinner.getSelectedItem() == null) {
                    str = qRCodeGeneratorFragment.getString(R.string.hint_city) + " " + qRCodeGeneratorFragment.getString(R.string.validation_empty);
                } else if (valraDexFormBinding.thirdSpinner.getVisibility() == 0 && valraDexFormBinding.thirdSpinner.getSelectedItem() == null) {
                    str = qRCodeGeneratorFragment.getString(R.string.hint_county) + " " + qRCodeGeneratorFragment.getString(R.string.validation_empty);
                } else if (valraDexFormBinding.fifthSpinner.getVisibility() == 0 && valraDexFormBinding.fifthSpinner.getSelectedItem() == null) {
                    str = qRCodeGeneratorFragment.getString(R.string.hint_neighborhood) + " " + qRCodeGeneratorFragment.getString(R.string.validation_empty);
                } else if (valraDexFormBinding.thirdInput.getVisibility() == 0 && valraDexFormBinding.thirdInput.getText().length() == 0) {
                    str = qRCodeGeneratorFragment.getString(R.string.hint_plate) + " " + qRCodeGeneratorFragment.getString(R.string.validation_empty);
                } else if (valraDexFormBinding.thirdInput.getVisibility() == 0 && !qRCodeGeneratorFragment.plateRegex.matches(valraDexFormBinding.thirdInput.getText())) {
                    str = qRCodeGeneratorFragment.getString(R.string.error_plate_format);
                } else if (valraDexFormBinding.secondInput.getVisibility() != 0 || valraDexFormBinding.secondInput.getText().length() != 0) {
                    str = null;
                } else {
                    str = qRCodeGeneratorFragment.getString(R.string.hint_area) + " " + qRCodeGeneratorFragment.getString(R.string.validation_empty);
                }
                // A null message means every visible field passed and the request is built;
                // otherwise the message is shown in an error dialog and nothing is sent.
                if (str == null) {
                    QRCodeGeneratorVM viewModel = qRCodeGeneratorFragment.getViewModel();
                    String text = valraDexFormBinding.firstInput.getText();
                    String text2 = valraDexFormBinding.thirdInput.getText();
                    Locale locale = Locale.ROOT;
                    String upperCase = text2.toUpperCase(locale);
                    String text3 = valraDexFormBinding.firstEditText.getText();
                    String text4 = valraDexFormBinding.secondEditText.getText();
                    // An empty area field becomes null; otherwise the text is parsed as an int,
                    // for example "12" gives 12.
                    Integer area = valraDexFormBinding.secondInput.getText().length() > 0 ? Integer.valueOf(Integer.parseInt(valraDexFormBinding.secondInput.getText())) : null;
                    // The plate is sent without any whitespace
                    Pattern pattern = Pattern.compile("\\s");
                    // Example: " 34 abc 123" is upper-cased to " 34 ABC 123" and then stripped to
                    // "34ABC123".
                    String plate = pattern.matcher(upperCase).replaceAll("");
                    // Loading is switched on before the request is subscribed; the handlers passed
                    // to subscribeSingle receive the outcome.
                    viewModel.isLoading().setValue(Boolean.TRUE);
                    Long locationId = viewModel.getSelectedCategoryId();
                    Long subLocationId = viewModel.getSelectedSubCategoryId();
                    // The sub-category wins over the category when one is chosen
                    CategoryResponse category = viewModel.getSelectedSubCategory();
                    if (category == null) {
                        category = viewModel.getSelectedCategory();
                    }
                    // A category or sub-category must be selected by this point, because getId is
                    // called on the result directly.
                    long categoryId = category.getId();
                    // The request carries the chosen category's id alongside the separately
                    // selected category and sub-category ids, plus the cleaned plate and the
                    // optional area prepared above.
                    QRCodeCreateRequest request = new QRCodeCreateRequest(text3, categoryId, locationId, text4, subLocationId, plate, text, area);
                    viewModel.subscribeSingle(viewModel.getApiService().createQRCode(request), new QRCodeCreateErrorHandler(viewModel), new QRCodeCreateSuccessHandler(viewModel));
                    return;
                }
                qRCodeGeneratorFragment.showErrorDialog(str);
                return;
            case 1:
                ReportBreachActivity reportBreachActivity = (ReportBreachActivity) this.first;
                FormBinding2 formBinding = (FormBinding2) this.second;
                List<KeyValue> provinces = reportBreachActivity.getViewModel().getProvinces().getValue();
                // If no province list has loaded yet, the click does nothing.
                if (provinces != null) {
                    BottomSheetDialog<KeyValue> bottomSheetDialog = new BottomSheetDialog<>();
                    // The item list is pre-sized to the province count, and each item is marked
                    // selected when its key equals the current province's key.
                    ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(provinces, 10));
                    for (KeyValue keyValue : provinces) {
                        // The current selection is read for every item; when none is chosen the
                        // comparison is against null, so only an item with a null key would be
                        // marked.
                        KeyValue selected = reportBreachActivity.getViewModel().getProvince().getValue();
                        arrayList.add(new BottomSheetItem(keyValue, KeyValueToValueMapperThree.INSTANCE, -1, null, Objects.equals(keyValue.getKey(), selected != null ? selected.getKey() : null)));
                    }
                    bottomSheetDialog.setItems(arrayList);
                    ReportBreachProvinceHandler reportBreachProvinceHandler = new ReportBreachProvinceHandler(reportBreachActivity);
                    bottomSheetDialog.setOnItemSelected(reportBreachProvinceHandler);
                    // The tag joins the binding and dialog class names to identify this sheet in
                    // the fragment manager.
                    bottomSheetDialog.show(reportBreachActivity.getSupportFragmentManager(), FormBinding2.class.getName() + "#" + BottomSheetDialog.class.getName());
                    return;
                }
                return;
            case 2:
                DashboardMenuAdapter dashboardMenuAdapter = (DashboardMenuAdapter) this.first;
                DashboardMenuAdapter.DashboardMenuViewHolder dashboardMenuViewHolder = (DashboardMenuAdapter.DashboardMenuViewHolder) this.second;
                androidx.lifecycle.MutableLiveData<DashboardMenuItem> liveItems = dashboardMenuAdapter.getLiveItems();
                // The holder's current adapter position selects the item, which is pushed to the
                // adapter's LiveData so that observers learn which menu entry was tapped.
                DashboardMenuItem dashboardMenuItem = dashboardMenuAdapter.getItems().get(dashboardMenuViewHolder.getAdapterPosition());
                liveItems.setValue(dashboardMenuItem);
                return;
            case 3:
                CymeTraCreateBottomSheet cymeTraCreateBottomSheet = (CymeTraCreateBottomSheet) this.first;
                FormScrollBinding formScrollBinding = (FormScrollBinding) this.second;
                CymeTraCreateViewModel.ValidationResult validationResult = CymeTraCreateViewModel.ValidationResult.SUCCESS;
                // Work proceeds only when debouncer.trigger() returns false; the submit button is
                // then made unclickable before validation starts.
                if (!cymeTraCreateBottomSheet.debouncer.trigger()) {
                    formScrollBinding.submitButton.setClickable(false);
                    CymeTraCreateViewModel viewModel2 = cymeTraCreateBottomSheet.getViewModel();
                    // The phone input's text is stored as description and the name input's text as
                    // tckn, and both feed the validation and create calls below.
                    String valueOf = String.valueOf(formScrollBinding.phoneInput.getText());
                    viewModel2.description = valueOf;
                    CymeTraCreateViewModel viewModel3 = cymeTraCreateBottomSheet.getViewModel();
                    String valueOf2 = String.valueOf(formScrollBinding.nameInput.getText());
                    viewModel3.tckn = valueOf2;
                    LiveData liveData = null;
                    // Tab 0 uses createCymeTra and checks only date and description; any other tab
                    // uses createCymeTraForChild and also validates the TCKN.
                    if (formScrollBinding.tabLayout.getSelectedTabPosition() == 0) {
                        CymeTraCreateViewModel viewModel4 = cymeTraCreateBottomSheet.getViewModel();
                        // The validation result is published to validationState first, and a
                        // create call is made only when that result is SUCCESS.
                        viewModel4.validationState.setValue(viewModel4.checkDate(viewModel4.selectedDate, viewModel4.description));
                        if (viewModel4.validationState.getValue() == validationResult) {
                            // An unlimited entry is sent with a null date instead of the selected
                            // one.
                            if (viewModel4.isUnlimited) {
                                liveData = viewModel4.createCymeTra(null, viewModel4.description);
                            } else {
                                liveData = viewModel4.createCymeTra(viewModel4.selectedDate, viewModel4.description);
                            }
                        }
                        // liveData stays null when validation failed, so no result observer is
                        // attached.
                        if (liveData != null) {
                            // The observer is tied to the sheet's view lifecycle, so it stops
                            // receiving results once that view is destroyed.
                            liveData.observe(cymeTraCreateBottomSheet.getViewLifecycleOwner(), new ResultHandler2(formScrollBinding, cymeTraCreateBottomSheet));
                        }
                    } else {
                        CymeTraCreateViewModel viewModel5 = cymeTraCreateBottomSheet.getViewModel();
                        viewModel5.validationState.setValue(viewModel5.validateEntry(viewModel5.tckn, viewModel5.selectedDate, viewModel5.description));
                        if (viewModel5.validationState.getValue() == validationResult) {
                            if (viewModel5.isUnlimited) {
                                liveData = viewModel5.createCymeTraForChild(viewModel5.tckn, null, viewModel5.description);
                            } else {
                                liveData = viewModel5.createCymeTraForChild(viewModel5.tckn, viewModel5.selectedDate, viewModel5.description);
                            }
                        }
                        if (liveData != null) {
                            // The child branch observes with ResultHandler, where the other tab
                            // uses ResultHandler2.
                            liveData.observe(cymeTraCreateBottomSheet.getViewLifecycleOwner(), new ResultHandler(formScrollBinding, cymeTraCreateBottomSheet));
                        }
                    }
                }
                return;
            case 4:
                CymeTraListFragment cymeTraListFragment = (CymeTraListFragment) this.first;
                TabbedListBinding tabbedListBinding = (TabbedListBinding) this.second;
                // The list view model's flag is passed to the new sheet as the isForChild
                // argument.
                boolean isForChild = cymeTraListFragment.getViewModel().getFlagged();
                CymeTraCreateBottomSheet cymeTraCreateBottomSheet2 = new CymeTraCreateBottomSheet();
                Bundle bundle = new Bundle();
                bundle.putBoolean("isForChild", isForChild);
                cymeTraCreateBottomSheet2.setArguments(bundle);
                FragmentManager childFragmentManager = cymeTraListFragment.getChildFragmentManager();
                // The sheet is shown through the child fragment manager, so it belongs to the list
                // fragment.
                cymeTraCreateBottomSheet2.show(childFragmentManager, TabbedListBinding.class.getName() + "#" + CymeTraCreateBottomSheet.class.getName());
                return;
            default:
                MainPanelBinding mainPanelBinding = (MainPanelBinding) this.first;
                CymeTraSettingsFragment cymeTraSettingsFragment = (CymeTraSettingsFragment) this.second;
                CharSequence text5 = mainPanelBinding.searchText.getText();
                // A TCKN has exactly 11 digits
                if (!(text5 == null || text5.length() == 0) && mainPanelBinding.searchText.getText().length() == 11) {
                    CymeTraViewModel viewModel6 = cymeTraSettingsFragment.getViewModel();
                    String tckn = mainPanelBinding.searchText.getText().toString();
                    viewModel6.loading.setValue(Boolean.TRUE);
                    // A fresh LiveData is created for each lookup; the success dispatcher fills it
                    // and the observer registered below reacts.
                    androidx.lifecycle.MutableLiveData userInfo = new androidx.lifecycle.MutableLiveData<>();
                    HesRepository repository = viewModel6.getRepository();
                    // The lookup runs on the RxJava io scheduler; no observeOn is applied here.
                    io.reactivex.Single userInfoRequest = repository.getUserStore().getUserInfo(tckn).subscribeOn(io.reactivex.schedulers.Schedulers.io());
                    CallbackDispatcher2 onSuccess = new CallbackDispatcher2(userInfo, viewModel6);
                    CallbackDispatcher onError = new CallbackDispatcher(viewModel6);
                    io.reactivex.internal.observers.ConsumerSingleObserver observer = new io.reactivex.internal.observers.ConsumerSingleObserver<>(onSuccess, onError);
                    userInfoRequest.subscribe(observer);
                    // Adding the observer to the view model's CompositeDisposable lets it be
                    // disposed with the view model's other subscriptions.
                    viewModel6.getCompositeDisposable().add(observer);
                    // The observer uses the activity as its lifecycle owner, so it stays active
                    // for as long as the activity does, not just the fragment's view.
                    userInfo.observe(cymeTraSettingsFragment.requireActivity(), new TcknResultObserver(cymeTraSettingsFragment, mainPanelBinding));
                } else {
                    String message = cymeTraSettingsFragment.getString(R.string.tckn_invalid);
                    String okText = cymeTraSettingsFragment.getString(R.string.ok);
                    // The dialog carries only the OK button text and the invalid-TCKN message,
                    // with DismissDialogHandler as its result handler.
                    FragmentDialogsKt.showDialogForResult(cymeTraSettingsFragment,
                            new DialogContent<>(null, true, false, okText, null, null, null, null, message, null),
                            DismissDialogHandler.INSTANCE);
                }
                return;
        }
    }

    public ViewClickListener(ReportBreachActivity reportBreachActivity, FormBinding2 formBinding) {
        type = 1;
        first = reportBreachActivity;
        second = formBinding;
    }

    public ViewClickListener(DashboardMenuAdapter dashboardMenuAdapter, DashboardMenuAdapter.DashboardMenuViewHolder dashboardMenuViewHolder) {
        type = 2;
        first = dashboardMenuAdapter;
        second = dashboardMenuViewHolder;
    }

    public ViewClickListener(CymeTraCreateBottomSheet cymeTraCreateBottomSheet, FormScrollBinding formScrollBinding) {
        type = 3;
        first = cymeTraCreateBottomSheet;
        second = formScrollBinding;
    }

    public ViewClickListener(CymeTraListFragment cymeTraListFragment, TabbedListBinding tabbedListBinding) {
        type = 4;
        first = cymeTraListFragment;
        second = tabbedListBinding;
    }

    public ViewClickListener(ValraDexFormBinding valraDexFormBinding, QRCodeGeneratorFragment qRCodeGeneratorFragment) {
        type = 0;
        first = valraDexFormBinding;
        second = qRCodeGeneratorFragment;
    }

    /**
     * Type 5 has no case of its own and is handled by the default branch.
     */
    public ViewClickListener(MainPanelBinding mainPanelBinding, CymeTraSettingsFragment cymeTraSettingsFragment) {
        type = 5;
        first = mainPanelBinding;
        second = cymeTraSettingsFragment;
    }
}
