/*
 * Typed references for a sales-order row, keeping the customer name, email and status TextViews as
 * public final fields set from the constructor arguments.
 */
package clg.project.lkc.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class RowSalesorderBinding extends ViewDataBinding {

  @NonNull
  public final TextView custName;

  @NonNull
  public final TextView emailkid;

  @NonNull
  public final TextView status;

  /**
   * The argument order is cardView, custName, emailkid, finish, infodata, optionsbtn, status, and
   * a subclass must pass its views in that order.
   */
  protected RowSalesorderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, TextView custName, TextView emailkid, TextView finish, TextView infodata,
      TextView optionsbtn, TextView status) {
    super(_bindingComponent, _root, _localFieldCount);
    this.custName = custName;
    this.emailkid = emailkid;
    this.status = status;
  }
}
