/*
 * An activity registered as a decode callback that ignores every converted bitmap.
 */
package com.bravalia.hindicalender.imageDecrypter;

import android.graphics.Bitmap;
import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity implements ImageDecrypterAsyncTask.IOnImageConvertCallback{

    @Override
    public void onImageConverted(int imgId, String resourceName, Bitmap bitmap) {
    }
}
