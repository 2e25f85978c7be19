/*
 * Lists the kinds of connection list; FOLLOWERS is its only value.
 */
package com.bravalia.hindicalender.account.profile.connection

/** Which connections a FollowersAdapter lists. */
enum class FollowersListType {
    FOLLOWERS
}
