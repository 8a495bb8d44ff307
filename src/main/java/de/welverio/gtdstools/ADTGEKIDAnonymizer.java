/*
 * Reads one ADT-GEKID XML document from a fixed path when constructed, takes each top-level
 * Menge_Patient element and walks it recursively, printing the Patient_ID attribute of every
 * Patienten_Stammdaten element reached, then prints the patient id map.
 */
package de.welverio.gtdstools;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

import org.jdom2.Document;
import org.jdom2.Element;
import org.jdom2.JDOMException;
import org.jdom2.input.SAXBuilder;

public class ADTGEKIDAnonymizer {
	public static void main(String[] args) throws JDOMException, IOException {
		new ADTGEKIDAnonymizer();
	}

	private HashMap<String, String> patidMap;
	private HashMap<String, String> tumoridMap;
	private int a_patid = 0;

	public ADTGEKIDAnonymizer() throws JDOMException, IOException {	
		patidMap = new HashMap<String, String>();
		tumoridMap = new HashMap<String, String>();
		SAXBuilder builder = new SAXBuilder();	
		Document doc = builder.build(new File("/home/user/ADT-GEKID/meldungen/adtgekid_sample.xml"));
		Element root = doc.getRootElement();
		for (Element el : root.getChildren()) {
			if (el.getName().equals("Menge_Patient")) {				
				anoymizePatient(el);
			}			
		}	
		System.out.println(this.patidMap);
	}

	/**
	 * Depth-first walk: any child not named Patienten_Stammdaten is descended into, so Stammdaten
	 * elements at any depth are found, while a Stammdaten element's own children are not visited.
	 */
	private void anoymizePatient(Element menge_patient) {		
		for (Element patEl : menge_patient.getChildren()) {
			String name = patEl.getName();
			if (!name.equals("Patienten_Stammdaten")) {
				anoymizePatient(patEl);
			} else {
				System.out.println(patEl.getAttributeValue("Patient_ID"));
				continue;
			}
		};
	}

}
