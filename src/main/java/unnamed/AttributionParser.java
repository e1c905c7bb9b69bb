package unnamed;

import com.alibaba.fastjson.JSON;

import org.json.JSONObject;

/** Reads the attribution service's answer: its keys are the fields of AttributionInfo / AttributionData. */
public final class AttributionParser {
    private AttributionParser() {
    }

    public static AttributionData parseData(JSONObject json) {
        return JSON.parseObject(json.toString(), AttributionData.class);
    }

    public static AttributionInfo parseInfo(JSONObject json) {
        return JSON.parseObject(json.toString(), AttributionInfo.class);
    }
}
