// Example host: stands in for the platform that opens the plug-ins. Args: [enable]
package kd.ai.gai.plugin.prompt;

import kd.ai.aicc.AiccService;
import kd.bos.form.FormView;
import kd.bos.form.events.SetFilterEvent;

public class ChatExample {
    public static void main(String[] args) {
        AiccService.addLlm("gpt", "GPT service", "gpt-4o");
        AiccService.addLlm("qwen", "Qwen service", "qwen-max");
        GaiPromptTemplateListPlugin list = new GaiPromptTemplateListPlugin();
        list.setView(new FormView());
        if (args.length > 0) {
            list.getView().getFormShowParameter().setCustomParam("enable", args[0]);
        }
        SetFilterEvent filterEvent = new SetFilterEvent();
        list.setFilter(filterEvent);
        System.out.println("filters: " + filterEvent.getCustomQFilters());
        System.out.println("llm services: " + list.getLlmService());
    }
}
