/*
 * Output field type; getType gives the lower-case name, "string".
 */
package kd.ai.gai.core.enuz.field.type;

public enum OutFieldType {
    STRING;

    public String getType() {
        return name().toLowerCase();
    }
}
