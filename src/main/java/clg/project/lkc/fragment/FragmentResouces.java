/*
 * Shows the stored user's semesters in a two-column grid. Once a semester is tapped, that
 * semester's subjects appear in a list, and tapping a subject opens ResourcesActivity for that
 * semester and subject. Both lists are filled from Retrofit calls made with the stored user's id.
 * One progress dialog, created in onViewCreated, covers the first semester load and each subject
 * load. semid links the two taps: a semester tap sets it, it is used to drop stale subject
 * replies, and it is passed on with the chosen subject.
 */
package clg.project.lkc.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import clg.project.lkc.R;
import clg.project.lkc.ResourcesActivity;
import clg.project.lkc.adapter.AdapterSemester;
import clg.project.lkc.adapter.AdapterSubject;
import clg.project.lkc.database.UserRepo;
import clg.project.lkc.databinding.FragmentAssignmentBinding;
import clg.project.lkc.model.ModelSemester;
import clg.project.lkc.model.ModelSubject;
import clg.project.lkc.retrofitutil.APIClient;
import clg.project.lkc.retrofitutil.APIInterface;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Listens to both adapters. onItemClicked receives semester taps from AdapterSemester, and
 * itemClicked receives subject taps from AdapterSubject.
 */
public class FragmentResouces extends Fragment implements AdapterSubject.OnItemClickListener, AdapterSemester.ItemClickListener {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    FragmentAssignmentBinding binding;


    /**
     * Backing lists for the two adapters. The callbacks change them in place with clear and addAll
     * and then notify the adapter, instead of assigning new lists.
     */
    List<ModelSemester.Data.SemesterDetails> namearr = new ArrayList<>();
    List<ModelSubject.Data.SubjectDetails> subjectArr = new ArrayList<>();
    AdapterSemester adapterSemester;
    AdapterSubject adapterSubject;
    APIInterface apiInterface;
    ProgressDialog progress;
    /**
     * Id of the semester tapped last; empty until the first semester tap.
     */
    String semid = "";

    public FragmentResouces() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Read from the arguments bundle only when one was supplied.
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_assignment, container, false);
        // Any exception while wiring the API client and the two RecyclerViews is logged under
        // "errr". The inflated layout is still returned.
        try {

            apiInterface = APIClient.getLoginClient().create(APIInterface.class);
            adapterSemester = new AdapterSemester(getContext(), namearr, this);
            GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
            binding.rvSemester.setLayoutManager(layoutManager);
            binding.rvSemester.setItemAnimator(new DefaultItemAnimator());
            binding.rvSemester.setAdapter(adapterSemester);

            adapterSubject = new AdapterSubject(getContext(), subjectArr, this);
            LinearLayoutManager layoutManager1 = new LinearLayoutManager(getActivity());
            binding.rvSubject.setLayoutManager(layoutManager1);
            binding.rvSubject.setItemAnimator(new DefaultItemAnimator());
            binding.rvSubject.setAdapter(adapterSubject);
        } catch (Exception e) {
            Log.e("errr", e.getMessage());
            e.getStackTrace();
        }

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The dialog is built before adapt so the semester callbacks and getSubjects always find
        // it. adapt itself does not show it again.
        progress = new ProgressDialog(getActivity(), R.style.AppTheme_Dark_Dialog);
        progress.setIndeterminate(true);
        progress.setMessage("Fetching...");
        progress.setCanceledOnTouchOutside(false);
        progress.show();

        adapt();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A reply that comes after the screen is left finds its dialog already closed.
        progress.dismiss();
    }

    public void adapt() {
        // Only the user id is sent. The reply replaces the whole semester list, and a reply with
        // no body leaves the list as it was.
        UserRepo repo = new UserRepo(getActivity());
        String id = repo.getUser().id;
        Call<ModelSemester> call = apiInterface.getSemesters(id);
        call.enqueue(new Callback<ModelSemester>() {
            @Override
            public void onResponse(Call<ModelSemester> call, Response<ModelSemester> response) {
                ModelSemester body = response.body();
                if (body != null) {
                    namearr.clear();
                    namearr.addAll(body.getData().getSemesterDetails());
                    adapterSemester.notifyDataSetChanged();
                }
                progress.dismiss();
            }

            @Override
            public void onFailure(Call<ModelSemester> call, Throwable t) {
                call.cancel();
                progress.dismiss();
            }
        });
    }

    @Override
    public void onItemClicked(String id, int pos) {
        // The request is enqueued before semid is updated. Retrofit on Android delivers the reply
        // on the main thread after this method returns, so the check in onResponse already sees
        // the new id.
        getSubjects(id);
        this.semid = id;
    }

    @Override
    public void itemClicked(String id, int pos) {
        Log.e("click2", "clal");
        // semid is the semester tapped last, which is the one whose subjects are listed once its
        // reply has been applied.
        Intent intent = new Intent(getActivity(), ResourcesActivity.class);
        intent.putExtra("semid", semid);
        intent.putExtra("subid", id);
        startActivity(intent);
    }


    /**
     * Replaces the subject list with the subjects for the stored user's class in the given
     * semester. Each tap starts a new request, and only the reply for the last tap is applied.
     */
    public void getSubjects(String semesterId) {

        // Shown again on every tap. A stale reply returns before reaching dismiss, so the dialog
        // stays up until the latest reply or any failure closes it.
        progress.show();
        UserRepo repo = new UserRepo(getActivity());
        String id = repo.getUser().id;
        // The class id also comes from the stored user, so subjects are asked for by user, class
        // and semester.
        String classid = repo.getUser().myClassid;
        Call<ModelSubject> call = apiInterface.getSubjects(id, classid, semesterId);
        call.enqueue(new Callback<ModelSubject>() {
            @Override
            public void onResponse(Call<ModelSubject> call, Response<ModelSubject> response) {
                // A reply for a semester tapped before the latest one is dropped.
                if (!semesterId.equals(semid)) {
                    return;
                }
                ModelSubject body = response.body();
                if (body != null) {
                    subjectArr.clear();
                    // Replaced whole rather than appended. A reply with no body leaves the
                    // previous semester's subjects on screen.
                    subjectArr.addAll(body.getData().getSubjectDetails());
                    adapterSubject.notifyDataSetChanged();
                }
                progress.dismiss();
            }

            @Override
            public void onFailure(Call<ModelSubject> call, Throwable t) {
                // A failure for any tap, even an earlier one, closes the dialog while a later
                // request may still be pending.
                call.cancel();
                progress.dismiss();
            }
        });
    }

}
