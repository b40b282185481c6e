package com.weltedor.hbprojectnet.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;

/**
 * The photo picker of the customer details screen: shows the saved photo there and returns its
 * path as "photo".
 */
public class PhotoTestActicity extends PickPhotoActivity {

    @Override
    protected void afterSavePhoto(String photoName) {
        ContactsDetailsActivity.setImage(BitmapFactory.decodeFile(photoName));
        Intent intent = new Intent();
        intent.putExtra("photo", photoName);
        setResult(RESULT_OK, intent);
        finish();
    }
}
