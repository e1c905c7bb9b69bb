// Part of the local stand-in server (see LocalServer): its endpoints for one of the maker's services.
// The attribution service. It answers from what it is given: the user id is made from the device key, a device it
// has not seen before is a new user, and a second attribution (first=false) carries its time. Setting
// "standin.attribution.failures": that many of the next requests get a 500 answer.
package standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

final class AttributionEndpoints {
    private static final Set<String> seen = ConcurrentHashMap.newKeySet();

    private AttributionEndpoints() {
    }

    static void register(LocalServer server) {
        server.route("/attribution/", exchange -> {
            int failures = Integer.getInteger("standin.attribution.failures", 0);
            if (failures > 0) {
                System.setProperty("standin.attribution.failures", String.valueOf(failures - 1));
                LocalServer.reply(exchange, 500, "{\"msg\":\"attribution failed\"}");
                return;
            }
            JSONObject asked = JSON.parseObject(LocalServer.body(exchange));
            String deviceId = asked.getString("deviceId");
            JSONObject answer = new JSONObject();
            answer.put("userId", "u-" + deviceId);
            if (exchange.getRequestURI().getPath().endsWith("/site")) {
                answer.put("siteId", asked.getIntValue("siteId"));
            } else {
                answer.put("newUser", seen.add(deviceId));
                answer.put("code", 0);
                answer.put("hasAttribution", false);
                answer.put("enabled", true);
                answer.put("siteIds", Collections.emptyList());
                answer.put("extra", Collections.singletonMap("packageName", asked.getString("packageName")));
                if (Boolean.FALSE.equals(asked.getBoolean("first"))) {
                    answer.put("secondAttribution", Collections.singletonMap("time", System.currentTimeMillis()));
                }
            }
            LocalServer.reply(exchange, 200, answer.toJSONString());
        });
    }
}
