/*
 * Retrofit declarations of the GET endpoints. Each call returns an RxJava Observable of the raw
 * Retrofit Response, so callers can read the HTTP status and error body, not only the parsed
 * model. Every method sends an Authorization header, and all but the password-recovery call also
 * send a token header.
 */
package com.ralvitro.acccement.serverrequesthandler;

import com.ralvitro.acccement.serverrequesthandler.models.BrandModel;
import com.ralvitro.acccement.serverrequesthandler.models.DealerProfileModel;
import com.ralvitro.acccement.serverrequesthandler.models.FinalDealerModel;
import com.ralvitro.acccement.serverrequesthandler.models.ResponseModel;

import java.util.List;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

import rx.Observable;

public interface GetRequests {


    /**
     * dealerCode is sent as a query parameter.
     */
    @GET("api/dealerProfile")
    Observable<Response<List<FinalDealerModel>>> getDealerDetails(@Header("Authorization") String orgId, @Header("token") String token,@Query("dealerCode") String dealerCode);


    /**
     * Returns one ResponseModel rather than a list, unlike the other token-authenticated calls
     * here.
     */
    @GET("api/getProfile")
    Observable<Response<ResponseModel>> getProfile(@Header("Authorization") String orgId, @Header("token") String token);


    @GET("api/getBrand")
    Observable<Response<List<BrandModel>>> getBrandList(@Header("Authorization") String orgId, @Header("token") String token);


    /**
     * The text goes in the search query parameter, and the reply is parsed as a list of dealer
     * profiles.
     */
    @GET("api/search")
    Observable<Response<List<DealerProfileModel>>> getHistory(@Header("Authorization") String orgId, @Header("token") String token, @Query("search") String search);


    /**
     * This is the only call without the token header. It takes the mobile number as a query
     * parameter.
     */
    @GET("api/forgotPassword")
    Observable<Response<ResponseModel>> forgotPasswrod(@Header("Authorization") String orgId, @Query("mobileNo") String mobno);


}
