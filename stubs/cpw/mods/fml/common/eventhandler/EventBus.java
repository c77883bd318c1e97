// Stand-in for FML's cpw.mods.fml.common.eventhandler.EventBus: delivers an event to the registered
// objects' @SubscribeEvent methods that take its type.
package cpw.mods.fml.common.eventhandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.LinkedHashSet;
import java.util.Set;

public class EventBus {
    private final Set<Object> listeners = new LinkedHashSet<Object>();

    public void register(Object target) { listeners.add(target); }

    public boolean post(Event event) {
        for (Object listener : listeners)
            for (Method method : listener.getClass().getMethods())
                if (method.isAnnotationPresent(SubscribeEvent.class) && method.getParameterTypes()[0].isInstance(event)) {
                    try {
                        method.invoke(listener, event);
                    } catch (InvocationTargetException e) {
                        throw new RuntimeException(e.getCause());
                    } catch (IllegalAccessException e) {
                        throw new RuntimeException(e);
                    }
                }
        // Always returns false here, whereas FML's bus returns whether the event was cancelled.
        return false;
    }
}
