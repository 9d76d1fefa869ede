/*
 * Bundles what HandlerFactory.runHandler needs for one chat: prompt, user input, stream flag,
 * variables, and the callback receiving the answer.
 */
package kd.ai.gai.core.engine.message;

import java.util.Map;

import kd.ai.gai.core.domain.dto.Prompt;
import kd.ai.gai.core.engine.message.llmcallback.PromptTestCallbackMessage;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class LLMMessage {
    private PromptTestCallbackMessage callbackMessage;
    private String userInput;
    private Prompt prompt;
    private boolean stream;
    private Map<String, String> paramMap;
}
