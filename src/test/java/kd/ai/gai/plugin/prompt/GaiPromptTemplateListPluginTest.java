/*
 * Tests the prompt template list plug-in's filter and its map from service number to name.
 */
package kd.ai.gai.plugin.prompt;

import static org.junit.jupiter.api.Assertions.assertEquals;

import kd.ai.aicc.AiccService;
import kd.bos.form.IFormView;
import kd.bos.form.events.SetFilterEvent;
import org.junit.jupiter.api.Test;

class GaiPromptTemplateListPluginTest {

    @Test
    void filtersOnEnableParameterOrEnabledByDefault() {
        GaiPromptTemplateListPlugin plugin = new GaiPromptTemplateListPlugin();
        plugin.setView(new IFormView());
        SetFilterEvent e = new SetFilterEvent();
        // The first call, without an enable parameter, adds enable = true; the second, after
        // enable is set to "0", adds enable = 0 to the same event.
        plugin.setFilter(e);
        plugin.getView().getFormShowParameter().setCustomParam("enable", "0");
        plugin.setFilter(e);
        assertEquals("[enable = true, enable = 0]", e.getCustomQFilters().toString());
    }

    @Test
    void mapsServiceNumbersToNamesLaterEntryWins() {
        // Both services share the number dup, so the later name, second, must win.
        AiccService.addLlm("dup", "first", "gpt-4o");
        AiccService.addLlm("dup", "second", "qwen-max");
        assertEquals("second", new GaiPromptTemplateListPlugin().getLlmService().get("dup"));
    }
}
