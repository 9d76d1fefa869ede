/*
 * Model style; getValue gives "precision", and parse reverses it, throwing on unknown names.
 */
package kd.ai.gai.core.enuz;

public enum LlmStyle {
    PRECISION;

    public String getValue() {
        return name().toLowerCase();
    }

    public static LlmStyle parse(String value) {
        return valueOf(value.toUpperCase());
    }
}
