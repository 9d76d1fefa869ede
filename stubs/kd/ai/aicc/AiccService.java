// Stand-in for the AI cloud's AICC service: the LLM services added to it, and a chat answer made from the request.
package kd.ai.aicc;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class AiccService {
    private static final List<Map<String, Object>> LLM_LIST = new CopyOnWriteArrayList<>();

    public static void addLlm(String number, String name, String llm) {
        LLM_LIST.add(Map.of("number", number, "name", name, "llm", llm));
    }

    public static List<Map<String, Object>> getLlmList() {
        return LLM_LIST;
    }

    public static synchronized String chat(String serviceNumber, String llm, String style, String userInput, boolean stream, Map<String, String> variables) {
        return serviceNumber + " (" + llm + ", " + style + ") answers: " + userInput;
    }
}
