/*
 * Creates one Retrofit proxy per API interface from the shared Retrofit, so every API uses the
 * same OkHttp client, uid header, scalars converter and base url. @Singleton keeps a single proxy
 * of each in the application component.
 */
package com.fenbelor.painting.common.config;

import com.fenbelor.painting.home.model.HomeRemoteApi;
import com.fenbelor.painting.main.model.MainRemoteApi;
import com.fenbelor.painting.mine.model.MineRemoteApi;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ApplicationComponent;
import retrofit2.Retrofit;

/** The app's Retrofit APIs, one instance each, built on NetworkModule's Retrofit. */
@Module
@InstallIn(ApplicationComponent.class)
public final class AppModule {

    /**
     * No instances are made: Dagger calls the static provider methods directly.
     */
    private AppModule() {
    }

    @Provides
    @Singleton
    public static MainRemoteApi provideMainRemoteApi(Retrofit retrofit) {
        return retrofit.create(MainRemoteApi.class);
    }

    @Provides
    @Singleton
    public static MineRemoteApi provideMineRemoteApi(Retrofit retrofit) {
        return retrofit.create(MineRemoteApi.class);
    }

    @Provides
    @Singleton
    public static HomeRemoteApi provideHomeRemoteApi(Retrofit retrofit) {
        return retrofit.create(HomeRemoteApi.class);
    }
}
