package de.welverio.example.wicket;

import de.welverio.gtdstools.lov.Lov;
import de.welverio.gtdstools.lov.LovFactory;

import org.apache.wicket.Page;
import org.apache.wicket.protocol.http.WebApplication;
import org.apache.wicket.util.file.Path;

/**
 * Host application for the web library: one page (BeispielSeite) and the LOV the role field names.
 */
public class BeispielApplication extends WebApplication {

	@Override
	public Class<? extends Page> getHomePage() {
		return BeispielSeite.class;
	}

	@Override
	protected void init() {
		super.init();
		// the page's markup lies beside its class under example/java
		getResourceSettings().getResourceFinders().add(new Path("example/java"));
		Lov rolle = new Lov();
		rolle.setId(1);
		rolle.setBez("ROLLE");
		rolle.setBez_gui("Rollen");
		rolle.setTableName("ROLLE");
		rolle.setPk_spalten(new String[] { "ID" });
		rolle.setLov_spalten(new String[] { "ID", "BEZ" });
		LovFactory.getInstance().addLov(rolle);
	}
}
