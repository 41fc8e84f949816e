/*
 * Signs a student in and saves their record on the device. Login checks the two form fields and
 * network access, and mylogin sends the credentials. On a success status, getStudentDetails
 * fetches the student's record, stores it as a UserAcc through UserRepo and opens DrawerActivity.
 * A Firebase instance-id lookup started inside getStudentDetails later adds the push token to that
 * record and sends it with token_update. The three network steps share the apiInterface field,
 * which only mylogin creates, so the other two depend on mylogin having run first.
 */
package clg.project.lkc;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import clg.project.lkc.database.UserAcc;
import clg.project.lkc.database.UserRepo;
import clg.project.lkc.databinding.ActivityLoginBinding;
import clg.project.lkc.model.ModelImageResult;
import clg.project.lkc.model.ModelLogin;
import clg.project.lkc.model.StudenDataModel;
import clg.project.lkc.retrofitutil.APIClient;
import clg.project.lkc.retrofitutil.APIInterface;
import clg.project.lkc.util.Common;
import clg.project.lkc.util.ConnectionDetector;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginActivity extends AppCompatActivity {
    /**
     * Log tag used only by the Firebase instance-id callbacks in getStudentDetails.
     */
    private static final String TAG = "GoogleActivity";
    /**
     * Assigned in mylogin and reused by getStudentDetails and token_update; it is null until a
     * login attempt reaches the network.
     */
    APIInterface apiInterface;
    /**
     * Gives typed access to the email and password inputs and to the usertext and passwordtext
     * views that display their errors.
     */
    private ActivityLoginBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding =
                DataBindingUtil.setContentView(this, R.layout.activity_login);
    }

    /**
     * Takes a View so it can act as a click handler. It validates the form, then either starts
     * mylogin or, with no connection, shows a dialog that leads to the system settings.
     */
    public void Login(View view) {
        try {
            // Reset errors.
            binding.usertext.setError(null);
            binding.passwordtext.setError(null);

            // Store values at the time of the login attempt.
            String email = binding.email.getText().toString();
            String password = binding.password.getText().toString();

            // cancel and focusView are set together, so focusView is non-null whenever cancel is
            // true.
            boolean cancel = false;
            View focusView = null;

            // Check that the email address and the password are filled in.
            if (TextUtils.isEmpty(email)) {
                String stremailempty = getString(R.string.error_field_required);
                Log.e("strd", stremailempty);
                binding.usertext.setError(stremailempty);
                focusView = binding.email;
                cancel = true;
            } else if (TextUtils.isEmpty(password)) {
                binding.passwordtext.setError(getString(R.string.error_invalid_password));
                focusView = binding.password;
                cancel = true;
            }

            if (cancel) {
                // There was an error; don't attempt login and focus the first
                // form field with an error.
                focusView.requestFocus();
            } else {
                // With no connection the credentials are not sent, and nothing in this class
                // retries the login after the user returns from settings.
                if (isNetworkAvailable())
                    mylogin(email, password);
                else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AppTheme_DialogThememy);
                    builder.setTitle("SETTINGS");
                    builder.setMessage("Enable Mobile Network/Wi-fi ");
                    builder.setPositiveButton("Settings", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(Settings.ACTION_SETTINGS);
                            startActivity(intent);
                        }
                    });
                    builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });
                    builder.show();
                }
            }
        } catch (Exception ex) {
            // Errors in the form handling are only logged; the user sees no message.
            Log.e("myexy", ex.getMessage());
            ex.printStackTrace();
        }
    }

    private boolean isNetworkAvailable() {
        // Delegates to ConnectionDetector; the result decides between sending the request and
        // showing the settings dialog.
        return new ConnectionDetector(this).isConnectingToInternet();
    }

    private boolean isEmailValid(String email) {
        return email.contains("@");
    }

    /**
     * Sends the credentials through checkLogin and handles the reply asynchronously. USERNAME and
     * password are captured by the callback so they can be saved with the student record.
     */
    void mylogin(String USERNAME, String password) {
        try {
            final ProgressDialog progress = new ProgressDialog(this,
                    R.style.AppTheme_Dark_Dialog);
            progress.setIndeterminate(true);
            progress.setMessage("Authenticating...");
            progress.setCanceledOnTouchOutside(false);
            progress.show();

            // This assignment is what getStudentDetails and token_update later rely on.
            apiInterface = APIClient.getLoginClient().create(APIInterface.class);
            Call<ModelLogin> call = apiInterface.checkLogin(USERNAME, password);
            call.enqueue(new Callback<ModelLogin>() {
                @Override
                public void onResponse(Call<ModelLogin> call, Response<ModelLogin> response) {
                    try {
                        // Dismissed before the body is read, so the dialog closes whatever the
                        // reply holds.
                        progress.dismiss();
                        ModelLogin mainresp = response.body();
                        // Success means the status string contains "true": "true" passes and
                        // "false" fails. A null body, as an HTTP error gives, takes the Incorrect
                        // Credentials branch.
                        if (mainresp != null && mainresp.getStatus().contains("true")) {
                            try {
                                Toast.makeText(LoginActivity.this, mainresp.getMessage(), Toast.LENGTH_SHORT).show();
                                getStudentDetails(mainresp.getStudentId(), USERNAME, password);
                                // Set right after the details request is queued. That request's
                                // reply is delivered later by Retrofit's callback, so access_token
                                // already holds the student id when it arrives.
                                Common.access_token = mainresp.getStudentId();
                            } catch (Exception er1) {
                                er1.printStackTrace();
                                Log.e("errrr", er1.getMessage());
                            }
                        } else {
                            try {
                                Toast.makeText(LoginActivity.this, "Incorrect Credentials", Toast.LENGTH_SHORT).show();
                            } catch (Exception er) {
                                Log.e("errresp", er.getMessage());
                                er.printStackTrace();
                            }
                        }
                    } catch (Exception e) {
                        Log.d("Exception", "error");
                    }
                }

                @Override
                public void onFailure(Call<ModelLogin> call, Throwable t) {
                    // On a network failure the dialog closes, but the user gets no message.
                    call.cancel();
                    t.printStackTrace();
                    progress.dismiss();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Registers the Firebase token for the given email through registerToken; the reply is only
     * logged. Uses the apiInterface created by mylogin.
     */
    public void token_update(String token, String email) {

        final ProgressDialog progress = new ProgressDialog(this,
                R.style.AppTheme_Dark_Dialog);
        progress.setIndeterminate(true);
        progress.setMessage("Authenticating...");
        progress.setCanceledOnTouchOutside(false);
        // The token comes after sign-in has already closed this screen; a finishing screen gets
        // no dialog.
        if (!isFinishing()) {
            progress.show();
        }

        Call<ModelImageResult> call = apiInterface.registerToken(email, token);
        call.enqueue(new Callback<ModelImageResult>() {
            @Override
            public void onResponse(Call<ModelImageResult> call, Response<ModelImageResult> response) {
                ModelImageResult mainresp = response.body();
                if (mainresp != null) {
                    Log.d("TAG", "model " + mainresp.getMsg());
                }
                // Closed whether or not the reply had a body.
                progress.dismiss();
            }

            @Override
            public void onFailure(Call<ModelImageResult> call, Throwable t) {
                // On failure the token is not sent again; the local record still holds fcmtoken.
                call.cancel();
                progress.dismiss();
            }
        });
    }

    public void register(View view) {

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Turns the student id from the login reply into a stored UserAcc. username and password are
     * the typed credentials and are saved alongside the server's data.
     */
    public void getStudentDetails(final String studnetId, final String username, final String password) {
        final ProgressDialog progress = new ProgressDialog(this,
                R.style.AppTheme_Dark_Dialog);
        progress.setIndeterminate(true);
        progress.setMessage("Authenticating...");
        progress.setCanceledOnTouchOutside(false);
        progress.show();

        Call<StudenDataModel> call = apiInterface.getStudentDetails(studnetId);
        call.enqueue(new Callback<StudenDataModel>() {
            @Override
            public void onResponse(Call<StudenDataModel> call, Response<StudenDataModel> response) {
                StudenDataModel mainresp = response.body();
                // An error status has no body: nothing is stored and the screen stays.
                if (mainresp == null) {
                    progress.dismiss();
                    return;
                }
                final UserAcc userAcc = new UserAcc();
                // token receives the roll number; the Firebase token goes in fcmtoken, which is
                // filled only inside the listener below.
                userAcc.id = mainresp.getData().getStudentId();
                userAcc.email = username;
                userAcc.password = password;
                userAcc.myClassid = mainresp.getData().getMyClassid();
                userAcc.semesterID = mainresp.getData().getSemesterID();
                userAcc.token = mainresp.getData().getRollno();
                final UserRepo repo = new UserRepo(LoginActivity.this);
                // This lookup is asynchronous and can finish after the record has been stored and
                // DrawerActivity opened. Its listener then inserts the same record again, now with
                // fcmtoken set, and sends the token to the server.
                FirebaseInstanceId.getInstance().getInstanceId()
                        .addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                            @Override
                            public void onComplete(@NonNull Task<InstanceIdResult> task) {
                                // If the lookup fails, the record keeps no fcmtoken and the server
                                // is not told; the insert below still stands.
                                if (!task.isSuccessful()) {
                                    Log.w(TAG, "getInstanceId failed", task.getException());

                                    return;
                                }

                                Log.e(TAG, "getInstanceId success" + task.getResult().getToken());
                                String token = task.getResult().getToken();
                                userAcc.fcmtoken = token;
                                repo.insert(userAcc);
                                token_update(token, username);
                            }
                        });

                // Stores the record at once, so the next screen has a user even before, or
                // without, a Firebase token.
                repo.insert(userAcc);

                Intent intent = new Intent(LoginActivity.this, DrawerActivity.class);
                startActivity(intent);
                // finish() removes the login screen from the back stack, so pressing back in
                // DrawerActivity does not return here.
                finish();

                Log.d("TAG", "model " + mainresp);
                progress.dismiss();
            }

            @Override
            public void onFailure(Call<StudenDataModel> call, Throwable t) {
                call.cancel();
                // A network failure closes the dialog and leaves the user on the login screen with
                // no message.
                progress.dismiss();
            }
        });
    }
}
