package com.arellomobile.mvp;

import android.os.Bundle;
import android.support.v7.app.AppCompatDialogFragment;

/**
 * Stand-in for Moxy's MvpAppCompatDialogFragment: an AppCompatDialogFragment whose presenters are
 * made in onCreate, see the fragment between onStart and onStop, and are destroyed when it goes for
 * good.
 */
public class MvpAppCompatDialogFragment extends AppCompatDialogFragment {
    private final MvpDelegate mMvpDelegate = new MvpDelegate(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mMvpDelegate.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        mMvpDelegate.onAttach();
    }

    @Override
    public void onStop() {
        mMvpDelegate.onDetach();
        super.onStop();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMvpDelegate.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        mMvpDelegate.onDestroy(getActivity() != null && getActivity().isChangingConfigurations());
        super.onDestroy();
    }
}
