/*
 * call() hands the stored call and type to Scripto.evaluateCall; its result or error goes to the
 * listener set, or is dropped if none is.
 */
package ralvalix.scripto.js;

import ralvalix.scripto.Scripto;
import ralvalix.scripto.ScriptoException;

import java.lang.reflect.Type;

/**
 * Stand-in for the Scripto library's JavaScriptFunctionCall: one call of a page function, made by
 * call(); the page's result reaches onResponse converted to T, a thrown error reaches onError.
 */
public class JavaScriptFunctionCall<T> {
    private final Scripto mScripto;
    private final String mJsCall;
    private final Type mResponseType;
    private ResponseListener<T> mResponseListener;
    private Scripto.ErrorListener mErrorListener;

    public JavaScriptFunctionCall(Scripto scripto, String jsCall, Type responseType) {
        mScripto = scripto;
        mJsCall = jsCall;
        mResponseType = responseType;
    }

    public JavaScriptFunctionCall<T> onResponse(ResponseListener<T> listener) {
        mResponseListener = listener;
        return this;
    }

    public JavaScriptFunctionCall<T> onError(Scripto.ErrorListener listener) {
        mErrorListener = listener;
        return this;
    }

    public void call() {
        mScripto.evaluateCall(mJsCall, mResponseType, this::onResult, this::onFailure);
    }

    private void onResult(Object result) {
        if (mResponseListener != null) {
            mResponseListener.onResponse((T) result);
        }
    }

    private void onFailure(ScriptoException error) {
        if (mErrorListener != null) {
            mErrorListener.onError(error);
        }
    }

    public interface ResponseListener<T> {
        void onResponse(T response);
    }
}
