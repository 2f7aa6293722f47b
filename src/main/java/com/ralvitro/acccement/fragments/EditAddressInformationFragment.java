/*
 * Lets the user edit a dealer's address. The form starts from the draft kept by Prefrences. The
 * pincode fills the city, district, state and post office spinners from
 * ApplicationConstants.locationModels. Two picture slots, store front and visiting card, take an
 * image through pick, crop, compress and then upload, or a local save when offline. A slot click
 * leads to onSelectImageClick, then the permission callback, then onActivityResult, and the upload
 * reply comes back in apiSuccess. When the page is hidden, setUserVisibleHint writes the form back
 * to Prefrences, and validateData reports the first missing field.
 */
package com.ralvitro.acccement.fragments;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.ralvitro.acccement.R;
import com.ralvitro.acccement.adapters.CommonHashSetAdapter;
import com.ralvitro.acccement.common.Compressor;
import com.ralvitro.acccement.common.Prefrences;
import com.ralvitro.acccement.common.UtilityMethods;
import com.ralvitro.acccement.constants.ApplicationConstants;
import com.ralvitro.acccement.cropper.CropImage;
import com.ralvitro.acccement.serverrequesthandler.DispatchPostResponse;
import com.ralvitro.acccement.serverrequesthandler.ErrorDto;
import com.ralvitro.acccement.serverrequesthandler.PostDispatchs;
import com.ralvitro.acccement.serverrequesthandler.ResponseTypes;
import com.ralvitro.acccement.serverrequesthandler.models.DealerModel;
import com.ralvitro.acccement.serverrequesthandler.models.LocationModel;
import com.ralvitro.acccement.serverrequesthandler.models.UploadImageModel;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.IOException;
import java.util.HashSet;

/**
 * Serves as its own Play services connection callbacks, and as the PostDispatchs receiver that
 * gets the image upload replies.
 */
public class EditAddressInformationFragment extends Fragment implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, PostDispatchs {

    @BindView(R.id.etAccountName)
    EditText etAccountName;
    @BindView(R.id.etShop)
    EditText etShop;
    @BindView(R.id.etPincode)
    EditText etPincode;
    @BindView(R.id.spCity)
    Spinner spCity;
    @BindView(R.id.spDistrict)
    Spinner spDistrict;
    @BindView(R.id.spPostOffice)
    Spinner spPostOffice;
    @BindView(R.id.spState)
    Spinner spState;
    /**
     * Set by ButterKnife.bind in onCreateView. onDestroyView's unbind nulls every bound view,
     * which is why the listeners and reply callbacks check views for null.
     */
    Unbinder unbinder;
    GoogleApiClient mGoogleApiClient;
    /**
     * Request code handed to startResolutionForResult when the location-settings dialog is shown.
     */
    int REQUEST_PERMISSIONS_LOCATION_SETTINGS_REQUEST_CODE = 1000;
    @BindView(R.id.ivStoreFront)
    ImageView ivStoreFront;
    @BindView(R.id.tvImageAlert)
    TextView tvImageAlert;
    @BindView(R.id.llStoreFront)
    LinearLayout llStoreFront;
    @BindView(R.id.ivVisting)
    ImageView ivVisting;
    @BindView(R.id.tvImageAlertStore)
    TextView tvImageAlertStore;
    @BindView(R.id.llVisiting)
    LinearLayout llVisiting;
    /**
     * Holds the image picked before the storage permission request, so onRequestPermissionsResult
     * can crop it once request 201 is granted.
     */
    Uri mCropImageUri;
    /**
     * Tells which slot the next crop result fills: true for the visiting card, false for the store
     * front. Each click listener sets it before opening the picker.
     */
    boolean isVisitingCardClicked = false;
    /**
     * These are the image names that setUserVisibleHint saves: either the server name from
     * apiSuccess, or the local file name recorded while offline.
     */
    String visitingCardImageUrl = "";
    String storeFrontImageUrl = "";

