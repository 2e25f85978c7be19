/*
 * Pairs an asset file name with the asset folder that holds it.
 */
package com.bravalia.hindicalender.imageDecrypter;

public class ImageObj {
    public String mResourceName;
    public String mBasePath;
    public ImageObj(String resourceName, String basePath) {
        mResourceName = resourceName;
        mBasePath = basePath;
    }
}
