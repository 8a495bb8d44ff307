/*
 * Maps MelderPortaltoolsFields values on the left to ArztFields values on the right, one pair per
 * constant, in the EnumMappingIFace form. Every lookup walks values() in declaration order and
 * returns the other side of the first matching pair. When nothing matches, it returns null, so a
 * MelderPortaltoolsFields value without a row here yields null. The value-array getters and
 * getSetOf give generic callers the complete domains of both sides and of this mapping.
 */
package de.welverio.gtdstools.enu;

import de.welverio.gtdstools.pojo.ArztFields;
import de.welverio.gtdstools.pojo.spinne.MelderPortaltoolsFields;

import java.util.EnumSet;

public enum MelderArztMapping implements EnumMappingIFace<MelderPortaltoolsFields, ArztFields>{

	titel(MelderPortaltoolsFields.titel, ArztFields.titel),
	name(MelderPortaltoolsFields.name, ArztFields.name),
	vorname(MelderPortaltoolsFields.vorname, ArztFields.vorname),
	strasse(MelderPortaltoolsFields.strasse, ArztFields.strasse),
	plz(MelderPortaltoolsFields.plz, ArztFields.plz),
	ort(MelderPortaltoolsFields.ort, ArztFields.ort),
	vorwahl(MelderPortaltoolsFields.vorwahl, ArztFields.vorwahl),
	telefon(MelderPortaltoolsFields.telefon, ArztFields.telefon),
	telefax(MelderPortaltoolsFields.telefax, ArztFields.telefax),
	email(MelderPortaltoolsFields.email, ArztFields.email),
	/**
	 * The constant is named kv_nummer while the right field is kvNummer, so lookups by name and
	 * lookups by field use different spellings.
	 */
	kv_nummer(MelderPortaltoolsFields.kv_nummer, ArztFields.kvNummer),
	lanr(MelderPortaltoolsFields.lanr, ArztFields.lanr),
	bsnr(MelderPortaltoolsFields.bsnr, ArztFields.bsnr),
	iknr(MelderPortaltoolsFields.iknr, ArztFields.iknr),
	iban(MelderPortaltoolsFields.iban, ArztFields.iban),
	kontoinhaber(MelderPortaltoolsFields.kontoinhaber, ArztFields.kontoinhaber);

	private MelderPortaltoolsFields links;
	private ArztFields rechts;

	private MelderArztMapping(MelderPortaltoolsFields links, ArztFields rechts) {
		this.rechts = rechts;
		this.links  = links;
	}

	/**
	 * The receiver is ignored because the loop searches all constants:
	 * MelderArztMapping.titel.getRechtsBeiLinks(MelderPortaltoolsFields.lanr) returns
	 * ArztFields.lanr.
	 */
	public ArztFields getRechtsBeiLinks(MelderPortaltoolsFields links) {
		for (MelderArztMapping mam : values()) {
			if (mam.links == links) {
				return mam.rechts;
			}
		}
		return null;
	}

	@Override
	public MelderPortaltoolsFields getLinksBeiRechts(ArztFields rechts) {
		for (MelderArztMapping mam : values()) {
			if (mam.rechts == rechts) {
				return mam.links;
			}
		}
		return null;
	}
	@Override
	public ArztFields getRechtsBeiName(String name) {
		for (MelderArztMapping mam : values()) {
			if (mam.name().equals(name)) {
				return mam.rechts;
			}
		}
		return null;
	}

	@Override
	public MelderPortaltoolsFields getLinksBeiName(String name) {
		for (MelderArztMapping mam : values()) {
			if (mam.name().equals(name)) {
				return mam.links;
			}
		}
		return null;
	}

	public MelderPortaltoolsFields getLinks() {
		return links;
	}

	public ArztFields getRechts() {
		return rechts;
	}

	@Override
	public MelderPortaltoolsFields[] getLeftValues() {
		return MelderPortaltoolsFields.values();
	}

	@Override
	public ArztFields[] getRightValues() {
		return ArztFields.values();
	}

	@Override
	public EnumSet<?> getSetOf() {
		return EnumSet.allOf(MelderArztMapping.class);
	}
}
