package app.eventbus.index;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.SubscriberMethod;
import org.greenrobot.eventbus.ThreadMode;
import org.junit.Test;

public class SubscriberIndexTest {

    /**
     * EventBus looks every entry up with getDeclaredMethod(name, eventType), so a wrong name or type
     * throws at register(); a handler missing from its class's entry would never be called.
     */
    @Test
    public void everyIndexedClassListsExactlyItsSubscribeMethods() {
        SubscriberIndex index = new SubscriberIndex();
        for (Class<?> subscriber : SubscriberIndex.SUBSCRIBER_INDEX.keySet()) {
            Set<SubscriberMethod> indexed =
                    new HashSet<>(Arrays.asList(index.getSubscriberInfo(subscriber).getSubscriberMethods()));
            Set<SubscriberMethod> declared = new HashSet<>();
            StringBuilder handlers = new StringBuilder(subscriber.getName());
            for (Method method : subscriber.getDeclaredMethods()) {
                if (method.isAnnotationPresent(Subscribe.class)) {
                    declared.add(new SubscriberMethod(method, method.getParameterTypes()[0], ThreadMode.MAIN, 0, false));
                    handlers.append("\n  ").append(method);
                }
            }
            assertEquals(handlers.toString(), declared, indexed);
        }
    }
}
