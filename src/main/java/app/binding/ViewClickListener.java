/*
 * Routes view clicks for twelve owner types through one listener, choosing the action from kind
 * and casting owner to the type its constructor took. Several kinds start a runtime permission
 * flow for contacts or the camera, while others go back, finish a screen or hand a dialog result
 * on. Kind 7 checks a description, shows a loading dialog and sends a remove-contact request on a
 * background thread, delivering the outcome on the main thread. Kind 9 picks the next
 * questionnaire page from the user's state, and the remaining kinds forward to optional callbacks,
 * doing nothing when those are null.
 */
package app.binding;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.activity.ComponentActivity;

import app.binding3.InputFormBinding;
import app.dispatch2.CallbackDispatcher;
import app.viewholders.FamilyAddUserViewHolder;
import app.helper.DocumentCallback;
import app.hes.HesRepository;
import app.ralrorex.MrzResultFragment;
import app.qa.fragment.QaConditionsPage;
import app.qa.fragment.QaHealthStartFragment;
import app.qa.fragment.QaQuestionsFragment;
import app.qa.fragment.QaRiskQuestionnaireFragment;
import app.relay.ErrorCallback;
import app.risk.FamilyUserAdapter;
import app.ui.AlertDialogFragment;
import app.ui.BaseDialogFragment;
import app.ui.CymeTraQueryFragment;
import app.ui.LoadingDialog;
import app.ui.OpenQrScannerAction;
import app.ui.ReportContactDialog;
import app.ui.util.FragmentDialogsKt;
import app.ui.util.PermissionDialogs;
import app.ui.util.ViewsKt;
import com.google.android.material.textfield.TextInputEditText;
import com.caldetra.guvenlekal.data.local.ButtonParams;
import com.caldetra.guvenlekal.data.local.DialogParams;
import com.caldetra.guvenlekal.data.model.UserContext;
import com.caldetra.guvenlekal.data.model.nfc.DocumentModel;
import com.caldetra.guvenlekal.data.model.user.RemoveContactRequest;
import com.caldetra.guvenlekal.data.model.user.User;
import com.caldetra.guvenlekal.ui.activity.AddFamilyUserActivity;
import com.caldetra.guvenlekal.ui.activity.PrivacyPolicyActivity;
import com.caldetra.guvenlekal.ui.activity.ReportBreachActivity;
import com.caldetra.guvenlekal.ui.activity.cymetra.CymeTraBarcodeActivity;

import java.util.List;

import io.reactivex.disposables.CompositeDisposable;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import tr.gov.saglik.hayatevesigar.R;

