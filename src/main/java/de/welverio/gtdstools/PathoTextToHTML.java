/*
 * Converts plain text into an HTML fragment line by line, escaping markup characters and keeping
 * runs of spaces and tabs visible. A line is rendered bold if it names a PathoBerichtBausteine
 * constant or contains three asterisks. Every input line, including the last, is followed by <br>.
 */
package de.welverio.gtdstools;

import de.welverio.gtdstools.enu.PathoBerichtBausteine;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;

public class PathoTextToHTML
{

	public static String txtToHtml(String s)
	{
		BufferedReader br = new BufferedReader(new StringReader(s));
		StringBuilder builder = new StringBuilder();
		String line = null;

		try
		{
			while((line = br.readLine()) != null)
			{
				StringBuilder linebuilder = new StringBuilder();
				char c;
				boolean previousWasASpace = false;
				for(char cs : line.toCharArray())
				{
					c = cs;
					// every second space of a run becomes &nbsp; so that runs of spaces survive in HTML
					if(c == ' ')
					{
						if(previousWasASpace)
						{
							linebuilder.append("&nbsp;");
							previousWasASpace = false;
							// The continue skips the switch, so the second space is emitted only
							// as &nbsp;.
							continue;
						}
						previousWasASpace = true;
					}
					else
					{
						previousWasASpace = false;
					}
					switch(c)
					{
					case '<':
						linebuilder.append("&lt;");
						break;
					case '>':
						linebuilder.append("&gt;");
						break;
					case '&':
						linebuilder.append("&amp;");
						break;
					case '"':
						linebuilder.append("&quot;");
						break;
					case '\n':
						linebuilder.append("<br>");
						break;
					case '\t':
						// A tab becomes three &nbsp; separated by plain spaces.
						linebuilder.append("&nbsp; &nbsp; &nbsp;");
						break;
					default:
						linebuilder.append(c);
					}
				}

				// Three spaces, as in "a   b", become "a &nbsp; b".
				PathoBerichtBausteine pbb = null;

				try
				{
					// A match needs a constant whose name equals the line trimmed and lower-cased;
					// valueOf throws for any other text, and the catch turns that into null.
					pbb = PathoBerichtBausteine.valueOf(line.trim().toLowerCase());
				}
				catch(Exception ex)
				{
					pbb = null;
				}

				// lines naming a report section are rendered bold
				if(pbb != null)
				{
					switch(pbb)
					{
					default:
						setBoldLine(builder, linebuilder);
						break;
					}
				}
				else if(line.contains("***"))
				{
					setBoldLine(builder, linebuilder);
				}
				else
				{
					builder.append(linebuilder.toString());
				}

				builder.append("<br>");
			}
		}
		catch(IOException e)
		{
			// On IOException the stack trace is printed and the text converted so far is returned.
			e.printStackTrace();
		}
		return builder.toString();
	}

	/**
	 * The caller appends <br> after the closing span, so the line break itself is never bold.
	 */
	private static void setBoldLine(StringBuilder builder, StringBuilder linebuilder)
	{
		builder.append("<span style=\"font-weight: bold;\">");
		builder.append(linebuilder.toString());
		builder.append("</span>");
	}

}
