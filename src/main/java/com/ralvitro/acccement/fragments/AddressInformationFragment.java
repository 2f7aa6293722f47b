/*
 * Collects a dealer's address as a firm name, shop number and pincode, plus city, district, state
 * and post office chosen from spinners. The spinners are filled by matching the pincode against
 * ApplicationConstants.locationModels. The saved DealerModel is read from Prefrences in
 * onCreateView, and a new snapshot of the fields is stored when the fragment stops being visible
 * to the user. Store-front and visiting-card images go through a fixed chain: a layout tap,
 * onSelectImageClick, a permission request or the CropImage picker, onActivityResult, an optional
 * storage permission, the crop, a size check and compression. The compressed file is then either
 * uploaded through DispatchPostResponse, with the reply arriving in apiSuccess, or, when offline,
 * only its file name is kept. The host can call validateData to check the form.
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

public class AddressInformationFragment extends Fragment implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, PostDispatchs {
    /**
     * Nothing in this class assigns it; onStart connects it only when it is non-null.
     */
    GoogleApiClient mGoogleApiClient;
    @BindView(R.id.etAccountName) EditText etAccountName;
    @BindView(R.id.etShop) EditText etShop;
    @BindView(R.id.etPincode) EditText etPincode;
    @BindView(R.id.spCity) Spinner spCity;
    @BindView(R.id.spPostOffice) Spinner spPostOffice;
    @BindView(R.id.spState) Spinner spState;
    @BindView(R.id.spDistrict) Spinner spDistrict;
    @BindView(R.id.tvImageAlert) TextView tvImageAlert;
    @BindView(R.id.tvImageAlertStore) TextView tvImageAlertStore;
    @BindView(R.id.ivStoreFront) ImageView ivStoreFront;
    @BindView(R.id.llVisiting) LinearLayout llVisiting;
    @BindView(R.id.ivVisting) ImageView ivVisting;
    @BindView(R.id.llStoreFront) LinearLayout llStoreFront;
    Unbinder unbinder;
    /**
     * Passed to startResolutionForResult, so the location-settings dialog reports back to the
     * activity under this code.
     */
    int REQUEST_PERMISSIONS_LOCATION_SETTINGS_REQUEST_CODE = 1000;
    /**
     * Distinct values for the current pincode, rebuilt on each search; talukList feeds spCity, and
     * validateData reads an empty talukList as no city available.
     */
    HashSet<String> talukList, districtList, stateList, officeList;
    /**
     * Holds the picked image while the storage permission is requested; onRequestPermissionsResult
     * crops it under code 201.
     */
    Uri mCropImageUri;
    /**
     * Set by the two layout click listeners before the picker opens and read when the crop result
     * arrives, so it routes the image to the visiting-card slot (true) or the store-front slot
     * (false).
     */
    boolean isVisitingCardClicked = false;
    /**
     * Loaded in onCreateView; the four adapter setters reselect its city, district, state and post
     * office after each search.
     */
    DealerModel dealerModel;
    /**
     * The *Url fields are what setUserVisibleHint saves: a server path after an upload, or a local
     * file name when the device is offline. The other two are passed as the encodedImage argument
     * to the upload methods.
     */
    String visitingCardImageUrl = "", storeFrontImageUrl = "", visitingCardImage = "", storeFrontImage = "";
    
    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_address, container, false);
        // The @BindView fields stay null until this bind, so the listeners and setText calls below
        // must come after it.
        unbinder = ButterKnife.bind(this, view);
        llStoreFront.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Marks the store-front slot and hides the size alert that the store-front crop
                // branch shows.
                isVisitingCardClicked = false;
                tvImageAlert.setVisibility(View.GONE);
                onSelectImageClick();
            }
        });
        
        llVisiting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Marks the visiting-card slot and hides the size alert that the visiting-card
                // crop branch shows.
                isVisitingCardClicked = true;
                tvImageAlertStore.setVisibility(View.GONE);
                onSelectImageClick();
            }
        });
        // Restores what setUserVisibleHint stored the last time the fragment was hidden.
        dealerModel = Prefrences.getInstance().getAddressInformation(getActivity());
        etShop.setText(dealerModel.getShopNo());
        etPincode.setText(dealerModel.getPincode());
        etAccountName.setText(dealerModel.getAccountName());
        Log.e("ett", dealerModel.getShopImage() + " " + dealerModel.getVisitingCardImage());
        
        // A stored name containing "cro" is read from the app's files dir under images/, and any
        // other name is fetched with Picasso from IMAGE_URL plus the name; for example "shop1.jpg"
        // loads IMAGE_URL + "shop1.jpg".
        if (!TextUtils.isEmpty(dealerModel.getShopImage())) {
            storeFrontImageUrl = dealerModel.getShopImage();
            if (!storeFrontImageUrl.contains("cro")) {
                Picasso.get().load(ApplicationConstants.IMAGE_URL + dealerModel.getShopImage()).into(ivStoreFront); }
            else {
                if (getActivity() != null) {
                    ivStoreFront.setImageURI(Uri.parse(getActivity().getFilesDir() + "/images/" + dealerModel.getShopImage())); } } }
        // Same local-or-server choice as the store-front image above.
        if (!TextUtils.isEmpty(dealerModel.getVisitingCardImage())) {
            visitingCardImageUrl = dealerModel.getVisitingCardImage();
            if (!visitingCardImageUrl.contains("cro")) {
                Picasso.get().load(ApplicationConstants.IMAGE_URL + dealerModel.getVisitingCardImage()).into(ivVisting);
            } else {
                if (getActivity() != null) {
                    ivVisting.setImageURI(Uri.parse(getActivity().getFilesDir() + "/images/" + dealerModel.getVisitingCardImage()));
                }
            }
        }
        
        // Fills the spinners for a saved pincode, and the setters then reselect the saved choices
        // from dealerModel.
        if (!TextUtils.isEmpty(dealerModel.getPincode())) {
            search();
        }
        // Rebuilds the lists when the pincode field loses focus with text in it, so the spinners
        // match the new pincode.
        etPincode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                Log.e("tesing", hasFocus + "");
                if (etPincode != null && hasFocus == false && !TextUtils.isEmpty(etPincode.getText())) {
                    search();
                }
            }
        });
        // Each touch on the city spinner rebuilds every list from the current pincode. Returning
        // false lets the spinner still handle the touch and open.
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
                    search();
                }
                return false;
            }
        });
        etPincode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                Log.e("tesing", view + " " + i);
                // Only the key-down of Enter triggers a search and is consumed; every other key,
                // and the key-up of Enter, returns false so the field handles it normally.
                if ((keyEvent.getAction() == KeyEvent.ACTION_DOWN) &&
                        (i == KeyEvent.KEYCODE_ENTER)) {
                    search();
                    return true;
                }
                return false;
            }
        });
        return view;
    }
    
    @SuppressLint("NewApi")
    public void onSelectImageClick() {
        // Without an attached activity the tap does nothing.
        if (getActivity() != null) {
            if (CropImage.isExplicitCameraPermissionRequired(getActivity())) {
                // Code 2011 is picked up in onRequestPermissionsResult, which opens the picker
                // once the permission is granted.
                requestPermissions(new String[]{Manifest.permission.CAMERA},
                        2011);
            } else {
                CropImage.startPickImageActivity(this);
            }
        }
    }
    
    @Override
    @SuppressLint("NewApi")
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // handle result of pick image chooser
        if (requestCode == CropImage.PICK_IMAGE_CHOOSER_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // CropImage turns the chooser result into one Uri, whether the image came from the
            // camera or from a picker.
            Uri imageUri = CropImage.getPickImageResultUri(getActivity(), data);
            // reading the picked image may need the storage permission first
            if (CropImage.isReadExternalStoragePermissionsRequired(getActivity(), imageUri)) {
                // remember the image and request the storage permission
                mCropImageUri = imageUri;
                requestPermissions(
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                        201);
            } else {
                // no permissions required or already granted, can start crop image activity
                startCropImageActivity(imageUri);
            }
        }
        // handle result of crop image activity
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            // Read before resultCode is checked, so both the success branch and the error branch
            // have it.
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == Activity.RESULT_OK) {
                Uri resultUri = result.getUri();
                Log.e("Ttt", resultUri.getPath() + "");
                
                if (resultUri != null) {
                    if (isVisitingCardClicked) {
                        // Only an image whose getFileSize result is below 5 is used; otherwise the
                        // alert is shown and the previous image and path stay as they were.
                        if (ApplicationConstants.getFileSize(resultUri.toString()) < 5) {
                            tvImageAlertStore.setVisibility(View.GONE);
                            try {
                                
                                File file = new File(resultUri.getPath());
                                // Compresses the cropped file; with a network connection the
                                // compressed file is uploaded and the view updates in apiSuccess.
                                File compressedImageFile = new Compressor(getActivity()).compressToFile(file);
                                Log.e("Tess", compressedImageFile.getPath() + "");
                                if (UtilityMethods.isNetworkAvailable(getActivity())) {
                                    uploadVisitngCard(visitingCardImage, "VisitingCard", compressedImageFile);
                                } else {
                                    // Offline, the cropped image is shown directly and only its
                                    // file name is kept in both the field and dealerModel.
                                    ivVisting.setImageURI(resultUri);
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
                            Log.e("Tesing", ApplicationConstants.getFileSize(resultUri.toString()) + "");
                            tvImageAlert.setVisibility(View.GONE);
                            try {
                                File file = new File(resultUri.getPath());
                                // The store-front path mirrors the visiting-card one, except that
                                // offline it keeps the compressed file's name.
                                File compressedImageFile = new Compressor(getActivity()).compressToFile(file);
                                if (UtilityMethods.isNetworkAvailable(getActivity())) {
                                    uploadStoreFront(storeFrontImage, "StoreFront", compressedImageFile);
                                } else {
                                    ivStoreFront.setImageURI(resultUri);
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
     * Starting the crop with this fragment routes its result back to this onActivityResult under
     * CROP_IMAGE_ACTIVITY_REQUEST_CODE.
     */
    private void startCropImageActivity(Uri imageUri) {
        CropImage.activity(imageUri).start(this.getContext(), this);
    }

    /**
     * Once the permission is granted, goes on where it was asked for: the picker (2011), or the
     * crop of the image picked before the storage request (201).
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // A denial, or an empty result array, does nothing and the flow ends; the user has to tap
        // again.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (requestCode == 2011) {
                CropImage.startPickImageActivity(this);
            } else if (requestCode == 201) {
                startCropImageActivity(mCropImageUri);
            }
        }
    }
    
    /**
     * Builds the upload model, publishes it in the static ApplicationConstants.uploadImageModel,
     * shows a progress dialog and dispatches UPLOAD_STORE_FRONT; the server reply comes back
     * through apiSuccess.
     */
    public void uploadStoreFront(String encodedImage, String type, File file) {
        if (UtilityMethods.isNetworkAvailable(getActivity())) {
            UploadImageModel uploadImageModel = new UploadImageModel();
            uploadImageModel.setEncodedImage(encodedImage);
            uploadImageModel.setType(type);
            uploadImageModel.setFile(file);
            ApplicationConstants.uploadImageModel = uploadImageModel;
            UtilityMethods.showProgressDialog(getActivity(), null, "Please Wait...");
            DispatchPostResponse.disptatchRequest(this, ResponseTypes.UPLOAD_STORE_FRONT, uploadImageModel, null, getActivity());
        } else {
            UtilityMethods.showToast(getActivity(), getResources().getString(R.string.no_internet));
        }
    }
    
    /**
     * Same as uploadStoreFront but with type UPLOAD_VISITING_CARD, and the model is not published
     * to ApplicationConstants.
     */
    public void uploadVisitngCard(String encodedImage, String type, File file) {
        if (UtilityMethods.isNetworkAvailable(getActivity())) {
            UploadImageModel uploadImageModel = new UploadImageModel();
            uploadImageModel.setType(type);
            uploadImageModel.setFile(file);
            UtilityMethods.showProgressDialog(getActivity(), null, "Please Wait...");
            DispatchPostResponse.disptatchRequest(this, ResponseTypes.UPLOAD_VISITING_CARD, uploadImageModel, null, getActivity());
        } else {
            UtilityMethods.showToast(getActivity(), getResources().getString(R.string.no_internet));
        }
    }
    
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls every bound view, which is why apiSuccess, setUserVisibleHint and
        // validateData check their views for null before using them.
        unbinder.unbind();
    }
    
    @Override
    public void onConnected(@Nullable Bundle bundle) {
        
    }
    
    @Override
    public void onConnectionSuspended(int i) {
        
    }
    
    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        
    }
    
    @Override
    public void onStart() {
        super.onStart();
        if (mGoogleApiClient != null) {
            mGoogleApiClient.connect();
        }
    }
    
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // When the fragment is hidden, the form is snapshotted into a new DealerModel and stored
        // in Prefrences, and onCreateView reads it back.
        super.setUserVisibleHint(isVisibleToUser);
        Log.e("Teeee", "" + isVisibleToUser);
        if (!isVisibleToUser) {
            try {
                // The snapshot is saved only when the views are bound and the state spinner has an
                // adapter and a selection. Any exception, such as a null selection in another
                // spinner, is swallowed and nothing is stored.
                if (etShop != null && spState != null && spState.getAdapter() != null && spState.getSelectedItem() != null) {
                    DealerModel dealerInformationModel = new DealerModel();
                    dealerInformationModel.setAccountName(etAccountName.getText().toString());
                    dealerInformationModel.setShopNo(etShop.getText().toString());
                    dealerInformationModel.setCity(spCity.getSelectedItem().toString());
                    dealerInformationModel.setDistrict(spDistrict.getSelectedItem().toString());
                    dealerInformationModel.setState(spState.getSelectedItem().toString());
                    dealerInformationModel.setPincode(etPincode.getText().toString());
                    dealerInformationModel.setPostOffice(spPostOffice.getSelectedItem().toString());
                    // The image paths come from the *Url fields, which hold an upload result or an
                    // offline file name, not from dealerModel.
                    dealerInformationModel.setVisitingCardImage(visitingCardImageUrl);
                    dealerInformationModel.setShopImage(storeFrontImageUrl);
                    Prefrences.getInstance().storeAddressinformation(getActivity(), dealerInformationModel);
                }
            } catch (Exception e) {
            }
        }
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    
    /**
     * Asks for updates every 10000 ms, at fastest every 5000 ms, at high accuracy; it is used only
     * to build the settings check below.
     */
    protected LocationRequest createLocationRequest() {
        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(5000);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        return locationRequest;
    }
    
    /**
     * Asks Play services whether the device's location settings satisfy createLocationRequest. On
     * success it only logs. When resolution is required it shows the system dialog for the
     * activity under code 1000, and when the settings cannot be changed it shows a toast. Other
     * status codes are ignored.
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
                    Log.e("Teee", locationSettingsResponse + "");
                }
            });
            
            task.addOnFailureListener(getActivity(), new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {
                    switch (((ApiException) e).getStatusCode()) {
                        case CommonStatusCodes.RESOLUTION_REQUIRED:
                            try {
                                ResolvableApiException resolvable = (ResolvableApiException) e;
                                resolvable.startResolutionForResult(getActivity(), REQUEST_PERMISSIONS_LOCATION_SETTINGS_REQUEST_CODE);
                            } catch (IntentSender.SendIntentException e1) {
                                e1.printStackTrace();
                            }
                            break;
                        case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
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
     * Collects distinct taluk, district, state and office names from every location row whose
     * PINCODE equals the field text, ignoring case. For example, three rows for one pincode in a
     * single district give one district entry and up to three offices. With no match, all four
     * spinners get empty lists. HashSet order is not defined, so the adapter setters reselect by
     * value, not by position.
     */
    public void search() {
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
        setTalukAdapter(talukList.toArray(new String[talukList.size()]));
        setDistrictAdater(districtList.toArray(new String[districtList.size()]));
        setStateAdapter(stateList.toArray(new String[stateList.size()]));
        setOfficeAdapter(officeList.toArray(new String[officeList.size()]));
    }
    
    /**
     * Replaces the adapter, then selects the entry equal to the saved city, ignoring case. If
     * several entries match, the last one is selected; if none matches, the spinner keeps the
     * adapter's default selection.
     */
    public void setTalukAdapter(String[] stringList) {
        spCity.setAdapter(new CommonHashSetAdapter(getActivity(), stringList));
        if (dealerModel != null) {
            for (int i = 0; i < stringList.length; ++i) {
                if (stringList[i].equalsIgnoreCase(dealerModel.getCity())) {
                    spCity.setSelection(i);
                }
            } }
    }
    
    /**
     * Same reselect-by-value step for the district.
     */
    public void setDistrictAdater(String[] stringList) {
        spDistrict.setAdapter(new CommonHashSetAdapter(getActivity(), stringList));
        if (dealerModel != null) {
            for (int i = 0; i < stringList.length; ++i) {
                if (stringList[i].equalsIgnoreCase(dealerModel.getDistrict())) {
                    spDistrict.setSelection(i);
                }
            } }
    }
    
    /**
     * Same reselect-by-value step for the state.
     */
    public void setStateAdapter(String[] stringList) {
        spState.setAdapter(new CommonHashSetAdapter(getActivity(), stringList));
        if (dealerModel != null) {
            for (int i = 0; i < stringList.length; ++i) {
                if (stringList[i].equalsIgnoreCase(dealerModel.getState())) {
                    spState.setSelection(i);
                }
            } }
    }
    
    /**
     * Same reselect-by-value step for the post office.
     */
    public void setOfficeAdapter(String[] stringList) {
        spPostOffice.setAdapter(new CommonHashSetAdapter(getActivity(), stringList));
        if (dealerModel != null) {
            for (int i = 0; i < stringList.length; ++i) {
                if (stringList[i].equalsIgnoreCase(dealerModel.getPostOffice())) {
                    spPostOffice.setSelection(i);
                }
            } }
    }
    
    @Override
    public void apiSuccess(Object response, ResponseTypes responsetype) {
        // The response is cast to UploadImageModel, and its image URL becomes the path that
        // setUserVisibleHint saves. The image view is reloaded from the server only if the view is
        // still bound.
        switch (responsetype) {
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
    public void error(String error) {
    
    }
    
    /**
     * Returns true without checking anything when the views are unbound. Otherwise it checks the
     * firm name, shop number and pincode, then whether the pincode matched any city, then that
     * each spinner has an adapter. The first failure shows a field error or a toast and returns
     * false. talukList is null until the first search, so that check is skipped and the spinner
     * adapter checks decide instead.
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
            if (talukList != null) {
                if (talukList.size() == 0) {
                    UtilityMethods.showToast(getActivity(), "Select City");
                    return false;
                }
            }
            if (spCity.getAdapter() == null) {
                if (spCity.getSelectedItem() == null) {
                    UtilityMethods.showToast(getActivity(), "Select City");
                    return false;
                } else {
                    UtilityMethods.showToast(getActivity(), "Select City");
                    return false;
                }
            }
            if (spDistrict.getAdapter() == null) {
                if (spDistrict.getSelectedItem() == null) {
                    UtilityMethods.showToast(getActivity(), "Select District");
                    return false;
                } else {
                    UtilityMethods.showToast(getActivity(), "Select District");
                    return false;
                }
            }
            if (spPostOffice.getAdapter() == null) {
                if (spPostOffice.getSelectedItem() == null) {
                    UtilityMethods.showToast(getActivity(), "Select Post Office");
                    return false;
                } else {
                    UtilityMethods.showToast(getActivity(), "Select Post Office");
                    return false;
                }
            }
            if (spState.getAdapter() == null) {
                if (spState.getSelectedItem() == null) {
                    UtilityMethods.showToast(getActivity(), "Select State");
                    return false;
                } else {
                    UtilityMethods.showToast(getActivity(), "Select State");
                    return false;
                }
            }
            return true;
        }
        return true;
    }
}
