/*
 * Has setters but no getters, and its two private fields are all it carries.
 */
package profilerequest;

/** Marks a user Pro or not on the server. */
public class ProStatusRequest {

    private String userId;
    private boolean isPro;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setPro(boolean pro) {
        isPro = pro;
    }
}
