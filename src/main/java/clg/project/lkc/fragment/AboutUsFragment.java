package clg.project.lkc.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import clg.project.lkc.R;
import clg.project.lkc.databinding.FragmentAboutUsBinding;

public class AboutUsFragment extends Fragment {

    FragmentAboutUsBinding binding;
    ProgressDialog progress;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_about_us, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The dialog stays up until the page finishes loading or the screen is left, and cannot be
        // dismissed by touching outside it.
        progress = new ProgressDialog(getActivity(),R.style.AppTheme_Dark_Dialog);
        progress.setIndeterminate(true);
        progress.setMessage("Fetching...");
        progress.setCanceledOnTouchOutside(false);
        progress.show();
        binding.webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // onPageFinished can fire more than once, so the dialog is dismissed only while it
                // is still showing.
                if (progress != null && progress.isShowing()) {
                    progress.dismiss();
                }
            }
        });
        // Loads index.html bundled in the app's assets folder.
        binding.webview.loadUrl("file:///android_asset/index.html");

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A page left before it finishes loading does not keep its dialog.
        progress.dismiss();
    }
}
