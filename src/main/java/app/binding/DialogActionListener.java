/*
 * Handles clicks for two dialogs, with behaviour fixed by which constructor ran. For the home
 * screen, it lowercases the device brand, picks the matching branch, and tries to open that
 * vendor's auto-start or battery settings activity, falling back to other activity names only when
 * a launch throws. For the detail screen, it dismisses the dialog, starts an asynchronous delete
 * of the shown code through the view model's repository on the IO scheduler, and has the activity
 * observe a fresh LiveData that the completion callback fills.
 */
package app.binding;

import android.content.DialogInterface;
import android.os.Build;

import app.callbacks.CymeTraResponseCallback;
import app.helper.AppConstants;
import app.helper.AutoStartHelper;
import app.hes.HesRepository;
import app.hes.ActionRunnable;

import com.caldetra.guvenlekal.data.model.cymetra.DeleteCymeTra;
import com.caldetra.guvenlekal.ui.activity.HomeActivity;
import com.caldetra.guvenlekal.ui.activity.cymetra.CymeTraDetailActivity;
import com.caldetra.guvenlekal.viewmodel.CymeTraViewModel;

import java.util.Locale;
import kotlin.jvm.internal.Intrinsics;
import java.util.Objects;

public final class DialogActionListener implements DialogInterface.OnClickListener {

    /**
     * 0 for the home-screen branch, 1 for the detail-screen branch; only the constructors set it,
     * and it must agree with target's type because each branch casts target unchecked.
     */
    public final int kind;
    public final Object target;

    public DialogActionListener(HomeActivity homeActivity) {
        this.kind = 0;
        this.target = homeActivity;
    }

