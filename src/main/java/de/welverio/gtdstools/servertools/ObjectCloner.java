package de.welverio.gtdstools.servertools;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/** Stellt einen ObjectCloner bereit.
 *
 */
public class ObjectCloner {
	private static ObjectCloner instance;
	

	private ObjectCloner() {
	}

	public static ObjectCloner getInstance(){
		if (instance==null){
			instance = new ObjectCloner();
		}
		return instance;
	}


	/**Methode, um Objekte zu klonen. Die Methode übernimmt ein Sourceobject und erzeugt ein geklontes Object (unabhangig)
	 * @param Objecttype source
	 * @return Objecttype geklontes Object
	 * @throws IOException
	 * @throws ClassNotFoundException
	 */
	@SuppressWarnings("unchecked")
	public <T> T clone(T source) throws IOException, ClassNotFoundException{
		T clone = null;
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		ObjectOutputStream out = new ObjectOutputStream(bos);
		out.writeObject(source);
		out.flush();
		out.close();
		ByteArrayInputStream bais = new ByteArrayInputStream(bos.toByteArray());
		ObjectInputStream in = new ObjectInputStream(bais);
		clone=(T)in.readObject();
		bos.close();
		bais.close();
		in.close();
		return clone;
	}
}
