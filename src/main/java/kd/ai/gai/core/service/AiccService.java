/*
 * Finds one LLM service's entry by number in the list returned by the AICC getLlmList call.
 */
package kd.ai.gai.core.service;

import java.util.List;
import java.util.Map;

import kd.bos.servicehelper.DispatchServiceHelper;

public class AiccService {
    public static Map<String, Object> queryLlmAiccService(String serviceNumber) {
        List<Map<String, Object>> serviceList = (List<Map<String, Object>>) DispatchServiceHelper.invokeBizService("ai", "aicc", "AiccService", "getLlmList");
        // The first matching entry wins; no match gives an empty immutable map.
        return serviceList.stream().filter(s -> s.get("number").equals(serviceNumber)).findFirst().orElse(Map.of());
    }
}
