package de.welverio.stubs.smtp;

import javax.mail.Address;
import javax.mail.internet.MimeMessage;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetup;

/**
 * Stand-in for the registry's mail server (SMTP) that GTDSMail sends to: GreenMail on
 * 127.0.0.1:port (default 3025), printing every mail it receives until stopped.
 * Start: mvn -q -o test-compile exec:java -Dexec.classpathScope=test
 *        -Dexec.mainClass=de.welverio.stubs.smtp.SmtpStandIn [-Dexec.args=PORT]
 */
public class SmtpStandIn {
  public static void main(String[] args) throws Exception {
    int port = args.length > 0 ? Integer.parseInt(args[0]) : 3025;
    GreenMail mail = new GreenMail(new ServerSetup(port, "127.0.0.1", ServerSetup.PROTOCOL_SMTP));
    mail.start();
    System.out.println("SMTP stand-in on 127.0.0.1:" + port);
    int seen = 0;
    while (true) {
      MimeMessage[] received = mail.getReceivedMessages();
      for (; seen < received.length; seen++) {
        MimeMessage m = received[seen];
        StringBuilder to = new StringBuilder();
        for (Address a : m.getAllRecipients()) {
          to.append(' ').append(a);
        }
        System.out.println("From: " + m.getFrom()[0] + "\nTo/Cc/Bcc:" + to + "\nSubject: " + m.getSubject()
            + "\n\n" + GreenMailUtil.getBody(m) + "\n----");
      }
      Thread.sleep(500);
    }
  }
}
