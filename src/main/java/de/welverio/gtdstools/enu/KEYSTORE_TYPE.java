/*
 * Lists two Java key store types; each name() is a type string that KeyStore.getInstance accepts.
 */
package de.welverio.gtdstools.enu;

public enum KEYSTORE_TYPE {

	PKCS12, 
	JCEKS

}
