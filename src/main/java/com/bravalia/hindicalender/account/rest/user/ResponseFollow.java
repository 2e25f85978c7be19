/*
 * Carries only the userName that FollowersAdapter shows in each row. It is null when the server
 * omits it.
 */
package com.bravalia.hindicalender.account.rest.user;

import java.io.Serializable;

/** One entry of a user's followers (or followings) list. */
public class ResponseFollow implements Serializable {

    private String userName;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
