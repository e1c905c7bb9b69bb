package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blizzard.tool.network.response.IResponse;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Requests to the app's servers: the params go as a JSON body, the answer is an envelope
 * {"code": 200, "msg": ..., "data": {...}} whose data goes to onSuccess, or else code and msg to onFailure,
 * on the main thread.
 */
public final class HttpHelper {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final MediaType JSON_TYPE = MediaType.get("application/json; charset=utf-8");

    private HttpHelper() {
    }

    public static RequestBuilder newRequest(String url) {
        return new RequestBuilder(url);
    }

    public static final class RequestBuilder {
        private final String url;
        private final JSONObject params = new JSONObject();

        RequestBuilder(String url) {
            this.url = url;
        }

        public RequestBuilder addParam(String name, int value) {
            params.put(name, value);
            return this;
        }

        public void execute(IResponse<? super JSONObject> response) {
            Handler main = new Handler(Looper.getMainLooper());
            Request request = new Request.Builder().url(url).post(RequestBody.create(params.toJSONString(), JSON_TYPE)).build();
            CLIENT.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    main.post(() -> response.onFailure("-1", String.valueOf(e.getMessage())));
                }

                @Override
                public void onResponse(Call call, Response reply) throws IOException {
                    String body = reply.body().string();
                    if (!reply.isSuccessful()) {
                        main.post(() -> response.onFailure(String.valueOf(reply.code()), reply.message()));
                        return;
                    }
                    JSONObject envelope = JSON.parseObject(body);
                    String code = envelope.getString("code");
                    if ("200".equals(code)) {
                        main.post(() -> response.onSuccess(envelope.getJSONObject("data")));
                    } else {
                        main.post(() -> response.onFailure(code, envelope.getString("msg")));
                    }
                }
            });
        }
    }
}
