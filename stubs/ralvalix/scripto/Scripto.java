package ralvalix.scripto;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import ralvalix.scripto.converter.JsonToJavaConverter;
import ralvalix.scripto.js.JavaScriptFunctionCall;
import ralvalix.scripto.js.JsVariableName;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Scripto library (ralvalix.scripto), which no registry serves: a bridge between
 * Java and the JavaScript of one WebView. Each time a page has finished loading it runs the added
 * asset scripts in order, lets the page call the added Java objects, and sends the calls that were
 * waiting for the page.
 */
public class Scripto {
    private final WebView mWebView;
    private final JsonToJavaConverter mConverter;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final List<String> mScriptPaths = new ArrayList<>();
    private final Map<String, Object> mInterfaces = new LinkedHashMap<>();
    private final List<Runnable> mWaitingCalls = new ArrayList<>();
    private PreparedListener mPreparedListener;
    private ErrorListener mErrorListener;
    private boolean mIsPrepared;

    private Scripto(Builder builder) {
        mWebView = builder.mWebView;
        mConverter = builder.mConverter;
        ScriptoWebViewClient client = builder.mWebViewClient != null ? builder.mWebViewClient : new ScriptoWebViewClient();
        client.setScripto(this);
        mWebView.setWebViewClient(client);
    }

    /**
     * The page calls {@code name.method(args)} for each public method of the object; the call
     * reaches the object on the main thread, its arguments converted from JSON.
     */
    public void addInterface(String name, Object object) {
        mInterfaces.put(name, object);
        mWebView.addJavascriptInterface(new JavaBridge(this, object), name);
    }

    public void addJsScriptFromAssets(String path) {
        mScriptPaths.add(path);
    }

    /**
     * Each method of the interface calls the function of the same name of the page variable that
     * its {@link JsVariableName} names.
     */
    @SuppressWarnings("unchecked")
    public <T> T create(Class<T> scriptInterface) {
        String variableName = scriptInterface.getAnnotation(JsVariableName.class).value();
        return (T) Proxy.newProxyInstance(scriptInterface.getClassLoader(), new Class<?>[]{scriptInterface},
                (proxy, method, args) -> {
                    StringBuilder jsCall = new StringBuilder(variableName).append('.').append(method.getName()).append('(');
                    for (int i = 0; args != null && i < args.length; i++) {
                        jsCall.append(i > 0 ? "," : "").append(mConverter.convertToJson(args[i]));
                    }
                    Type responseType = ((ParameterizedType) method.getGenericReturnType()).getActualTypeArguments()[0];
                    return new JavaScriptFunctionCall<>(this, jsCall.append(')').toString(), responseType);
                });
    }

    public void onPrepared(PreparedListener listener) {
        mPreparedListener = listener;
    }

    public void onError(ErrorListener listener) {
        mErrorListener = listener;
    }

    /**
     * Evaluates the call in the page once it is prepared; the page answers {result: ...} or
     * {error: ...}.
     */
    public void evaluateCall(String jsCall, Type responseType,
                             JavaScriptFunctionCall.ResponseListener<Object> responseListener, ErrorListener errorListener) {
        Runnable call = () -> mWebView.evaluateJavascript(
                "(function(){try{return {result:" + jsCall + "};}catch(e){return {error:String(e)};}})()",
                value -> {
                    JsonElement answer = JsonParser.parseString(value);
                    JsonObject answerObject = answer.isJsonObject() ? answer.getAsJsonObject() : new JsonObject();
                    if (answerObject.has("error")) {
                        errorListener.onError(new ScriptoException(jsCall + ": " + answerObject.get("error").getAsString()));
                    } else {
                        JsonElement result = answerObject.get("result");
                        responseListener.onResponse(result == null ? null : mConverter.convertToJavaObject(result.toString(), responseType));
                    }
                });
        if (mIsPrepared) {
            call.run();
        } else {
            mWaitingCalls.add(call);
        }
    }

    void onPageStarted() {
        mIsPrepared = false;
    }

