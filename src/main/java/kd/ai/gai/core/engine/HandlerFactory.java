/*
 * Runs one chat request on a new daemon thread: the AICC chat service is called through
 * DispatchServiceHelper and its answer goes to the message's callback unless the session was
 * stopped meanwhile. The caller returns at once and reads the answer later.
 */
package kd.ai.gai.core.engine;

import kd.ai.gai.core.domain.dto.Prompt;
import kd.ai.gai.core.engine.message.LLMMessage;
import kd.bos.exception.KDBizException;
import kd.bos.servicehelper.DispatchServiceHelper;

public class HandlerFactory {
    public static void runHandler(Context context, LLMMessage message) {
        // A missing context fails on the caller's thread, before any thread starts.
        if (context == null) {
            throw new KDBizException("会话上下文不存在。");
        }
        String chatSessionId = context.getChatSessionId();
        Prompt prompt = message.getPrompt();
        Thread thread = new Thread(() -> {
            // Arguments follow chat's order; the model goes as the enum constant name, e.g.
            // GPT_4O, and the style in lower case, e.g. precision.
            String answer = (String) DispatchServiceHelper.invokeBizService("ai", "aicc", "AiccService", "chat",
                    prompt.getServiceNumber(), String.valueOf(prompt.getLlm()), prompt.getLlmStyle().getValue(),
                    message.getUserInput(), message.isStream(), message.getParamMap());
            // The check runs after the call returns, so an answer that finishes after a stop event
            // is dropped.
            if (FlowCacheData.get(chatSessionId, "flowCancelled") == null) {
                message.getCallbackMessage().callback(answer, prompt.getPromptOutVarList());
            }
        });
        // A daemon thread does not keep the JVM alive while a chat is pending.
        thread.setDaemon(true);
        thread.start();
    }
}
