/*
 * Lists 22 constants; each name() gives its identifier exactly, such as "upload_url".
 */
package de.welverio.gtdstools.upload.enu;

public enum WSProperties {
    upload_url, lastfileselected, kspath, publickey, software, sname,
    version, client_type, versionh, proxyhost, proxyport, proxyuser,
    proxytype, solt, vector, validshema, validversionen, land,
    invalid, mvportal, ohneadtgekid, linotp;
}
