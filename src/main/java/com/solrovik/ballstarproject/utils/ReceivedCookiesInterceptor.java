package com.solrovik.ballstarproject.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.IOException;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Keeps the cookies the server sets on login and sign-up. The name=value part of each Set-Cookie
 * header is stored, joined by "; ", in preferences "cookie" under "cookiename", the value the
 * doPost* requests send back as their Cookie header. A reply without Set-Cookie keeps the old one.
 */
public class ReceivedCookiesInterceptor implements Interceptor {
    private Context context;

    public ReceivedCookiesInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response originalResponse = chain.proceed(chain.request());
        List<String> headers = originalResponse.headers("Set-Cookie");
        if (!headers.isEmpty()) {
            StringBuilder cookies = new StringBuilder();
            for (String header : headers) {
                if (cookies.length() > 0) {
                    cookies.append("; ");
                }
                cookies.append(header.split(";")[0]);
            }
            SharedPreferences sp = context.getSharedPreferences("cookie", Context.MODE_PRIVATE);
            sp.edit().putString("cookiename", cookies.toString()).apply();
        }
        return originalResponse;
    }
}
