/*
 * Holds the model, service number, style and output variables a chat request uses; only llm,
 * serviceNumber, llmStyle and promptOutVarList have getters.
 */
package kd.ai.gai.core.domain.dto;

import java.util.List;

import kd.ai.gai.core.enuz.LLM;
import kd.ai.gai.core.enuz.LlmStyle;
import lombok.Getter;
import lombok.Setter;

@Setter
public class Prompt {
    private Long id;
    @Getter
    private LLM llm;
    @Getter
    private String serviceNumber;
    @Getter
    private LlmStyle llmStyle;
    private int remembercount;
    private List<Long> repoIds;
    @Getter
    private List<PromptOutVar> promptOutVarList;
}
