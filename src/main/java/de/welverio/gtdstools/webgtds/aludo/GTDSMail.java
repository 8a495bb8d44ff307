/*
 * Sends mail records stored in a database through SMTP with JavaMail. The static sendMail creates
 * an instance bound to one SMTP host, whose instance sendMail reads sender, subject and short text
 * from Mail by ID, adds recipients from Mail_Empfaenger in LfdNr order, sends, then stamps
 * Versanddatum and commits. main drives this from the command line, using a connection from
 * DBSession and an optional log file. A simpler overload sends one plain message to one address
 * without the database.
 */
package de.welverio.gtdstools.webgtds.aludo;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.sql.Connection;
import java.util.Date;
import java.util.Properties;

import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

/*	 Tabellen:
	!<PRE> 
	1: 
		CREATE TABLE Mail (
			ID NUMBER(8) PRIMARY KEY,
			Erstellungsdatum DATE,
			Versanddatum DATE,
			Absender VARCHAR2(80),
			Betreff VARCHAR2(1024),
			Inhalt_Lang CLOB,
			Inhalt_Kurz VARCHAR2(2000)
		);
	2:
		CREATE TABLE Mail_Empfaenger (
			Fk_MailID NUMBER(8),
			LfdNr NUMBER(2),
			Typ VARCHAR2(4),
			Email VARCHAR2(80)
		);
	3:
		CREATE TABLE Mail_Sichtbarkeit (
			Fk_MailID NUMBER(8),
			Fk_OrgLfdNr NUMBER(8),
			Fk_ID8 NUMBER(8),				
		);
	</PRE>
 */
public class GTDSMail extends GTDSParamToXML {

	/**
	 * Built in the constructor and used by both instance sendMail methods to create messages.
	 */
	private Session session;



	public static void main(String [] args) {
		if (args.length < 3) {
			System.err.println(
				"Syntax: GTDSMail mailserver username/password@connection gtdsmail_id (logfile)"
			);
			return;
		}

		PrintStream errStream = null;

		if (errStream == null)
			errStream = System.err;

		// A fourth argument names a log file opened in append mode; if it cannot be opened, the
		// stack trace is printed and errStream stays System.err.
		if (args.length > 3) 
			try {
				errStream = new PrintStream(new FileOutputStream(args[3], true));
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} 



		// If this yields null, the instance sendMail logs the missing connection and returns
		// false, so the process exits with status 1.
		Connection conn = DBSession.getConnection(
				args[1]
		);

		// Integer.parseInt throws NumberFormatException for a non-numeric ID, ending main before
		// anything is sent.
		if (!sendMail(args[0], conn, Integer.parseInt(args[2]), errStream))
			System.exit(1);


		




		return;
	}

	public GTDSMail(String mailhost) {
		// System.getProperties returns the JVM-wide properties object, so the SMTP host set here
		// applies to the whole process and each new instance overwrites it.
		Properties props = System.getProperties();
		props.setProperty("mail.smtp.host",mailhost);
		session = Session.getInstance(props, null);
	}

	private static GTDSMail instance;

	public static boolean sendMail(String smtpHost, java.sql.Connection conn, int id,
			 java.io.PrintStream err) {
		// A fresh GTDSMail, and so a fresh Session, is created for every call.
		err.println("Verschicken von Nachricht " + id + " am "+new Date().toString());
		if (new GTDSMail(smtpHost).sendMail(conn, id, err)) {
			err.println("Nachricht "+ id+" erfolgreich versandt");	
			return true;
		}
		return false;
	}

