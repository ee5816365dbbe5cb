package com.arellomobile.mvp;

import android.os.Bundle;

import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for Moxy's MvpDelegate: makes the presenters of one view through its generated
 * {@code <view class>$$PresentersBinder}, attaches and detaches the view, and keeps the presenters
 * for the same screen when it is recreated, found again through a tag in the saved state.
 */
class MvpDelegate {
    private static final String KEY_TAG = "com.arellomobile.mvp.MvpDelegate.tag";
    private static final Map<String, List<MvpPresenter>> sPresenters = new HashMap<>();

    private final Object mTarget;
    private String mTag;
    private List<MvpPresenter> mPresenters = new ArrayList<>();

    MvpDelegate(Object target) {
        mTarget = target;
    }

    @SuppressWarnings("unchecked")
    void onCreate(Bundle savedInstanceState) {
        PresenterBinder<Object> binder = findBinder();
        if (binder == null) {
            return;
        }
        binder.setTarget(mTarget);
        mTag = savedInstanceState == null ? null : savedInstanceState.getString(KEY_TAG);
        List<MvpPresenter> kept = mTag == null ? null : sPresenters.remove(mTag);
        List<PresenterField<?, ? super Object>> fields = binder.getPresenterFields();
        for (int i = 0; i < fields.size(); i++) {
            PresenterField field = fields.get(i);
            MvpPresenter presenter = kept != null ? kept.get(i) : field.providePresenter();
            field.setValue(presenter);
            mPresenters.add(presenter);
        }
        mTag = UUID.randomUUID().toString();
        sPresenters.put(mTag, mPresenters);
    }

    @SuppressWarnings("unchecked")
    void onAttach() {
        for (MvpPresenter presenter : mPresenters) {
            presenter.attachView((MvpView) mTarget);
        }
    }

    @SuppressWarnings("unchecked")
    void onDetach() {
        for (MvpPresenter presenter : mPresenters) {
            presenter.detachView((MvpView) mTarget);
        }
    }

    void onSaveInstanceState(Bundle outState) {
        outState.putString(KEY_TAG, mTag);
    }

    /**
     * Presenters outlive a screen that is only being recreated; otherwise they are destroyed.
     */
    void onDestroy(boolean isChangingConfigurations) {
        if (isChangingConfigurations || mTag == null) {
            return;
        }
        sPresenters.remove(mTag);
        for (MvpPresenter presenter : mPresenters) {
            presenter.onDestroy();
        }
    }

    @SuppressWarnings("unchecked")
    private PresenterBinder<Object> findBinder() {
        try {
            return (PresenterBinder<Object>) Class.forName(mTarget.getClass().getName() + "$$PresentersBinder").newInstance();
        } catch (ClassNotFoundException e) {
            return null;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
