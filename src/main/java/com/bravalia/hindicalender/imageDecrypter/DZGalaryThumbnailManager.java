/*
 * Keeps decoded bitmaps in a memory-bounded LRU cache keyed by resource name. For each name that
 * is neither cached nor already requested, it starts an ImageDecrypterAsyncTask. The task calls
 * back into onImageConverted, which caches the bitmap, clears the pending mark and forwards the
 * result to the outside callback. Callers get null from getBitmapForDrawable until the decode
 * finishes, and must wait for that callback.
 */
package com.bravalia.hindicalender.imageDecrypter;

import android.content.Context;
import android.graphics.Bitmap;
import androidx.collection.LruCache;

import java.util.ArrayList;

public class DZGalaryThumbnailManager implements ImageDecrypterAsyncTask.IOnImageConvertCallback {
    private static final String TAG = "DZGalaryThumbnailManager";
    private static final boolean VERBOSE = false;
    /**
     * Names with a decode in flight, used so the same name never starts a second task while one is
     * pending.
     */
    private ArrayList<String> mThumbnaiRequest;
    private ArrayList<Integer> imageKeys;
    private final LruCache<String, Bitmap> mThumbnailHashMap;
    private ImageDecrypterAsyncTask.IOnImageConvertCallback mCallback;
    private Context mContext;

    /**
     * Initialize the cache, providing all parameters.
     *
     * @param callback callback
     * @param context  context
     */
    public DZGalaryThumbnailManager(ImageDecrypterAsyncTask.IOnImageConvertCallback callback, Context context) {
        super();
        mCallback = callback;
        mContext = context;
        // Maximum memory of the device in kilobytes
        final int memClazz = (int) (Runtime.getRuntime().maxMemory() / 1024);
        // The budget is one eighth of the max heap in KB, and sizeOf also reports KB, so the units
        // match. For example, a 256 MB heap gives 262144 KB, and 262144 / 8 = 32768 KB of bitmaps.
        mThumbnailHashMap = new LruCache<String, Bitmap>(memClazz / 8) {
            @Override
            protected int sizeOf(String key, Bitmap bitmap) {
                return bitmap.getRowBytes() * bitmap.getHeight() / 1024;
            }
        };
        mThumbnaiRequest = new ArrayList<>();
        imageKeys = new ArrayList<>();
    }


    /**
     * @param position    position
     * @param imageObject imageObject
     * @return {@link Bitmap}
     */
    public Bitmap getBitmapForDrawable(int position, ImageObj imageObject) {
        // Returns the cached bitmap or null. On a miss it queues one decode per name, and the
        // result arrives later through onImageConverted.
        Bitmap bitmap = mThumbnailHashMap.get(imageObject.mResourceName);
        if (bitmap==null && !mThumbnaiRequest.contains(imageObject.mResourceName)) {
            mThumbnaiRequest.add(imageObject.mResourceName);
            ImageDecrypterAsyncTask imageDecrypterAsyncTask = new ImageDecrypterAsyncTask(position,imageObject.mResourceName, imageObject.mBasePath, mContext, this);
            imageDecrypterAsyncTask.execute();
        }
        return bitmap;
    }

    /**
     *
     * @param imageObjects imageObjects
     */
    public void encryptAllImages(ArrayList<ImageObj> imageObjects) {
        // Positions start at 1 because the counter is incremented before each call. Each position
        // becomes the imgId passed to the callback.
        int position=0;
        for (ImageObj item : imageObjects){
            position++;
            getBitmapForDrawable(position,item);
        }
    }

    @Override
    public void onImageConverted(int imgId, String resourceName, Bitmap bitmap) {
        // A null bitmap leaves the name in mThumbnaiRequest, so later calls for that name start no
        // new decode.
        if (bitmap!=null) {
            mThumbnailHashMap.put(resourceName, bitmap);
            mThumbnaiRequest.remove(resourceName);
        }
        // Null results are forwarded too, so the outer callback has to cope with a failed decode.
        if (mCallback!=null) {
            mCallback.onImageConverted(imgId, resourceName, bitmap);
            imageKeys.add(imgId);
        }
    }


}
