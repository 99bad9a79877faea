/*
 * Recognition parameters that add a list of candidate user ids to the inherited single-user
 * fields.
 */
package com.renrolia.mobbid.core.ui;

import java.util.List;

public class MobbIDSDKIdentificationRecognitionParameters extends MobbIDSDKRecognitionParameters {

    private List<String> userIds;

    public List<String> getUserIds() {
        return userIds;
    }

    public void setUserIds(List<String> userIds) {
        this.userIds = userIds;
    }
}
