/*
 * Lets the signed-in user change their password. A tap on submit reads the old and new password
 * fields and sends them, with the stored user's id, through the Retrofit client. A progress dialog
 * stays up until the reply or failure arrives. The server's message is shown as a toast, and a
 * status of "true" leaves the screen with a back press. The API interface is built in
 * onViewCreated, so it exists before any tap can reach changePwd.
 */
package clg.project.lkc.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import clg.project.lkc.R;
import clg.project.lkc.database.UserRepo;
import clg.project.lkc.databinding.FragmentChangePassowrdBinding;
import clg.project.lkc.model.ModelChangePassword;
import clg.project.lkc.retrofitutil.APIClient;
import clg.project.lkc.retrofitutil.APIInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangePassowrdFragment extends Fragment {

    private FragmentChangePassowrdBinding binding;
    /**
     * Replaced by a new dialog on each submit, so only the dialog from the latest submit can be
     * dismissed through this field.
     */
    private ProgressDialog progress;
    private APIInterface apiInterface;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_change_passowrd, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        apiInterface = APIClient.getLoginClient().create(APIInterface.class);
        binding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changePwd();
            }
        });
    }

    private void changePwd() {
        progress = new ProgressDialog(getActivity(), R.style.AppTheme_Dark_Dialog);
        progress.setIndeterminate(true);
        progress.setMessage("Fetching...");
        progress.setCanceledOnTouchOutside(false);
        progress.show();
        UserRepo repo = new UserRepo(getActivity());
        // The id comes from the locally stored user account, not from the form.
        String id = repo.getUser().id;

        // Both fields are read as typed at the moment of the tap. Empty text is sent as an empty
        // string, with no check here.
        Call<ModelChangePassword> call = apiInterface.changePassword(id, binding.oldPassword.getText().toString(), binding.newPassword.getText().toString());
        call.enqueue(new Callback<ModelChangePassword>() {
            @Override
            public void onResponse(Call<ModelChangePassword> call, Response<ModelChangePassword> response) {
                ModelChangePassword body = response.body();
                // Status is compared as the text "true". Only that value navigates back. The
                // server's data message is shown in either case, before the back press, which
                // detaches this fragment from its activity. An error status has no body, and a
                // screen already left shows nothing.
                if (body != null && isAdded()) {
                    Toast.makeText(getActivity(), body.getData(), Toast.LENGTH_SHORT).show();
                    if(body.getStatus().equals("true")){
                        getActivity().onBackPressed();
                    }
                }
                // Runs whether or not a body came back, so the dialog closes on any HTTP status.
                progress.dismiss();
            }

            @Override
            public void onFailure(Call<ModelChangePassword> call, Throwable t) {
                // A network or conversion failure closes the dialog without showing the user any
                // message.
                call.cancel();
                progress.dismiss();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Made on the first submit only.
        if (progress != null) {
            progress.dismiss();
        }
    }
}
