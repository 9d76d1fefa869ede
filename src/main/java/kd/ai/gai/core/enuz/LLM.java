/*
 * Names the supported models; parse ignores case and reads dashes as underscores, so "gpt-4o"
 * gives GPT_4O and anything else null.
 */
package kd.ai.gai.core.enuz;

public enum LLM {
    GPT_4O, QWEN_MAX;

    public static LLM parse(String number) {
        for (LLM llm : values()) {
            if (llm.name().replace('_', '-').equalsIgnoreCase(number)) {
                return llm;
            }
        }
        return null;
    }
}
