/*
 * One click listener class serves two list adapters, routed by handle. 0 reports an item click and
 * 1 an item action on a vaccine card list, and any other value asks a passport list to delete an
 * item. Each branch reads the adapter's listener at click time, so a listener set after binding is
 * still used and a null one makes the click do nothing. The element in listItem is also read at
 * click time and cast to the row's model type.
 */
package app.risk;

import android.view.View;

import com.caldetra.guvenlekal.data.model.passport.PassportResult;
import com.caldetra.guvenlekal.data.model.passport.VaccineCardDetail;

import app.lang.NullChecks;
import app.lang.PhoneNumberRef;

public final class ClickListener implements View.OnClickListener {

  public final int handle;

  public final Object adapter;

  /**
   * Row index, passed unchanged to the listener callback.
   */
  public final int i;

  public final PhoneNumberRef listItem;

  @Override
  public final void onClick(View it) {
    switch (handle) {

      case 0: {
        final VaccineCardListAdapter cardListAdapter = (VaccineCardListAdapter) this.adapter;
        final int i = this.i;
        final PhoneNumberRef listItem = this.listItem;
        NullChecks.checkNotNullParameter(cardListAdapter, "this$0");
        NullChecks.checkNotNullParameter(listItem, "$listItem");
        VaccineCardListAdapter.OnItemClickListener onItemClickListener = cardListAdapter.listener;
        if (onItemClickListener != null) {
          onItemClickListener.onItemClick(i, (VaccineCardDetail) listItem.element);
        }
        return;
      }

      case 1: {
        final VaccineCardListAdapter cardListAdapter = (VaccineCardListAdapter) this.adapter;
        final int i = this.i;
        final PhoneNumberRef listItem = this.listItem;
        NullChecks.checkNotNullParameter(cardListAdapter, "this$0");
        NullChecks.checkNotNullParameter(listItem, "$listItem");
        VaccineCardListAdapter.OnItemActionListener onItemActionListener = cardListAdapter.actionListener;
        if (onItemActionListener != null) {
          onItemActionListener.onItemAction(i, (VaccineCardDetail) listItem.element);
        }
        return;
      }

      default: {
        final PassportListAdapter passportListAdapter = (PassportListAdapter) this.adapter;
        final int i2 = i;
        final PhoneNumberRef listItem = this.listItem;
        NullChecks.checkNotNullParameter(passportListAdapter, "this$0");
        NullChecks.checkNotNullParameter(listItem, "$listItem");
        PassportListAdapter.PassportClickListener passportClickListener = passportListAdapter.listener;
        if (passportClickListener != null) {
          passportClickListener.onItemDeleteRequested(i2, (PassportResult) listItem.element);
        }
        return;
      }
    }
  }

  /**
   * Fixes handle to 2, which lands in the default passport-delete branch.
   */
  public ClickListener(PassportListAdapter passportListAdapter, int i, PhoneNumberRef listItem) {
    this.handle = 2;
    this.adapter = passportListAdapter;
    this.i = i;
    this.listItem = listItem;
  }

  /**
   * handle must be 0 or 1 here, because any other value reaches the default branch, which casts
   * the adapter to PassportListAdapter and throws ClassCastException.
   */
  public ClickListener(VaccineCardListAdapter cardListAdapter, int i, PhoneNumberRef listItem, int handle) {
    this.handle = handle;
    this.adapter = cardListAdapter;
    this.i = i;
    this.listItem = listItem;
  }
}