public final class ViewClickListener implements View.OnClickListener {
    // Selects the action in onClick; set by the constructor used.
    public final int kind;
    /**
     * Cast in onClick to the type matching kind; only the constructors set both fields, so each
     * cast gets the type it expects.
     */
    public final Object owner;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i2 = this.kind;
        switch (i2) {
            case 0:
                {
                    AddFamilyUserActivity activity = (AddFamilyUserActivity) this.owner;
                    // The contacts permission, the activity's launcher and a
                    // ContactsPermissionAction bound to the activity all go to
                    // PermissionDialogs.requestPermissionOrRun; kind 2 uses the same helper for
                    // the camera.
                    PermissionDialogs.requestPermissionOrRun(activity, "android.permission.READ_CONTACTS", activity.getContactsPermissionLauncher(), new ContactsPermissionAction(activity));
                    return;
                }
            case 1:
                {
                    ComponentActivity activity = (PrivacyPolicyActivity) this.owner;
                    // Going through the back dispatcher lets any registered back callbacks handle
                    // the press before the default behaviour, unlike calling finish directly as
                    // kind 3 does.
                    activity.getOnBackPressedDispatcher().onBackPressed();
                    return;
                }
            case 2:
                {
                    ReportBreachActivity activity = (ReportBreachActivity) this.owner;
                    int marker = ReportBreachActivity.MARKER;
                    // Same permission helper as kind 0, here for the camera with the activity's
                    // own launcher and a ReportBreachRetryCallback.
                    PermissionDialogs.requestPermissionOrRun(activity, "android.permission.CAMERA", activity.cameraPermissionLauncher, new ReportBreachRetryCallback(activity));
                    return;
                }
            case 3:
                {
                    Activity activity = (CymeTraBarcodeActivity) this.owner;
                    // Ends the barcode screen directly, without passing through the back
                    // dispatcher.
                    activity.finish();
                    return;
                }
            case 4:
                {
                    AlertDialogFragment alertDialogFragment = (AlertDialogFragment) this.owner;
                    DialogParams dialogParams = alertDialogFragment.dialogParams;
                    ButtonParams startButtonParams = dialogParams.getStartButtonParams();
                    // The start button is reported as result code 0, carrying its ButtonParams
                    // taken from the fragment's dialogParams.
                    alertDialogFragment.sendResult(0, startButtonParams);
                    return;
                }
            case 5:
                {
                    BaseDialogFragment baseDialogFragment = (BaseDialogFragment) this.owner;
                    int marker = BaseDialogFragment.DEFAULT_ARG;
                    baseDialogFragment.onCloseRequested();
                    return;
                }
            case 6:
                {
                    CymeTraQueryFragment cymeTraQueryFragment = (CymeTraQueryFragment) this.owner;
                    // Fragment variant of the permission flow: the camera permission, the
                    // fragment's QR launcher and an OpenQrScannerAction go to
                    // FragmentDialogsKt.requestFragmentPermission.
                    FragmentDialogsKt.requestFragmentPermission(cymeTraQueryFragment, "android.permission.CAMERA", cymeTraQueryFragment.getQrPermissionLauncher(), new OpenQrScannerAction(cymeTraQueryFragment));
                    return;
                }
            case 7:
                {
                    ReportContactDialog reportContactDialog = (ReportContactDialog) this.owner;
                    InputFormBinding binding = reportContactDialog.getBinding2();
                    TextInputEditText etDescription = binding.etDescription;
                    String description = ViewsKt.getTrimmedText(etDescription);
                    // A null or empty description stops here with an error shown on the
                    // description field, so no request is sent and no loading dialog appears.
                    if (description == null || description.length() == 0) {
                        InputFormBinding currentBinding = reportContactDialog.getBinding2();
                        currentBinding.tilDescription.setError(reportContactDialog.getString(R.string.please_enter_description));
                    } else {
                        String idHash = reportContactDialog.item.getIdHash();
                        // The request carries the fixed status "VERIFIED", the typed description
                        // and the id hash of the contact the dialog is about.
                        RemoveContactRequest request = new RemoveContactRequest("VERIFIED", description, idHash);
                        // The loading dialog is created lazily on the first valid submit and
                        // stored through setListener, so later submits reuse the same instance.
                        if (reportContactDialog.getListener() == null) {
                            Context context = reportContactDialog.requireContext();
                            reportContactDialog.setListener(new LoadingDialog(context));
                        }
                        Dialog loadingDialog = reportContactDialog.getListener();
                        // The isShowing check keeps a repeated click from calling show on a dialog
                        // that is already on screen.
                        if (loadingDialog != null && !loadingDialog.isShowing()) {
                            loadingDialog.show();
                        }
                        CompositeDisposable disposables = reportContactDialog.getDisposables();
                        HesRepository repository = reportContactDialog.repository;
                        // The request runs on the io scheduler and its result is observed on the
                        // main thread, so both the success and the error callback run on the main
                        // thread.
                        Single single = repository.getHistoryStore().removeContact(request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                        CallbackDispatcher onSuccess = new CallbackDispatcher(reportContactDialog);
                        ErrorCallback onError = new ErrorCallback(reportContactDialog);
                        ConsumerSingleObserver observer = new ConsumerSingleObserver<>(onSuccess, onError);
                        // ConsumerSingleObserver is itself a Disposable; adding it to the dialog's
                        // composite lets disposing that composite cancel a request still in
                        // flight.
                        single.subscribe(observer);
                        disposables.add(observer);
                    }
                    return;
                }
            case 8:
                {
                    MrzResultFragment mrzResultFragment = (MrzResultFragment) this.owner;
                    int marker = MrzResultFragment.DEFAULT_VALUE;
                    DocumentCallback documentCallback = mrzResultFragment.getDocumentCallback();
                    if (documentCallback != null) {
                        // The document LiveData's current value is passed on as is; if nothing was
                        // ever set, getValue returns null and the callback receives null.
                        DocumentModel document = (DocumentModel) mrzResultFragment.document.getValue();
                        documentCallback.onDocument(document);
                    }
                    return;
                }
            case 9:
                {
                    QaHealthStartFragment qaHealthStartFragment = (QaHealthStartFragment) this.owner;
                    int i4 = QaHealthStartFragment.DEFAULT_VALUE;
                    UserContext userContext = qaHealthStartFragment.userContext;
                    User user = userContext.getUser();
                    // With no user in the context the click does nothing. A user whose risk info
                    // is already submitted goes straight to the health questions; otherwise the
                    // risk questionnaire opens first, with skip set to false, and each target is
                    // forwarded with its own tag.
                    if (user != null) {
                        if (user.getRiskInfoSubmitted()) {
                            qaHealthStartFragment.forwardResult(new QaQuestionsFragment(), "QAHealthQuestionsFragment", false);
                        } else {
                            QaRiskQuestionnaireFragment qaRiskQuestionnaireFragment = new QaRiskQuestionnaireFragment();
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("skip", false);
                            qaRiskQuestionnaireFragment.setArguments(bundle);
                            qaHealthStartFragment.forwardResult(qaRiskQuestionnaireFragment, "QARiskFragment", false);
                        }
                    }
                    return;
                }
            case 10:
                {
                    QaConditionsPage qaConditionsPage = (QaConditionsPage) this.owner;
                    // The reset callback is optional; when it is set, it receives the page's
                    // current answer keys.
                    Function1<List<String>, Unit> function1 = qaConditionsPage.getOnAnswersReset();
                    if (function1 != null) {
                        function1.invoke(qaConditionsPage.getAnswerKeys());
                    }
                    return;
                }
            default:
                {
                    // Every kind without a case of its own lands here, so owner is cast to
                    // FamilyUserActionListener.
                    FamilyUserAdapter.FamilyUserActionListener familyUserActionListener = (FamilyUserAdapter.FamilyUserActionListener) this.owner;
                    int marker = FamilyAddUserViewHolder.MARKER;
                    // The listener may be null because its constructor accepts it unchecked; in
                    // that case the click is ignored.
                    if (familyUserActionListener != null) {
                        familyUserActionListener.onAddUserClicked();
                    }
                    return;
                }
        }
    }

