/*
 * Pairs each constant with one MelderPortaltoolsFields value on the left and one AbteilungFields
 * value on the right, so that a field on one side can be matched to its counterpart on the other.
 * Each lookup method scans values() in declaration order and returns the other side of the first
 * match, or null if nothing matches. Because the scan covers all constants, every lookup gives the
 * same result whichever constant it is called on. getLeftValues, getRightValues and getSetOf hand
 * out the full value sets for code that works with any EnumMappingIFace.
 */
package de.welverio.gtdstools.enu;

import de.welverio.gtdstools.pojo.AbteilungFields;
import de.welverio.gtdstools.pojo.spinne.MelderPortaltoolsFields;

import java.util.EnumSet;

public enum MelderAbteilungMapping implements EnumMappingIFace<MelderPortaltoolsFields, AbteilungFields>{

	titel(MelderPortaltoolsFields.titel, AbteilungFields.ansprechTitel),
	name(MelderPortaltoolsFields.name, AbteilungFields.ansprechName),
	vorname(MelderPortaltoolsFields.vorname, AbteilungFields.ansprechVorname),
	strasse(MelderPortaltoolsFields.strasse, AbteilungFields.strasse),
	plz(MelderPortaltoolsFields.plz, AbteilungFields.plz),
	ort(MelderPortaltoolsFields.ort, AbteilungFields.ort),
	vorwahl(MelderPortaltoolsFields.vorwahl, AbteilungFields.vorwahl),
	telefon(MelderPortaltoolsFields.telefon, AbteilungFields.telefon),
	telefax(MelderPortaltoolsFields.telefax, AbteilungFields.telefax),
	email(MelderPortaltoolsFields.email, AbteilungFields.email),
	kv_nummer(MelderPortaltoolsFields.kv_nummer, AbteilungFields.kvNummer),
	iban(MelderPortaltoolsFields.iban, AbteilungFields.iban),
	bic(MelderPortaltoolsFields.bic, AbteilungFields.bic),
	kontoinhaber(MelderPortaltoolsFields.kontoinhaber, AbteilungFields.kontoinhaber);

	/**
	 * Set once in the constructor; lookups compare it with ==, which is exact for enum constants.
	 */
	private MelderPortaltoolsFields links;
	private AbteilungFields rechts;

	private MelderAbteilungMapping(MelderPortaltoolsFields links, AbteilungFields rechts) {
		this.links = links;
		this.rechts = rechts;
	}

	/**
	 * Returns null when links is null or has no row here, since no constant stores a null field.
	 */
	public AbteilungFields getRechtsBeiLinks(MelderPortaltoolsFields links) {
		for (MelderAbteilungMapping mam : values()) {
			if (mam.links == links) {
				return mam.rechts;
			}
		}
		return null;
	}
	public MelderPortaltoolsFields getLinksBeiRechts(AbteilungFields rechts) {
		for (MelderAbteilungMapping mam : values()) {
			if (mam.rechts == rechts) {
				return mam.links;
			}
		}
		return null;
	}
	@Override
	public AbteilungFields getRechtsBeiName(String name) {
		for (MelderAbteilungMapping mam : values()) {
			if (mam.name().equals(name)) {
				return mam.rechts;
			}
		}
		return null;
	}
	@Override
	public MelderPortaltoolsFields getLinksBeiName(String name) {
		for (MelderAbteilungMapping mam : values()) {
			if (mam.name().equals(name)) {
				return mam.links;
			}
		}
		return null;
	}

	public MelderPortaltoolsFields getLinks() {
		return links;
	}

	public AbteilungFields getRechts() {
		return rechts;
	}

	@Override
	public MelderPortaltoolsFields[] getLeftValues() {
		return MelderPortaltoolsFields.values();
	}

	@Override
	public AbteilungFields[] getRightValues() {
		return AbteilungFields.values();
	}

	@Override
	public EnumSet<?> getSetOf() {
		return EnumSet.allOf(MelderAbteilungMapping.class);
	}
}
