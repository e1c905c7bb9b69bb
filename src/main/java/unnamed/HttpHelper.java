package unnamed;

import com.alibaba.fastjson.JSONObject;
import com.blizzard.tool.network.response.IResponse;

/** Requests to the app's servers with params, sent by HttpClientHolder as a JSON body; the answer's data is a JSONObject. */
public final class HttpHelper {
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
            HttpClientHolder.createService(url, params).request(response);
        }
    }
}
