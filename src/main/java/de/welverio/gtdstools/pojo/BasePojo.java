/*
 * Reads, writes, compares and searches the fields of imported document objects by field name using
 * reflection, converting string input to each field's declared type. getValueByName and
 * getClassOfValueByName search superclass fields through getAllFields, while setValueByName,
 * compareValuesByName, compareByStringValue and matchNachStringInAllenFeldern look only at fields
 * declared by the runtime class itself. The interface accessors return null, 0 or do nothing here
 * and are meant to be overridden per document type. getTreeViewBez, getGTDSTumorID and getPK build
 * their results from those overridable accessors.
 */
package de.welverio.gtdstools.pojo;

import de.welverio.gtdstools.ImportSubDocumentIFace;
import de.welverio.gtdstools.enu.DATE_FORMAT_PATTERN;
import de.welverio.gtdstools.enu.DOCTYPES;
import de.welverio.gtdstools.enu.GTDS_KERN_TABELLE;
import de.welverio.gtdstools.enu.POJO_PORTALTOOLS_TYPE;
import de.welverio.gtdstools.enu.SUBDOCTYPES;
import de.welverio.gtdstools.servertools.GTDSLogging;
import de.welverio.gtdstools.servertools.Services;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Basis Klasse mit einfachen Funktionen um per Feldname auf Felder zugreifen zu können
 * 
 */
public abstract class BasePojo<T> implements ImportSubDocumentIFace, Serializable, BasePojoIFace{
	private static final long serialVersionUID = 1L;
	private DOCTYPES hauptDocType;
	private String durchgefuehrtVon;


	/**
	 * get Value by Name (auch Felder der Oberklassen)
	 * @param name
	 * @return
	 */
	public Object getValueByName(String name){
		// Returns null when the name is null, no field matches or reading fails; failures are
		// logged with the current user rather than thrown.
		Object v = null;
		try{
			if (name != null){
				Class<?> pojoClass = this.getClass();
				List<Field> list = getAllFields(pojoClass);
                for(Field f:list){
					if(f.getName().equals(name)){
						f.setAccessible(true);
						v = f.get(this);
						break;
					}
				}
			}
		}catch(Exception e){
			GTDSLogging.getLogger().error("Benutzer: "+Services.getBenutzer(),e);
		}
		return v;
	}
	
	/**
	 * Walks from the given class up to Object, so the list holds the subclass's own fields first,
	 * followed by each superclass's in turn.
	 */
	public List<Field> getAllFields(Class<?> type) {
	    List<Field> fields = new ArrayList<Field>();
	    for (Class<?> c = type; c != null; c = c.getSuperclass()) {
	        fields.addAll(Arrays.asList(c.getDeclaredFields()));
	    }
	    return fields;
	}
 