    public DialogActionListener(CymeTraDetailActivity cymeTraDetailActivity) {
        this.kind = 1;
        this.target = cymeTraDetailActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0: {
                // Opens the manufacturer's auto-start / battery settings screen, trying fallbacks in order.
                HomeActivity homeActivity = (HomeActivity) this.target;
                Intrinsics.checkNotNullParameter(homeActivity, "this$0");
                // A new helper is made per click; each vendor branch first asks it whether the
                // settings package is installed and launches nothing when it is not.
                AutoStartHelper autoStartHelper = new AutoStartHelper();
                String brand = Build.BRAND;
                Intrinsics.checkNotNullExpressionValue(brand, "BRAND");
                Locale locale = Locale.ENGLISH;
                Intrinsics.checkNotNullExpressionValue(locale, "ENGLISH");
                String lowerCase = brand.toLowerCase(locale);
                Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(locale)");
                // Matching is exact on the whole lowercased brand; a brand matching no branch
                // falls through everything and the click has no effect.
                if (Intrinsics.areEqual(lowerCase, "asus")) {
                    if (autoStartHelper.isPackageInstalled(homeActivity, "com.asus.mobilemanager")) {
                        // The second activity name is tried only if this launch throws; both
                        // failures are printed and swallowed, so launch failures never leave this
                        // method.
                        try {
                            autoStartHelper.openAutoStart(homeActivity, "com.asus.mobilemanager", "com.asus.mobilemanager.powersaver.PowerSaverSettings");
                        } catch (Exception e) {
                            e.printStackTrace();
                            try {
                                autoStartHelper.openAutoStart(homeActivity, "com.asus.mobilemanager", "com.asus.mobilemanager.autostart.AutoStartActivity");
                            } catch (Exception e2) {
                                e2.printStackTrace();
                            }
                        }
                    }
                } else {
                    boolean z2 = Intrinsics.areEqual(lowerCase, "xiaomi");
                    String str = "com.miui.permcenter.autostart.AutoStartManagementActivity";
                    // The ternary is a logical OR: either of two brand strings takes this branch,
                    // which has a single activity name held in str and no fallback.
                    if (z2 ? true : Intrinsics.areEqual(lowerCase, "redmi")) {
                        if (autoStartHelper.isPackageInstalled(homeActivity, "com.miui.securitycenter")) {
                            try {
                                autoStartHelper.openAutoStart(homeActivity, "com.miui.securitycenter", str);
                            } catch (Exception e3) {
                                e3.printStackTrace();
                            }
                        }
                    } else if (Intrinsics.areEqual(lowerCase, "letv")) {
                        // Single attempt with no fallback; a throw is printed and ignored.
                        if (autoStartHelper.isPackageInstalled(homeActivity, "com.letv.android.letvsafe")) {
                            try {
                                autoStartHelper.openAutoStart(homeActivity, "com.letv.android.letvsafe", "com.letv.android.letvsafe.AutobootManageActivity");
                            } catch (Exception e4) {
                                e4.printStackTrace();
                            }
                        }
                    } else if (Intrinsics.areEqual(lowerCase, "honor")) {
                        boolean isPackageInstalled = autoStartHelper.isPackageInstalled(homeActivity, "com.huawei.systemmanager");
                        String str2 = "com.huawei.systemmanager.optimize.process.ProtectActivity";
                        // This brand gets only the first of the two activity names that the next
                        // branch tries.
                        if (isPackageInstalled) {
                            try {
                                autoStartHelper.openAutoStart(homeActivity, "com.huawei.systemmanager", str2);
                            } catch (Exception e5) {
                                e5.printStackTrace();
                            }
                        }
                    } else if (Intrinsics.areEqual(lowerCase, "huawei")) {
                        if (autoStartHelper.isPackageInstalled(homeActivity, "com.huawei.systemmanager")) {
                            try {
                                autoStartHelper.openAutoStart(homeActivity, "com.huawei.systemmanager", "com.huawei.systemmanager.optimize.process.ProtectActivity");
                            } catch (Exception e6) {
                                e6.printStackTrace();
                                // Reached only when the first launch throws; a second activity in
                                // the same package is tried.
                                try {
                                    autoStartHelper.openAutoStart(homeActivity, "com.huawei.systemmanager", "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity");
                                } catch (Exception e7) {
                                    e7.printStackTrace();
                                }
                            }
                        }
                    } else if (Intrinsics.areEqual(lowerCase, "oppo")) {
                        // Either package being installed is enough to enter; the three attempts
                        // then alternate between packages, so attempts are made even against a
                        // package the check did not find, each running only if the one before it
                        // throws.
                        if (autoStartHelper.isPackageInstalled(homeActivity, "com.coloros.safecenter") || autoStartHelper.isPackageInstalled(homeActivity, "com.oppo.safe")) {
                            try {
                                autoStartHelper.openAutoStart(homeActivity, "com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity");
                            } catch (Exception e8) {
                                e8.printStackTrace();
                                try {
                                    autoStartHelper.openAutoStart(homeActivity, "com.oppo.safe", "com.oppo.safe.permission.startup.StartupAppListActivity");
                                } catch (Exception e9) {
                                    e9.printStackTrace();
                                    try {
                                        autoStartHelper.openAutoStart(homeActivity, "com.coloros.safecenter", "com.coloros.safecenter.startupapp.StartupAppListActivity");
                                    } catch (Exception e10) {
                                        e10.printStackTrace();
                                    }
                                }
                            }
                        }
                    } else if (Intrinsics.areEqual(lowerCase, "vivo")) {
                        // Same three-step chain as the previous branch, alternating two packages,
                        // with the last attempt back in the first package.
                        if (autoStartHelper.isPackageInstalled(homeActivity, "com.iqoo.secure") || autoStartHelper.isPackageInstalled(homeActivity, "com.vivo.permissionmanager")) {
                            try {
                                autoStartHelper.openAutoStart(homeActivity, "com.iqoo.secure", "com.iqoo.secure.ui.phoneoptimize.AddWhiteListActivity");
                            } catch (Exception e11) {
                                e11.printStackTrace();
                                try {
                                    autoStartHelper.openAutoStart(homeActivity, "com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.BgStartUpManagerActivity");
                                } catch (Exception e12) {
                                    e12.printStackTrace();
                                    try {
                                        autoStartHelper.openAutoStart(homeActivity, "com.iqoo.secure", "com.iqoo.secure.ui.phoneoptimize.BgStartUpManager");
                                    } catch (Exception e13) {
                                        e13.printStackTrace();
                                    }
                                }
                            }
                        }
                    } else if (Intrinsics.areEqual(lowerCase, "nokia")) {
                        if (autoStartHelper.isPackageInstalled(homeActivity, "com.evenwell.powersaving.g3")) {
                            try {
                                autoStartHelper.openAutoStart(homeActivity, "com.evenwell.powersaving.g3", "com.evenwell.powersaving.g3.exception.PowerSaverExceptionActivity");
                            } catch (Exception e14) {
                                e14.printStackTrace();
                            }
                        }
                    } else if (Intrinsics.areEqual(lowerCase, "samsung")) {
                        if (autoStartHelper.isPackageInstalled(homeActivity, "com.samsung.android.lool")) {
                            try {
                                autoStartHelper.openAutoStart(homeActivity, "com.samsung.android.lool", "com.samsung.android.sm.ui.battery.BatteryActivity");
                            } catch (Exception e15) {
                                e15.printStackTrace();
                            }
                        }
                    } else if (Intrinsics.areEqual(lowerCase, "oneplus") && autoStartHelper.isPackageInstalled(homeActivity, "com.oneplus.security")) {
                        try {
                            autoStartHelper.openAutoStart(homeActivity, "com.oneplus.security", "com.oneplus.security.chainlaunch.view.ChainLaunchAppListActivity");
                        } catch (Exception e16) {
                            e16.printStackTrace();
                        }
                    }
                }
                return;
            }
            default: {
                // Deletes the shown HES code and observes the result in the activity.
                CymeTraDetailActivity cymeTraDetailActivity = (CymeTraDetailActivity) this.target;
                Intrinsics.checkNotNullParameter(cymeTraDetailActivity, "this$0");
                // Dismissed before the request starts, so the dialog closes immediately whatever
                // the outcome of the deletion.
                dialogInterface.dismiss();
                CymeTraViewModel viewModel = cymeTraDetailActivity.getViewModel();
                String cymeTra = cymeTraDetailActivity.getCymeTraItem().getCymeTra();
                // true selects deleteCymeTraAlternate, false selects deleteCymeTra; the two arms
                // are otherwise identical, including the callback built with 1.
                boolean alternateDelete = cymeTraDetailActivity.getHasChildInfo();
                // Throws NullPointerException here if the activity returns no view model, before
                // loading is posted.
                Objects.requireNonNull(viewModel);
                Intrinsics.checkNotNullParameter(cymeTra, "cymeTra");
                androidx.lifecycle.MutableLiveData result;
                if (alternateDelete) {
                    // loading is posted true before the request is built; postValue lets this run
                    // off the main thread, with observers notified on it.
                    viewModel.loading.postValue(Boolean.TRUE);
                    result = new androidx.lifecycle.MutableLiveData<>();
                    HesRepository repository = viewModel.getRepository();
                    // Hyphens are stripped before sending, e.g. a displayed code 'AB12-CD34' is
                    // sent as 'AB12CD34'.
                    DeleteCymeTra deleteCymeTra = new DeleteCymeTra(cymeTra.replace("-", ""));
                    Objects.requireNonNull(repository);
                    // doOnComplete runs ActionRunnable only after the store call completes without
                    // error; subscribeOn(Schedulers.io()) moves the subscription, and so the store
                    // call, onto the IO scheduler, off the calling thread.
                    io.reactivex.Completable completable = repository.getUserStore().deleteCymeTraAlternate(deleteCymeTra)
                            .doOnComplete(new ActionRunnable(repository, deleteCymeTra)).subscribeOn(io.reactivex.schedulers.Schedulers.io());
                    CymeTraResponseCallback callback = new CymeTraResponseCallback(result, viewModel, 1);
                    // doOnEvent hands the callback null on completion or the Throwable on error;
                    // result is passed only to this callback, so any value the observer below sees
                    // comes from it.
                    io.reactivex.disposables.Disposable disposable = completable.doOnEvent(callback).subscribe();
                    // Keeping the Disposable in the view model's CompositeDisposable lets the
                    // pending delete be disposed along with the view model's other subscriptions.
                    viewModel.getCompositeDisposable().add(disposable);
                } else {
                    viewModel.loading.postValue(Boolean.TRUE);
                    result = new androidx.lifecycle.MutableLiveData<>();
                    HesRepository repository = viewModel.getRepository();
                    DeleteCymeTra deleteCymeTra = new DeleteCymeTra(cymeTra.replace("-", ""));
                    Objects.requireNonNull(repository);
                    io.reactivex.Completable completable = repository.getUserStore().deleteCymeTra(deleteCymeTra)
                            .doOnComplete(new ActionRunnable(repository, deleteCymeTra)).subscribeOn(io.reactivex.schedulers.Schedulers.io());
                    CymeTraResponseCallback handler = new CymeTraResponseCallback(result, viewModel, 1);
                    io.reactivex.disposables.Disposable disposable = completable.doOnEvent(handler).subscribe();
                    viewModel.getCompositeDisposable().add(disposable);
                }
                // A new LiveData per click, observed with the activity as lifecycle owner: the
                // dispatcher only gets values while the activity is at least started, and the
                // observer is removed when the activity is destroyed.
                result.observe(cymeTraDetailActivity, new dispatch.CallbackDispatcher(cymeTraDetailActivity));
                return;
            }
        }
    }
}
