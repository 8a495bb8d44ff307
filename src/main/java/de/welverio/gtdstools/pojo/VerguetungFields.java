/*
 * Describes ten fields of one record type as enum constants, each holding a display name, an
 * upper-case field name such as BETRAG_LAND, an import name and a radio flag, and answers the
 * FieldEnumIFace metadata queries from them. Each lookup walks values() and compares one of those
 * names, so its cost grows with the number of constants. Only the upper-case names are filled;
 * display and import names are empty for every constant, and that decides what the display and
 * import queries return. The remaining interface methods return fixed values: false, null or the
 * constant itself.
 */
package de.welverio.gtdstools.pojo;

import de.welverio.gtdstools.PortalDokumentiFace;
import de.welverio.gtdstools.enu.GUI_TYPE;
import de.welverio.gtdstools.enu.POJO_PORTALTOOLS_TYPE;
import de.welverio.gtdstools.lov.Lov;

import java.util.ArrayList;

public enum VerguetungFields implements FieldEnumIFace<VerguetungFields>{
	/**
	 * Arguments follow the constructor: display name, field name returned by gtdsName, import
	 * name, radio flag.
	 */
	bogenKuerzel("","BOGEN_KUERZEL","",false),
	ordnung("","ORDNUNG","",false),
	betragLand("","BETRAG_LAND","",false),
	betragKasse("","BETRAG_KASSE","",false),
	datenart("","DATENART","",false),
	verguetungId("","VERGUETUNG_ID","",false),
	bemerkung("","BEMERKUNG","",false),
	fkEinzugsbereichId("","FK_EINZUGSBEREICH_ID","",false),
	bogenArt("","BOGEN_ART","",false),
	aktiv("","AKTIV","",false),
	;


		private String displayName;
		private String verguetungName;
		private String importVerguetungName;
		private boolean isRadioList=false;

		@Override
		public String displayName() {
			return displayName;
		}

		@Override
		public String gtdsName() {
			return verguetungName;
		}
		@Override
		public String importName(){
			return importVerguetungName;
		}
		VerguetungFields(String displayName, String verguetungName, String importVerguetungName,boolean isRadioList) {
			this.displayName=displayName;
			this.verguetungName=verguetungName; 
			this.importVerguetungName=importVerguetungName;
			this.isRadioList=isRadioList;
		}

		/**
		 * Matches on the field name, not the constant name: "BETRAG_LAND" gives betragLand, while
		 * "betragLand" or null gives null. Any constant can serve as the receiver, since it scans
		 * all values.
		 */
		@Override
		public VerguetungFields getByName(String name) {
			for (VerguetungFields tf : VerguetungFields.values()) {
				if(tf.gtdsName().equals(name)){
					return tf;
				}
			}
			return null;
		}
		/**
		 * Every import name is empty, so "" returns the first constant, bogenKuerzel, and any
		 * other string returns null.
		 */
		@Override
		public VerguetungFields getByImportName(String name) {
			for (VerguetungFields tf : VerguetungFields.values()) {
				if(tf.importName().equals(name)){
					return tf;
				}
			}
			return null;
		}
		
		/**
		 * Keeps only constants with a non-empty display name, so with the current constants the
		 * list is empty.
		 */
		public static ArrayList<VerguetungFields> valuesToDisplay(){
			ArrayList<VerguetungFields> list = new ArrayList<VerguetungFields>();
			for (VerguetungFields tf : VerguetungFields.values()) {
				if(!tf.displayName().equals("")){
					list.add(tf);
				}
			}			
			return list;
		}

		@Override
		public ArrayList<VerguetungFields> anzeigeWerte() {
			return valuesToDisplay();
		}

		@Override
		public boolean isInfoField(String fieldname) {
			// valueOf fails for unknown field names; no field is an info field
			VerguetungFields tf = VerguetungFields.valueOf(fieldname);
			switch (tf) {
			default:
				return false;
			}
			
		}
		/**
		 * Keyed by the constant name, so "betragKasse" gives false because its import name is
		 * empty; unknown names also give false.
		 */
		@Override
		public boolean isImportField(String fieldname) {
			for (VerguetungFields tf : VerguetungFields.values()) {
				if(tf.toString().equals(fieldname)){
					return !tf.importName().equals("");
				}
			}
			return false;
		}
		/**
		 * Also keyed by the constant name: "betragKasse" gives true because its field name is
		 * "BETRAG_KASSE", while "BETRAG_KASSE" itself gives false.
		 */
		@Override
		public boolean isGTDSField(String fieldname) {
			for (VerguetungFields tf : VerguetungFields.values()) {
				if(tf.toString().equals(fieldname)){
					return !tf.gtdsName().equals("");
				}
			}
			return false;
		}
		@Override
		public boolean isRadioList() {
			return isRadioList;
		}
		@Override
		public Class<VerguetungFields> getEnuClass() {
			return null;
		}
		@Override
		public boolean isImmer(String fieldname) {
			return false;
		}
		@Override
		public boolean isCheckBoxList() {
			return false;
		}
		@Override
		public boolean isMelderPortalFormularValidationField(String fieldname) {
			return false;
		}
		@Override
		public PortalDokumentiFace<VerguetungFields>[] portalValues() {
			return null;
		}
		@Override
		public VerguetungFields getBeiSpaltenBezeichnung(String spalteBez) {
			return null;
		}
		@Override
		public POJO_PORTALTOOLS_TYPE getTableName() {
			return null;
		}
		@Override
		public FieldEnumIFace<VerguetungFields>[] getAllValues() {
			return null;
		}
		@Override
		public ArrayList<FieldEnumIFace<VerguetungFields>> getPrimaryKey() {
			return null;
		}
		@Override
		public ArrayList<FieldEnumIFace<VerguetungFields>> getUpdateColumns() {
			return null;
		}
		@Override
		public boolean isPasswort() {
			return false;
		}
		@Override
		public Lov getLov() {
			return null;
		}
		@Override
		public GUI_TYPE getGuiType() {
			return null;
		}
		/**
		 * Lets code holding only the interface type get back the concrete enum constant.
		 */
		@Override
		public VerguetungFields getE() {
			return this;
		}
}