	/**
	 * setValue By Name. Nicht vollständig im Umwandeln
	 * @param name
	 * @param value
	 */
	public void setValueByName(String name, Object value){
		try{
			// Only fields declared directly on the runtime class are found, so inherited fields
			// cannot be set here. A null value, an unknown name or an unhandled type leaves the
			// field unchanged.
			Class<T> pojoClass = (Class<T>) this.getClass();
			Field f = null;
			for( Field field :  pojoClass.getDeclaredFields()) {
				if (field.getName().equals(name)) {
					f = field ;
					break;
				}
			}
			if (f!=null){
				f.setAccessible(true);
				Class<?> type = f.getType();
					// Conversion runs whenever the value's exact class differs from the field
					// type, so a subclass instance of the field type is also converted through its
					// string form.
					if (value != null && value.getClass() != type ){
						// An empty string skips the Integer branch and, with no later branch
						// matching Integer, sets nothing; a parse failure is swallowed and the
						// field also stays unchanged.
						if ((type == Integer.class) && !("".equals(value.toString()))){
							try{
								f.set(this, Integer.parseInt(value.toString()));
							}catch(Exception e){
							}
							return;
						}
						if (f.getType() == String.class){
							f.set(this, value.toString());
							return;
						}
						if (f.getType() == Date.class){
							Date d = null;
							try{
								// The DATE pattern is tried first; if it throws or yields null,
								// DATE_AMI is tried, and its result, possibly null, is stored.
								d = Services.parseDateJavaSQL(value.toString(), DATE_FORMAT_PATTERN.DATE);
							}catch(Exception e){
								//dann über andere Umwandlung
							}
							if (d == null){
								d = Services.parseDateJavaSQL(value.toString(), DATE_FORMAT_PATTERN.DATE_AMI);
							}
							f.set(this, d);
							return;
						}
						if (f.getType() == java.util.Date.class){
							java.util.Date d = null;
							try{
								d = Services.parseDate(value.toString(), DATE_FORMAT_PATTERN.DATE);
							}catch(Exception e){
								//dann über andere Umwandlung
							}
							if (d == null){
								d = Services.parseDate(value.toString(), DATE_FORMAT_PATTERN.DATE_AMI);
							}
							f.set(this, d);
							return;
						}
						if (f.getType() == Timestamp.class){
							java.util.Date d = null;
							try{
								d = Services.parseDate(value.toString(), DATE_FORMAT_PATTERN.DATE);
							}catch(Exception e){
								//dann über andere Umwandlung
							}
							if (d == null){
								d = Services.parseDate(value.toString(), DATE_FORMAT_PATTERN.DATE_AMI);
							}
							if (d != null){
								f.set(this, new Timestamp(d.getTime()));
							}else{
								f.set(this, null);
							}
							return;
						}
						if (f.getType() == BigDecimal.class){
							// Dots and commas are removed before parsing as Integer, so "1.234"
							// becomes 1234 and "12,50" becomes 1250.
							String s = value.toString().replace(".", "");
							s = s.replace(",", "");
							try{
								Integer i = Integer.parseInt(s);
								f.set(this, BigDecimal.valueOf(i));
							}catch(Exception e){
								GTDSLogging.getLogger().error("Benutzer: "+Services.getBenutzer()+" | "+value.toString()+" kann nicht in Integer umgewandelt werden");
							}
							return;
						}
					}else{
						if (value != null){
							f.set(this, value);
							return;
						}
					}
				}
			}catch(Exception e){
				e.printStackTrace();
			}
	}
	
	/**
	 * Vergleich zweier Felder. Keine 100% Sicherheit bei anderen Klassen als :
	 * Integer, String, Datum, BigDecimal
	 * @param name
	 * @param patToCompare
	 * @return
	 */	
	public boolean compareValuesByName(String name, BasePojo<?> patToCompare){
		Object local = null;
		Object toCompare = null;
		try{
			Class<?> patClass = this.getClass();
			// getDeclaredField throws for inherited or unknown names, which lands in the catch and
			// yields false.
			Field f = patClass.getDeclaredField(name);
			f.setAccessible(true);
			local = f.get(this);
			patClass = patToCompare.getClass();
			f = patClass.getDeclaredField(name);
			f.setAccessible(true);
			toCompare = f.get(patToCompare);
			// Both null counts as equal and exactly one null as unequal; a non-null pair whose
			// field type is not handled below is also reported unequal.
			if (local != null && toCompare != null){
				if (f.getType() == Integer.class){
					if (Integer.parseInt(local.toString()) == Integer.parseInt(toCompare.toString())){
						return true;
					}
					return false;
				}
				if (f.getType() == String.class){
					return local.toString().equals(toCompare.toString());
				}
				if (f.getType() == java.util.Date.class){
					if ( ((java.util.Date)local).getTime() == ((java.util.Date)toCompare).getTime()){
						return true;
					}
					return false;
				}
				if (f.getType() == Date.class){
					if ( ((Date)local).compareTo( ((Date)toCompare) ) == 0){
						return true;
					}
					return false;
				}
				if (f.getType() == Timestamp.class){
					if ( ((Timestamp)local).getTime() == ((Timestamp)toCompare).getTime()){
						return true;
					}
					return false;
				}
				if (f.getType() == BigDecimal.class){
					// Only the integer parts are compared, so 1.2 and 1.9 both give 1 and match.
					if ( ((BigDecimal)local).intValue() == (((BigDecimal)toCompare)).intValue()){
						return true;
					}
					return false;
				}
			}else{
				if (local == null && toCompare == null){
					return true;
				}
			}
			return false;
		}catch (Exception e){
			GTDSLogging.getLogger().error("Benutzer: "+Services.getBenutzer(),e);
			return false;
		}
	}
	

