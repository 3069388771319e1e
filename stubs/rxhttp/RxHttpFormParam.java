// Stand-in for RxHttp's form request builder (RxHttpFormParam): collects form fields, POSTs them
// with the client given to RxHttp.init and parses the answer with Gson.
package rxhttp;

import com.google.gson.Gson;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

public final class RxHttpFormParam {

    private static final Gson GSON = new Gson();

    private final String url;
    private final Map<String, String> fields = new LinkedHashMap<>();

    RxHttpFormParam(String url) {
        this.url = url;
    }

    /**
     * Adds a form field; the value is sent as its string form.
     */
    public RxHttpFormParam add(String key, Object value) {
        fields.put(key, String.valueOf(value));
        return this;
    }

    /**
     * Sends the form on an IO thread and emits the answer parsed into cls. An IO failure or a
     * non-2xx status is an error, unless the cache has a stored answer for the same request.
     */
    public <T> Observable<T> asClass(Class<T> cls) {
        return Observable.fromCallable(() -> fetch(cls)).subscribeOn(Schedulers.io());
    }

    private <T> T fetch(Class<T> cls) throws IOException {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> field : fields.entrySet()) {
            form.add(field.getKey(), field.getValue());
        }
        Request request = new Request.Builder().url(url).post(form.build()).build();
        String body;
        try (Response response = RxHttp.getClient().newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " from " + url);
            }
            body = response.body().string();
        } catch (IOException e) {
            String cached = RxHttpPlugins.readCache(url, fields);
            if (cached == null) {
                throw e;
            }
            return GSON.fromJson(cached, cls);
        }
        T result = GSON.fromJson(body, cls);
        RxHttpPlugins.writeCache(url, fields, body);
        return result;
    }
}
