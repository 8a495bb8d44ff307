/*
 * Ant launcher whose exit only prints the exit code, leaving the JVM running.
 */
package de.welverio.uploadclient;

import org.apache.tools.ant.Main;

public class MyAnt extends Main
{
	protected void exit(int exitCode)
	{
		System.out.println(exitCode);
	}
}