	/**
	 * Vergleich nach String werten. Umwandlung in Ziel Typ. BigDecimal wird mit Komma als Dezimaltrenner geparst.
	 * @param name
	 * @param value
	 * @return
	 */
	public boolean compareByStringValue(String name, String value){
		Object local = null;
		try{
			Class<?> pojoClass = this.getClass();
			Field f = pojoClass.getDeclaredField(name);
			f.setAccessible(true);
			local = f.get(this);
			if (local != null){
				// Empty strings on either side are treated as null, so an empty field and an empty
				// or null value count as equal.
				if (local.equals("")){
					local = null;
				}
			}
			if (value != null){
				if (value.equals("")){
					value = null;
				}
			}
			if (local != null && value != null){
				if (f.getType() == Integer.class){
					if (Integer.parseInt(local.toString()) == Integer.parseInt( value) ){
						return true;
					}
					return false;
				}
				if (f.getType() == String.class){
					return local.toString().equals(value);
				}
				if (f.getType() == java.util.Date.class || f.getType() == Date.class || f.getType() == Timestamp.class){
					// Dates of all three types are rendered with the DATE pattern and compared as
					// text, so the time of day is ignored unless that pattern includes it.
					String d = Services.formatDate(local, DATE_FORMAT_PATTERN.DATE);
					return d.equals(value);
				}
				if (f.getType() == BigDecimal.class){
					try{
						// A comma is read as the decimal separator, so "1,50" becomes 1.50;
						// compareTo ignores scale, so it equals a stored 1.5.
						BigDecimal impVal = new BigDecimal(value.replace(",", "."));
						impVal.setScale(5, BigDecimal.ROUND_HALF_UP);
						BigDecimal localVal = (BigDecimal) local;
						localVal.setScale(5, BigDecimal.ROUND_HALF_UP);
						if (localVal.compareTo( impVal ) == 0){
							return true;
						}
						return false;
					}catch(Exception e){
						//Datenmüll
						e.printStackTrace();
						// A value that cannot be parsed as a number is reported as a match.
						return true;
					}
				}
				return false;
			}else{ 
				if (local == null && value == null){
					return true;
				}
				return false;
			}
		}catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}
	
