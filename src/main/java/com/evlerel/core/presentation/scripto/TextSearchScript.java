/*
 * Declares calls bound to the JavaScript variable named Search. The search and navigation calls
 * yield an Integer result, and closeSearch yields none.
 */
package com.evlerel.core.presentation.scripto;

import ralvalix.scripto.js.JavaScriptFunctionCall;
import ralvalix.scripto.js.JsVariableName;

@JsVariableName(value = "Search")
public interface TextSearchScript {

    JavaScriptFunctionCall<Integer> searchText(String text);

    JavaScriptFunctionCall<Integer> nextSearch();

    JavaScriptFunctionCall<Integer> prevSearch();

    JavaScriptFunctionCall<Void> closeSearch();
}
