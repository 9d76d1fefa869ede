/*
 * Describes one expected output variable; PromptTestCallbackMessage keys its output map by name.
 */
package kd.ai.gai.core.domain.dto;

public record PromptOutVar(String name, String description, String type, boolean required) {
}