	public boolean sendMail(java.sql.Connection conn, int id,
			 java.io.PrintStream err
	)
	{

		java.sql.PreparedStatement mailStat = null;
		java.sql.PreparedStatement toStat = null;
		java.sql.PreparedStatement updStat = null;
		if (conn == null) {
			err.println("Keine Datenbankverbindung");
			return false;
		}
		try {
			// Counts only recipients with a non-empty address; the mail is sent only when this is
			// above zero.
			int recipCount = 0;
			mailStat = conn.prepareStatement(
				"SELECT Absender, Betreff, Inhalt_Kurz FROM Mail WHERE ID = ?"
			);
			mailStat.setInt(1, id);
			if (mailStat.execute()) {
				java.sql.ResultSet mailRow = mailStat.getResultSet();
				if (mailRow.next()) {
			                String from = mailRow.getString(1);
					String subject = mailRow.getString(2);
					String body = mailRow.getString(3);
					mailStat.close();
					// A missing sender aborts, while a missing subject or text becomes an empty
					// string.
					if (from == null) {
						err.println("Kein Absender");
						return false;
					}
					if (subject == null) 
						subject ="";
					if (body == null)
						body = "";
					MimeMessage message = new MimeMessage(session);
				        // A malformed address throws AddressException, a MessagingException, which
				        // is caught below and turns into a false result.
				        InternetAddress internetAddress=new InternetAddress(from);
					message.setFrom(internetAddress);
					message.setReplyTo(new InternetAddress[]{
						internetAddress
					});
					message.setSubject(subject);
					message.setText(body);
					toStat = conn.prepareStatement(
						"SELECT Typ, Email FROM Mail_Empfaenger WHERE Fk_MailID = ? ORDER BY LfdNr"
					);
					toStat.setInt(1, id);
					if (toStat.execute()) {
						java.sql.ResultSet toRow = toStat.getResultSet();
						while (toRow.next()) {
							String typ = toRow.getString(1);
							String email = toRow.getString(2);
							// The comparison is case-sensitive: null, "cc" or any other unknown
							// type falls back to TO, e.g. "BCC" gives BCC but "bcc" gives TO.
							Message.RecipientType recType;
							// Einfuegen Typ, Email in message
							if (typ == null)
								recType = Message.RecipientType.TO;
							else
								if (typ.equals("TO"))
									recType = Message.RecipientType.TO;
								else 
									if (typ.equals("CC"))
										recType = Message.RecipientType.CC;
									else
										if (typ.equals("BCC"))
											recType =Message.RecipientType.BCC;
										else
											recType =Message.RecipientType.TO;
							if (email != null && email.length() > 0) {
								message.addRecipient(recType, new InternetAddress(email));
								recipCount++;
							}
							
						}
					}
					toStat.close();
					if (recipCount > 0) {
						message.setSentDate(new Date());
						message.saveChanges();
						Transport.send(message);
						// Versanddatum is set from the database clock and committed only after
						// Transport.send returned without throwing; a failed send leaves the row
						// unchanged.
						updStat = conn.prepareStatement("UPDATE Mail SET Versanddatum = sysdate WHERE ID = ?");
						updStat.setInt(1, id);
						updStat.execute();
						updStat.close();
						conn.commit();
						return true;
					} else {
						err.println("Keine Empf\ufffdnger");
						return false;
					}
				} else {
					// An ID with no Mail row returns false without writing anything to err.
					mailStat.close();
					return false;
				}
			} else {
				mailStat.close();
				err.println("Fehler bei execute Mail");
				return false;
			}
		} catch (MessagingException  e) {
			// Closes whichever statements were opened; closing one that is already closed has no
			// effect in JDBC, and the connection is left to the caller.
			e.printStackTrace(err);
			try {
				if (mailStat != null)
					mailStat.close();
				if (toStat != null)
					toStat.close();
				if (updStat != null)
					updStat.close();
			} catch (java.sql.SQLException e2) {
				e2.printStackTrace(err);
			}
			return false;
		} catch (java.sql.SQLException  sqle) {
			sqle.printStackTrace(err);
			try {
				if (mailStat != null)
					mailStat.close();
				if (toStat != null)
					toStat.close();
				if (updStat != null)
					updStat.close();
			} catch (java.sql.SQLException e2) {
				e2.printStackTrace(err);
			}
			return false;
		}

	}
	// Einfache Version
	public void sendMail(String from, // Absender-Emailadresse
		String to, 	// Empfaenger-Email-Adresse 
		String subject, // Betreff 
		String body	// Inhalt
	)
	{
		// Failures are only printed to System.err; with no return value the caller cannot tell
		// whether the mail went out.
		try{
			MimeMessage message = new MimeMessage(session);
		        InternetAddress internetAddress=new InternetAddress(from);
			message.setFrom(internetAddress);
			message.setReplyTo(new InternetAddress[]{
				internetAddress
			});
			message.setRecipient(Message.RecipientType.TO, new InternetAddress(to));
			message.setSubject(subject);
			message.setText(body);
			message.setSentDate(new Date());
			message.saveChanges();
			Transport.send(message);

		} catch (MessagingException e) {
			System.err.println(e.getMessage());
		}
	}

}
