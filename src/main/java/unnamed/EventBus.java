/*
 * Keeps a process-wide list of subscriptions, each pairing a subscriber object with one annotated
 * method and its tag, and calls those methods for events sent under that tag. register scans the
 * subscriber's class chain by reflection after dropping that object's earlier subscriptions. send
 * moves delivery to the main thread, where dispatch picks the matches under the lock and calls
 * them outside it. Every access to the list holds this object's monitor, so registering works from
 * any thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * App-wide events by tag. A registered object's {@link EventSubscribe} methods run on the main
 * thread for each event sent under their tag, with the event's argument when they take one.
 */
public final class EventBus {
    private static final EventBus INSTANCE = new EventBus();

    /**
     * Kept in registration order, so subscribers of one tag run in that order.
     */
    private final List<Subscription> subscriptions = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private EventBus() {
    }

    public static EventBus get() {
        return INSTANCE;
    }

    /** Registers the subscriber's methods declared in its class and all its app superclasses. */
    public void register(Object subscriber) {
        register(subscriber, null);
    }

    /** Registers the subscriber's methods declared in its class up to {@code upTo}, inclusive. */
    public synchronized void register(Object subscriber, Class<?> upTo) {
        // Dropping earlier subscriptions first means registering twice does not deliver each event
        // twice.
        unRegister(subscriber);
        for (Class<?> c = subscriber.getClass(); c != null && !isFrameworkClass(c); c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                EventSubscribe annotation = method.getAnnotation(EventSubscribe.class);
                // Methods with more than one parameter are skipped without notice; accessibility
                // is forced so private methods can be called.
                if (annotation != null && method.getParameterTypes().length <= 1) {
                    method.setAccessible(true);
                    subscriptions.add(new Subscription(subscriber, method, annotation.eventTag()));
                }
            }
            // upTo is checked after its own methods are taken, so it is included; if it is not in
            // the chain, the walk runs to the first framework class.
            if (c == upTo) {
                break;
            }
        }
    }

    public void unRegister(Object subscriber) {
        unRegister(subscriber, null);
    }

    public synchronized void unRegister(Object subscriber, Class<?> upTo) {
        // Matches by identity rather than equals and removes every subscription of that object.
        subscriptions.removeIf(s -> s.subscriber == subscriber);
    }

    /** Sends an event; subscribers run now when called on the main thread, else posted to it. */
    public void send(String tag, Object... args) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            dispatch(tag, args);
        } else {
            mainHandler.post(() -> dispatch(tag, args));
        }
    }

    private void dispatch(String tag, Object[] args) {
        // Calling outside the lock lets a subscriber register or unregister while an event is
        // being delivered without altering this loop.
        List<Subscription> targets = new ArrayList<>();
        synchronized (this) {
            for (Subscription s : subscriptions) {
                if (s.tag.equals(tag)) {
                    targets.add(s);
                }
            }
        }
        for (Subscription s : targets) {
            s.invoke(args);
        }
    }

    /**
     * Any class under these prefixes ends the walk, so Object and framework base classes are never
     * scanned.
     */
    private static boolean isFrameworkClass(Class<?> c) {
        String name = c.getName();
        return name.startsWith("java.") || name.startsWith("android.") || name.startsWith("androidx.")
                || name.startsWith("kotlin.");
    }

    private static final class Subscription {
        final Object subscriber;
        final Method method;
        final String tag;

        Subscription(Object subscriber, Method method, String tag) {
            this.subscriber = subscriber;
            this.method = method;
            this.tag = tag;
        }

        void invoke(Object[] args) {
            try {
                if (method.getParameterTypes().length == 0) {
                    method.invoke(subscriber);
                } else {
                    // A one-parameter method gets the first argument, or null when none was sent;
                    // further arguments are ignored.
                    method.invoke(subscriber, args != null && args.length > 0 ? args[0] : null);
                }
            } catch (ReflectiveOperationException e) {
                // Call failures, including exceptions the subscriber throws, are logged and do not
                // stop later subscribers.
                Logger.e("EventBus", method.getName() + ": " + e);
            }
        }
    }
}