    /**
     * Each constructor fixes kind to the case in onClick for its owner type; the numbers follow
     * the cases, not the order of the constructors.
     */
    public ViewClickListener(AddFamilyUserActivity activity) {
        this.kind = 0;
        this.owner = activity;
    }

    public ViewClickListener(PrivacyPolicyActivity activity) {
        this.kind = 1;
        this.owner = activity;
    }

    public ViewClickListener(ReportBreachActivity activity) {
        this.kind = 2;
        this.owner = activity;
    }

    public ViewClickListener(CymeTraBarcodeActivity activity) {
        this.kind = 3;
        this.owner = activity;
    }

    /**
     * Stores kind 11, which has no case of its own and is handled by the default branch of
     * onClick.
     */
    public ViewClickListener(FamilyUserAdapter.FamilyUserActionListener listener) {
        this.kind = 11;
        this.owner = listener;
    }

    public ViewClickListener(CymeTraQueryFragment fragment) {
        this.kind = 6;
        this.owner = fragment;
    }

    public ViewClickListener(ReportContactDialog dialog) {
        this.kind = 7;
        this.owner = dialog;
    }

    public ViewClickListener(AlertDialogFragment fragment) {
        this.kind = 4;
        this.owner = fragment;
    }

    public ViewClickListener(BaseDialogFragment fragment) {
        this.kind = 5;
        this.owner = fragment;
    }

    public ViewClickListener(MrzResultFragment fragment) {
        this.kind = 8;
        this.owner = fragment;
    }

    public ViewClickListener(QaHealthStartFragment fragment) {
        this.kind = 9;
        this.owner = fragment;
    }

    public ViewClickListener(QaConditionsPage page) {
        this.kind = 10;
        this.owner = page;
    }
}
