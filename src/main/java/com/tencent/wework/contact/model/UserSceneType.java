/*
 * Immutable pair of a scene number and its id; being Serializable, it can be put into an Intent
 * extra or a Bundle.
 */
package com.tencent.wework.contact.model;

import java.io.Serializable;

/**
 * Where a user is opened from (a scene number and its id), told to the server with the fetch.
 */
public class UserSceneType implements Serializable {

    public final int scene;
    public final long sceneId;

    public UserSceneType(int scene, long sceneId) {
        this.scene = scene;
        this.sceneId = sceneId;
    }
}
