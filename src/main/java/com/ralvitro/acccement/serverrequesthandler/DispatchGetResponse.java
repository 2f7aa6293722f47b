/*
 * Builds a Retrofit client for each request and hands the chosen call to deliver, which both
 * dispatchers share. Every call sends ApplicationConstants.AUTHORIZATION and the token read from
 * Prefrences. deliver subscribes on the io scheduler and observes on the main thread, so the
 * listener's methods can update views. errorOf turns a reply with a non-2xx status into an
 * ErrorDto.
 */
package com.ralvitro.acccement.serverrequesthandler;

import android.content.Context;

import com.google.gson.Gson;
import com.ralvitro.acccement.common.Prefrences;
import com.ralvitro.acccement.common.UtilityMethods;
import com.ralvitro.acccement.constants.ApplicationConstants;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Action2;
import rx.schedulers.Schedulers;

/**
 * Sends the GET call for a ResponseTypes and answers the listener on the main thread: a 2xx reply
 * to apiSuccess with its body, another status to apiError, a failed call to error. The progress
 * dialog the caller opened is closed in every case.
 */
public class DispatchGetResponse {

    /**
     * For DEALER_EDIT_DETAILS, data must be the dealer code as a String; for BRAND_LIST it is not
     * read, and extra is never read. A type with no case here sends nothing and calls no listener
     * method.
     */
    public static void disptatchRequest(GetDispatchs listener, ResponseTypes type, Object data, Object extra, Context context) {
        GetRequests requests = retrofit().create(GetRequests.class);
        String token = Prefrences.getInstance().getUserToken(context);
        switch (type) {
            case DEALER_EDIT_DETAILS:
                deliver(requests.getDealerDetails(ApplicationConstants.AUTHORIZATION, token, (String) data), type,
                        listener::apiSuccess, listener::apiError, listener::error);
                break;
            case BRAND_LIST:
                deliver(requests.getBrandList(ApplicationConstants.AUTHORIZATION, token), type,
                        listener::apiSuccess, listener::apiError, listener::error);
                break;
        }
    }

    /**
     * A new client is built on every dispatch. Gson converts the bodies, and the RxJava adapter
     * lets each call return an Observable.
     */
    static Retrofit retrofit() {
        return new Retrofit.Builder()
                .baseUrl(ApplicationConstants.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    /**
     * Shared by both dispatchers: runs the call off the main thread and hands its outcome to one of
     * the three callbacks on the main thread.
     */
    static <T> void deliver(Observable<Response<T>> call, final ResponseTypes type, final Action2<Object, ResponseTypes> apiSuccess,
                            final Action1<ErrorDto> apiError, final Action1<String> error) {
        call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Response<T>>() {
                    @Override
                    public void call(Response<T> response) {
                        UtilityMethods.dismissProgressDialog();
                        // isSuccessful covers status codes 200 to 299. A 404 or 500 still arrives
                        // in this callback, not in the throwable one, and goes to apiError.
                        if (response.isSuccessful()) {
                            apiSuccess.call(response.body(), type);
                        } else {
                            apiError.call(errorOf(response));
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        UtilityMethods.dismissProgressDialog();
                        // String.valueOf turns a null message into the text "null", so error never
                        // receives a null argument.
                        error.call(String.valueOf(throwable.getMessage()));
                    }
                });
    }

    /**
     * Falls back step by step. A body that is empty or not JSON leaves a new ErrorDto; a missing
     * message takes the reply's HTTP reason phrase; the status always comes from the reply and
     * overrides any status in the body. For example, a 500 reply with body {"message":"x"} gives
     * status 500 and message x.
     */
    private static ErrorDto errorOf(Response<?> response) {
        ErrorDto errorDto = null;
        try {
            errorDto = new Gson().fromJson(response.errorBody().string(), ErrorDto.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (errorDto == null) {
            errorDto = new ErrorDto();
        }
        if (errorDto.getMessage() == null) {
            errorDto.setMessage(response.message());
        }
        errorDto.setStatus(response.code());
        return errorDto;
    }
}
