// Example host: stands in for the platform that opens the plug-ins. Args: <serviceNumber> <userInput> [enable]
package kd.ai.gai.plugin.prompt;

import com.alibaba.fastjson.JSON;

import kd.ai.aicc.AiccService;
import kd.ai.gai.core.engine.FlowCacheData;
import kd.bos.exception.KDBizException;
import kd.bos.form.IFormView;
import kd.bos.form.events.ClientCallBackEvent;
import kd.bos.form.events.CustomEventArgs;
import kd.bos.form.events.SetFilterEvent;

public class ChatExample {
    public static void main(String[] args) throws InterruptedException {
        AiccService.addLlm("gpt", "GPT service", "gpt-4o");
        AiccService.addLlm("qwen", "Qwen service", "qwen-max");
        GaiPromptTemplateListPlugin list = new GaiPromptTemplateListPlugin();
        list.setView(new IFormView());
        if (args.length > 2) {
            list.getView().getFormShowParameter().setCustomParam("enable", args[2]);
        }
        SetFilterEvent filterEvent = new SetFilterEvent();
        list.setFilter(filterEvent);
        System.out.println("filters: " + filterEvent.getCustomQFilters());
        System.out.println("llm services: " + list.getLlmService());

        SimpleChatPlugin chat = new SimpleChatPlugin();
        IFormView view = open(chat, args[0], args[1]);
        try {
            // Runs each registered callback at once on this thread, ignoring its delay; the
            // platform fires clientCallBack from the client after the delay.
            view.callBacks.keySet().forEach(name -> chat.clientCallBack(new ClientCallBackEvent(name)));
        } catch (KDBizException e) {
            System.out.println("error: " + e.getMessage());
            return;
        }
        Object answer = awaitAnswer(view, 100);
        System.out.println("answer: " + answer);
        System.out.println("stream data: " + view.getControl("gai_optimization_stream").getData());
        chat.customEvent(new CustomEventArgs("confirm", JSON.toJSONString(answer)));
        System.out.println("returned to parent: " + view.returnedData + ", closed: " + view.closed);
    }

    static IFormView open(SimpleChatPlugin chat, String serviceNumber, String userInput) {
        IFormView view = new IFormView();
        view.getFormShowParameter().setCustomParam("serviceNumber", serviceNumber);
        view.getFormShowParameter().setCustomParam("userInput", userInput);
        chat.setView(view);
        // Both binding hooks get a null event here.
        chat.beforeBindData(null);
        chat.afterBindData(null);
        return view;
    }

    static Object awaitAnswer(IFormView view, int tries) throws InterruptedException {
        String chatSessionId = (String) view.getFormShowParameter().getCustomParam("chatSessionId");
        for (int i = 0; i < tries && FlowCacheData.get(chatSessionId, "answer") == null; i++) {
            Thread.sleep(50);
        }
        return FlowCacheData.get(chatSessionId, "answer");
    }
}