    /**
     * Distinct names found for the current pincode by search. validateData treats an empty
     * talukList as no city found.
     */
    HashSet<String> stateList;
    HashSet<String> officeList;
    HashSet<String> talukList;
    HashSet<String> districtList;
    /**
     * Passed as the encoded-image argument of the two uploads; the image itself travels as the
     * File.
     */
    String visitingCardImage = "";
    String storeFrontImage = "";
    /**
     * Draft loaded in onCreateView. Its city, district, state and post office decide the spinner
     * selections each time search rebuilds the lists.
     */
    DealerModel dealerModel;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_address, container, false);
        // Binding must come first, since every view field below is null until it is done.
        unbinder = ButterKnife.bind(this, view);

        // Each slot hides its own size alert and marks itself active before opening the picker, so
        // the crop result lands in the right image.
        llStoreFront.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isVisitingCardClicked = false;
                tvImageAlert.setVisibility(View.GONE);
                onSelectImageClick();
            }
        });

        llVisiting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isVisitingCardClicked = true;
                tvImageAlertStore.setVisibility(View.GONE);
                onSelectImageClick();
            }
        });
        dealerModel = Prefrences.getInstance().getEditAddressInformation(getActivity());
        etShop.setText(dealerModel.getShopNo());
        Log.e("image", dealerModel.getShopImage() + " " + dealerModel.getVisitingCardImage());
        etPincode.setText(dealerModel.getPincode());
        etAccountName.setText(dealerModel.getAccountName());

        // Names containing "cro" are images kept in the app's files directory; others are loaded from the server
        if (!TextUtils.isEmpty(dealerModel.getShopImage())) {
            // The stored name is kept, so leaving the page without picking a new image saves the
            // same name again.
            storeFrontImageUrl = dealerModel.getShopImage();
            if (!storeFrontImageUrl.contains("cro"))
                Picasso.get().load(ApplicationConstants.IMAGE_URL + dealerModel.getShopImage()).into(ivStoreFront);
            else {
                if (getActivity() != null)
                    ivStoreFront.setImageURI(Uri.parse(getActivity().getFilesDir() + "/images/" + dealerModel.getShopImage()));
            }
        }
        if (!TextUtils.isEmpty(dealerModel.getVisitingCardImage())) {
            visitingCardImageUrl = dealerModel.getVisitingCardImage();
            if (!visitingCardImageUrl.contains("cro"))
                Picasso.get().load(ApplicationConstants.IMAGE_URL + dealerModel.getVisitingCardImage()).into(ivVisting);
            else {
                if (getActivity() != null)
                    ivVisting.setImageURI(Uri.parse(getActivity().getFilesDir() + "/images/" + dealerModel.getVisitingCardImage()));
            }
        }
        // A saved pincode rebuilds the spinners at once, so the saved city, district, state and
        // post office show as selected.
        if (!TextUtils.isEmpty(dealerModel.getPincode()))
            search();
        // Searches only when the pincode field loses focus. The null check covers the
        // field being cleared by unbind.
        etPincode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                Log.e("tesing", hasFocus + "");
                if (etPincode != null && !hasFocus) {
                    if (!TextUtils.isEmpty(etPincode.getText())) {
                        search();
                    }

                }
            }
        });
        // Touching the city spinner reruns search for the typed pincode. Returning false lets the
        // spinner still open its list.
        spCity.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                Log.e("tesing", "caaa");

                if (etPincode != null && !TextUtils.isEmpty(etPincode.getText())) {
                    // The current choices are reselected when the lists are rebuilt.
                    if (spCity.getSelectedItem() != null) {
                        dealerModel.setCity(spCity.getSelectedItem().toString());
                        dealerModel.setDistrict(spDistrict.getSelectedItem().toString());
                        dealerModel.setState(spState.getSelectedItem().toString());
                        dealerModel.setPostOffice(spPostOffice.getSelectedItem().toString());
                    }
                    // The search runs even when no selection exists yet, so the lists always
                    // follow the pincode now in the field.
                    search();
                }
                return false;
            }
        });
        etPincode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                Log.e("tesing", view + " " + i);

                // Enter on key-down runs the search and consumes the key. Key-up and all other
                // keys return false, so typing is not blocked.
                if ((keyEvent.getAction() == KeyEvent.ACTION_DOWN) && (i == KeyEvent.KEYCODE_ENTER)) {
                    search();
                    return true;
                }
                return false;
            }
        });
        return view;
    }

    /**
     * Asks for the camera permission (request 2011) when the crop library requires it, and
     * otherwise opens the picker straight away. The granted case resumes in
     * onRequestPermissionsResult. Does nothing while the fragment is detached.
     */
    @SuppressLint("NewApi")
    public void onSelectImageClick() {
        if (getActivity() != null)
            if (CropImage.isExplicitCameraPermissionRequired(getActivity())) {
                requestPermissions(new String[]{Manifest.permission.CAMERA}, 2011);
            } else {
                CropImage.startPickImageActivity(this);
            }
    }


    /**
     * Handles the picker result by cropping, first asking for storage permission (request 201) if
     * the crop library requires it. Handles the crop result by checking its size, compressing it,
     * and then uploading it or, offline, showing it locally with its name recorded for the draft.
     */
    @SuppressLint("NewApi")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == CropImage.PICK_IMAGE_CHOOSER_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            Uri imageUri = CropImage.getPickImageResultUri(getActivity(), data);
            if (CropImage.isReadExternalStoragePermissionsRequired(getActivity(), imageUri)) {
                mCropImageUri = imageUri;
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 201);
            } else {
                startCropImageActivity(imageUri);
            }
        }
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == Activity.RESULT_OK) {
                Uri resultUri = result.getUri();
                if (resultUri != null) {
                    File compressedImageFile;
                    if (isVisitingCardClicked) {
                        // The image is taken only when getFileSize returns less than 5. Otherwise
                        // this slot's alert is shown and nothing else changes.
                        if (ApplicationConstants.getFileSize(resultUri.toString()) < 5) {
                            tvImageAlertStore.setVisibility(View.GONE);
                            try {
                                File file = new File(resultUri.getPath());
                                compressedImageFile = new Compressor(getActivity()).compressToFile(file);
                                Log.e("Tess", compressedImageFile.getPath() + "");
                                // With a connection, the compressed file is uploaded and the
                                // picture is refreshed in apiSuccess. Without one, the cropped
                                // image is shown from its URI.
                                if (UtilityMethods.isNetworkAvailable(getActivity())) {
                                    uploadVisitngCard(visitingCardImage, "VisitingCard", compressedImageFile);
                                } else {
                                    ivVisting.setImageURI(resultUri);
                                    // Offline, the visiting card records the cropped file's name
                                    // for the draft.
                                    visitingCardImageUrl = file.getName();
                                    dealerModel.setVisitingCardImage(file.getName());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            tvImageAlertStore.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (ApplicationConstants.getFileSize(resultUri.toString()) < 5) {
                            try {
                                File file = new File(resultUri.getPath());
                                compressedImageFile = new Compressor(getActivity()).compressToFile(file);
                                if (UtilityMethods.isNetworkAvailable(getActivity())) {
                                    uploadStoreFront(storeFrontImage, "StoreFront", compressedImageFile);
                                } else {
                                    ivStoreFront.setImageURI(resultUri);
                                    // Offline, the store front records the compressed file's name
                                    // for the draft.
                                    storeFrontImageUrl = compressedImageFile.getName();
                                    dealerModel.setShopImage(compressedImageFile.getName());
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        } else {
                            tvImageAlert.setVisibility(View.VISIBLE);
                        }
                    }

                }
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                result.getError();
            }
        }
    }


    /**
     * Passes this fragment as the result target, so the crop comes back to onActivityResult under
     * CROP_IMAGE_ACTIVITY_REQUEST_CODE.
     */
    private void startCropImageActivity(Uri imageUri) {
        CropImage.activity(imageUri).start(getContext(), this);
    }

    /**
     * Once the permission is granted, goes on where it was asked for: the picker (2011), or the
     * crop of the image picked before the storage request (201).
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // If the request is denied, or ends with an empty result array, nothing resumes and the
        // user has to tap the slot again.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (requestCode == 2011) {
                CropImage.startPickImageActivity(this);
            } else if (requestCode == 201) {
                startCropImageActivity(mCropImageUri);
            }
        }
    }


    /**
     * Packs the file, type and encoded string into an UploadImageModel and posts it under
     * UPLOAD_STORE_FRONT while a progress dialog shows. It rechecks the network itself, so it can
     * be called without the caller's check.
     */
    public void uploadStoreFront(String encodedImage, String type, File file) {
        if (UtilityMethods.isNetworkAvailable(getActivity())) {
            UploadImageModel imageModel = new UploadImageModel();
            imageModel.setEncodedImage(encodedImage);
            imageModel.setType(type);
            imageModel.setFile(file);
            UtilityMethods.showProgressDialog(getActivity(), null, "Please Wait...");
            DispatchPostResponse.disptatchRequest(this, ResponseTypes.UPLOAD_STORE_FRONT, imageModel, null, getActivity());
        } else {
            UtilityMethods.showToast(getActivity(), getResources().getString(R.string.no_internet));

        }
    }

    /**
     * Works like uploadStoreFront but is tagged UPLOAD_VISITING_CARD, so apiSuccess updates the
     * card slot.
     */
    public void uploadVisitngCard(String encodedImage, String type, File file) {
        if (UtilityMethods.isNetworkAvailable(getActivity())) {
            UploadImageModel imageModel = new UploadImageModel();
            imageModel.setEncodedImage(encodedImage);
            imageModel.setType(type);
            imageModel.setFile(file);
            UtilityMethods.showProgressDialog(getActivity(), null, "Please Wait...");
            DispatchPostResponse.disptatchRequest(this, ResponseTypes.UPLOAD_VISITING_CARD, imageModel, null, getActivity());

        } else {
            UtilityMethods.showToast(getActivity(), getResources().getString(R.string.no_internet));

        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, every bound view field is null. Listeners and reply callbacks that run later
        // test for that before touching a view.
        unbinder.unbind();
    }


    @Override
    public void onStart() {
        super.onStart();
        // Connects only when a client has been set; with none, starting the fragment does nothing
        // here.
        if (mGoogleApiClient != null) {
            mGoogleApiClient.connect();
        }
    }

    /**
     * No action on connect, suspend or connection failure.
     */
    @Override
    public void onConnected(@Nullable Bundle bundle) {

    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    /**
     * When the page is hidden, the form is copied into a fresh DealerModel and stored through
     * Prefrences, so onCreateView restores it next time. Any exception is logged and the save is
     * skipped, for example a spinner with no selected item.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {
            try {
                // A null etShop means the views are not bound. spState gets an adapter only after
                // search has run, so nothing is saved before a pincode lookup.
                if (etShop != null && spState != null) {
                    if (spState.getAdapter() != null && spState.getSelectedItem() != null) {

                        DealerModel dealerInformationModel = new DealerModel();
                        dealerInformationModel.setAccountName(etAccountName.getText().toString());
                        dealerInformationModel.setShopNo(etShop.getText().toString());
                        dealerInformationModel.setCity(spCity.getSelectedItem().toString());
                        dealerInformationModel.setDistrict(spDistrict.getSelectedItem().toString());
                        dealerInformationModel.setState(spState.getSelectedItem().toString());
                        dealerInformationModel.setPincode(etPincode.getText().toString());
                        dealerInformationModel.setPostOffice(spPostOffice.getSelectedItem().toString());
                        Log.e("Tesst", visitingCardImageUrl + " " + storeFrontImageUrl);
                        // The image fields come from the URL fields, not from dealerModel. That
                        // way a name set by apiSuccess or by the offline branch is the one saved.
                        dealerInformationModel.setVisitingCardImage(visitingCardImageUrl);
                        dealerInformationModel.setShopImage(storeFrontImageUrl);
                        Prefrences.getInstance().storeEditAddressinformation(getActivity(), dealerInformationModel);
                    }
                }
            } catch (Exception e) {
                Log.e("teee", e + "");
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Asks for high-accuracy updates every 10 s (10 * 1000 ms), never faster than every 5 s. In
     * this class it only describes the needs for the settings check.
     */
    protected LocationRequest createLocationRequest() {
        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setInterval(10 * 1000);
        locationRequest.setFastestInterval(5 * 1000);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        return locationRequest;
    }


    /**
     * Asks Play services whether the device's location settings meet createLocationRequest.
     * Success only logs. A resolvable failure shows the system dialog with request code 1000, and
     * an unavailable change shows a toast. Other status codes do nothing.
     */
    public void checkForLocationSettings() {
        try {
            LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                    .addLocationRequest(createLocationRequest());

            SettingsClient client = LocationServices.getSettingsClient(getActivity());
            Task<LocationSettingsResponse> task = client.checkLocationSettings(builder.build());
            task.addOnSuccessListener(getActivity(), new OnSuccessListener<LocationSettingsResponse>() {
                @Override
                public void onSuccess(LocationSettingsResponse locationSettingsResponse) {
                    Log.e("Teee", "" + locationSettingsResponse);
                    // All location settings are satisfied.
                }
            });
            task.addOnFailureListener(getActivity(), new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {
                    switch (((ApiException) e).getStatusCode()) {
                        case CommonStatusCodes.RESOLUTION_REQUIRED:
                            // Location settings are not satisfied, but this can be fixed
                            // by showing the user a dialog.
                            try {
                                // Show the dialog by calling startResolutionForResult().
                                ResolvableApiException resolvable = (ResolvableApiException) e;
                                resolvable.startResolutionForResult(getActivity(), REQUEST_PERMISSIONS_LOCATION_SETTINGS_REQUEST_CODE);
                            } catch (IntentSender.SendIntentException sendEx) {
                                sendEx.printStackTrace();
                            }
                            break;
                        case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                            // Location settings are not satisfied. However, we have no way to fix the
                            // settings so we won't show the dialog.
                            Toast.makeText(getActivity(), "Setting change is not available.Try in another device.", Toast.LENGTH_LONG).show();
                            break;
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Scans the full location list for entries whose PINCODE equals the field text, ignoring case,
     * and collects distinct taluk, district, state and office names. It then rebuilds all four
     * spinners. For example, a pincode with three post offices in one taluk gives one city, one
     * district, one state and three offices. A pincode with no match gives empty lists.
     */
    public void search() {
        // Fresh sets on each call keep results from an earlier pincode out of the new lists.
        talukList = new HashSet<>();
        districtList = new HashSet<>();
        stateList = new HashSet<>();
        officeList = new HashSet<>();
        for (LocationModel locationModel : ApplicationConstants.locationModels) {
            if (locationModel.getPINCODE().equalsIgnoreCase(etPincode.getText().toString())) {
                talukList.add(locationModel.getTaluk());
                districtList.add(locationModel.getDistrictname());
                stateList.add(locationModel.getStatename());
                officeList.add(locationModel.getOfficename());
            }
        }
        // The spinner order follows HashSet iteration, so positions are not stable from one run to
        // the next. The setters therefore select by name, not by index.
        setTalukAdapter(talukList.toArray(new String[talukList.size()]));
        setDistrictAdater(districtList.toArray(new String[districtList.size()]));
        setStateAdapter(stateList.toArray(new String[stateList.size()]));
        setOfficeAdapter(officeList.toArray(new String[officeList.size()]));
    }


    /**
     * Fills the city spinner with taluk names and selects the one equal to dealerModel's city,
     * ignoring case. If several items match that way, the last one wins. With no match, the
     * spinner keeps its default first item.
     */
    public void setTalukAdapter(String[] items) {
        spCity.setAdapter(new CommonHashSetAdapter(getActivity(), items));
        if (dealerModel != null) {
            for (int i = 0; i < items.length; i++) {
                if (items[i].equalsIgnoreCase(dealerModel.getCity())) {
                    spCity.setSelection(i);
                }
            }
        }
    }

    /**
     * Same selection rule as setTalukAdapter, matched against dealerModel's district.
     */
    public void setDistrictAdater(String[] items) {
        spDistrict.setAdapter(new CommonHashSetAdapter(getActivity(), items));
        if (dealerModel != null) {
            for (int i = 0; i < items.length; i++) {
                if (items[i].equalsIgnoreCase(dealerModel.getDistrict())) {
                    spDistrict.setSelection(i);
                }
            }
        }
    }


    /**
     * Same selection rule, matched against dealerModel's state.
     */
    public void setStateAdapter(String[] items) {
        spState.setAdapter(new CommonHashSetAdapter(getActivity(), items));
        if (dealerModel != null) {
            for (int i = 0; i < items.length; i++) {
                if (items[i].equalsIgnoreCase(dealerModel.getState())) {
                    spState.setSelection(i);
                }
            }
        }
    }

    /**
     * Same selection rule, matched against dealerModel's post office.
     */
    public void setOfficeAdapter(String[] items) {
        spPostOffice.setAdapter(new CommonHashSetAdapter(getActivity(), items));
        if (dealerModel != null) {
            for (int i = 0; i < items.length; i++) {
                if (items[i].equalsIgnoreCase(dealerModel.getPostOffice())) {
                    spPostOffice.setSelection(i);
                }
            }
        }
    }


    /**
     * Records the server's image name for the slot that the response type names. It loads that
     * name from IMAGE_URL into the image view only if the view is still bound. The recorded name
     * is what setUserVisibleHint later saves.
     */
    @Override
    public void apiSuccess(Object response, ResponseTypes responseType) {

        switch (responseType) {
            case UPLOAD_STORE_FRONT:
                storeFrontImageUrl = ((UploadImageModel) response).getImageUrl();
                UtilityMethods.showToast(getActivity(), "Uploaded Successfully");
                if (ivStoreFront != null) {
                    Picasso.get().load(ApplicationConstants.IMAGE_URL + storeFrontImageUrl).into(ivStoreFront);
                }
                break;
            case UPLOAD_VISITING_CARD:
                visitingCardImageUrl = ((UploadImageModel) response).getImageUrl();
                UtilityMethods.showToast(getActivity(), "Uploaded Successfully");
                if (ivVisting != null) {
                    Picasso.get().load(ApplicationConstants.IMAGE_URL + visitingCardImageUrl).into(ivVisting);
                }
                break;
        }
    }

    @Override
    public void apiError(ErrorDto errorDto) {

    }

    @Override
    public void error(String message) {

    }


    /**
     * Checks the account name, shop number and pincode, then that a search found cities and that
     * each spinner has an adapter. It stops at the first gap, marks the field or shows a toast,
     * and returns false. When the views are unbound it returns true without checking anything.
     */
    public boolean validateData() {
        if (etAccountName != null) {
            if (TextUtils.isEmpty(etAccountName.getText())) {
                etAccountName.setError("Enter Firm Name");
                return false;
            }
            if (TextUtils.isEmpty(etShop.getText())) {
                etShop.setError("Enter Shop No.");
                return false;
            }
            if (TextUtils.isEmpty(etPincode.getText())) {
                etPincode.setError("Enter Pincode");
                return false;
            }
            // talukList is null before any search; that case passes here and is caught by the city
            // adapter check just below.
            if (talukList != null && talukList.size() == 0) {
                UtilityMethods.showToast(getActivity(), "Select City");
                return false;

            }
            if (spCity.getAdapter() == null) {
                UtilityMethods.showToast(getActivity(), "Select City");
                return false;
            }
            if (spDistrict.getAdapter() == null) {
                UtilityMethods.showToast(getActivity(), "Select District");
                return false;
            }
            if (spPostOffice.getAdapter() == null) {
                UtilityMethods.showToast(getActivity(), "Select Post Office");
                return false;
            }
            if (spState.getAdapter() == null) {
                UtilityMethods.showToast(getActivity(), "Select State");
                return false;
            }
            return true;
        }
        return true;
    }
}
