/*
 * Starts a chat session: a random UUID id, a RootPageIdContext cached under "context", and the id
 * stored on the form for later plug-in calls.
 */
package kd.ai.gai.core.util;

import java.util.UUID;

import kd.ai.gai.core.engine.FlowCacheData;
import kd.ai.gai.core.engine.RootPageIdContext;
import kd.bos.form.IFormView;

public class GaiUtils {
    public static RootPageIdContext newContextInSlideWithNoSkill(IFormView view, String skillNumber, Long assistantId) {
        String chatSessionId = UUID.randomUUID().toString();
        RootPageIdContext context = new RootPageIdContext(chatSessionId, assistantId, view.getFormShowParameter().getCustomParam("slideEnv"));
        // Caching before publishing the id means any reader of chatSessionId on the form can
        // already find the context.
        FlowCacheData.put(chatSessionId, "context", context);
        view.getFormShowParameter().setCustomParam("chatSessionId", chatSessionId);
        return context;
    }
}
