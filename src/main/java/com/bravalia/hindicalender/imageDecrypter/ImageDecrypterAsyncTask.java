/*
 * Reads one asset file as Base64 text on a background thread and decodes it into a Bitmap. The
 * result is handed to an IOnImageConvertCallback on the UI thread, together with the caller's
 * position and the file name. The asset path is basePath, a separator and the file name. A read
 * failure is printed and yields a null bitmap rather than an exception.
 */
package com.bravalia.hindicalender.imageDecrypter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Base64;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;

public class ImageDecrypterAsyncTask extends AsyncTask<Void,Void,Bitmap> {
    private static final String TAG = "ImageConverterAsyntask";
    Context mContext;
    String mFileName;
    String mBasePath;
    IOnImageConvertCallback mCallback;
    int postion;
    /**
     * postion is returned unchanged as imgId, so the receiver can tell which request finished.
     */
    public ImageDecrypterAsyncTask(int postion,String filename,String basePath, Context context, IOnImageConvertCallback callback){
        this.mContext = context;
        this.postion = postion;
        this.mFileName = filename;
        this.mCallback = callback;
        this.mBasePath = basePath;
    }
    @Override
    protected Bitmap doInBackground(Void... objs) {
        BufferedReader br = null;
        Bitmap bitmap = null;
        try {
            String sCurrentLine;

            StringBuilder fileContent = new StringBuilder();
            br = new BufferedReader(new InputStreamReader(
                    mContext.getAssets().open(mBasePath + File.separator + mFileName)));
            // readLine drops line breaks, so joining the lines gives one continuous Base64 string.
            while ((sCurrentLine = br.readLine()) != null) {
                fileContent.append(sCurrentLine);
            }
            bitmap = decodeBitmap(fileContent.toString());
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                // Closing in finally releases the asset stream whether or not reading failed.
                if (br != null) br.close();
            } catch (IOException ex) {
                // ignored
            }
        }
        return bitmap;
    }


    // Decodes the Base64 asset content into a bitmap
    private Bitmap decodeBitmap(String encodedString) {
        // decodeByteArray returns null when the decoded bytes are not an image format it can read.
        byte[] encoded = Base64.decode(encodedString.toString(), Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(encoded, 0, encoded.length);
    }

    /**
     * Writes raw bytes to a file, and try-with-resources closes the stream. Errors are only
     * printed.
     */
    public void writeToFile(byte[] data, File file) {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onPostExecute(Bitmap result) {
        // Runs on the UI thread. result is null after a failed read or decode.
        mCallback.onImageConverted(postion,mFileName,result);
    }

    public interface IOnImageConvertCallback{
        void onImageConverted(int imgId,String resourceName,Bitmap bitmap);
    }
}
