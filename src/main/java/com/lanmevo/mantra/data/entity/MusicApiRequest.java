/*
 * Carries the god value that RemoteDataSource.loadMusic puts into the {god} path segment.
 */
package com.lanmevo.mantra.data.entity;

/** Asks for the songs of one god, from the local store or the server. */
public class MusicApiRequest {

    public String god;

    public MusicApiRequest(String god) {
        this.god = god;
    }
}
