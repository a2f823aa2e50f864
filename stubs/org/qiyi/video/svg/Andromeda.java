// Stand-in for Andromeda (org.qiyi.video.svg): an in-process registry of local and remote (IBinder) services, and event delivery to the listeners subscribed to an event's name.
package org.qiyi.video.svg;

import android.content.Context;
import android.os.IBinder;

import org.qiyi.video.svg.event.Event;
import org.qiyi.video.svg.event.EventListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Andromeda {

    private static final Map<Class<?>, Object> localServices = new ConcurrentHashMap<>();
    private static final Map<Class<?>, IBinder> remoteServices = new ConcurrentHashMap<>();
    private static final Map<String, List<EventListener>> listeners = new HashMap<>();

    private Andromeda() {
    }

    public static <T> void registerLocalService(Class<T> serviceClass, T serviceImpl) {
        localServices.put(serviceClass, serviceImpl);
    }

    public static void unregisterLocalService(Class<?> serviceClass) {
        localServices.remove(serviceClass);
    }

    @SuppressWarnings("unchecked")
    public static <T> T getLocalService(Class<T> serviceClass) {
        return (T) localServices.get(serviceClass);
    }

    public static void registerRemoteService(Class<?> serviceClass, IBinder binder) {
        remoteServices.put(serviceClass, binder);
    }

    public static void unbind(Class<?> serviceClass) {
        remoteServices.remove(serviceClass);
    }

    public static RemoteManager with(Context context) {
        // Ignores the context and reads this process's map only; Andromeda itself fetches binders
        // across processes.
        return new RemoteManager();
    }

    public static void subscribe(String name, EventListener listener) {
        synchronized (listeners) {
            List<EventListener> list = listeners.get(name);
            if (list == null) {
                list = new ArrayList<>();
                listeners.put(name, list);
            }
            if (!list.contains(listener)) list.add(listener);
        }
    }

    public static void unsubscribe(EventListener listener) {
        synchronized (listeners) {
            for (List<EventListener> list : listeners.values()) list.remove(listener);
        }
    }

    public static void publish(Event event) {
        List<EventListener> targets;
        synchronized (listeners) {
            List<EventListener> list = listeners.get(event.getName());
            if (list == null) return;
            targets = new ArrayList<>(list);
        }
        // Listeners run on the publishing thread in this process only; Andromeda also delivers to
        // other processes.
        for (EventListener listener : targets) listener.onNotify(event);
    }

    public static class RemoteManager {

        public IBinder getRemoteService(Class<?> serviceClass) {
            return remoteServices.get(serviceClass);
        }
    }
}
