package com.evlerel.core.presentation.scripto;

import com.evlerel.core.domain.models.ReadSettings;

import ralvalix.scripto.js.JavaScriptFunctionCall;
import ralvalix.scripto.js.JsVariableName;

/**
 * Scripto JavaScript interface to define JavaScript method used to call Book Engine API for change
 * page settings (font, margin, theme, etc... )
 */

@JsVariableName(value = "BookApi")
public interface ReadSettingsScript {

    /**
     * Set Page Settings
     * @param pageSettings
     */
    JavaScriptFunctionCall<Void> setPageSettings(ReadSettings pageSettings);

    /**
     * Increase Margin and Padding
     */
    JavaScriptFunctionCall<Integer> increasePaddingSize();

    /**
     * Decrease Margin and Padding
     */
    JavaScriptFunctionCall<Integer> decreasePaddingSize();

    /**
     * Set page theme
     * @param Theme
     */
    JavaScriptFunctionCall<Void> setTheme(String Theme);

    /**
     * Set text alignment
     * @param Alignment
     */
    JavaScriptFunctionCall<Void> setAlignment(String Alignment);

    /**
     * Increase Font Size
     */
    JavaScriptFunctionCall<Integer> increaseFontSize();

    /**
     * Decrease Font Size
     */
    JavaScriptFunctionCall<Integer> decreaseFontSize();


    /**
     * Set Page font Size to new value
     * @param fontSize
     */
    JavaScriptFunctionCall<Void> setFontSize(Integer fontSize);
}
