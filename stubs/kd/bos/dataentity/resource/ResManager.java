// Stand-in for the platform's resource manager: returns the given text.
package kd.bos.dataentity.resource;

public class ResManager {
    public static String loadKDString(String text, String resourceId, String systemType) {
        return text;
    }
}
