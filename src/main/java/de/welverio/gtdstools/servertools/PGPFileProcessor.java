/*
 * Encrypts and decrypts report packages with OpenPGP through BouncyCastle. encrypt needs only the
 * public key passed in: it wraps the data in a literal packet, compresses it with ZIP, and
 * encrypts it with AES-256 plus an integrity packet for the first encryption key found. decrypt
 * reverses these steps using the three fields, so setOutputFileName, setPassphrase and
 * setSecretKeyFileName must all be called before it. The BouncyCastle provider is one static
 * instance shared by every operation.
 */
package de.welverio.gtdstools.servertools;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.SecureRandom;
import java.util.Date;
import java.util.Iterator;

import org.apache.commons.io.IOUtils;
import org.bouncycastle.bcpg.CompressionAlgorithmTags;
import org.bouncycastle.bcpg.SymmetricKeyAlgorithmTags;
import org.bouncycastle.openpgp.PGPCompressedData;
import org.bouncycastle.openpgp.PGPCompressedDataGenerator;
import org.bouncycastle.openpgp.PGPEncryptedDataGenerator;
import org.bouncycastle.openpgp.PGPEncryptedDataList;
import org.bouncycastle.openpgp.PGPException;
import org.bouncycastle.openpgp.PGPLiteralData;
import org.bouncycastle.openpgp.PGPLiteralDataGenerator;
import org.bouncycastle.openpgp.PGPPrivateKey;
import org.bouncycastle.openpgp.PGPPublicKey;
import org.bouncycastle.openpgp.PGPPublicKeyEncryptedData;
import org.bouncycastle.openpgp.PGPPublicKeyRing;
import org.bouncycastle.openpgp.PGPPublicKeyRingCollection;
import org.bouncycastle.openpgp.PGPSecretKey;
import org.bouncycastle.openpgp.PGPSecretKeyRingCollection;
import org.bouncycastle.openpgp.PGPUtil;
import org.bouncycastle.openpgp.jcajce.JcaPGPObjectFactory;
import org.bouncycastle.openpgp.operator.jcajce.JcaKeyFingerprintCalculator;
import org.bouncycastle.openpgp.operator.jcajce.JcePBESecretKeyDecryptorBuilder;
import org.bouncycastle.openpgp.operator.jcajce.JcePGPDataEncryptorBuilder;
import org.bouncycastle.openpgp.operator.jcajce.JcePublicKeyDataDecryptorFactoryBuilder;
import org.bouncycastle.openpgp.operator.jcajce.JcePublicKeyKeyEncryptionMethodGenerator;

/**
 * Ver- und Entschluesselung der Meldepakete mit OpenPGP (BouncyCastle).<br>
 * Verschluesseln mit dem oeffentlichen Schluessel des Zentrums; Entschluesseln mit der
 * geheimen Schluesseldatei und der Passphrase, das Ergebnis wird in die Ausgabedatei geschrieben.
 */
public class PGPFileProcessor {

	/**
	 * File that decrypt overwrites with the plaintext.
	 */
	private String outputFileName;
	/**
	 * Unlocks the secret key; decrypt calls toCharArray on it, so it must be set first.
	 */
	private String passphrase;
	/**
	 * Path of the secret key ring; decrypt reads it on every call.
	 */
	private String secretKeyFileName;

	public void setOutputFileName(String outputFileName) {
		this.outputFileName = outputFileName;
	}

	public void setPassphrase(String passphrase) {
		this.passphrase = passphrase;
	}

	public void setSecretKeyFileName(String secretKeyFileName) {
		this.secretKeyFileName = secretKeyFileName;
	}

	/**
	 * Verschluesselt die Daten fuer den ersten Verschluesselungsschluessel aus dem Public Key.
	 *
	 * @param publicKey OpenPGP Public Key (binaer oder ASCII-armored)
	 * @param data Klartext
	 * @return verschluesselte Daten (binaer)
	 */
	public byte[] encrypt(InputStream publicKey, byte[] data) throws IOException, PGPException {
		// The first key flagged for encryption across all rings is used; if there is none, an
		// IllegalArgumentException is thrown before any output is made.
		PGPPublicKey encKey = readPublicKey(publicKey);

		// The inner packets are built in memory: literal data inside ZIP compression, collected in
		// this buffer.
		ByteArrayOutputStream literal = new ByteArrayOutputStream();
		PGPCompressedDataGenerator comData = new PGPCompressedDataGenerator(CompressionAlgorithmTags.ZIP);
		OutputStream cos = comData.open(literal);
		PGPLiteralDataGenerator lData = new PGPLiteralDataGenerator();
		// The literal packet is marked binary and carries the console name, the plaintext length
		// and the current time.
		OutputStream pOut = lData.open(cos, PGPLiteralData.BINARY, PGPLiteralData.CONSOLE, data.length, new Date());
		pOut.write(data);
		// The literal generator is closed before the compressor, so both packets are complete
		// before the bytes are taken.
		lData.close();
		comData.close();
		byte[] bytes = literal.toByteArray();

		// AES-256 with an integrity packet, which decrypt later insists on; the session key is
		// encrypted to encKey alone.
		PGPEncryptedDataGenerator encGen = new PGPEncryptedDataGenerator(
				new JcePGPDataEncryptorBuilder(SymmetricKeyAlgorithmTags.AES_256).setWithIntegrityPacket(true)
						.setSecureRandom(new SecureRandom()).setProvider(provider()));
		encGen.addMethod(new JcePublicKeyKeyEncryptionMethodGenerator(encKey).setProvider(provider()));

		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Opened with the exact compressed length, so the packet has a definite length and the
		// bytes written must equal it.
		OutputStream cOut = encGen.open(out, bytes.length);
		cOut.write(bytes);
		// Closing finishes the encrypted packet and its integrity data; the result is binary, not
		// armored.
		cOut.close();
		return out.toByteArray();
	}

