/*
 * Picks the POST call for the type and sends it through DispatchGetResponse's client builder and
 * deliver, so threading, dialog closing and error mapping work the same as for GET calls.
 */
package com.ralvitro.acccement.serverrequesthandler;

import android.content.Context;

import com.ralvitro.acccement.common.Prefrences;
import com.ralvitro.acccement.constants.ApplicationConstants;
import com.ralvitro.acccement.serverrequesthandler.models.RequestDealerModel;
import com.ralvitro.acccement.serverrequesthandler.models.UploadImageModel;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Sends the POST call for a ResponseTypes; the outcome reaches the listener as
 * DispatchGetResponse describes.
 */
public class DispatchPostResponse {

    public static void disptatchRequest(PostDispatchs listener, ResponseTypes type, Object data, Object extra, Context context) {
        PostRequests requests = DispatchGetResponse.retrofit().create(PostRequests.class);
        String token = Prefrences.getInstance().getUserToken(context);
        switch (type) {
            // ADD_DEALER and EDIT_DEALER both use the addDealer call. They differ only in the
            // RequestDealerModel the caller builds and in the type passed back to apiSuccess.
            case ADD_DEALER:
            case EDIT_DEALER:
                DispatchGetResponse.deliver(requests.addDealer(ApplicationConstants.AUTHORIZATION, token, (RequestDealerModel) data), type,
                        listener::apiSuccess, listener::apiError, listener::error);
                break;
            case UPLOAD_STORE_FRONT:
            case UPLOAD_VISITING_CARD:
                // data must be an UploadImageModel. Its file is sent as the multipart part named
                // file with content type image/jpeg, and its type value is sent alongside it.
                UploadImageModel model = (UploadImageModel) data;
                MultipartBody.Part image = MultipartBody.Part.createFormData("file", model.getFile().getName(),
                        RequestBody.create(MediaType.parse("image/jpeg"), model.getFile()));
                DispatchGetResponse.deliver(requests.uploadFile(ApplicationConstants.AUTHORIZATION, token, image, model.getType()), type,
                        listener::apiSuccess, listener::apiError, listener::error);
                break;
        }
    }
}
