// Stand-in for the NetEase NIM IM SDK (not served; the IM server can't be had): NIMClient, own code written from the app's calls.
package com.netease.nimlib.sdk;

import android.content.Context;

import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the NetEase NIM SDK's entry point (SDK not served; the IM server can't be had).
 * Everything runs in this process: init(), given stored login info, logs in again at once (as the
 * SDK's automatic login would); getService() hands out one instance per service class.
 */
public class NIMClient {

    private static final Map<Class<?>, Object> services = new HashMap<>();

    private NIMClient() {
    }

    public static void init(Context ctx, LoginInfo info, SDKOptions options) {
        if (info != null) {
            getService(AuthService.class).login(info, null);
        }
    }

    @SuppressWarnings("unchecked")
    public static synchronized <T> T getService(Class<T> clazz) {
        Object service = services.get(clazz);
        if (service == null) {
            try {
                Constructor<T> constructor = clazz.getDeclaredConstructor();
                constructor.setAccessible(true);
                service = constructor.newInstance();
            } catch (Exception e) {
                throw new IllegalArgumentException("no such service: " + clazz.getName(), e);
            }
            services.put(clazz, service);
        }
        return (T) service;
    }
}
