/*
 * Shows the stored user's semesters in a two-column grid and, for a tapped semester, that
 * semester's marks in a list. Both lists come from Retrofit calls keyed by the stored user's id,
 * with the class id added for results. One progress dialog, made in onViewCreated, is shown for
 * each request and closed by its callback. semid drops replies for any semester but the one tapped
 * last.
 */
package clg.project.lkc.fragment;

import android.app.ProgressDialog;
import android.content.Context;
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
import clg.project.lkc.adapter.AdapterResult;
import clg.project.lkc.adapter.AdapterSemester;
import clg.project.lkc.database.UserRepo;
import clg.project.lkc.databinding.FragmentResultBinding;
import clg.project.lkc.model.ModelResult;
import clg.project.lkc.model.ModelSemester;
import clg.project.lkc.retrofitutil.APIClient;
import clg.project.lkc.retrofitutil.APIInterface;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Receives semester taps from AdapterSemester through onItemClicked.
 */
public class ResultFragments extends Fragment implements AdapterSemester.ItemClickListener {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    FragmentResultBinding binding;


    /**
     * Backing lists for the adapters. Replies change them in place with clear and addAll, then
     * notify the adapter.
     */
    List<ModelSemester.Data.SemesterDetails> namearr = new ArrayList<>();
    List<ModelResult.Data.MarksDetails> resultArr = new ArrayList<>();
    AdapterSemester adapterSemester;
    AdapterResult adapterResult;
    APIInterface apiInterface;
    ProgressDialog progress;
    /** The semester tapped last; replies for an earlier tap are dropped. */
    String semid = "";

    public ResultFragments() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_result, container, false);
        // Any exception while wiring the client and the RecyclerViews is logged under "errr". The
        // inflated layout is still returned.
        try {

            apiInterface = APIClient.getLoginClient().create(APIInterface.class);
            adapterSemester = new AdapterSemester(getContext(), namearr, this);
            GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
            binding.rvSemester.setLayoutManager(layoutManager);
            binding.rvSemester.setItemAnimator(new DefaultItemAnimator());
            binding.rvSemester.setAdapter(adapterSemester);

            adapterResult = new AdapterResult(getContext(), resultArr);
            // Marks go in a single vertical list.
            LinearLayoutManager layoutManager1 = new LinearLayoutManager(getActivity());
            binding.rvResult.setLayoutManager(layoutManager1);
            binding.rvResult.setItemAnimator(new DefaultItemAnimator());
            binding.rvResult.setAdapter(adapterResult);
        } catch (Exception e) {
            Log.e("errr", e.getMessage());
            e.getStackTrace();
        }

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Built before adapt, because adapt and getResults show and dismiss this same dialog.
        progress = new ProgressDialog(getActivity(), R.style.AppTheme_Dark_Dialog);
        progress.setIndeterminate(true);
        progress.setMessage("Fetching...");
        progress.setCanceledOnTouchOutside(false);
        progress.show();
        adapt();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A reply that comes after the screen is left finds its dialog already closed.
        progress.dismiss();
    }

    private void adapt() {
        progress.show();
        UserRepo repo = new UserRepo(getActivity());
        // Only the user id is sent for semesters. A reply with no body keeps the previous list,
        // and any reply or failure closes the dialog.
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
        Log.e("click", "caLL1");
        // Each tap starts a new request. Only the reply for the last tap is applied.
        getResults(id);
    }


    public void getResults(String semesterId) {

        progress.show();
        // Set before enqueueing, so semid already names the latest tap when any reply arrives.
        // Example: tap A, then B. A's reply sees semid B and returns, and B's reply fills the
        // list.
        semid = semesterId;
        UserRepo repo = new UserRepo(getActivity());
        String id = repo.getUser().id;
        // Results are asked for by user, class and semester.
        String classid = repo.getUser().myClassid;
        Call<ModelResult> call = apiInterface.getResults(id, classid, semesterId);
        call.enqueue(new Callback<ModelResult>() {
            @Override
            public void onResponse(Call<ModelResult> call, Response<ModelResult> response) {
                // A reply for a semester tapped before the latest one is dropped.
                if (!semesterId.equals(semid)) {
                    // Returns before dismiss, so the dialog stays up until the reply for the
                    // latest tap, or any failure, closes it.
                    return;
                }
                ModelResult body = response.body();
                if (body != null) {
                    resultArr.clear();
                    // Replaced whole rather than appended. A reply with no body leaves the
                    // previous semester's marks on screen.
                    resultArr.addAll(body.getData().getMarksDetails());
                    adapterResult.notifyDataSetChanged();
                }
                progress.dismiss();
            }

            @Override
            public void onFailure(Call<ModelResult> call, Throwable t) {
                // A failure for any tap, even an earlier one, closes the dialog while a later
                // request may still be pending.
                call.cancel();
                progress.dismiss();
            }
        });
    }
}
