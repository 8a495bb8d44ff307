/*
 * Builds the three Ajax links of one comparison row: import, reload and delete. Each click creates
 * a CompareControllEvent carrying the Ajax target and writes a display string into the row's
 * v_value. It then fires the event through the CompareControllEventer stored in the Wicket
 * session. Import reads the value from the row's imported object and reload reads it from the GTDS
 * object. For the metastasis localisation field, both also look up a free text through
 * FuerAlle_DBOperations taken from the HTTP session and put it in the event's object map, while
 * delete clears the value and puts a null free text.
 */
package de.welverio.gtdstools.struct;

import de.welverio.gtdstools.enu.DATE_FORMAT_PATTERN;
import de.welverio.gtdstools.enu.SessionAttributeNames;
import de.welverio.gtdstools.pojo.BasePojo;
import de.welverio.gtdstools.pojo.FieldEnumIFace;
import de.welverio.gtdstools.pojo.HistologieFields;
import de.welverio.gtdstools.pojo.LokalisationFields;
import de.welverio.gtdstools.pojo.MetastaseFields;
import de.welverio.gtdstools.servertools.Services;
import de.welverio.matchapp.panels.CompareTableRowIDs;
import de.welverio.matchapp.panels.listeners.CompareControllEvent;
import de.welverio.matchapp.panels.listeners.CompareControllEventer;
import de.welverio.matchapp.sql.FuerAlle_DBOperations;

import java.io.Serializable;
import java.sql.SQLException;
import java.util.Date;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.apache.wicket.ajax.AjaxRequestTarget;
import org.apache.wicket.ajax.markup.html.AjaxLink;
import org.apache.wicket.protocol.http.WebSession;
import org.apache.wicket.protocol.http.servlet.ServletWebRequest;
import org.apache.wicket.request.Request;
import org.apache.wicket.request.cycle.RequestCycle;

public class CompareControllsWicket<E extends FieldEnumIFace<E>> implements Serializable
{

	private static final long serialVersionUID = 1L;

	private CompareTableRowWicket<E> row;
	private AjaxLink<String> impButton,reloadButton, deleteButton;	
	private FieldEnumIFace<E> fieldNamen;

	/**
	 * Leaves row, field names and all three links null.
	 */
	public CompareControllsWicket(){
		
	}
	
