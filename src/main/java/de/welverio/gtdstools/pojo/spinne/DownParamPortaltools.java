/*
 * Holds a download parameter row: version number, an integer salt, a hash string, paths for the
 * public key, software and packages, a software name and a flag string. Fields are Integer or
 * String, and getPortalToolsTyp tags the object with the DOWN_PARAMS type.
 */
package de.welverio.gtdstools.pojo.spinne;

import de.welverio.gtdstools.enu.POJO_PORTALTOOLS_TYPE;
import de.welverio.gtdstools.pojo.BasePojo;

import java.io.Serializable;

public class DownParamPortaltools extends BasePojo<DownParamPortaltools> implements Serializable
{
	private static final long serialVersionUID = 1L;
	
	private Integer id;
	private Integer version_nr;
	private Integer salt;
	private String hash;
	private String publickey_path;
	private String software_path;
	private String software_name;
	private String pakete_path;
	private String is_einzugbereich_filter;
	
	/**
	 * The int getters unbox the Integer fields, so reading id, version_nr or salt before its
	 * setter has run throws NullPointerException.
	 */
	public int getId()
	{
		return id;
	}
	public void setId(int id)
	{
		this.id = id;
	}
	public int getVersion_nr()
	{
		return version_nr;
	}
	/**
	 * The setters take int and box it, so a field set through them is never null.
	 */
	public void setVersion_nr(int version_nr)
	{
		this.version_nr = version_nr;
	}
	public int getSalt()
	{
		return salt;
	}
	public void setSalt(int salt)
	{
		this.salt = salt;
	}
	public String getHash()
	{
		return hash;
	}
	public void setHash(String hash)
	{
		this.hash = hash;
	}
	public String getPublickey_path()
	{
		return publickey_path;
	}
	public void setPublickey_path(String publickey_path)
	{
		this.publickey_path = publickey_path;
	}
	public String getSoftware_path()
	{
		return software_path;
	}
	public void setSoftware_path(String software_path)
	{
		this.software_path = software_path;
	}
	public String getSoftware_name()
	{
		return software_name;
	}
	public void setSoftware_name(String software_name)
	{
		this.software_name = software_name;
	}
	public String getPakete_path()
	{
		return pakete_path;
	}
	public void setPakete_path(String pakete_path)
	{
		this.pakete_path = pakete_path;
	}
	public String getIs_einzugbereich_filter()
	{
		return is_einzugbereich_filter;
	}
	/**
	 * The filter flag is held as a String, not a boolean, and nothing in this class interprets it.
	 */
	public void setIs_einzugbereich_filter(String is_einzugbereich_filter)
	{
		this.is_einzugbereich_filter = is_einzugbereich_filter;
	}
	
	
	@Override
	public POJO_PORTALTOOLS_TYPE getPortalToolsTyp() {
		return POJO_PORTALTOOLS_TYPE.DOWN_PARAMS;
	}
}
