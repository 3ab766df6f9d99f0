package com.melvonix.amany.model.api

import com.melvonix.amany.model.entities.Maps
import com.melvonix.amany.model.entities.MapsUtils
import io.reactivex.Single
import retrofit2.http.GET

/**
 * The content server's API; paths are relative to the base URL that RetrofitFactory sets.
 */
interface ApiServer {

    @GET("maps")
    fun fetchMaps(): Single<Maps>

    @GET("utils")
    fun fetchMapsUtils(): Single<MapsUtils>
}