	public CompareControllsWicket(FieldEnumIFace<E> fieldNamen, CompareTableRowWicket<E> row) {		
		this.fieldNamen=fieldNamen;
		this.row=row;
		impButton = new AjaxLink<String>(CompareTableRowIDs.imp_button.toString())
		{
			private static final long serialVersionUID = 1L;
			
			@Override
			public void onClick(AjaxRequestTarget target) {				
				CompareControllEvent event  =new CompareControllEvent(CompareControllsWicket.this);
				event.setTarget(target);
				event.setRow(getRow());				
				BasePojo<?> impObject = getRow().getImpObject();
				// The value is read by the row's field name, so the row must already have its
				// imported object set.
				Object v = impObject.getValueByName(getRow().getFieldName().toString());
				if(v!=null)
				{
					// Dates are formatted with the DATE pattern. A localisation code loses "C" and
					// ".", for example "C34.1" becomes "341", and a histology code loses "/", for
					// example "8140/3" becomes "81403".
					if(v instanceof Date)
						getRow().setV_value(Services.formatDate(v,DATE_FORMAT_PATTERN.DATE));
					else if(LokalisationFields.fkLokalisationlok.gtdsName().equals(getRow().getFieldName().gtdsName()))
							getRow().setV_value(v.toString().replace("C","").replace(".",""));
					else if (HistologieFields.histoCode.gtdsName().equals(getRow().getFieldName().gtdsName()))
						getRow().setV_value(v.toString().replace("/",""));
					else							
						getRow().setV_value(v.toString());
					
					// The free-text lookup gets the unformatted value, not the stripped display
					// string.
					setMetatsaseFreitext(event, v.toString());
				}
				else
				{				
					// A null value clears the row and skips the free-text lookup.
					getRow().setV_value(null);
				}

				((CompareControllEventer)WebSession.get().getAttribute(SessionAttributeNames.CompareControllEventer.toString())).fireOnImportValueSet(event);				
			}			
					
		};
	    
		reloadButton = new AjaxLink<String>(CompareTableRowIDs.reload_button.toString()) 
		{
			private static final long serialVersionUID = 1L;

			@Override
			public void onClick(AjaxRequestTarget target)
			{				
			  // Same as import but reading from the GTDS object without any code stripping; it
			  // fires the reset notification instead of the import one.
			  CompareControllEvent event  =new CompareControllEvent(CompareControllsWicket.this);
			  event.setTarget(target);
			  BasePojo<?> gtdsObject = getRow().getGtdsObect();
			  Object v = gtdsObject.getValueByName(getRow().getFieldName().toString());
			  if(v!=null)
			  {
    		  if(v instanceof Date)
    			  getRow().setV_value(Services.formatDate(v,DATE_FORMAT_PATTERN.DATE));
    		  else
    			  getRow().setV_value(v.toString());
			    		  
    			  setMetatsaseFreitext(event, v.toString());
    		  }
    		  else
    		  {
    			  getRow().setV_value(null);
    		  }
			  
			  ((CompareControllEventer)WebSession.get().getAttribute(SessionAttributeNames.CompareControllEventer.toString())).fireOnGTDSValueReset(event);
			}			
		};
		
		deleteButton = new AjaxLink<String>(CompareTableRowIDs.delete_button.toString()) {
			
			private static final long serialVersionUID = 1L;

			@Override
			public void onClick(AjaxRequestTarget target) {
				// Clears the value and explicitly maps the free text to null, then fires the same
				// reset notification as reload.
				CompareControllEvent event  =new CompareControllEvent(CompareControllsWicket.this);
				event.setTarget(target);
				event.setRow(getRow());	
				getRow().setV_value(null);
				event.getObjectMap().put(MetastaseFields.freitext, null);
				((CompareControllEventer)WebSession.get().getAttribute(SessionAttributeNames.CompareControllEventer.toString())).fireOnGTDSValueReset(event);			
			}			
					
		};
		
	}
	
	private void setMetatsaseFreitext(CompareControllEvent event, String metaLokCode)
	{
		// Runs only for the metastasis localisation field and only when the row has a GTDS object.
		// On SQLException the trace is printed and the event goes out without a free text.
		if(MetastaseFields.fkLokalisationlok.gtdsName().equals(getRow().getFieldName().gtdsName()))
			if(getRow().getGtdsObect()!=null)
			{				
				try
				{				
					String freitext = getFuerAlle_DBOperations().getMetastaseFreitextFuerLokalisation(metaLokCode);
					event.getObjectMap().put(MetastaseFields.freitext, freitext);
				} catch(SQLException e)
				{
					e.printStackTrace();
				}
			}
	}
	
	public CompareTableRowWicket<E> getRow()
	{
		return row;
	}

	public void setRow(CompareTableRowWicket<E> row)
	{
		this.row = row;
	}

	public AjaxLink<String> getImpButton()
	{
		return impButton;
	}

	public AjaxLink<String> getReloadButton()
	{
		return reloadButton;
	}

	public FieldEnumIFace<E> getFieldNamen() {
		return fieldNamen;
	}
	
	public AjaxLink<String> getDeleteButton()
	{
		return deleteButton;
	}

	
	private HttpSession getHttpSession()
	{
		// Needs an active request cycle whose request is a ServletWebRequest, otherwise the cast
		// fails; getSession() creates a container session if none exists.
		Request request =RequestCycle.get().getRequest();
        ServletWebRequest servletRequest = (ServletWebRequest)request;
        HttpServletRequest containerRequest =servletRequest.getContainerRequest();
        return containerRequest.getSession();
	}
	
	private FuerAlle_DBOperations getFuerAlle_DBOperations(){		
		// Returns null if nothing was stored under this attribute name, and the free-text lookup
		// would then fail.
		return (FuerAlle_DBOperations) getHttpSession().getAttribute(SessionAttributeNames.FuerAlle_DBOperations.toString());
	}		
}
