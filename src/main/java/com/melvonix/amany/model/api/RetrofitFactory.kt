package com.melvonix.amany.model.api

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitFactory {

    /**
     * The system property that names the content server's base URL; without it the server is
     * looked for on this machine.
     */
    const val BASE_URL_PROPERTY = "maps.api.url"
    private const val DEFAULT_BASE_URL = "http://localhost:8080/"

    fun createApiServer(): ApiServer = Retrofit.Builder()
        .baseUrl(System.getProperty(BASE_URL_PROPERTY) ?: DEFAULT_BASE_URL)
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()
        .create(ApiServer::class.java)
}