	/**
	 * Entschluesselt die Daten mit der geheimen Schluesseldatei und der Passphrase und schreibt den
	 * Klartext in die Ausgabedatei.
	 */
	public void decrypt(byte[] encrypted) throws IOException, PGPException {
		// getDecoderStream detects ASCII armor, so both armored and binary input are accepted.
		InputStream in = PGPUtil.getDecoderStream(new java.io.ByteArrayInputStream(encrypted));
		JcaPGPObjectFactory pgpF = new JcaPGPObjectFactory(in);
		Object o = pgpF.nextObject();
		// das erste Objekt kann ein PGP Marker Paket sein
		PGPEncryptedDataList enc = o instanceof PGPEncryptedDataList ? (PGPEncryptedDataList) o
				: (PGPEncryptedDataList) pgpF.nextObject();

		PGPSecretKeyRingCollection pgpSec;
		// The key stream is closed even if parsing the key ring fails.
		InputStream keyIn = PGPUtil.getDecoderStream(new FileInputStream(secretKeyFileName));
		try {
			pgpSec = new PGPSecretKeyRingCollection(keyIn, new JcaKeyFingerprintCalculator());
		} finally {
			keyIn.close();
		}

		// Walks the recipients until one matches a secret key in the ring; pbe stays on that
		// recipient, and the passphrase unlocks its private key.
		PGPPrivateKey sKey = null;
		PGPPublicKeyEncryptedData pbe = null;
		Iterator<?> it = enc.getEncryptedDataObjects();
		while (sKey == null && it.hasNext()) {
			pbe = (PGPPublicKeyEncryptedData) it.next();
			PGPSecretKey secretKey = pgpSec.getSecretKey(pbe.getKeyID());
			if (secretKey != null) {
				sKey = secretKey.extractPrivateKey(new JcePBESecretKeyDecryptorBuilder().setProvider(provider())
						.build(passphrase.toCharArray()));
			}
		}
		// Also reached when the recipient list is empty or no recipient key is in the ring.
		if (sKey == null) {
			throw new PGPException("secret key for message not found.");
		}

		InputStream clear = pbe.getDataStream(new JcePublicKeyDataDecryptorFactoryBuilder().setProvider(provider()).build(sKey));
		Object message = new JcaPGPObjectFactory(clear).nextObject();
		// Compression is unwrapped once, matching what encrypt writes: compressed data around
		// literal data.
		if (message instanceof PGPCompressedData) {
			message = new JcaPGPObjectFactory(((PGPCompressedData) message).getDataStream()).nextObject();
		}
		if (!(message instanceof PGPLiteralData)) {
			throw new PGPException("message is not a simple encrypted file - type unknown.");
		}
		InputStream unc = ((PGPLiteralData) message).getInputStream();
		// The whole plaintext is read first, because verify can only check the integrity packet
		// after the data stream has been read to its end.
		byte[] plain = IOUtils.toByteArray(unc);
		// Messages without an integrity packet, or whose check fails, are rejected before anything
		// is written to the output file.
		if (!pbe.isIntegrityProtected()) {
			throw new PGPException("message is not integrity protected");
		}
		if (!pbe.verify()) {
			throw new PGPException("message failed integrity check");
		}
		// Overwrites any existing file; the stream is closed even if writing fails.
		OutputStream fOut = new FileOutputStream(outputFileName);
		try {
			fOut.write(plain);
		} finally {
			fOut.close();
		}
	}

	/**
	 * Checks rings in order and keys within each ring in order; the first key flagged as an
	 * encryption key wins, whether primary key or subkey.
	 */
	private static PGPPublicKey readPublicKey(InputStream in) throws IOException, PGPException {
		PGPPublicKeyRingCollection pgpPub = new PGPPublicKeyRingCollection(PGPUtil.getDecoderStream(in),
				new JcaKeyFingerprintCalculator());
		Iterator<PGPPublicKeyRing> keyRings = pgpPub.getKeyRings();
		while (keyRings.hasNext()) {
			Iterator<PGPPublicKey> keys = keyRings.next().getPublicKeys();
			while (keys.hasNext()) {
				PGPPublicKey key = keys.next();
				if (key.isEncryptionKey()) {
					return key;
				}
			}
		}
		throw new IllegalArgumentException("Can't find encryption key in key ring.");
	}

	/**
	 * Passed explicitly through setProvider, so it need not be registered with
	 * java.security.Security.
	 */
	private static final java.security.Provider PROVIDER = new org.bouncycastle.jce.provider.BouncyCastleProvider();

	private static java.security.Provider provider() {
		return PROVIDER;
	}
}
