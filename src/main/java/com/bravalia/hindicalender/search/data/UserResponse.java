/*
 * Holds one found user's profile and can only be read. The class has no setters and no constructor
 * arguments, so its fields are set only by whatever builds it from the server's answer. Any field
 * the answer leaves out stays null.
 */
package com.bravalia.hindicalender.search.data;

/** A user found by the people search, as the server answers it. */
public class UserResponse {

    private String _id;
    private String userEmail;
    private String userMob;
    private String language;
    /**
     * This is an Integer, not an int, so a missing login type reads as null rather than 0.
     */
    private Integer loginType;
    private String userName;
    private String firstName;
    private String lastName;
    private String city;
    private String country;
    private String facebookId;
    private String imageURL;
    private String deviceId;
    private String androidVersion;
    private String iOSVersion;
    private String appVersion;
    private String pushNotificationId;
    private String joinDate;
    /**
     * The three flags are Boolean rather than boolean, so each one is true, false, or null when
     * the answer leaves it out.
     */
    private Boolean isBanned;
    private Boolean isVerified;
    private Boolean isPrivateProfile;

    public String get_id() {
        return _id;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public String getUserMob() {
        return userMob;
    }

    public String getLanguage() {
        return language;
    }

    public Integer getLoginType() {
        return loginType;
    }

    public String getUserName() {
        return userName;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public String getFacebookId() {
        return facebookId;
    }

    public String getImageURL() {
        return imageURL;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getAndroidVersion() {
        return androidVersion;
    }

    public String getIOSVersion() {
        return iOSVersion;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getPushNotificationId() {
        return pushNotificationId;
    }

    public String getJoinDate() {
        return joinDate;
    }

    /**
     * Returns the boxed flag. Using it directly in a condition unboxes it, which throws a
     * NullPointerException when it is null.
     */
    public Boolean isBanned() {
        return isBanned;
    }

    public Boolean isVerified() {
        return isVerified;
    }

    public Boolean isPrivateProfile() {
        return isPrivateProfile;
    }
}
