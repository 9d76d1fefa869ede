/*
 * Builds the immutable maps sent to the front end when a chat starts and when waiting ends.
 */
package kd.ai.gai.core.domain.vo;

import java.util.Map;

import kd.ai.gai.core.domain.dto.GaiInitConfig;
import kd.ai.gai.core.engine.Context;

public class ResultVoHelper {

    public static Map<String, Object> buildInitial(GaiInitConfig config) {
        // Map.of rejects null values, so a config without a session id throws NullPointerException
        // here.
        return Map.of("chatSessionId", config.getChatSessionId(), "type", "initial");
    }

    public static Map<String, Object> buildWaitingDone(String chatSessionId, Context context) {
        return Map.of("chatSessionId", chatSessionId, "type", "waitingDone", "done", true);
    }
}
