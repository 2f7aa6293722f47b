/*
 * Retrofit declarations of the POST endpoints, each returning an RxJava Observable of the raw
 * Response. Login and dealer creation send JSON bodies to the same path. The uploads use multipart
 * bodies and pass the file type as a query parameter.
 */
package com.ralvitro.acccement.serverrequesthandler;

import com.ralvitro.acccement.serverrequesthandler.models.LoginModel;
import com.ralvitro.acccement.serverrequesthandler.models.RequestDealerModel;
import com.ralvitro.acccement.serverrequesthandler.models.ResponseModel;
import com.ralvitro.acccement.serverrequesthandler.models.UploadImageModel;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import rx.Observable;

public interface PostRequests {


    /**
     * Shares the api path with addDealer; only the body type and the missing token header tell the
     * two apart.
     */
    @POST("api")
    Observable<Response<ResponseModel>> loginMe(@Header("Authorization") String orgId, @Body LoginModel loginModel);


    @POST("api")
    Observable<Response<ResponseModel>> addDealer(@Header("Authorization") String orgId, @Header("token") String token, @Body RequestDealerModel dealerModel);


    /**
     * Unlike the other calls here, the token travels as a query parameter, not a header, alongside
     * the scanned barcode.
     */
    @POST("sales/rewardScan")
    Observable<Response<ResponseModel>> verifyProduct(@Header("Authorization") String orgId, @Query("token")  String token, @Query("barcode") String barcode);


    @POST("upload/uploadImage")
    @Multipart
    Observable<Response<UploadImageModel>> uploadFile(@Header("Authorization") String orgId, @Header("token") String token, @Part MultipartBody.Part imageFile, @Query("type") String imgtype);


    /**
     * Overload of uploadFile that targets the multiple-upload path with a single part and an extra
     * data query value.
     */
    @POST("upload/uploadMultiple")
    @Multipart
    Observable<Response<UploadImageModel>> uploadFile(@Header("Authorization") String orgId, @Header("token") String token, @Part MultipartBody.Part imageFile, @Query("type") String imgtype, @Query("data") String multiple);

    /**
     * Retrofit adds each element of the list as its own multipart part, all within one request.
     */
    @Multipart
    @POST("upload/uploadMultiple")
    Observable<Response<UploadImageModel>> uploadMultiple(@Header("Authorization") String orgId, @Header("token") String token, @Part List<MultipartBody.Part> files, @Query("type") String imgtype);



}
