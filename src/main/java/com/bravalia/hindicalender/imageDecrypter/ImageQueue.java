/*
 * Starts one ImageDecrypterAsyncTask for every ImageObj in the list, with no cache and no check
 * for repeats, so each call decodes every image again. Results arrive through the given callback.
 * The two methods do the same work.
 */
package com.bravalia.hindicalender.imageDecrypter;

import android.content.Context;

import java.util.ArrayList;

public class ImageQueue {

    private ArrayList<ImageObj> mImageList;
    private ImageDecrypterAsyncTask.IOnImageConvertCallback mCallback;
    private Context mContext;
    public ImageQueue(ArrayList<ImageObj> imageList, ImageDecrypterAsyncTask.IOnImageConvertCallback callback, Context context){
        this.mImageList = imageList;
        this.mCallback = callback;
        this.mContext = context;
    }

    public void loadAllImage(){
        // Positions are 1-based because the counter is incremented before each task is created.
        int position = 0;
        for (ImageObj item : mImageList){
            position++;
            ImageDecrypterAsyncTask imageDecrypterAsyncTask = new ImageDecrypterAsyncTask(position, item.mResourceName,item.mBasePath,mContext,mCallback);
            imageDecrypterAsyncTask.execute();
        }
    }

    public void encryptAllImages(){
        // The same 1-based numbering and task creation as loadAllImage.
        int position = 0;
        for (ImageObj i : mImageList){
            position++;
            ImageDecrypterAsyncTask imageDecrypterAsyncTask = new ImageDecrypterAsyncTask(position, i.mResourceName,i.mBasePath,mContext,mCallback);
            imageDecrypterAsyncTask.execute();
        }
    }
}
