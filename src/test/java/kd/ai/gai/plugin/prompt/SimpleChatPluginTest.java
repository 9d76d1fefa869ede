/*
 * Drives SimpleChatPlugin through ChatExample.open against kd.ai.aicc.AiccService, checking the
 * initial stream data, the scheduled send callback, the stored answer, failures, and the confirm,
 * cancel, error and stop events.
 */
package kd.ai.gai.plugin.prompt;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.Map;

import kd.ai.aicc.AiccService;
import kd.ai.gai.core.engine.FlowCacheData;
import kd.bos.exception.KDBizException;
import kd.bos.form.IFormView;
import kd.bos.form.events.ClientCallBackEvent;
import kd.bos.form.events.CustomEventArgs;
import org.junit.jupiter.api.Test;

class SimpleChatPluginTest {
    private final SimpleChatPlugin plugin = new SimpleChatPlugin();
    private IFormView view;

    private String open(String serviceNumber) {
        // Registers svc on each call; the static service list keeps entries from earlier calls.
        AiccService.addLlm("svc", "Service", "gpt-4o");
        view = ChatExample.open(plugin, serviceNumber, "hi");
        // The plug-in stores the new session id on the form, so it is read back from there.
        return (String) view.getFormShowParameter().getCustomParam("chatSessionId");
    }

    private void send() {
        plugin.clientCallBack(new ClientCallBackEvent("startOptimizePrompt"));
    }

    private Map<?, ?> streamData() {
        return (Map<?, ?>) view.getControl("gai_optimization_stream").getData();
    }

    @Test
    void openSchedulesSendWhichStoresAnswerAsPromptOutput() throws InterruptedException {
        assertEquals(Map.of("chatSessionId", open("svc"), "type", "initial"), streamData());
        // The view only records that startOptimizePrompt is due after 1000 ms; send fires it by
        // hand.
        assertEquals(Map.of("startOptimizePrompt", 1000), view.callBacks);
        send();
        // The answer is stored as a map under prompt_output, holding the text built from service,
        // model, style and input.
        assertEquals(Map.of("prompt_output", "svc (GPT_4O, precision) answers: hi"), ChatExample.awaitAnswer(view, 100));
    }

    @Test
    void unknownServiceThrowsAndFailedSendEndsWaiting() {
        open("missing");
        assertEquals("语言模型对应的算法服务不存在。", assertThrows(KDBizException.class, this::send).getMessage());
        // Clearing the context of a fresh session makes the next send meet the missing-context
        // check; the test expects the message shown and done set to true in the stream data.
        FlowCacheData.clearCache(open("svc"), "context");
        send();
        assertEquals("会话上下文不存在。 true", view.error + " " + streamData().get("done"));
    }

    @Test
    void eventsConfirmCancelErrorAndStop() throws InterruptedException {
        open("svc");
        // The stand-in's lock holds the answer back.
        synchronized (AiccService.class) {
            send();
            // chat is blocked on the class lock, so flowCancelled is set before the answer returns
            // and the callback is skipped.
            plugin.customEvent(new CustomEventArgs("stop", null));
        }
        // Ten tries of 50 ms let the released thread finish, yet no answer may be stored.
        assertNull(ChatExample.awaitAnswer(view, 10));
        // An error event shows the desc field of its JSON argument.
        plugin.customEvent(new CustomEventArgs("error", "{\"desc\":\"bad\"}"));
        assertEquals("bad", view.error);
        plugin.customEvent(new CustomEventArgs("confirm", "{\"a\":1}"));
        assertEquals("{\"a\":1} true", view.returnedData + " " + view.closed);
        // confirm returned its argument and closed the form; closed is reset so cancel is seen to
        // close it by itself.
        view.closed = false;
        plugin.customEvent(new CustomEventArgs("cancel", null));
        assertEquals(true, view.closed);
    }
}
