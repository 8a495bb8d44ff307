/*
 * Checks that PGPFileProcessor decrypts what it encrypted. An RSA key pair is made in memory,
 * wrapped as a secret key protected under a passphrase and written to a file. The data is
 * encrypted with the public key alone, then decrypted into a file by a second processor set up
 * through setters, and a wrong passphrase must make decrypt throw.
 */
package de.welverio.gtdstools.servertools;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyPairGenerator;
import java.security.Security;
import java.util.Arrays;
import java.util.Date;

import org.bouncycastle.bcpg.HashAlgorithmTags;
import org.bouncycastle.bcpg.PublicKeyAlgorithmTags;
import org.bouncycastle.bcpg.SymmetricKeyAlgorithmTags;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.openpgp.PGPKeyPair;
import org.bouncycastle.openpgp.PGPSecretKey;
import org.bouncycastle.openpgp.PGPSignature;
import org.bouncycastle.openpgp.operator.jcajce.JcaPGPContentSignerBuilder;
import org.bouncycastle.openpgp.operator.jcajce.JcaPGPDigestCalculatorProviderBuilder;
import org.bouncycastle.openpgp.operator.jcajce.JcaPGPKeyPair;
import org.bouncycastle.openpgp.operator.jcajce.JcePBESecretKeyEncryptorBuilder;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Encrypt with the public key (as the upload does), decrypt with the secret key file and passphrase
 * (as Dekoder does).
 */
public class PGPFileProcessorTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void encryptDecryptRoundTrip() throws Exception {
		// The key encryptor below names provider BC, so it is registered first; a repeated add
		// leaves it installed only once.
		Security.addProvider(new BouncyCastleProvider());
		KeyPairGenerator kpg = KeyPairGenerator.getInstance("RSA");
		kpg.initialize(2048);
		PGPKeyPair kp = new JcaPGPKeyPair(PublicKeyAlgorithmTags.RSA_GENERAL, kpg.generateKeyPair(), new Date());
		// SHA-1 is the checksum digest for the protected key and AES-256 its cipher; the
		// passphrase here is the one decrypt needs later.
		PGPSecretKey secret = new PGPSecretKey(PGPSignature.DEFAULT_CERTIFICATION, kp, "muc",
				new JcaPGPDigestCalculatorProviderBuilder().build().get(HashAlgorithmTags.SHA1), null, null,
				new JcaPGPContentSignerBuilder(kp.getPublicKey().getAlgorithm(), HashAlgorithmTags.SHA256),
				new JcePBESecretKeyEncryptorBuilder(SymmetricKeyAlgorithmTags.AES_256).setProvider("BC")
						.build("pass".toCharArray()));
		File secFile = tmp.newFile("secret.gpg");
		FileOutputStream fos = new FileOutputStream(secFile);
		secret.encode(fos);
		fos.close();

		// The non-ASCII character makes the byte comparison cover the encoding too.
		byte[] plain = "<?xml version=\"1.0\"?><Paket>Ä</Paket>".getBytes(StandardCharsets.UTF_8);
		PGPFileProcessor p = new PGPFileProcessor();
		byte[] enc = p.encrypt(new ByteArrayInputStream(secret.getPublicKey().getEncoded()), plain);
		assertFalse(Arrays.equals(plain, enc));

		File out = new File(tmp.getRoot(), "paket.xml");
		PGPFileProcessor d = new PGPFileProcessor();
		// decrypt returns nothing here, so its result is read back from the output file.
		d.setOutputFileName(out.getPath());
		d.setSecretKeyFileName(secFile.getPath());
		d.setPassphrase("pass");
		d.decrypt(enc);
		assertArrayEquals(plain, Files.readAllBytes(out.toPath()));

		// The same processor is reused with another passphrase; any exception counts as the
		// expected outcome.
		d.setPassphrase("falsch");
		try {
			d.decrypt(enc);
			fail("wrong passphrase must not decrypt");
		} catch (Exception expected) {
		}
	}
}
