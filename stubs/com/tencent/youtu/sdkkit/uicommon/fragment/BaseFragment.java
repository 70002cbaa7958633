package com.tencent.youtu.sdkkit.uicommon.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;

/**
 * Stand-in for the face-liveness SDK's base fragment: the subclass builds its view in
 * setFragmentView(), runs the camera, and hears the back key (onCancel and its click listener).
 */
public abstract class BaseFragment extends Fragment {

    private FrameLayout root;

    public abstract void setFragmentView();

    public abstract void openCamera();

    public abstract void startPreview(SurfaceHolder holder);

    public abstract void closeCamera();

    public abstract void onCancel();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        root = new FrameLayout(inflater.getContext());
        setFragmentView();
        return root;
    }

    public View setView(int layoutId) {
        View view = LayoutInflater.from(root.getContext()).inflate(layoutId, root, false);
        root.addView(view);
        return view;
    }

    public void setClickListener(View.OnClickListener listener) {
        requireActivity().getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                onCancel();
                listener.onClick(root);
            }
        });
    }
}
