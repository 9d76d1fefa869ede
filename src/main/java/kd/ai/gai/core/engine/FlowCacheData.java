/*
 * Keeps per-session values in a static two-level map shared by all threads, first by session id,
 * then by key. GaiUtils writes "context", the stop event writes "flowCancelled", and the chat
 * callback writes "answer".
 */
package kd.ai.gai.core.engine;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FlowCacheData {
    private static final Map<String, Map<String, Object>> CACHE = new ConcurrentHashMap<>();

    public static void put(String chatSessionId, String key, Object value) {
        // computeIfAbsent creates each session's inner map at most once, so two threads putting
        // first into one session do not lose each other's values.
        CACHE.computeIfAbsent(chatSessionId, id -> new ConcurrentHashMap<>()).put(key, value);
    }

    public static Object get(String chatSessionId, String key) {
        // An unknown session reads as an empty map, so it gives null like a missing key instead of
        // throwing.
        return CACHE.getOrDefault(chatSessionId, Map.of()).get(key);
    }

    public static Context getContext(String chatSessionId) {
        return (Context) get(chatSessionId, "context");
    }

    public static void clearCache(String chatSessionId, String key) {
        // For an unknown session this removes from a throwaway map, so nothing happens.
        CACHE.getOrDefault(chatSessionId, new ConcurrentHashMap<>()).remove(key);
    }
}
