/*
 * Declares the single constant SIMPLE_CHAT.
 */
package kd.ai.gai.core.enuz;

public enum SLIDEENV {
    SIMPLE_CHAT
}
