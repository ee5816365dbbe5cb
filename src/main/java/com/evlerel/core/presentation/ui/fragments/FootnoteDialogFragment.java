/*
 * Shows one footnote as HTML in a ReadWebView, either inside a title-less dialog or as the
 * fragment's plain view. The content and base URL come from the fragment arguments set by
 * newInstance. Each view build follows the same order: create the web view, attach the Scripto
 * bridge with reader_api.js, then load the footnote. The presenter calls back through
 * FootnoteView, and restoreSettings depends on the script object that initScripto creates. An
 * optional listener is told when the dialog is dismissed.
 */
package com.evlerel.core.presentation.ui.fragments;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import com.evlerel.core.EvlerelApplication;
import com.evlerel.core.R;
import com.evlerel.core.di.DaggerFootnotePresenterComponent;
import com.evlerel.core.di.FootnotePresenterComponent;
import com.evlerel.core.domain.models.ReadSettings;
import com.evlerel.core.presentation.mvp.presenters.FootnotePresenter;
import com.evlerel.core.presentation.mvp.views.FootnoteView;
import com.evlerel.core.presentation.scripto.ReadSettingsScript;
import com.evlerel.core.presentation.ui.views.ReadWebView;
import com.arellomobile.mvp.MvpAppCompatDialogFragment;
import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.ProvidePresenter;
import com.google.gson.GsonBuilder;

import ralvalix.scripto.Scripto;
import ralvalix.scripto.converter.JsonToJavaConverter;

public class FootnoteDialogFragment extends MvpAppCompatDialogFragment implements FootnoteView {

    public static final String FOOTNOTE_CONTENT_ARG = "footnote_content";
    public static final String BASE_URL_ARG = "base_url";

    private ReadWebView mContentWebView;
    private ReadSettingsScript mReadSettingsScript;
    private OnDismissListener mOnDismissListener;

    @InjectPresenter
    FootnotePresenter mPresenter;

    /**
     * Puts both values in the arguments bundle, which the fragment keeps across re-creation, and
     * showFootnote reads them back from there.
     */
    public static FootnoteDialogFragment newInstance(String htmlContent, String baseUrl) {
        FootnoteDialogFragment fragment = new FootnoteDialogFragment();
        Bundle args = new Bundle();
        args.putString(FOOTNOTE_CONTENT_ARG, htmlContent);
        args.putString(BASE_URL_ARG, baseUrl);
        fragment.setArguments(args);
        return fragment;
    }

    @ProvidePresenter
    FootnotePresenter providePresenter() {
        FootnotePresenterComponent footnotePresenterComponent = DaggerFootnotePresenterComponent.builder()
                .applicationComponent(EvlerelApplication.component())
                .build();

        return new FootnotePresenter(footnotePresenterComponent);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The web view must exist before initScripto, since Scripto is built around that view.
        mContentWebView = new ReadWebView(getContext());
        initScripto();
        showFootnote();

        Dialog footnoteAlertDialog = new Dialog(getActivity());
        // requestFeature must come before setContentView, so the title is removed first.
        footnoteAlertDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        footnoteAlertDialog.setContentView(mContentWebView);
        footnoteAlertDialog.getWindow().setBackgroundDrawableResource(R.drawable.footnote_dialog_bg);

        return footnoteAlertDialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mContentWebView = new ReadWebView(getContext());
        initScripto();
        showFootnote();

        return mContentWebView;
    }

    private void showFootnote() {
        String htmlFootnoteContent = getArguments().getString(FOOTNOTE_CONTENT_ARG);
        String baseUrl = getArguments().getString(BASE_URL_ARG);
        baseUrl += "/footnote.html";
        mContentWebView.loadDataWithBaseURL(baseUrl,
                htmlFootnoteContent,
                "text/html",
                "UTF-8", null);

        Log.d("showFootnote", "" + htmlFootnoteContent);

        // Returning true marks every long press as handled, so the web view does nothing further
        // with it.
        mContentWebView.setOnLongClickListener(v -> true);
    }

    private void initScripto() {
        Scripto scripto = new Scripto.Builder(mContentWebView)
                .setJsonToJavaConverter(new JsonToJavaConverter(
                        new GsonBuilder().setLenient().create()))
                .build();

        scripto.addJsScriptFromAssets("js/reader_api.js");

        mReadSettingsScript = scripto.create(ReadSettingsScript.class);
    }

    @Override
    public void restoreSettings(ReadSettings readSettings) {
        // Only the font size is applied, and call() is what sends the setFontSize request to the
        // page.
        mReadSettingsScript.setFontSize(readSettings.getFontSize()).call();
    }

    @Override
    public void showError(String error) {
        Toast.makeText(getContext(), error, Toast.LENGTH_SHORT).show();
    }

    public void setOnDismissListener(OnDismissListener listener) {
        mOnDismissListener = listener;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The base class handles the dismissal first, and the listener is skipped when none was
        // set.
        super.onDismiss(dialog);

        if (mOnDismissListener != null) {
            mOnDismissListener.onDismiss();
        }
    }

    public interface OnDismissListener {
        void onDismiss();
    }
}
