package com.tencent.wecomponent;

import com.tencent.wecomponent.annotation.ImplApi;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the component framework's service lookup: service(api) makes, once, the class the
 * API's @ImplApi names.
 */
public class MK {

    private static final Map<Class<?>, Object> SERVICES = new HashMap<>();

    public static synchronized <T extends IApi> T service(Class<T> api) {
        Object service = SERVICES.get(api);
        if (service == null) {
            try {
                service = Class.forName(api.getAnnotation(ImplApi.class).name()).getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("no implementation of " + api.getName(), e);
            }
            SERVICES.put(api, service);
        }
        return api.cast(service);
    }
}
