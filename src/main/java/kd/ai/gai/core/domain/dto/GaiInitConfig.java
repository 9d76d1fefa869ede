/*
 * Carries the chat session id that ResultVoHelper.buildInitial puts in the initial message.
 */
package kd.ai.gai.core.domain.dto;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class GaiInitConfig {
    private String chatSessionId;
}
