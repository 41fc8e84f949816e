/*
 * Shows the assignments for one semester and subject, fetched from a remote API for the locally
 * stored user, and opens an assignment's attachment in an outside viewer when a row is tapped.
 * onCreate connects the RecyclerView to an adapter backed by assignArr, builds the progress dialog
 * and then calls getAssign. The response callback clears and refills that same list and notifies
 * the adapter, so the activity and the adapter share one list. The progress dialog must exist
 * before getAssign runs, because getAssign shows it first and both callbacks dismiss it.
 */
package clg.project.lkc;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import clg.project.lkc.adapter.AdapterAssignment;
import clg.project.lkc.database.UserRepo;
import clg.project.lkc.databinding.ActivityAssignmentViewBinding;
import clg.project.lkc.model.ModelAssignment;
import clg.project.lkc.retrofitutil.APIClient;
import clg.project.lkc.retrofitutil.APIInterface;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AssignmentViewActivity extends AppCompatActivity implements AdapterAssignment.OnItemClickListener {

    ActivityAssignmentViewBinding binding;
    AdapterAssignment adapterAssignment;
    /**
     * The adapter receives this list by reference and it is only ever cleared and refilled, never
     * reassigned, so notifyDataSetChanged is enough for new rows to appear.
     */
    List<ModelAssignment.Data.AssignmentDetails> assignArr = new ArrayList<>();
    ProgressDialog progress;
    APIInterface apiInterface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_assignment_view);
        // Any setup exception is only printed. For example, an intent with no extras makes
        // getExtras return null, and the resulting exception is caught here.
        try {
            apiInterface = APIClient.getLoginClient().create(APIInterface.class);
            adapterAssignment = new AdapterAssignment(this, assignArr, this);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            binding.rvAssign.setLayoutManager(layoutManager);
            binding.rvAssign.setItemAnimator(new DefaultItemAnimator());
            binding.rvAssign.setAdapter(adapterAssignment);

            Bundle extras = getIntent().getExtras();
            progress = new ProgressDialog(this, R.style.AppTheme_Dark_Dialog);
            progress.setIndeterminate(true);
            progress.setMessage("Fetching...");
            progress.setCanceledOnTouchOutside(false);
            progress.show();
            // The launching intent must carry both the "semid" and "subid" string extras; they are
            // passed to the API call unchanged.
            getAssign(extras.getString("semid"), extras.getString("subid"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void getAssign(String semid, String subid) {
        // Showing the dialog here lets getAssign be called again on its own to refresh the list.
        progress.show();
        UserRepo userRepo = new UserRepo(this);
        // The user id and class id come from the local UserRepo, and the request is enqueued so
        // the callbacks run later, not inside this call.
        apiInterface.getAssignment(userRepo.getUser().id, userRepo.getUser().myClassid, semid, subid).enqueue(new Callback<ModelAssignment>() {
            @Override
            public void onResponse(Call<ModelAssignment> call, Response<ModelAssignment> response) {
                // A null body, for example on a non-success response, or missing data makes a call
                // below throw, which shows the "No Assignment" toast instead of updating the list.
                try {
                    ModelAssignment model = response.body();
                    assignArr.clear();
                    binding.tvSemester.setText(model.getData().getSemesterName());
                    binding.tvSubject.setText(model.getData().getMyClassName());
                    assignArr.addAll(model.getData().getAssignmentDetails());
                    adapterAssignment.notifyDataSetChanged();
                } catch (Exception e) {
                    Toast.makeText(AssignmentViewActivity.this, "No Assignment For you.", Toast.LENGTH_SHORT).show();
                }
                // The dialog is dismissed whether the parse succeeded or not.
                progress.dismiss();
            }

            @Override
            public void onFailure(Call<ModelAssignment> call, Throwable t) {
                // On a network failure the list is left as it was and no message is shown; only
                // the dialog is closed.
                call.cancel();
                progress.dismiss();
            }
        });
    }

    @Override
    public void itemClicked(String attach, int pos) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(attach));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch(Exception e) {
            Toast.makeText(this, "Document viewer is not available", Toast.LENGTH_SHORT).show();
        }
    }

}
