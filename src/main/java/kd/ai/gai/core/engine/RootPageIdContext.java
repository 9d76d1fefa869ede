/*
 * A Context that also keeps the assistant id and the form's slideEnv parameter, both fixed at
 * construction.
 */
package kd.ai.gai.core.engine;

public class RootPageIdContext extends Context {
    private final Long assistantId;
    private final Object slideEnv;

    public RootPageIdContext(String chatSessionId, Long assistantId, Object slideEnv) {
        super(chatSessionId);
        this.assistantId = assistantId;
        this.slideEnv = slideEnv;
    }
}
