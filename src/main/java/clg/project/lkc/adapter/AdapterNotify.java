/*
 * Binds order items to row_salesorder rows, showing each item's product name, quantity and price.
 * It has no click handling, and it reads the list it was given on every bind.
 */
package clg.project.lkc.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import clg.project.lkc.R;
import clg.project.lkc.databinding.RowSalesorderBinding;
import clg.project.lkc.model.ModelOrder;

import java.util.List;

public class AdapterNotify extends RecyclerView.Adapter<AdapterNotify.MyViewHolder> {
    private Context cont;
    /**
     * Kept by reference; the owner changes this same list and then notifies the adapter.
     */
    private List<ModelOrder.Response.OrderDetails.Orderinfo.Items> nametitle;
    boolean flag;

    public AdapterNotify(Context c, List<ModelOrder.Response.OrderDetails.Orderinfo.Items> nametitle) {
        this.cont = c;
        this.nametitle = nametitle;
        Log.e("myadapter", "constructer");
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        Log.e("myadapter", "layout");
        RowSalesorderBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.row_salesorder, parent, false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        // The name, quantity and price go into views named custName, emailkid and status, so the
        // view names do not describe their contents here.
        ModelOrder.Response.OrderDetails.Orderinfo.Items items = nametitle.get(position);
        holder.binding.custName.setText(items.getProductName());
        holder.binding.emailkid.setText(items.getProductQty());
        holder.binding.status.setText(items.getProductPrice());
    }

    @Override
    public int getItemCount() {
        return nametitle.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        RowSalesorderBinding binding;

        public MyViewHolder(RowSalesorderBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
            Log.e("myadapter", "textview");
        }
    }
}