    void onPageFinished() {
        for (Map.Entry<String, Object> entry : mInterfaces.entrySet()) {
            mWebView.evaluateJavascript(interfaceScript(entry.getKey(), entry.getValue()), null);
        }
        for (String path : mScriptPaths) {
            String script;
            try {
                script = readAsset(path);
            } catch (IOException e) {
                reportError(new ScriptoException("Can't read script " + path, e));
                continue;
            }
            // Indirect eval runs the text as a top-level script and lets a thrown error come back.
            mWebView.evaluateJavascript("(function(){try{(0,eval)(" + mConverter.convertToJson(script)
                    + ");return null;}catch(e){return String(e);}})()", value -> {
                if (value != null && !"null".equals(value)) {
                    reportError(new ScriptoException(path + ": " + value));
                }
            });
        }
        mIsPrepared = true;
        List<Runnable> waitingCalls = new ArrayList<>(mWaitingCalls);
        mWaitingCalls.clear();
        for (Runnable call : waitingCalls) {
            call.run();
        }
        if (mPreparedListener != null) {
            mPreparedListener.onScriptoPrepared();
        }
    }

    /**
     * Replaces the injected Java object by a page object whose functions pass their arguments to
     * it as JSON.
     */
    private static String interfaceScript(String name, Object object) {
        StringBuilder functions = new StringBuilder("__scripto:true");
        for (Method method : object.getClass().getMethods()) {
            if (method.getDeclaringClass() != Object.class) {
                functions.append(',').append(method.getName()).append(":function(){return b.call('")
                        .append(method.getName()).append("',JSON.stringify(Array.prototype.slice.call(arguments)));}");
            }
        }
        return "(function(b){if(!b||b.__scripto)return;window." + name + "={" + functions + "};})(window." + name + ")";
    }

    private String readAsset(String path) throws IOException {
        try (InputStream input = mWebView.getContext().getAssets().open(path)) {
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int count; (count = input.read(buffer)) != -1; ) {
                output.write(buffer, 0, count);
            }
            return output.toString("UTF-8");
        }
    }

    private void reportError(ScriptoException error) {
        if (mErrorListener != null) {
            mErrorListener.onError(error);
        }
    }

    private void invoke(Object object, String methodName, String argumentsJson) {
        JsonArray arguments = JsonParser.parseString(argumentsJson).getAsJsonArray();
        for (Method method : object.getClass().getMethods()) {
            Type[] types = method.getGenericParameterTypes();
            if (method.getName().equals(methodName) && types.length == arguments.size()) {
                Object[] values = new Object[types.length];
                for (int i = 0; i < types.length; i++) {
                    values[i] = mConverter.convertToJavaObject(arguments.get(i).toString(), types[i]);
                }
                try {
                    method.invoke(object, values);
                } catch (ReflectiveOperationException e) {
                    reportError(new ScriptoException("Call of " + methodName + " failed", e));
                }
                return;
            }
        }
    }

    /**
     * The one object the page sees for an added interface: it takes a method name and the
     * arguments as a JSON array.
     */
    public static class JavaBridge {
        private final Scripto mScripto;
        private final Object mObject;

        JavaBridge(Scripto scripto, Object object) {
            mScripto = scripto;
            mObject = object;
        }

        @JavascriptInterface
        public void call(String methodName, String argumentsJson) {
            mScripto.mMainHandler.post(() -> mScripto.invoke(mObject, methodName, argumentsJson));
        }
    }

    public interface PreparedListener {
        void onScriptoPrepared();
    }

    public interface ErrorListener {
        void onError(ScriptoException error);
    }

    public static class Builder {
        private final WebView mWebView;
        private ScriptoWebViewClient mWebViewClient;
        private JsonToJavaConverter mConverter;

        public Builder(WebView webView) {
            mWebView = webView;
        }

        public Builder setWebViewClient(ScriptoWebViewClient webViewClient) {
            mWebViewClient = webViewClient;
            return this;
        }

        public Builder setJsonToJavaConverter(JsonToJavaConverter converter) {
            mConverter = converter;
            return this;
        }

        public Scripto build() {
            return new Scripto(this);
        }
    }
}
