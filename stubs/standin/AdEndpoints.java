// Part of the local stand-in server (see LocalServer): the maker's ad service (the user's group) and app-base service
// (the app's common config, code 10001: the ad timeouts). They answer from their settings (system properties
// standin.ad.userGroup, standin.ad.config, standin.ad.status); the answer is the envelope
// {"code": 200, "msg": ..., "data": {...}}.
package standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;

final class AdEndpoints {
    private AdEndpoints() {
    }

    /** The user's group: "1" Pangle user, "2" Toutiao user not from Pangle, "3" other. */
    private static String userGroup() {
        return System.getProperty("standin.ad.userGroup", "1");
    }

    /** The config value of code 10001, a JSON text with the ad timeouts. */
    private static String adConfig() {
        return System.getProperty("standin.ad.config", "{\"priority\":\"3000\",\"timeout\":\"5000\"}");
    }

    static void register(LocalServer server) {
        server.route("/tool-ad-service/api/userGroup/getUserGroup",
                exchange -> answer(exchange, new JSONObject().fluentPut("value", userGroup())));
        server.route("/tool-appbase-service/api/commonAppConfig/getAppCommonConfig", exchange -> {
            int code = JSON.parseObject(LocalServer.body(exchange)).getIntValue("code");
            if (code == 10001) {
                answer(exchange, new JSONObject().fluentPut("configValue", adConfig()));
            } else {
                LocalServer.reply(exchange, 200, new JSONObject().fluentPut("code", 404).fluentPut("msg", "no config " + code).toJSONString());
            }
        });
    }

    private static void answer(HttpExchange exchange, JSONObject data) throws IOException {
        int status = Integer.getInteger("standin.ad.status", 200);
        if (status != 200) {
            LocalServer.reply(exchange, status, new JSONObject().fluentPut("code", status).fluentPut("msg", "failed").toJSONString());
            return;
        }
        LocalServer.reply(exchange, 200, new JSONObject().fluentPut("code", 200).fluentPut("msg", "success").fluentPut("data", data).toJSONString());
    }
}
