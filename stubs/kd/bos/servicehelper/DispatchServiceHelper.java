// Stand-in for the platform's service dispatcher: calls kd.<cloudId>.<appId>.<serviceName> by reflection.
package kd.bos.servicehelper;

import java.lang.reflect.Method;

public class DispatchServiceHelper {
    public static Object invokeBizService(String cloudId, String appId, String serviceName, String methodName, Object... args) {
        try {
            for (Method m : Class.forName("kd." + cloudId + "." + appId + "." + serviceName).getMethods()) {
                if (m.getName().equals(methodName)) {
                    // Calls the first static method of that name in this process; the platform
                    // dispatches to a deployed service instead.
                    return m.invoke(null, args);
                }
            }
            throw new NoSuchMethodException(serviceName + "." + methodName);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
