/*
 * Base for assistant form plug-ins: the session id comes from the form's chatSessionId parameter,
 * and a stop event marks that session cancelled so HandlerFactory drops a late answer.
 */
package kd.ai.gai.plugin;

import kd.ai.gai.core.engine.FlowCacheData;
import kd.ai.gai.core.enuz.RequestActionType;
import kd.bos.form.events.CustomEventArgs;
import kd.bos.form.plugin.AbstractFormPlugin;

public abstract class AbstractGaiAssistantPlugin extends AbstractFormPlugin {

    protected String getChatSessionId() {
        return (String) getView().getFormShowParameter().getCustomParam("chatSessionId");
    }

    @Override
    public void customEvent(CustomEventArgs e) {
        // An event name outside RequestActionType throws IllegalArgumentException here.
        if (RequestActionType.valueOf(e.getEventName()) == RequestActionType.stop) {
            FlowCacheData.put(getChatSessionId(), "flowCancelled", true);
        }
    }
}
