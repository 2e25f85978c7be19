/*
 * Mutable holder for a user id and a VIP flag, filled through setters; nothing in this class reads
 * them back.
 */
package request;

/** Changes of a user's profile sent to the server. */
public class ProfileUpdateRequest {

    private String userId;
    private boolean vipUser;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVipUser(boolean vipUser) {
        this.vipUser = vipUser;
    }
}
