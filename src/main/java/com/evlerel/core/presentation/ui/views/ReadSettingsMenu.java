/*
 * Builds a cancelable bottom dialog from the read_settings_menu layout and turns taps on its
 * theme, alignment, font size and padding controls into calls on one SettingsMenuListener. The
 * constructor creates the dialog before wiring the controls found inside it, so a listener can be
 * set at any later time, and until then every tap is dropped by a null check. The four size
 * buttons send both taps and the long-click helper through shared private methods. show and hide
 * open and dismiss the same dialog instance.
 */
package com.evlerel.core.presentation.ui.views;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import com.evlerel.core.R;
import com.evlerel.core.presentation.ui.commons.OnLongClickSupport;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;

public class ReadSettingsMenu {

    /**
     * Created once in the constructor; show and hide reuse this instance instead of building a new
     * dialog.
     */
    private DialogPlus mContainer;
    private SettingsMenuListener mSettingsMenuListener;

    public ReadSettingsMenu(Activity activity) {
        initContainer(activity);
        initViews();
    }

    /**
     * Replaces any earlier listener; passing null makes every control do nothing again, because
     * each handler checks for null when tapped.
     */
    public void setSettingsMenuListener(SettingsMenuListener settingsMenuListener) {
        mSettingsMenuListener = settingsMenuListener;
    }

    /**
     * Must run before initViews, which looks up every control inside this dialog's holder view.
     */
    private void initContainer(Activity activity) {
        LayoutInflater inflater = activity.getLayoutInflater();
        View bottomMenuContent = inflater.inflate(R.layout.read_settings_menu, null, false);
        mContainer = DialogPlus.newDialog(activity)
                .setContentHolder(new ViewHolder(bottomMenuContent))
                .setGravity(Gravity.BOTTOM)
                .setCancelable(true)
                .create();

    }

    private void initViews() {
        View contentView = mContainer.getHolderView().getRootView();
        // Each lambda reads mSettingsMenuListener at tap time, not at wiring time, so a listener
        // set after construction still receives the events.
        contentView.findViewById(R.id.textThemeWhite).setOnClickListener(v -> {
            if (mSettingsMenuListener != null) mSettingsMenuListener.whiteThemeClick();
        });
        contentView.findViewById(R.id.textThemeSepia).setOnClickListener(v -> {
            if (mSettingsMenuListener != null) mSettingsMenuListener.sepiaThemeClick();
        });
        contentView.findViewById(R.id.textThemeBlack).setOnClickListener(v -> {
            if (mSettingsMenuListener != null) mSettingsMenuListener.blackThemeClick();
        });
        contentView.findViewById(R.id.textAlignmentDefault).setOnClickListener(v -> {
            if (mSettingsMenuListener != null) mSettingsMenuListener.defaultTextAlignmentClick();
        });
        contentView.findViewById(R.id.textAlignmentJustify).setOnClickListener(v -> {
            if (mSettingsMenuListener != null) mSettingsMenuListener.justifyTextAlignmentClick();
        });
        contentView.findViewById(R.id.textAlignmentHyphenated).setOnClickListener(v -> {
            if (mSettingsMenuListener != null) mSettingsMenuListener.hyphenatedTextAlignmentClick();
        });

        // Each size button gets the same handler twice, once as a plain click and once passed to
        // OnLongClickSupport; the helper instance is not stored in a field here.
        View fontSizeMinusButton = contentView.findViewById(R.id.fontSizeMinus);
        fontSizeMinusButton.setOnClickListener(v -> fontSizeMinusClick());
        new OnLongClickSupport(fontSizeMinusButton, this::fontSizeMinusClick);

        View fontSizePlusButton = contentView.findViewById(R.id.fontSizePlus);
        fontSizePlusButton.setOnClickListener(v -> fontSizePlusClick());
        new OnLongClickSupport(fontSizePlusButton, this::fontSizePlusClick);

        View paddingSizeMinusButton = contentView.findViewById(R.id.paddingSizeMinus);
        paddingSizeMinusButton.setOnClickListener(v -> paddingSizeMinusClick());
        new OnLongClickSupport(paddingSizeMinusButton, this::paddingSizeMinusClick);

        View paddingSizePlusButton = contentView.findViewById(R.id.paddingSizePlus);
        paddingSizePlusButton.setOnClickListener(v -> paddingSizePlusClick());
        new OnLongClickSupport(paddingSizePlusButton, this::paddingSizePlusClick);
    }

    /**
     * Shared by the tap and long-click paths of the font size minus button so both apply the same
     * null check; the three methods below follow the same pattern.
     */
    private void fontSizeMinusClick() {
        if (mSettingsMenuListener != null)
            mSettingsMenuListener.fontSizeMinusClick();
    }

    private void fontSizePlusClick() {
        if (mSettingsMenuListener != null)
            mSettingsMenuListener.fontSizePlusClick();
    }

    private void paddingSizeMinusClick() {
        if (mSettingsMenuListener != null)
            mSettingsMenuListener.paddingSizeMinusClick();
    }

    private void paddingSizePlusClick() {
        if (mSettingsMenuListener != null)
            mSettingsMenuListener.paddingSizePlusClick();
    }

    public void show() {
        mContainer.show();
    }

    public void hide() {
        mContainer.dismiss();
    }

    /**
     * Callbacks carry no arguments, so the receiver decides the new theme, alignment or size, for
     * example how much one plus tap enlarges the font.
     */
    public interface SettingsMenuListener {
        void whiteThemeClick();

        void sepiaThemeClick();

        void blackThemeClick();

        void defaultTextAlignmentClick();

        void justifyTextAlignmentClick();

        void hyphenatedTextAlignmentClick();

        void fontSizeMinusClick();

        void fontSizePlusClick();

        void paddingSizeMinusClick();

        void paddingSizePlusClick();
    }
}
