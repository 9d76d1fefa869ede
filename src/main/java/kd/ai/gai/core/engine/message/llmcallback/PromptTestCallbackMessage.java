/*
 * Stores a chat answer in FlowCacheData under "answer" for its session, either as the raw text or
 * as a map of the prompt's output variables.
 */
package kd.ai.gai.core.engine.message.llmcallback;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kd.ai.gai.core.domain.dto.PromptOutVar;
import kd.ai.gai.core.engine.FlowCacheData;
import lombok.RequiredArgsConstructor;
import lombok.Setter;

@RequiredArgsConstructor
@Setter
public class PromptTestCallbackMessage {
    private final String pageId;
    private String chatSessionId;
    private boolean parseOutput;

    public void callback(String answer, List<PromptOutVar> outVars) {
        // Only a JSON object is parsed; for any other answer each output variable gets the whole
        // text, e.g. "hi" with variable prompt_output gives {prompt_output=hi}.
        JSONObject json = JSON.isValidObject(answer) ? JSON.parseObject(answer) : null;
        Map<String, Object> output = new HashMap<>();
        for (PromptOutVar outVar : outVars) {
            // A variable absent from the JSON object maps to null, which HashMap accepts.
            output.put(outVar.name(), json == null ? answer : json.get(outVar.name()));
        }
        // chatSessionId must be set first, since the ConcurrentHashMap in FlowCacheData throws on
        // a null key.
        FlowCacheData.put(chatSessionId, "answer", parseOutput ? output : answer);
    }
}
