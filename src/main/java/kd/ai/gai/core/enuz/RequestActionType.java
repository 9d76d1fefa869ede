/*
 * Front-end event names; valueOf needs an exact lower-case match or throws.
 */
package kd.ai.gai.core.enuz;

public enum RequestActionType {
    confirm, cancel, error, stop
}
