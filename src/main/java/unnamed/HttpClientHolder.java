package unnamed;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blizzard.tool.network.response.IResponse;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The app's HTTP client. A service GETs its URL, or POSTs its params as a JSON body; the server answers
 * {"code":200,"msg":...,"data":{...}}. On code 200 the data is parsed into the callback's IResponse type argument
 * and handed to onSuccess, otherwise (or on an HTTP or network error) onFailure gets the code and message.
 * Callbacks run on the main thread.
 */
public final class HttpClientHolder {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final MediaType JSON_TYPE = MediaType.get("application/json; charset=utf-8");

    private HttpClientHolder() {
    }

    public static Service createService(String url) {
        return new Service(url, null);
    }

    static Service createService(String url, JSONObject params) {
        return new Service(url, params);
    }

    public static final class Service {
        private final String url;
        private final JSONObject params;

        Service(String url, JSONObject params) {
            this.url = url;
            this.params = params;
        }

        public <T> void request(IResponse<T> response) {
            Request.Builder request = new Request.Builder().url(url);
            if (params != null) {
                request.post(RequestBody.create(params.toJSONString(), JSON_TYPE));
            }
            CLIENT.newCall(request.build()).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    MainThreadRunner.run(() -> response.onFailure("-1", String.valueOf(e.getMessage())));
                }

                @Override
                public void onResponse(Call call, Response httpResponse) throws IOException {
                    String body = httpResponse.body().string();
                    if (!httpResponse.isSuccessful()) {
                        MainThreadRunner.run(() -> response.onFailure(String.valueOf(httpResponse.code()), httpResponse.message()));
                        return;
                    }
                    JSONObject envelope = JSON.parseObject(body);
                    String code = envelope.getString("code");
                    if (!"200".equals(code)) {
                        MainThreadRunner.run(() -> response.onFailure(code, envelope.getString("msg")));
                        return;
                    }
                    JSONObject data = envelope.getJSONObject("data");
                    T result = data == null ? null : data.toJavaObject(dataType(response));
                    MainThreadRunner.run(() -> response.onSuccess(result));
                }
            });
        }
    }

    /** The T of the callback's IResponse<T>, as its class declares it. */
    private static Type dataType(IResponse<?> response) {
        for (Class<?> c = response.getClass(); c != null; c = c.getSuperclass()) {
            for (Type type : c.getGenericInterfaces()) {
                if (type instanceof ParameterizedType && ((ParameterizedType) type).getRawType() == IResponse.class) {
                    return ((ParameterizedType) type).getActualTypeArguments()[0];
                }
            }
        }
        return JSONObject.class;
    }
}