	/**
	 * Durchsucht alle Felder der Klasse nach einem String
	 * @param value
	 * @return
	 */
	public boolean matchNachStringInAllenFeldern(String value){
		try{
			Class<?> pojoClass = this.getClass();
			// Fields are checked one after another and the first hit returns true; a per-field
			// parse or format failure only skips that field.
			for( Field f :  pojoClass.getDeclaredFields()) {
				Object local = null;
				f.setAccessible(true);
				local = f.get(this);
				if (local != null){
					if (local.equals("")){
						local = null;
					}
				}
				if (value != null){
					if (value.equals("")){
						// An empty search value becomes null, after which no field can match and
						// the result is false.
						value = null;
					}
				}
				if (local != null && value != null){
					if (f.getType() == Integer.class){
						try{
							if (Integer.parseInt(local.toString()) == Integer.parseInt( value) ){
								return true;
							}
						}catch(Exception e){
						}
					}else if (f.getType() == String.class){
						// Only String fields match on a case-insensitive substring; Integer, date
						// and BigDecimal fields need the whole value to match.
						if (local.toString().toLowerCase().contains(value.toLowerCase())){
							return true;
						}
					}else if (f.getType() == java.util.Date.class || f.getType() == Date.class || f.getType() == Timestamp.class){
						try{
							String d = Services.formatDate(local, DATE_FORMAT_PATTERN.DATE);
							if (d.equals(value)){
								return true;
							}
						}catch(Exception e){
						}
					}else if (f.getType() == BigDecimal.class){
						try{
							BigDecimal impVal = new BigDecimal(value.replace(",", "."));
							impVal.setScale(5, BigDecimal.ROUND_HALF_UP);
							BigDecimal localVal = (BigDecimal) local;
							localVal.setScale(5, BigDecimal.ROUND_HALF_UP);
							if (localVal.compareTo( impVal ) == 0){
								return true;
							}
						}catch(Exception e){
							//Datenmüll
						}
					}
				}
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}
	
	
	/**
	 * Label für den Baum, abhängig vom Subdokumenttyp
	 * @return
	 */
	public String getTreeViewBez(){
		switch (getSubDocTYPE()) {
			case QUALITATIVER_BEFUND:
				if (this instanceof Qualitativer_befund){
					if (((Qualitativer_befund) this).getExterneBefundartId() != null){
						String s = ((Qualitativer_befund) this).getExterneBefundartId();
						String start = "";
						// The prefix test runs on the original case before lowercasing, so only
						// ids without MAMMA, ALLGEMEIN or DARM get "QB: ". Example: "LABOR_WERT"
						// gives "QB: Labor_wert...".
						if (!s.contains("MAMMA") && !s.contains("ALLGEMEIN") && !s.contains("DARM")){
							start = "QB: ";
						}
						// At most the first 20 characters are kept, then the first letter is
						// capitalised and "..." is appended.
						s = s.toLowerCase().substring(0, Math.min(s.length(),20));
						s = s.substring(0, 1).toUpperCase()+s.substring(1);
						return start+s+"...";
					}
				}
				// Without an external result-type id the label falls back to the display name of
				// the subdocument type.
				return getSubDocTYPE().displayName();
			case QUANTITATIVER_BEFUND:
				if (this instanceof Quantitativer_befund){
					if (((Quantitativer_befund) this).getExterneBefundartId() != null){
						String s = ((Quantitativer_befund) this).getExterneBefundartId();
						String start = "";
						if (!s.contains("MAMMA") && !s.contains("ALLGEMEIN") && !s.contains("DARM")){
							start = "QB: ";
						}
						s = s.toLowerCase().substring(0, Math.min(s.length(),20));
						s = s.substring(0, 1).toUpperCase()+s.substring(1);
						return start+s+"...";
					}
				}
				return getSubDocTYPE().displayName();
			default:
				return getSubDocTYPE().displayName();
		}
	}
	
	/**
	 * Like getValueByName this searches inherited fields too, and returns null for a null or
	 * unknown name.
	 */
	public Class<?> getClassOfValueByName(String name){
		try{
			if (name != null){
				Class<?> pojoClass = this.getClass();
				List<Field> list = getAllFields(pojoClass);
                for(Field f:list){
					if(f.getName().equals(name)){
						f.setAccessible(true);
						return f.getType();
					}
				}
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		return null;
	}

	@Override
	public SUBDOCTYPES getSubDocTYPE() {
		return null;
	}
	
	@Override
	public GTDS_KERN_TABELLE getKernTabelleBezeichnung(){
		return null;
	}
	
	@Override
	public POJO_PORTALTOOLS_TYPE getPortalToolsTyp(){
		return null;
	}
	
	@Override
	public int getPatID() {
		return 0;
	}

	@Override
	public String getExternePatID() {
		return null;
	}

	@Override
	public String getPaketId() {
		return null;
	}

	@Override
	public String getMeldungId() {
		return null;
	}

	@Override
	public String getImportQuelle() {
		return null;
	}
	
	@Override
	public String getExterneID() {
		return null;
	}

	@Override
	public String getGtdsID() {
		return null;
	}
	
	@Override
	public void setGtdsID(String itemIdGtds) {
	}

	@Override
	public String getGTDSDokumentID() {
		return null;
	}
	
	@Override
	public void setGTDSDokumentID( String itemIdGtds) {
	}

	@Override
	public String getSfidExtId() {
		return null;
	}

	@Override
	public String getSfidGtdsId() {
		return null;
	}

	@Override
	public java.util.Date getDocDatum() {
		return null;
	}

	@Override
	public Tumor getTumor() {
		return null;
	}

	@Override
	public void setTumor(Tumor tumor) {
	}
	
	public DOCTYPES getHauptDocType() {
		return hauptDocType;
	}

	public void setHauptDocType(DOCTYPES hauptDocType) {
		this.hauptDocType = hauptDocType;
	}
	
	
	public String getGTDSTumorID(){
		// A Tumor first registers itself as its own tumor, so where setTumor and getTumor are
		// overridden to store it, its own tumor id is returned.
		if (this instanceof Tumor){
			setTumor((Tumor)this);
		}
		if (getTumor() != null){
			return getTumor().getTumorId() != null ? getTumor().getTumorId() : null;
		}
		return null;
	}
	
	public String getPK(){
		// Parts are concatenated without separators and null parts appear as the text "null", e.g.
		// "P1", "Q", null, "E1", "M1" gives "P1QnullE1M1".
		return getExternePatID()+getImportQuelle()+getPaketId()+getExterneID()+getMeldungId();
	}

	public boolean isGleicherDokument(BasePojo<?> importDokument) {
		return false;
	}
	
	public String getHerkunft(){
		return "";
	}

	public void setDurchgefuehrtVon(String text) {
		this.durchgefuehrtVon = text;
	}
	
	public String getDurchgefuehrtVon(){
		return durchgefuehrtVon;
	}
}
