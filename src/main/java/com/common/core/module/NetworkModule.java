package com.common.core.module;

import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.fenbelor.painting.common.config.AppConfig;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ApplicationComponent;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * HTTP stack for the remote APIs: one OkHttp client that names the logged-in user in a
 * {@code uid} header (the id stored at login), and a Retrofit with the scalars converter, since
 * every API returns the raw String body. All API urls are absolute, so the base url is only a default.
 */
@Module
@InstallIn(ApplicationComponent.class)
public final class NetworkModule {

    public static final String HEADER_UID = "uid";

    private NetworkModule() {
    }

    @Provides
    @Singleton
    public static OkHttpClient provideOkHttpClient() {
        return new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(new UidInterceptor())
                .build();
    }

    @Provides
    @Singleton
    public static Retrofit provideRetrofit(OkHttpClient client) {
        return new Retrofit.Builder()
                .baseUrl(AppConfig.normalDomain)
                .client(client)
                .addConverterFactory(ScalarsConverterFactory.create())
                .build();
    }

    /** Adds {@code uid: <SPUtils "uid">} to every request when a user is logged in. */
    static final class UidInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            String uid = SPUtils.getInstance().getString("uid");
            if (!TextUtils.isEmpty(uid) && request.header(HEADER_UID) == null) {
                request = request.newBuilder().header(HEADER_UID, uid).build();
            }
            return chain.proceed(request);
        }
    }
}
