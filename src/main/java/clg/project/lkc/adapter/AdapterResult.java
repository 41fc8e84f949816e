/*
 * Shows the subject and marks of each mark entry in row_result rows. Rows have no click handling,
 * and the adapter reads the list it was given on every bind.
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
import clg.project.lkc.databinding.RowResultBinding;
import clg.project.lkc.model.ModelResult;

import java.util.List;

public class AdapterResult extends RecyclerView.Adapter<AdapterResult.MyViewHolder> {
    private Context cont;
    /**
     * Kept by reference; the owner updates this same list and then notifies the adapter.
     */
    private List<ModelResult.Data.MarksDetails> nametitle;
    boolean flag;
    ItemClickListener listener;

    public AdapterResult(Context c, List<ModelResult.Data.MarksDetails> nametitle) {
        this.cont = c;
        this.nametitle = nametitle;
        Log.e("myadapter", "constructer");
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        RowResultBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.row_result, parent, false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        final ModelResult.Data.MarksDetails items = nametitle.get(position);
        holder.binding.tvSub.setText(items.getSubject());
        // The marks are shown as returned by getMarks, with no label or formatting.
        holder.binding.tvMarks.setText(items.getMarks());
    }

    @Override
    public int getItemCount() {
        return nametitle.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        RowResultBinding binding;

        public MyViewHolder(RowResultBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }
    }

    public interface ItemClickListener {
        void onItemClicked(String item, int pos);
    }
}
