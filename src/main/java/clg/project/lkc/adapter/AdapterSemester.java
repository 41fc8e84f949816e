/*
 * Shows each semester as a button labelled with its name. Tapping the button passes the semester's
 * id and the row position to the listener. The adapter reads the list it was given on every bind,
 * so the owner changes that list and then notifies the adapter.
 */
package clg.project.lkc.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import clg.project.lkc.R;
import clg.project.lkc.databinding.RowSemesterBinding;
import clg.project.lkc.model.ModelSemester;

import java.util.List;

public class AdapterSemester extends RecyclerView.Adapter<AdapterSemester.MyViewHolder> {
    private Context cont;
    /**
     * Kept by reference, not copied.
     */
    private List<ModelSemester.Data.SemesterDetails> nametitle;
    boolean flag;
    ItemClickListener listener;

    public AdapterSemester(Context c, List<ModelSemester.Data.SemesterDetails> nametitle, ItemClickListener listener) {
        this.cont = c;
        this.nametitle = nametitle;
        this.listener = listener;
        Log.e("myadapter", "constructer");
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        Log.e("myadapter", "layout");
        RowSemesterBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.row_semester, parent, false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        final ModelSemester.Data.SemesterDetails items = nametitle.get(position);
        holder.binding.btnSem1.setText(items.getSemName());
        // The listener is replaced on each bind, so a recycled button reports the semester it now
        // shows.
        holder.binding.btnSem1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The semester id travels in the interface's path argument.
                listener.onItemClicked(items.getSemid(),position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return nametitle.size();
    }

    public interface ItemClickListener {
        /**
         * Implemented by the screen that owns the list; it receives the semester id through the
         * path argument.
         */
        void onItemClicked(String path, int pos);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        RowSemesterBinding binding;

        public MyViewHolder(RowSemesterBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
            Log.e("myadapter", "textview");
        }
    }
}
