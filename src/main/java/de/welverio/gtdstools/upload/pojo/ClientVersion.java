/*
 * Holds a serializable pair of version id and client type.
 */
package de.welverio.gtdstools.upload.pojo;

import java.io.Serializable;

/**
 * pojo zur Repräsentation einer Clientversion
 *
 */
public class ClientVersion implements Serializable {

    /**
     * A fixed UID of 1 keeps serialized instances compatible as long as it stays unchanged.
     */
    private static final long serialVersionUID = 1L;

    private String versionId;
    private String clientType;

    public String getVersionId() {
        return versionId;
    }

    public void setVersionId(String versionId) {
        this.versionId = versionId;
    }

    public String getClientType() {
        return clientType;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    @Override
    public String toString() {
        // Produces "versionId : clientType"; a field that is null prints as the text "null".
        return versionId + " : " + clientType;
    }

}
