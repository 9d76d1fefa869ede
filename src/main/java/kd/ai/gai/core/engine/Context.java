/*
 * Holds a chat session id fixed at construction; GaiUtils caches it in FlowCacheData under
 * "context".
 */
package kd.ai.gai.core.engine;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

@Getter
@RequiredArgsConstructor
public class Context {
    private final String chatSessionId;
}
