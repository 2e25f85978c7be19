/*
 * Holds the user's profile fields under the names used as JSON keys. The same object is the body
 * sent to the user-check endpoint and the copy that Utils stores and reloads. Many fields have
 * only setters, so they are filled to be sent and stored, not read back through this class. Boxed
 * fields such as loginType, isVerified and isBanned can be null when never set or not sent, while
 * the primitive vipUser and checkuser default to false.
 */
package com.bravalia.hindicalender.account.rest.user;

import java.io.Serializable;

/** The signed-in user's profile, as the server keeps it and the app stores it ("profileobj"). */
public class UserBeeen implements Serializable {

    private String userId;
    private String userName;
    private String firstName;
    private String lastName;
    private String userEmail;
    private String userMob;
    private String imageURL;
    private String language;
    private String country;
    private String city;
    /**
     * Location must stay Serializable too, or Java serialization of a UserBeeen fails with
     * NotSerializableException.
     */
    private Location location;
    private String facebookId;
    private String deviceId;
    private String androidVersion;
    private String iOSVersion;
    private String appVersion;
    private String pushNotificationId;
    private String joinDate;
    /**
     * Boxed so it can stay null. The default Gson used in Utils leaves a null field out of the
     * JSON instead of writing 0.
     */
    private Integer loginType;
    private boolean vipUser;
    private Boolean isVerified;
    private Boolean isBanned;
    private Boolean isPrivateProfile;
    /**
     * Primitive, so it is false unless set, and it is always written into the JSON, unlike the
     * boxed fields.
     */
    private boolean checkuser;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    public void setUserMob(String userMob) {
        this.userMob = userMob;
    }

    public String getImageURL() {
        return imageURL;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public Location getLocation() {
        return location;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public void setFacebookId(String facebookId) {
        this.facebookId = facebookId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setAndroidVersion(String androidVersion) {
        this.androidVersion = androidVersion;
    }

    public void setIOSVersion(String iOSVersion) {
        this.iOSVersion = iOSVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setPushNotificationId(String pushNotificationId) {
        this.pushNotificationId = pushNotificationId;
    }

    public void setJoinDate(String joinDate) {
        this.joinDate = joinDate;
    }

    public void setLoginType(Integer loginType) {
        this.loginType = loginType;
    }

    public boolean getVipUser() {
        return vipUser;
    }

    public void setVipUser(boolean vipUser) {
        this.vipUser = vipUser;
    }

    public boolean getIsVerified() {
        // Turns a null value, never set or absent from the JSON, into false, so callers get a
        // plain boolean without a null check.
        return isVerified != null && isVerified;
    }

    public void setIsVerified(Boolean isVerified) {
        this.isVerified = isVerified;
    }

    public boolean getIsBanned() {
        // Follows the same null-as-false rule as getIsVerified.
        return isBanned != null && isBanned;
    }

    public void setIsBanned(Boolean isBanned) {
        this.isBanned = isBanned;
    }

    public void setIsPrivateProfile(Boolean isPrivateProfile) {
        this.isPrivateProfile = isPrivateProfile;
    }

    public void setCheckuser(boolean checkuser) {
        this.checkuser = checkuser;
    }
}
